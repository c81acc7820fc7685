/*
 * Pairs arrays of attribute ids with index constants, where each Name_attr constant gives the
 * position of that attribute in the Name array, in the form that Android's obtainStyledAttributes
 * and TypedArray getters expect.
 */
package mobi.ralvoto.launchercommon.plugin.plugin.hello;

public final class R$styleable {
    public static final int CompoundButton_android_button = 0;
    public static final int NotificationLinearLayout_insetLeft = 0;
    /**
     * rowHeight reads index 0 (2130771969) and titleRowHeight reads index 1 (2130771970) of
     * NotificationRowLayout, so reordering that array without changing these constants would swap
     * the two.
     */
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
    public static final int[] CompoundButton = {16843015};
    public static final int[] NotificationLinearLayout = {2130771968};
    public static final int[] NotificationRowLayout = {2130771969, 2130771970};
}
