package mobi.ralvoto.statusbar;

/**
 * Sets the icons of the status bar slots (rotate, gps, vpn, alarm_clock, bluetooth).
 */
public interface BatteryStatusListener {

	public abstract void setIcon(String slot, String iconPackage, int iconId, int iconLevel, String contentDescription);

	public abstract void setIconVisibility(String slot, boolean visibility);
}
