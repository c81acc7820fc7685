/*
 * Opens the licence agreement web page in a viewer app when the bound view is clicked.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements View.OnClickListener {

	final AboutUsActivity activity;
	
	EulaClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://downloads.example/index.php/tools/eula.php"));
		// Adds NEW_TASK so the viewer starts in its own task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
        	activity.startActivity(i);
        } catch (Exception unlikely) {
            unlikely.printStackTrace();
        }
	}

}
