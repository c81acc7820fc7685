/*
 * Static tables of drawable ids for data connection type icons, one table per type. Each table has
 * four entries that all hold the same drawable, so any index from 0 to 3 gives the same icon. The
 * tables are built once in the static initializer when the class loads. The two tables without
 * public access can be read only inside this package.
 */
package mobi.ralvoto.statusbar;

import mobi.ralvoto.notifications.R;

public final class SignalIcons {
    /**
     * Holds no instance state; every member is static.
     */
    public SignalIcons() {
    }

    public static final int[] connectedGIcons;
    public static final int[] connected3gIcons;
    public static final int[] connectedEIcons;
    public static final int[] connectedHIcons;
    public static final int[] connectedHaddIcons;
    public static final int[] connected1xIcons;
    /**
     * Package-private, unlike the public tables above.
     */
    static final int[] connectedLteIcons;
    static final int[] connectedUIcons;
    static {
        connectedGIcons = (new int[] {
                R.drawable.stat_sys_data_connected_g, R.drawable.stat_sys_data_connected_g, R.drawable.stat_sys_data_connected_g, R.drawable.stat_sys_data_connected_g });
        connected3gIcons = (new int[] {
                R.drawable.stat_sys_data_connected_3g, R.drawable.stat_sys_data_connected_3g, R.drawable.stat_sys_data_connected_3g, R.drawable.stat_sys_data_connected_3g });
        connectedEIcons = (new int[] {
                R.drawable.stat_sys_data_connected_e, R.drawable.stat_sys_data_connected_e, R.drawable.stat_sys_data_connected_e, R.drawable.stat_sys_data_connected_e });
        connectedHIcons = (new int[] {
                R.drawable.stat_sys_data_connected_h, R.drawable.stat_sys_data_connected_h, R.drawable.stat_sys_data_connected_h, R.drawable.stat_sys_data_connected_h });
        connectedHaddIcons = (new int[] {
                R.drawable.stat_sys_data_connected_hadd, R.drawable.stat_sys_data_connected_hadd, R.drawable.stat_sys_data_connected_hadd, R.drawable.stat_sys_data_connected_hadd });
        connected1xIcons = (new int[] {
                R.drawable.stat_sys_data_connected_1x, R.drawable.stat_sys_data_connected_1x, R.drawable.stat_sys_data_connected_1x, R.drawable.stat_sys_data_connected_1x });
        connectedLteIcons = (new int[] {
                R.drawable.stat_sys_data_connected_lte, R.drawable.stat_sys_data_connected_lte, R.drawable.stat_sys_data_connected_lte, R.drawable.stat_sys_data_connected_lte });
        connectedUIcons = (new int[] {
                R.drawable.stat_sys_data_connected_u, R.drawable.stat_sys_data_connected_u, R.drawable.stat_sys_data_connected_u, R.drawable.stat_sys_data_connected_u });
    }
}
