package mobi.ralvoto.notifications.settings;

/**
 * 
 *回调接口，执行预览view层与checkbox联动
 */
interface ResultCallback {
	
	/**
	 * 
	 * @param isChecked checkbox的选择结果
	 * @param flagWChange true表示预览view和checkbox均需更新，false表示不更新预览view
	 * @param str 默认为null，不需要更新textview或者imageview
	 */
	void onCallBack(boolean isChecked, boolean flagWChange, String str, String icon);

}
