/*
 * Each array lists attribute ids to pass to obtainStyledAttributes, and each matching int gives a
 * position in the returned TypedArray.
 */
package mobi.ralvoto.statusbar;

public final class R$styleable {
    public static final int[] CompoundButton = {16843015};
    public static final int CompoundButton_android_button = 0;
    public static final int[] NotificationLinearLayout = {2130771968};
    public static final int NotificationLinearLayout_insetLeft = 0;
    public static final int[] NotificationRowLayout = {2130771969, 2130771970};
    public static final int NotificationRowLayout_rowHeight = 0;
    /**
     * Index 1 reads the second entry of NotificationRowLayout, 2130771970, and index 0 on the line
     * above reads 2130771969. Reordering the array without updating these indices would make reads
     * return the wrong attribute.
     */
    public static final int NotificationRowLayout_titleRowHeight = 1;
}
