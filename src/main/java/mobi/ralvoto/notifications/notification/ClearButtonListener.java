/*
 * Callback that receives the ClearButton which TitleOpenListener reports on open.
 */
package mobi.ralvoto.notifications.notification;

import mobi.ralvoto.notifications.widget.ClearButton;

public interface ClearButtonListener
{
	public void onClear(ClearButton button);
}
