package mobi.ralvoto.notifications.settings;

/**
 * 
 *回调接口，执行预览view层与checkbox联动
 */
interface ResultCallback {
	
	/**
	 * 
	 * @param inFirstGroup true if the dragged row now sits in the first (enabled) group
	 * @param inSecondGroup true if the dragged row now sits in the second group
	 * @param appName name of the dragged row
	 * @param packageName package of the dragged row
	 */
	void onCallBack(boolean inFirstGroup, boolean inSecondGroup, String appName, String packageName);

}
