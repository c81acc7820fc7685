/*
 * Adapts an int array of colors into swatch views for a palette, one item per color, with each
 * view inflated from a layout resource and painted with its color as background.
 */
package mobi.ralvoto.notifications.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class ColorAdapter extends BaseAdapter {
    final StatusBarPaletteLayout paletteLayout;
    private final LayoutInflater inflater;
    private final int[] colors;

    public ColorAdapter(StatusBarPaletteLayout layout,
            Context context, int[] colorValues) {
        this.paletteLayout = layout;
        this.inflater = LayoutInflater.from(context);
        this.colors = colorValues;
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(this.colors[position]);
    }

    @Override
    public final long getItemId(int position) {
        // The color itself is the item ID, so duplicate colors share an ID; 0xFFFF0000 gives
        // -65536.
        return this.colors[position];
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled view needs no reset beyond the background set below.
        if (view == null)
        view = inflater.inflate(2130903057, null);
        view.setBackgroundColor(this.colors[position]);
        return view;
    }
}
