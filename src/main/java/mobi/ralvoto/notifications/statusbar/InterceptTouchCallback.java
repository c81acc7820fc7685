/*
 * Asked by NotifiScrollView whether to take touches from its children.
 */
package mobi.ralvoto.notifications.statusbar;

public interface InterceptTouchCallback {
	public boolean shouldInterceptTouch();
}
