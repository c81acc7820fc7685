package org.ralvoto.uihelper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import mobi.ralvoto.notifications.R;

/**
 * The grabber of the expanded panel: the normal handle while a drag is tracked, the slide handle
 * once the finger is up.
 */
public class HandleView extends ImageView
{
	public HandleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		toNomal();
	}

	public void toNomal()
	{
		setImageResource(R.drawable.btn_grabber);
	}

	public void toUp()
	{
		setImageResource(R.drawable.slide_handle);
	}
}
