/*
 * Runs the app once under Robolectric with native graphics and prints what came up. It gets the
 * application from Host and builds the package's launch activity when the package manager returns
 * one. It then reports the requested service and each window Host lists, draws the launcher screen
 * and the status bar to PNG files through save, and prints the title of the licence dialog. save
 * lays each view out at a fixed size before drawing it, so a picture never depends on the size the
 * view asks for.
 */
package mobi.ralvoto.notifications;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part after Robolectric has created NotificationApp from the
 * manifest. Starts the launcher activity when the manifest has one, starts the services the app
 * asked for, shows the windows the app added, saves target/screens/launcher.png and
 * target/screens/statusbar.png and prints what it started. Run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Runs first, ahead of Host.app() and every other Host call below.
        Host.systemStatusBar(true);
        NotificationApp app = Host.app();
        System.out.println("application: " + app.getClass().getName());

        // getLaunchIntentForPackage returns null when no activity in the package answers the
        // launcher intent, and the else branch handles that case.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher != null) {
            // The launch intent's component names the class, and asSubclass throws
            // ClassCastException if it is not an Activity. setup() takes the activity through
            // create, start and resume, so its decor view has content to draw.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
            System.out.println("launcher activity: " + activity.getClass().getName());
            // The launcher picture takes both width and height from the display metrics, so it
            // covers the whole screen.
            save(activity.getWindow().getDecorView(), app.getResources().getDisplayMetrics().widthPixels,
                    app.getResources().getDisplayMetrics().heightPixels, "launcher.png");
        } else {
            System.out.println("launcher activity: none in the manifest");
        }

        // The printed service name is fixed text, and it appears only when
        // Host.startRequestedService returns non-null.
        if (Host.startRequestedService() != null) {
            System.out.println("service: mobi.ralvoto.notifications.service.NotificationService");
        }
        for (View window : Host.windows()) {
            // Each window's layout params are cast to WindowManager.LayoutParams, so every view
            // Host returns must carry that type of params.
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("window: " + lp.getTitle() + " (" + window.getClass().getName() + ")");
        }
        View bar = app.getStatusBarController().getStatusBarView();
        // The bar is drawn at display width but only as tall as the app's layout params height,
        // not the full screen height.
        save(bar, app.getResources().getDisplayMetrics().widthPixels, app.getLayoutParams().height,
                "statusbar.png");

        // The view Host.licenceRefusal() returns must hold R.id.title_view, and the cast requires
        // that view to be a TextView.
        TextView title = (TextView) Host.licenceRefusal().findViewById(R.id.title_view);
        System.out.println("licence check: refused, dialog \"" + title.getText() + "\"");
    }

    /**
     * Renders a view off screen. EXACTLY specs force the given size, layout places the view at
     * 0,0, and it draws into an ARGB_8888 bitmap of the same size that is written as a PNG.
     */
    private static void save(View view, int width, int height, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs also creates missing parents. Its false result when the folder already exists is
        // ignored.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
