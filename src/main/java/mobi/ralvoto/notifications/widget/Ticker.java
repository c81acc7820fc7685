package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.notification.StatusBarNotification;
import mobi.ralvoto.statusbar.StatusBarIcon;
import mobi.ralvoto.statusbar.StatusBarIconView;

/**
 * Banner for posted notifications: each entry fills the banner view (icon, title and message from
 * the ticker text "title:message", time) and shows it; the banner hides by itself a few seconds
 * after the last entry. Subclasses show and hide the banner window.
 */
public abstract class Ticker {
	/** How long the banner stays after its last entry. */
	private static final long TICKER_DURATION = 3000L;

	private final Context context;
	private final View tickerView;
	private final Handler handler = new Handler();
	private final Runnable queueRunnable = new TickerQueueRunnable(this);

	/** The notification of the latest entry, whose content intent a tap on the banner sends. */
	StatusBarNotification notification;
	/** Set when a tap has already hidden the banner, so the queue runnable skips tickerDone once. */
	boolean halted;
	final ArrayList entries = new ArrayList();

	public Ticker(Context context, View tickerView) {
		this.context = context;
		this.tickerView = tickerView;
		tickerView.findViewById(R.id.banner_main).setOnClickListener(new TickerClickListener(this));
	}

	public void addEntry(StatusBarNotification n) {
		Drawable icon = StatusBarIconView.getIcon(context, new StatusBarIcon(n.packageName,
				n.notification.icon, n.notification.iconLevel, 0, n.notification.tickerText));
		String[] parts = n.notification.tickerText.toString().split(":");
		TickerItem item = new TickerItem(this, n, icon, parts);
		entries.add(item);

		((ImageView) tickerView.findViewById(R.id.tickerIcon)).setImageDrawable(item.icon);
		((TextView) tickerView.findViewById(R.id.banner_title)).setText(item.title);
		((TextView) tickerView.findViewById(R.id.banner_subtitle)).setText(item.message);
		((TextView) tickerView.findViewById(R.id.banner_time)).setText(DateFormat.getTimeFormat(context)
				.format(new Date(n.notification.when)));

		tickerStarting();
		handler.removeCallbacks(queueRunnable);
		handler.postDelayed(queueRunnable, TICKER_DURATION);
	}

	public abstract void tickerStarting();

	public abstract void tickerDone();

	public abstract void tickerHalting();
}
