/*
 * Callback that ClearButton fires when its opening animation settles open.
 */
package mobi.ralvoto.notifications.widget;

import android.view.View;

public abstract interface OnOpenListener
{
  public abstract void onOpen(View button);
}
