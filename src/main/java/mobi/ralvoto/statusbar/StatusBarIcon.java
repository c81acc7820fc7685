/*
 * Parcelable value object describing one status bar icon, plus a copy method that also carries
 * over the visibility flag.
 */
package mobi.ralvoto.statusbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One status bar icon: the package whose resources hold it, its drawable id and level, a number,
 * a description and whether it shows.
 */
public class StatusBarIcon implements Parcelable {
	public String iconPackage;
	public int iconId;
	public int iconLevel;
	public boolean visible = true;
	public int number;
	public CharSequence contentDescription;

	public StatusBarIcon(String iconPackage, int iconId, int iconLevel, int number, CharSequence contentDescription) {
		this.iconPackage = iconPackage;
		this.iconId = iconId;
		this.iconLevel = iconLevel;
		this.number = number;
		this.contentDescription = contentDescription;
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; changing one side without
	 * the other misreads every later field.
	 */
	public StatusBarIcon(Parcel in) {
		iconPackage = in.readString();
		iconId = in.readInt();
		iconLevel = in.readInt();
		visible = in.readInt() != 0;
		number = in.readInt();
		// The description is read through the CharSequence creator, matching
		// TextUtils.writeToParcel.
		contentDescription = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
	}

	/**
	 * visible is set separately because the constructor always starts it as true.
	 */
	public final StatusBarIcon copy() {
		StatusBarIcon that = new StatusBarIcon(iconPackage, iconId, iconLevel, number, contentDescription);
		that.visible = visible;
		return that;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(iconPackage);
		out.writeInt(iconId);
		out.writeInt(iconLevel);
		// The boolean travels as an int: 1 for shown, 0 for hidden.
		out.writeInt(visible ? 1 : 0);
		out.writeInt(number);
		TextUtils.writeToParcel(contentDescription, out, flags);
	}
}
