package mobi.ralvoto.licence;

/**
 * Told by AppLifeCycleManager when a lifecycle check ends the app (MSG_EXIT).
 */
public interface LifecycleCallback {
	void onLifecycleEnd();
}
