/*
 * Parcelable table of optional status bar icons keyed by slot name. Slot i has the name
 * iconNames[i] and the icon icons[i], where null means the slot is empty. writeToParcel and
 * readFromParcel use the same layout: the name array, then a slot count (-1 for a null array),
 * then for each slot a 0 or 1 marker, with icon data after each 1.
 */
package mobi.ralvoto.statusbar;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusBarIconList implements Parcelable {
    /**
     * Default slots; the position in this array is the slot index used by indexOf, getIcon and
     * setIcon.
     */
    private String[] iconNames = new String[] { 
            "rotate",
            "gps",
            "vpn",
            "alarm_clock",
            "bluetooth"
    };

    private StatusBarIcon[] icons;

    public StatusBarIconList() {
        // One null entry for each name, so every slot starts empty.
        icons = new StatusBarIcon[iconNames.length];
    }

    public StatusBarIconList(Parcel in) {
        // The field initializer runs first, and then readFromParcel replaces iconNames with the
        // names read.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the array length and then each string, which readFromParcel reads back in its
        // first loop.
        out.writeStringArray(iconNames);
        if (icons == null) {
            out.writeInt(-1);
        } else {
            final int N = icons.length;
            out.writeInt(N);
            for (int i = 0; i < N; i++) {
                StatusBarIcon icon = icons[i];
                if (icon == null) {
                    // A 0 leaves the slot null on reading; a 1 is followed by the icon's own data.
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    icon.writeToParcel(out, flags);
                }
            }
        }
    }

    private void readFromParcel(Parcel in) {
        int N = in.readInt();
        // A negative count gives null names, and the loop then runs zero times.
        iconNames = N >= 0 ? new String[N] : null;
        for (int i = 0; i < N; i++) {
            iconNames[i] = in.readString();
        }
        N = in.readInt();
        if (N < 0) {
            icons = null;
        } else {
            icons = new StatusBarIcon[N];
            for (int i = 0; i < N; i++) {
                // Any nonzero marker means an icon follows, read in the order it was written.
                if (in.readInt() != 0) {
                    icons[i] = new StatusBarIcon(in);
                }
            }
        }
    }

    /**
     * Factory that Parcelable requires in order to rebuild lists from a Parcel.
     */
    public static final Creator CREATOR = new StatusBarIconListCreator();

    /**
     * Returns -1 for an unknown name. A null slot throws.
     */
    public final int indexOf(String slot) {
        int i = 0;
        for (int j = iconNames.length; i < j; i++) {
            if (slot.equals(iconNames[i]))
                return i;
        }

        return -1;
    }

    /**
     * Counts the filled slots before slotIndex. Example: slots 0 and 2 filled gives
     * countIconsBefore(3) = 2.
     */
    public final int countIconsBefore(int slotIndex) {
        int count = 0;
        for (int slot = 0; slot < slotIndex; slot++) {
            if (icons[slot] != null)
                count++;
        }

        return count;
    }

    public final void clearIcon(int i) {
        icons[i] = null;
    }

    public final String getIconName(int i) {
        return iconNames[i];
    }

    public final StatusBarIcon getIcon(int i) {
        return icons[i];
    }

    public final void setIcon(int i, StatusBarIcon icon) {
        // Stores icon.copy(), not the argument itself. A null argument throws.
        icons[i] = icon.copy();
    }
}
