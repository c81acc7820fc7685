package mobi.ralvoto.notifications.notification;

import mobi.ralvoto.notifications.widget.ClearButton;

/**
 * The title row above a package's notifications, with the button that clears them
 * (TitleOpenListener).
 */
public class NotificationRowTitle
{
	public ClearButton clearButton;
	public ClearButtonListener clearListener;
}
