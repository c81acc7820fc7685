/*
 * Builds the About screen. It shows an iOS-style list from the settings_about_us array, with
 * clicks going to AboutUsItemListener, and a footer row pinned to the bottom of the control bar
 * that opens the EULA listener. It also holds helpers for sharing the app with a randomly chosen
 * text, opening the app's page by URI, and toasting two build strings. The share and open helpers
 * catch and log any failure.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeConstant;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.List;

import mobi.ralvoto.notifications.R;

public class AboutUsActivity extends AbsSettingsActivity{
	
	private static final String ABOUT_ID_VERSION = "version";
	private static final String ABOUT_ID_UPDATE = "update";
	private static final String ABOUT_ID_SHARE = "share";
	private static final String ABOUT_ID_USER_GUIDE = "user_guide";
	private static final String ABOUT_ID_VALIDATION = "validation";
	private static final String ABOUT_ID_MORE_RALVOTO_APPS = "more_ralvoto_apps";
	private static final String ABOUT_ID_FEEDBACK = "feedback";
	private static final String ABOUT_COPYRIGHT = "copyright";
	
	long[] clickTimes=new long[3];

	// shares the app with one of the share texts picked at random
	void shareApp() {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.action_about) + getString(2131165914));
			String[] shareTexts = getResources().getStringArray(2131427328);
			// Math.random() is below 1, so the index stays within 0..length-1; for example, with 4
			// texts and 0.9 the index is 3. An empty array makes the access below throw, and the
			// catch handles it.
			int index = (int) (Math.random() * shareTexts.length);
			String appName = getString(2131165914);
			// The app name is passed twice so that share texts with two placeholders both get
			// filled.
			intent.putExtra(Intent.EXTRA_TEXT, String.format(shareTexts[index], appName, appName));
			startActivity(Intent.createChooser(intent, getString(2131165752)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// opens the page of this app, the address is a prefix followed by the package name
	void viewAppPage() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getResources().getString(2131165870) + getPackageName()));
		try {
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows two string resources as builder and time lines in a short toast; unlike the other
	 * helpers, it has no exception handling.
	 */
	void showBuildInfo() {
		Toast.makeText(this,
				String.format("Builder: %s\nTime:%s", getString(2131165836), getString(2131165837)),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	protected final void initViews() {
		setTitle(R.string.action_about);

        // The controller is built with two array resource ids, and the same pair is used by
        // AppSettingsActivity.
        SettingsController controller = SettingsController.getInstance(this, 2131427335, 2131427349);
        List aboutList = controller.getSettingInfoList(R.array.settings_about_us);
        IosLikeListContainer ll = new IosLikeListContainer(this);
        ll.genListView(aboutList);
        
        ll.getListView().setOnItemClickListener(new AboutUsItemListener(this));
        
        addView(ll);

        LayoutInflater inflater = LayoutInflater.from(AboutUsActivity.this);
        // Inflated with no parent, so the row's sizing comes from the params given to addView
        // below.
        View view = inflater.inflate(R.layout.list_item, null);
        TextView txt = (TextView)view.findViewById(R.id.item_text);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, IosLikeConstant.ITEM_TEXT_SIZE);
        view.setOnClickListener(new EulaClickListener(this));
        // The footer goes into the control_bar layout from the base activity, so that layout must
        // contain this id.
        RelativeLayout footer = (RelativeLayout) findViewById(R.id.control_bar);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // A fixed height equal to the title bar height overrides WRAP_CONTENT, which keeps the
        // footer the same size as the title bar.
        p.height = IosLikeConstant.TITLE_BAR_HEIGHT;
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footer.addView(view, p);
	}

}
