package mobi.ralvoto.statusbar;

/**
 * Told when the battery text was hidden because the status icons no longer fit.
 */
public interface BatteryTextCallback {

	public abstract void onBatteryTextHidden();
}
