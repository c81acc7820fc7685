package mobi.ralvoto.statusbar;

/**
 * Receives the wifi, mobile and airplane state from NetworkController.
 */
public interface SignalCallback {

	public abstract void setWifiIndicators(boolean enabled, int level, int iconId, String description);

	public abstract void setMobileDataIndicators(boolean enabled, int level, int typeIconId,
			String dataTypeName, String description, String typeContentDescription);

	public abstract void setIsAirplaneMode(boolean airplaneMode);
}
