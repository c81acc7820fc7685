package mobi.ralvoto.statusbar.remote;

/**
 * Asks the remote side (a launcher showing the bar) to redraw it.
 */
public interface RemoteCallback {

	public abstract void refresh();
}
