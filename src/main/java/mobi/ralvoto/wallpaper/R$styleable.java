/*
 * Pairs attribute ID arrays with index constants. For example, obtainStyledAttributes(attrs,
 * NotificationRowLayout) yields a TypedArray whose slot 0, NotificationRowLayout_rowHeight, holds
 * attribute 0x7F010001.
 */
package mobi.ralvoto.wallpaper;

public final class R$styleable {
    public static final int[] CompoundButton = {
    	16843015
    };
    public static final int CompoundButton_android_button = 0;

    
    public static final int[] NotificationLinearLayout = {
    	2130771968,
    };
    public static final int NotificationLinearLayout_insetLeft = 0;
    
    public static final int[] NotificationRowLayout = {
    	2130771969,
    	2130771970,
    };
    public static final int NotificationRowLayout_rowHeight = 0;
    public static final int NotificationRowLayout_titleRowHeight = 1;
    
    
}
