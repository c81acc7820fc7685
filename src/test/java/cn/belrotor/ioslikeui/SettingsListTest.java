/*
 * Builds the first settings group from its resource arrays, shows it in an IosLikeListContainer on
 * a Robolectric activity, and checks the rows and how taps act on them. setUp loads the rows, and
 * show binds them to the container and runs the main looper so the list has child views. Further
 * tests check that the toggle notifies its listener only on taps and that dialog buttons run their
 * listeners and close the dialog.
 */
package cn.belrotor.ioslikeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.settings.settingcb.RalvotoNotificationSwitchCb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's first group (array settings0) as a settings screen builds and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
    private Activity activity;
    private List rows;
    private IosLikeListContainer container;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // settings0 is both one of the arrays the controller is built from and the group asked
        // for.
        rows = SettingsController.getInstance(activity, R.array.settings0, R.array.settings_end)
                .getSettingInfoList(R.array.settings0);
        container = new IosLikeListContainer(activity);
    }

    private View show() {
        container.genListView(rows);
        activity.setContentView(container);
        // Idling the main looper lets the list lay out, so getChildAt returns row views.
        ShadowLooper.idleMainLooper();
        return container.getListView();
    }

    @Test
    public void screenArrayBecomesRows() {
        // The group has three rows: a switch with its own click job, a plain row with no job, and
        // a row that opens an activity.
        assertEquals(3, rows.size());
        CommonSettingInfo service = (CommonSettingInfo) rows.get(0);
        assertEquals("switch", service.kind);
        assertTrue(service.getOnClickCb() instanceof RalvotoNotificationSwitchCb);
        // The main screen's listener finds the accessibility row by this string (0x7f07028f).
        CommonSettingInfo accessibility = (CommonSettingInfo) rows.get(1);
        assertEquals(activity.getString(2131165839), accessibility.getId());
        assertEquals("plain", accessibility.kind);
        assertNull(accessibility.getOnClickCb());
        CommonSettingInfo apps = (CommonSettingInfo) rows.get(2);
        assertEquals("mobi.ralvoto.notifications.settings.NotificationsSettingsActivity", apps.activityClass);
    }

    @Test
    public void tappingRowsRunsTheirJobAndTheScreensListener() throws Exception {
        ListView list = (ListView) show();
        final List<Integer> tapped = new ArrayList<Integer>();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tapped.add(position);
            }
        });
        // The switch row starts shown as on.
        assertTrue(toggleShown(list.getChildAt(0)));

        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        // The default of true means a false result proves the tap wrote false to the preference.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("key_RALVOTO_NOTIFICATION", true));
        assertFalse(toggleShown(list.getChildAt(0)));

        // Tapping the third row must start the activity named in its row data.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("mobi.ralvoto.notifications.settings.NotificationsSettingsActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both taps reached the listener set after show, so a row's own job runs alongside the
        // screen's listener.
        assertEquals(2, tapped.size());
    }

    private static boolean toggleShown(View row) throws Exception {
        // The toggle's state is read by reflection from its checked field on the row's
        // toggle_footer view.
        Field checked = IosLikeToggleButton.class.getDeclaredField("checked");
        checked.setAccessible(true);
        return checked.getBoolean(row.findViewById(R.id.toggle_footer));
    }

    @Test
    public void setFootShowsOnAShownList() {
        ListView list = (ListView) show();
        ((SettingInfo) rows.get(1)).setFoot("On");
        // Idling lets the change to the row's foot reach the row view already on screen.
        ShadowLooper.idleMainLooper();
        TextView foot = (TextView) list.getChildAt(1).findViewById(R.id.text_footer);
        assertEquals("On", foot.getText().toString());
    }

    @Test
    public void toggleTellsItsListenerOfTapsOnly() throws Exception {
        final List<Boolean> told = new ArrayList<Boolean>();
        IosLikeToggleButton toggle = new IosLikeToggleButton(activity, null);
        toggle.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton button, boolean checked) {
                told.add(checked);
            }
        });
        // Setting the state from code must not notify the listener.
        toggle.setChecked(true);
        assertTrue(told.isEmpty());
        // The tap flips true to false and notifies once with the new value.
        toggle.performClick();
        assertEquals(1, told.size());
        assertFalse(told.get(0));
    }

    @Test
    public void dialogButtonsRunTheirListenersAndDismiss() {
        final List<View> clicked = new ArrayList<View>();
        new IPhoneDialog.BuilderEx(activity).setPositiveButton(R.string.action_about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        }).setNegativeButton(R.string.ios_nav_back, null).show();
        Dialog dialog = IPhoneDialog.BuilderEx.getCurrentDialog();
        assertTrue(dialog.isShowing());
        // The positive button both calls its listener and dismisses the dialog.
        dialog.findViewById(R.id.dlg_positive).performClick();
        assertEquals(1, clicked.size());
        assertFalse(dialog.isShowing());

        // A negative button given a null listener still dismisses its dialog.
        new IPhoneDialog.BuilderEx(activity, 2).setNegativeButton(R.string.ios_nav_back, null).show();
        dialog = IPhoneDialog.BuilderEx.getCurrentDialog();
        dialog.findViewById(R.id.dlg_negative).performClick();
        assertFalse(dialog.isShowing());
    }
}
