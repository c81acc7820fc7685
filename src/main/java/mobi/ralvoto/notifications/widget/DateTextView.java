/*
 * Builds its text from a date pattern stored as a resource plus the full weekday name. A time
 * receiver that lives from attach to detach keeps the text current. The text color comes from
 * UiFactory each time the window becomes visible.
 */
package mobi.ralvoto.notifications.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.common.TypefaceHelper;

import org.ralvoto.uihelper.UiFactory;

/**
 * Shows the date on the first line and the weekday name on the second. It refreshes on attach, every
 * minute and whenever the time or timezone is changed.
 */
public class DateTextView extends TextView {
	/**
	 * Built on the first attach and reused on later attaches.
	 */
	private IntentFilter intentFilter = null;

	boolean error = false;
	
	public DateTextView(Context context) {
		super(context);
	}

	public DateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DateTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Both formats use the default locale, so the weekday comes out as, for example, "Monday" in
	 * English. The shared typeface is reapplied on every update.
	 */
	final void updateDateText() {
		String format = getContext().getString(R.string.box_month_format);
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		String currentDate = simpleDateFormat.format(new Date());

		SimpleDateFormat simpleDateFormatWeek = new SimpleDateFormat("EEEE");
		String currentDateWeek = simpleDateFormatWeek
				.format(new Date());
		
		setTypeface(TypefaceHelper.getTypeface(getContext().getApplicationContext()));

		setText(currentDate + " \n" + currentDateWeek);
	}

	@Override
	protected void onAttachedToWindow () {
		super.onAttachedToWindow();

		// error skips only the refresh on attach; minute ticks and time and timezone changes still
		// refresh the text.
		if (!error) {
		  updateDateText();
		}

		if (intentFilter == null) {
			intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_TIME_TICK);
			intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
			intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		}

		// Registered on every attach and unregistered on every detach, so the two must stay
		// paired.
		getContext().registerReceiver(timeReceiver, intentFilter);
	}

	@Override
	protected void onDetachedFromWindow () {
		super.onDetachedFromWindow();

		if (timeReceiver != null)
			getContext().unregisterReceiver(timeReceiver);
	}

	private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
	  @Override
        public void onReceive(Context context, Intent intent) {
            // TIME_TICK and the two change actions all refresh the text.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())
               || Intent.ACTION_TIME_CHANGED.equals(intent.getAction())
               || Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
          // 时间改变时重新设置一下日期
          updateDateText();
        }
      }
    };

	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		System.out.println(" w  " + w + " h " + h + " oldw " + oldw + " oldh "
				+ oldh);
	}
	
	@Override
    protected void onWindowVisibilityChanged (int visibility) {
	  super.onWindowVisibilityChanged(visibility);
	  
	  if (visibility == View.VISIBLE) {
	    // Reapplied each time the window becomes visible, so the text follows the icon color
	    // currently held by UiFactory.
	    setTextColor(UiFactory.getIconColor());
	  }
	}

  /**
   * Only affects later attaches; see onAttachedToWindow.
   */
  public void setError(boolean error) {
    this.error = error;
  }
}
