/*
 * Finishes the AlertActivity that registered it when the close-window broadcast arrives.
 */
package mobi.ralvoto.notifications.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CloseWindowReceiver extends BroadcastReceiver {
         final AlertActivity activity;
         
         
     public CloseWindowReceiver (AlertActivity activity)
       {
           this.activity = activity;
       }

         @Override
         public void onReceive(Context context, Intent intent)
        {

          Log.e(AlertActivity.TAG, "onReceive  action  " + intent.getAction());

           // Compares against the same literal AlertActivity uses as closeAction.
           if(intent.getAction().equals("mobile.ralvoto.CLOSE_WINDOW_ACTION"))
                    activity.finish();
      }

   }
