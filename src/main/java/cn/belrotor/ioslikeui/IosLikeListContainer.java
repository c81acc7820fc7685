/*
 * Lays out one group of settings rows and turns taps on them into callback calls. genListView
 * wraps the row list in an adapter and points each row's shownIn at it, so SettingInfo.setFoot can
 * refresh the list. On a tap, RowListView first calls the container's onRowClick, which flips a
 * switch row, runs an action row or starts an activity row, and then does the ListView's own click
 * handling. The adapter draws each row from its kind and asks the row's callback for the value it
 * shows.
 */
package cn.belrotor.ioslikeui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mobi.ralvoto.notifications.R;

/**
 * A group of settings rows: an optional title, the rows, an optional description. A tap on a row
 * is handled here first (switch, action and activity rows) and then goes to the list's own
 * OnItemClickListener, if the screen set one.
 */
public class IosLikeListContainer extends LinearLayout {
    private final TextView titleView;
    private final ListView listView;
    private final TextView descriptionView;
    private RowAdapter adapter;

    public IosLikeListContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.ios_container_margin_top), 0, 0);
        LayoutInflater.from(context).inflate(R.layout.list_container_listview, this);
        titleView = (TextView) findViewById(R.id.list_container_header_text);
        listView = (ListView) findViewById(R.id.list_view);
        descriptionView = (TextView) findViewById(R.id.list_container_descliption_text);
    }

    /**
     * The adapter keeps this list itself, not a copy. Every item must be a CommonSettingInfo,
     * since getView and the click path cast to it.
     */
    public void genListView(List list) {
        adapter = new RowAdapter(list);
        for (Object info : list) {
            ((SettingInfo) info).shownIn = adapter;
        }
        listView.setAdapter(adapter);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
        titleView.setVisibility(VISIBLE);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
        descriptionView.setVisibility(VISIBLE);
    }

    public ListView getListView() {
        return listView;
    }

    final void onRowClick(CommonSettingInfo info) {
        Context context = getContext();
        // The new state is the inverse of what the callback reports now; for example, a reported
        // true gives onClick(false). The refresh then redraws the toggle from getValue.
        if (CommonSettingInfo.KIND_SWITCH.equals(info.kind)) {
            boolean on = (Boolean) info.callback.getValue(context, info);
            info.callback.onClick(context, info, !on);
            adapter.notifyDataSetChanged();
        } else if (CommonSettingInfo.KIND_ACTION.equals(info.kind)) {
            info.callback.onClick(context, info, null);
        } else if (CommonSettingInfo.KIND_ACTIVITY.equals(info.kind)) {
            // Starts the class named by the row within this app's package, through the view's own
            // context.
            context.startActivity(new Intent().setClassName(context, info.activityClass));
        }
    }

    /** A list as tall as all its rows, to sit in the screen's scrolling column. */
    public static class RowListView extends ListView {
        public RowListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The AT_MOST spec with a huge size makes ListView measure every row, so the list is
            // as tall as its content inside the scrolling column. The shift keeps the size within
            // the bits that MeasureSpec leaves beside the mode.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }

        @Override
        public boolean performItemClick(View view, int position, long id) {
            ((IosLikeListContainer) getParent()).onRowClick((CommonSettingInfo) getItemAtPosition(position));
            return super.performItemClick(view, position, id);
        }
    }

    private final class RowAdapter extends BaseAdapter {
        private final List list;

        RowAdapter(List list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            CommonSettingInfo info = (CommonSettingInfo) list.get(position);
            // Layout rows are kept out of view recycling, so their views are never handed back as
            // convertView for a normal row.
            return CommonSettingInfo.KIND_LAYOUT.equals(info.kind) ? IGNORE_ITEM_VIEW_TYPE : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonSettingInfo info = (CommonSettingInfo) list.get(position);
            Context context = getContext();
            if (CommonSettingInfo.KIND_LAYOUT.equals(info.kind)) {
                // The view is inflated once per row object and kept in it, so each redraw returns
                // the same view with its state.
                if (info.layoutView == null) {
                    info.layoutView = LayoutInflater.from(context).inflate(info.layoutId, parent, false);
                }
                return info.layoutView;
            }
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.setting_line, parent, false);
                // The row takes the taps, its switch only shows the state.
                row.findViewById(R.id.toggle_footer).setClickable(false);
            }
            ((TextView) row.findViewById(R.id.header)).setText(info.title);
            IosLikeToggleButton toggle = (IosLikeToggleButton) row.findViewById(R.id.toggle_footer);
            boolean isSwitch = CommonSettingInfo.KIND_SWITCH.equals(info.kind);
            // A recycled row may come from a row of another kind, so the toggle, text and foot are
            // set on every call, not only when the row is new.
            toggle.setVisibility(isSwitch ? VISIBLE : GONE);
            if (isSwitch) {
                toggle.setChecked((Boolean) info.callback.getValue(context, info));
            }
            String foot = info.foot;
            if (CommonSettingInfo.KIND_ACTION.equals(info.kind)) {
                Object value = info.callback.getValue(context, info);
                // An action row shows its callback's value as text in place of its foot, or
                // nothing if the value is null.
                foot = value == null ? null : value.toString();
            }
            ((TextView) row.findViewById(R.id.text_footer)).setText(foot);
            boolean opens = CommonSettingInfo.KIND_PLAIN.equals(info.kind)
                    || CommonSettingInfo.KIND_ACTIVITY.equals(info.kind);
            row.findViewById(R.id.label_footer).setVisibility(opens ? VISIBLE : GONE);
            return row;
        }
    }
}
