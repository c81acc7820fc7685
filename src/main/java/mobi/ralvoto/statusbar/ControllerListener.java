package mobi.ralvoto.statusbar;

/**
 * A controller that ReceiverController keeps informed of power, screen and background changes.
 */
public interface ControllerListener {

	public abstract void onPowerConnected(boolean powerConnected);

	public abstract void registerReceiver();

	public abstract void unregisterReceiver();

	public abstract void refreshNotiBg();
}
