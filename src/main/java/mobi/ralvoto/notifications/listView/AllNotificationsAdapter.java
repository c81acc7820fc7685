package mobi.ralvoto.notifications.listView;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.notification.ClearButtonListener;
import mobi.ralvoto.notifications.notification.NotificationController;
import mobi.ralvoto.notifications.notification.NotificationData;
import mobi.ralvoto.notifications.notification.NotificationEntry;
import mobi.ralvoto.notifications.notification.NotificationRowTitle;
import mobi.ralvoto.notifications.notification.TitleOpenListener;
import mobi.ralvoto.notifications.widget.ClearButton;

/**
 * Rows of the All page: the notifications grouped by package, in the order in which each package
 * first appears in the data, each group under a title row with the app's icon, label and clear
 * button. The first tap opens the clear button (the listener learns which one is open); a tap on
 * the open button clears the package's notifications.
 */
public class AllNotificationsAdapter extends BaseAdapter {
	private static final int TYPE_TITLE = 0;
	private static final int TYPE_NOTIFICATION = 1;

	private final Context context;
	private final LayoutInflater inflater;
	private NotificationData notificationData;
	private ClearButtonListener clearButtonListener;
	/** Package names (title rows) and NotificationEntry objects, in list order. */
	private final ArrayList rows = new ArrayList();

	public AllNotificationsAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setNotificationData(NotificationData data) {
		notificationData = data;
		buildRows();
	}

	public void setClearButtonListener(ClearButtonListener listener) {
		clearButtonListener = listener;
	}

	private void buildRows() {
		rows.clear();
		if (notificationData == null) {
			return;
		}
		ArrayList packages = new ArrayList();
		for (int i = 0; i < notificationData.size(); i++) {
			String pkg = notificationData.get(i).notification.packageName;
			if (!packages.contains(pkg)) {
				packages.add(pkg);
			}
		}
		for (int p = 0; p < packages.size(); p++) {
			String pkg = (String) packages.get(p);
			rows.add(pkg);
			for (int i = 0; i < notificationData.size(); i++) {
				NotificationEntry entry = notificationData.get(i);
				if (pkg.equals(entry.notification.packageName)) {
					rows.add(entry);
				}
			}
		}
	}

	@Override
	public void notifyDataSetChanged() {
		buildRows();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_NOTIFICATION;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object row = rows.get(position);
		if (row instanceof NotificationEntry) {
			return ((NotificationEntry) row).view;
		}
		String pkg = (String) row;
		View view = inflater.inflate(R.layout.status_bar_notification_row_title, parent, false);
		PackageManager pm = context.getPackageManager();
		CharSequence label = pkg;
		try {
			ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
			label = pm.getApplicationLabel(info);
			((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(pm.getApplicationIcon(info));
		} catch (PackageManager.NameNotFoundException e) {
			// An app that is not installed keeps its package name as label and no icon.
		}
		((TextView) view.findViewById(R.id.elp_notification_app_name)).setText(label);

		NotificationRowTitle title = new NotificationRowTitle();
		title.clearButton = (ClearButton) view.findViewById(R.id.delete);
		title.clearListener = clearButtonListener;
		title.clearButton.setText(R.string.clear_notifications);
		title.clearButton.setOnOpenListener(new TitleOpenListener(title));
		title.clearButton.setOnClickListener(new ClearClickListener(pkg));
		return view;
	}

	/**
	 * The click of an open clear button: clears the package.
	 */
	private static final class ClearClickListener implements View.OnClickListener {
		private final String packageName;

		ClearClickListener(String packageName) {
			this.packageName = packageName;
		}

		@Override
		public void onClick(View v) {
			NotificationController.removeNotifications(packageName);
		}
	}
}
