/*
 * Backs a drag-to-reorder list of apps split into two sections, each opened by a header row whose
 * name is in groupKey. Names, icons and packages sit in three parallel lists sharing one index,
 * and the name list is also the adapter's item list. initDate and refreshAdapter count the
 * sections, put a placeholder row into an empty one and record each section's first and last index
 * and package, which getView uses to choose the row dividers. update moves a dragged row by index
 * and updateList moves an app by package; both end in refreshAdapter, which reports the dragged
 * item's new section through the ResultCallback.
 */
package mobi.ralvoto.notifications.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.IosLikeConstant;
import cn.belrotor.ioslikeui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.notifications.R;
import mobi.ralvoto.notifications.common.TypefaceHelper;
import mobi.ralvoto.notifications.config.App;

public class DragListAdapter extends ArrayAdapter {

	private static final String TAG = "DragListAdapter";

	/**
	 * Holder of the row being bound; getView clears it and createView or the view tag sets it
	 * again.
	 */
	private ItemViewHolder holder;

	private String groupBPackage;

	private String lastPackage;

	/**
	 * Last header row inflated; getView compares a convertView against it so that a header view is
	 * never rebound as an item.
	 */
	private View groupRow;

	private View currentView;

	public Context mContext;

	/**
	 * While false, getView hides the row whose name and package match the last dragged item.
	 */
	public boolean draggedRowShown = true;

	/**
	 * Header names; any row whose name is in this list is drawn as a section header and cannot be
	 * clicked.
	 */
	public List groupKey;

	private boolean isEditMode = false;

	private List appNameList;
	private List packgeList = new ArrayList();
	private List drawableList;

	private String firstPackage, groupAPackage;
	private ResultCallback callBackListener;
	/**
	 * Index bounds of both sections, set by culaterStartAndEndTextPosition: A spans 1..sizeA, and
	 * B spans sizeA+2 to the last index.
	 */
	int groupAStart, groupAEnd, groupBStart, groupBEnd;

	boolean isItemRow = false;
	boolean isFirstGroup = false;
	boolean isSecondGroup = false;

	private final String placeholderName;
	private final Typeface typeface;
	private final BitmapDrawable sectionBackground;
	private final int leftMargin;

	private int iconWidth = 0;
	private int iconPadding = 0;

	private int headerTextSize = 0;
	private int itemTextSize = 0;

	private int headerTopMargin = 0;
	private int headerBottomMargin = 0;

	String draggedStr = "";
	/**
	 * Item counts of the two sections, with a placeholder row counted as one item.
	 */
	int sizeA = 0, sizeB = 0;
	/**
	 * Counts from the last refreshAdapter, restored when update is called with a zero index.
	 */
	int savedSizeA = 0, savedSizeB = 0;
	String draggedPackage = "";

	public DragListAdapter(Context context, ListCollection listValue,
			int currentSizeA, int currentSizeB) {
		// The name list passed here is the same list the add and remove helpers change, so getItem
		// follows those edits.
		super(context, 0, listValue.appNameList);

		mContext = context;
		appNameList = listValue.appNameList;
		groupKey = listValue.groupKey;
		drawableList = listValue.drawableList;
		packgeList = listValue.packgeList;
		sizeA = currentSizeA;
		sizeB = currentSizeB;
		placeholderName = mContext.getString(R.string.empty_string_placeholder);

		leftMargin = DisplayUtil.dipToPx(mContext, 30);

		headerTextSize = DisplayUtil.dipToPx(context, 28);
		headerTopMargin = DisplayUtil.dipToPx(context, 70);
		headerBottomMargin = DisplayUtil.dipToPx(context, 15);

		itemTextSize = DisplayUtil.dipToPx(mContext, 32);

		sectionBackground = DisplayUtil.getBackgroundDrawable(context);

		iconWidth = mContext.getResources().getDimensionPixelSize(
				R.dimen.icon_size);
		iconPadding = mContext.getResources().getDimensionPixelSize(
				R.dimen.icon_padding);

		typeface = TypefaceHelper.getTypeface(mContext);

	}

	/**
	 * Lets the icon and package indices differ from the name index, used to append to each list at
	 * its own current end; any failure is printed and swallowed, which can leave the three lists
	 * out of step.
	 */
	public void addListPosition(int position, int drawableIndex, int packageIndex, String name,
			String packge, Drawable d) {

		try {
			appNameList.add(position, name);
			drawableList.add(drawableIndex, d);
			packgeList.add(packageIndex, packge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addListPosition(int position, String name, String packge,
			Drawable d) {

		try {
			appNameList.add(position, name);
			drawableList.add(position, d);
			packgeList.add(position, packge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears and drops all four lists, so this must be the last call: any later binding or edit
	 * throws.
	 */
	public void clearDrawable() {
		drawableList.clear();
		drawableList = null;

		appNameList.clear();
		appNameList = null;

		packgeList.clear();
		packgeList = null;

		groupKey.clear();
		groupKey = null;
	}

	/**
	 * Inflates a fresh item row and tags it with its holder, so getView can reuse it later through
	 * getTag.
	 */
	public void createView() {
		holder = new ItemViewHolder(this);
		currentView = LayoutInflater.from(getContext()).inflate(
				R.layout.list_drag_row, null);
		holder.packageNameView = (TextView) currentView.findViewById(R.id.enabled_tip);
		holder.titleView = (TextView) currentView.findViewById(R.id.item_title);
		holder.titleView.setTypeface(typeface);

		holder.status = (ImageView) currentView.findViewById(R.id.status_txt);

		// Looks up the same id as status, so both holder fields point to one view, which gets the
		// section background.
		holder.imageViewDivider = (ImageView) currentView
				.findViewById(R.id.status_txt);
		holder.icon = (ImageView) currentView.findViewById(R.id.item_icon);
		holder.dragHandle = (ImageView) currentView.findViewById(R.id.drag_handler);

		holder.topLine = (TextView) currentView
				.findViewById(R.id.txt_order_number);
		holder.dividerLine = (TextView) currentView.findViewById(R.id.tx_divider_line);
		holder.bottomLine = (TextView) currentView.findViewById(R.id.bottom_line);

		holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
		holder.imageViewDivider.setBackgroundDrawable(sectionBackground);

		android.widget.RelativeLayout.LayoutParams divideImageParams = (RelativeLayout.LayoutParams) holder.imageViewDivider
				.getLayoutParams();
		RelativeLayout.LayoutParams dragHandleParams = (RelativeLayout.LayoutParams) holder.dragHandle
				.getLayoutParams();
		RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.icon
				.getLayoutParams();
		android.widget.LinearLayout.LayoutParams dividerLineParams = (LinearLayout.LayoutParams) holder.dividerLine
				.getLayoutParams();

		iconParams.leftMargin = leftMargin;
		// The divider starts after the icon, e.g. a 30dp margin plus icon size plus padding, so it
		// lines up with the row text rather than the icon.
		dividerLineParams.leftMargin = leftMargin + iconWidth + iconPadding;
		dragHandleParams.rightMargin = leftMargin;
		divideImageParams.rightMargin = leftMargin;

		currentView.setTag(holder);
	}

	/**
	 * For sizeN = 3 in a 7-row list: header 0, A at 1..3, header 4, B at 5..6. The list must hold
	 * at least sizeN + 3 rows, or the lookups throw.
	 */
	public void culaterStartAndEndTextPosition(int sizeN) {

		firstPackage = (String) packgeList.get(1);
		groupAPackage = (String) packgeList.get(sizeN);
		groupBPackage = (String) packgeList.get(sizeN + 2);
		lastPackage = (String) packgeList.get(appNameList.size() - 1);

		groupAStart = 1;
		groupAEnd = sizeN;
		groupBStart = sizeN + 2;
		groupBEnd = appNameList.size() - 1;
	}

	public List getAppNameList() {
		return appNameList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = null;
		currentView = convertView;

		Log.e("listdebug", "  position   " + position);

		// Header rows are inflated fresh on every call and never reuse convertView.
		if (groupKey.contains(getItem(position))) {

			groupRow = LayoutInflater.from(getContext()).inflate(
					R.layout.list_group_row, null);
			currentView = groupRow;

			TextView groupTitle = (TextView) currentView
					.findViewById(R.id.item_title);
			groupTitle.setText((CharSequence) appNameList.get(position));
			groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerTextSize);

			LinearLayout.LayoutParams titleViewParams = (LinearLayout.LayoutParams) groupTitle
					.getLayoutParams();
			if (position == 0) {
				// The first header gets extra top margin equal to the title bar height so it
				// clears the bar.
				titleViewParams.setMargins(leftMargin, headerTopMargin
						+ IosLikeConstant.TITLE_BAR_HEIGHT, 0,
						headerBottomMargin);
			} else {
				titleViewParams.setMargins(leftMargin, headerTopMargin, 0,
						headerBottomMargin);
			}
			isItemRow = false;
		} else {
			// A recycled header view has no holder, so a new item view is inflated in its place.
			if (groupRow == currentView) {
				createView();
			} else if (currentView == null) {
				createView();
			} else {
				holder = (ItemViewHolder) currentView.getTag();

				if (holder == null) {
					createView();
				}
			}
			isItemRow = true;
		}

		String appName = (String) appNameList.get(position);
		String packgeName = (String) packgeList.get(position);

		// Items 1..sizeA belong to the first section and sizeA+2 up to the last index to the
		// second; at the header positions both flags keep their last values, which do not matter
		// because those rows are not items.
		if (position <= 0 || sizeA < position) {

			if (position >= sizeA + 2 && position <= appNameList.size() - 1) {
				isFirstGroup = false;
				isSecondGroup = true;
			}
		} else {
			isFirstGroup = true;
			isSecondGroup = false;
		}
        
		Log.e(TAG, " isFrist " + isFirstGroup + " isSecond " + isSecondGroup
				+ " text " + appName + " sizeA " + sizeA + " position "
				+ position + " isgroup " + isItemRow + " packageName "
				+ packgeName);

		if (!draggedRowShown && draggedStr.equals(appName)
				&& draggedPackage.equals(packgeName)) {
			currentView.setVisibility(View.INVISIBLE);
		} else {
			currentView.setVisibility(View.VISIBLE);
		}

		if (isItemRow) {
			holder.titleView.setText(appName);
			holder.packageNameView.setText(packgeName);

			// Placeholder rows get no icon, so their null drawable is never shown.
			if (!appName.equals(placeholderName)) {
				holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable((Drawable) drawableList.get(position));
			} else {
				holder.icon.setVisibility(View.INVISIBLE);
			}

			if (isEditMode) {
				holder.status.setVisibility(View.GONE);
				// Set here and then overwritten just below by the placeholder check.
				holder.dragHandle.setVisibility(View.VISIBLE);
				if (appName.equals(placeholderName)) {
					holder.dragHandle.setVisibility(View.INVISIBLE);
				} else {
					holder.dragHandle.setVisibility(View.VISIBLE);
				}
			} else {
				if (appName.equals(placeholderName)) {
					holder.status.setVisibility(View.GONE);
					holder.dragHandle.setVisibility(View.INVISIBLE);
				} else {
					holder.status.setVisibility(View.VISIBLE);
					holder.dragHandle.setVisibility(View.GONE);
				}
			}
			// All three lines are hidden first, and then setView1 or setView2 shows only those the
			// row's place in its section calls for.
			holder.bottomLine.setVisibility(View.GONE);
			holder.dividerLine.setVisibility(View.GONE);
			holder.topLine.setVisibility(View.GONE);
			
			if (isFirstGroup) {
				// A section with one row gets both top and bottom lines; larger sections get top,
				// middle or bottom styling by index.
				if (sizeA >= 2) {
					currentView = setView2(currentView, packgeName, firstPackage, groupAPackage,
							groupAStart, groupAEnd, position, holder);
				} else {
					currentView = setView1(currentView, 0, holder);
				}
			}

			if (isSecondGroup) {
				if (sizeB >= 2) {
					currentView = setView2(currentView, packgeName, groupBPackage, lastPackage,
							groupBStart, groupBEnd, position, holder);
				} else {
					currentView = setView1(currentView, 0, holder);
				}
			}
			return currentView;
		}
		return groupRow;
	}

	public void initDate(int sizeAValue, int sizeBValue) {

		Log.e(TAG, "initDate inSize " + sizeAValue + " noSize " + sizeBValue
				+ " packageList " + packgeList.size() + " list size "
				+ appNameList.size());

		// An empty section gets a placeholder row with a null icon and package, so each section
		// always has at least one row; the placeholder counts as size 1.
		if (sizeAValue == 0) {
			addListPosition(1, placeholderName, null, null);
			sizeA = 1;
		} else {
			sizeA = sizeAValue;
		}

		if (sizeBValue == 0) {
			addListPosition(appNameList.size(), drawableList.size(),
					packgeList.size(), placeholderName, null, null);
			sizeB = 1;
		} else {
			sizeB = sizeBValue;
		}
		culaterStartAndEndTextPosition(sizeA);
	}

	@Override
	public boolean isEnabled(int position) {
		return (groupKey.contains(getItem(position))) ? false : super
				.isEnabled(position);
	}

	public void refreshAdapter() {

		sizeA = 0;
		sizeB = 0;
		boolean isFirst = false;
		boolean isSecond = false;


		// Walks the rows in order; a header switches the current section, and every other row,
		// placeholders included, is counted in it.
		for (int i = 0; i < appNameList.size(); i++) {


			String appName = (String) appNameList.get(i);
			String packageName = (String) packgeList.get(i);
			if (appName.equals(mContext
					.getString(R.string.showed_in_the_status_bar))) {
				isFirst = true;
				isSecond = false;
			} else if (appName.equals(mContext.getString(R.string.do_not_not_appear))) {
				isFirst = false;
				isSecond = true;
			} else {
				// The name is compared first, so a placeholder's null package is only dereferenced
				// when its name matches the dragged name; the listener must be set before this
				// point whenever a drag has happened.
				if (draggedStr.equals(appName) && packageName.equals(draggedPackage)) {
					callBackListener.onCallBack(isFirst, isSecond, appName,
							draggedPackage);
				}


				if (isFirst) {
					sizeA++;
				}

				if (isSecond) {
					sizeB++;
				}
			}
		}

		// A dragged-out section A gets a placeholder at index 1; once A has real items, a
		// placeholder at index 1 or 2 is removed. It sits at 2 when an item was dropped above it.
		if (sizeA == 0) {

			addListPosition(1, placeholderName, null, null);
			sizeA++;

		} else if (((String) getItem(1)).equals(placeholderName) && sizeA > 1) {

			removeListPosition(1);
			sizeA--;
		} else if (((String) getItem(2)).equals(placeholderName) && sizeA > 1) {

			removeListPosition(2);
			sizeA--;
		}

		// Section B gets a placeholder only when no placeholder exists anywhere in the list, and a
		// trailing placeholder is removed once B has more than one row.
		if (sizeB == 0 && !appNameList.contains(placeholderName)) {

			addListPosition(appNameList.size(), drawableList.size(),
					packgeList.size(), placeholderName, null, null);
			sizeB++;
		} else if (((String) getItem(appNameList.size() - 1))
				.equals(placeholderName) && sizeB > 1) {

			removeListPosition(appNameList.size() - 1);
			sizeB--;
		}

		culaterStartAndEndTextPosition(sizeA);
		savedSizeA = sizeA;
		savedSizeB = sizeB;
		
		notifyDataSetChanged();
		System.gc();
	}

	/**
	 * Removes the same index from all three lists; an out-of-range index throws after some lists
	 * may already have changed.
	 */
	public void removeListPosition(int position) {
		drawableList.remove(position);
		appNameList.remove(position);
		packgeList.remove(position);
	}

	public void setCallBackListener(ResultCallback calback) {
		callBackListener = calback;
	}

	public void setLineVisable(ItemViewHolder viewHolder) {
	}

	/**
	 * Every caller passes 0, so the section-of-one styling, with both lines shown, always applies.
	 */
	public View setView1(View row, int position, ItemViewHolder viewHolder) {

		if (position == 0) {
			row.setBackgroundResource(R.drawable.list_top_bottom);
			viewHolder.topLine.setVisibility(View.VISIBLE);
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
		}
		return row;
	}

	public View setView2(View row, String packgeName, String startPackage, String endPackage,
			int startIndex, int endIndex, int position, ItemViewHolder viewHolder) {

		if (packgeName.equals(startPackage) && startIndex == position) {
			row.setBackgroundResource(R.drawable.list_top_bottom);
			viewHolder.topLine.setVisibility(View.VISIBLE);
			viewHolder.dividerLine.setVisibility(View.VISIBLE);
		} else if (packgeName.equals(endPackage) && endIndex == position) {
			row.setBackgroundResource(R.drawable.list_top_bottom);
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			row.setBackgroundResource(R.drawable.list_top_bottom);
			viewHolder.dividerLine.setVisibility(View.VISIBLE);
		}
		return row;
	}

	public void setisEdit(boolean isEdit) {
		isEditMode = isEdit;
	}

	/**
	 * Indices arrive one higher than list indices; a zero for either one is a cancelled drag and
	 * restores the saved section sizes. For example, start 4 and stop 2 become rows 3 and 1.
	 */
	public void update(int start, int stop) {

		if (stop == 0 || start == 0) {
			sizeA = savedSizeA;
			sizeB = savedSizeB;
			return;
		}
		--start;
		--stop;

		draggedStr = (String) appNameList.get(start);
		// If the start lands on the second header, the dragged row becomes the one before it, with
		// both indices shifted down, when no placeholder exists, and the one after it otherwise.
		if (draggedStr.equals(mContext
				.getString(R.string.do_not_not_appear))) {

			if (!appNameList.contains(placeholderName)) {
				--start;
				--stop;
			} else {
				start++;
			}
			draggedStr = (String) appNameList.get(start);
		}

		// dropping on the first row or past the last item changes nothing
		if (stop == 0 || stop == appNameList.size() - 1
				|| stop == appNameList.size()) {
			return;
		}

		Drawable icon = (Drawable) drawableList.get(start);

		draggedPackage = (String) packgeList.get(start);

		// Removal happens before insertion, so stop is applied to the list already shortened by
		// one.
		removeListPosition(start);

		addListPosition(stop, draggedStr, draggedPackage, icon);
		// Detaches the icon from the view it was last drawn in before the list is rebound.
		icon.setCallback(null);
		refreshAdapter();
	}

	/**
	 * The package must be in the list, since a -1 index makes the icon lookup throw. The insert
	 * index is taken before removal and applied after it.
	 */
	public void updateList(String name, String packageName, App app) {

		int removePosition = packgeList.indexOf(packageName);
		int addPosition = packgeList.indexOf(groupBPackage);
		Drawable icon = (Drawable) drawableList.get(removePosition);

		Log.e(TAG, "removePosition　　" + removePosition + " addPosition "
				+ addPosition + " startB " + groupBPackage);

		removeListPosition(removePosition);
		// enabled apps go to the end of the first group, the others into the second group
		if (app.isEnabled()) {
			// Index sizeA + 1 is the second header's slot. For an app coming from section B with
			// sizeA 2, it lands at index 3, and the header shifts to 4, so the app ends section A.
			addListPosition(sizeA + 1, name, packageName, icon);
		} else {
			if (groupBPackage == null) {
				// With no recorded start for section B, the app goes just before the last row.
				addListPosition(packgeList.size() - 1, name, packageName, icon);
			} else {
				addListPosition(addPosition - 1, name, packageName, icon);
			}
		}
		icon.setCallback(null);
		refreshAdapter();
	}
}
