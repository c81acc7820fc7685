/*
 * Saves what the user typed in an EditText to the default shared preferences under
 * key_CUSTOM_OPERATORS when the click arrives. It skips the write when the text still equals the
 * value the listener was built with, so an unchanged field leaves the stored entry as it was.
 */
package mobi.ralvoto.launcher.plugin.notificationsgpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

final class OperatorsSaveClickListener
    implements View.OnClickListener
{
    final EditText editText;
    final String originalText;
    final Context context;
    final Notification7pro activity;

    OperatorsSaveClickListener(Notification7pro activity, EditText editText, String originalText, Context context)
    {
        this.activity = activity;
        this.editText = editText;
        this.originalText = originalText;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        String text = this.editText.getText().toString();
        // Only persist the operator name when it was actually changed
        if (!text.equals(this.originalText))
        {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            editor.putString("key_CUSTOM_OPERATORS", text);
            // commit writes at once on the calling thread and returns whether the write succeeded;
            // that result is ignored here.
            editor.commit();
        }
    }
}
