package mobi.ralvoto.statusbar;

/**
 * Receives the battery level, the broadcast's scale (-1 before the first broadcast) and whether
 * the device is plugged in.
 */
public interface BatteryCallback {

	public abstract void updateBattery(int level, int scale, boolean plugged);
}
