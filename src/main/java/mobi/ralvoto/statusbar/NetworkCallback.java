package mobi.ralvoto.statusbar;

/**
 * Receives the formatted clock text from BatteryController.
 */
public interface NetworkCallback {

	public abstract void freshTime(CharSequence text);
}
