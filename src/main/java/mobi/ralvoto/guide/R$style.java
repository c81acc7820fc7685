/*
 * Lists style and theme resource IDs with type byte 0x08, from AppBaseTheme at 0x7f080000 to
 * fm_dialog at 0x7f080011, declared in feature groups rather than in value order.
 */
package mobi.ralvoto.guide;

public final class R$style {
    public static final int AppBaseTheme = 0x7f080000;
    public static final int AppTheme = 0x7f080001;
    /**
     * Shares its name with R$layout.rotation_load_dialog but is a separate style entry,
     * 0x7f080003, not the layout 0x7f030032.
     */
    public static final int rotation_load_dialog =0x7f080003;
    
    public static final int Theme_Transparent = 0x7f080002;
    public static final int custom_dialog = 0x7f080004;
    public static final int titleLayoutStyle = 0x7f080005;
    public static final int titleTextStyle = 0x7f080006;
    public static final int WorkspaceIcon = 0x7f080008;
    public static final int WorkspaceIcon_Portrait = 0x7f080009;
    public static final int IPhoneDialogLicense =0x7f080007;
    public static final int IPhoneDialog=0x7f08000d;

    public static final int IPhoneDialogIoslikeUi=0x7f08000a;
    public static final int mystyle = 0x7f08000c;
    public static final int IPhoneAlertDialogWindowAnim=0x7f08000b;
    
    public static final int alert_custom_dialog = 0x7f08000e;
    public static final int main_theme = 0x7f08000f;
    public static final int setting_text_style = 0x7f080010;
    public static final int fm_dialog = 0x7f080011;
    
}
