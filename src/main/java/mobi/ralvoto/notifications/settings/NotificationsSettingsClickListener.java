/*
 * A click listener that holds a NotificationsSettingsActivity reference; its onClick body does
 * nothing.
 */
package mobi.ralvoto.notifications.settings;

import android.view.View;

/**
 * 
 * 通知偏好设置页面按钮点击事件设置类
 */
final class NotificationsSettingsClickListener implements View.OnClickListener {
	
	final NotificationsSettingsActivity activity;
	
	NotificationsSettingsClickListener(NotificationsSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
