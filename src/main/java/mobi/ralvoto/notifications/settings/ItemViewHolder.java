/*
 * Holds one list row's image and text views, plus the DragListAdapter that created the holder.
 */
package mobi.ralvoto.notifications.settings;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 *缓存控件
 */
final class ItemViewHolder {
	
	ImageView status;
	ImageView imageViewDivider;
	ImageView icon;
	ImageView dragHandle;

	TextView packageNameView;
	TextView topLine;
	TextView dividerLine;
	TextView bottomLine;

	TextView titleView;
	
	/**
	 * This is the adapter passed to the constructor, fixed for the holder's lifetime.
	 */
	final DragListAdapter owner;
	
	ItemViewHolder(DragListAdapter owner) {
		this.owner = owner;
	}
}
