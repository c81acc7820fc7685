/*
 * Asked by NotifiScrollView whether to swallow a touch instead of scrolling.
 */
package mobi.ralvoto.notifications.statusbar;

public interface TouchEventCallback {
	public boolean shouldConsumeTouch();
}
