package org.ralvoto.uihelper.util;

/**
 * Told once when a version of the app runs for the first time.
 */
public interface OnVersionFirstRunListener
{
	public void onFirstRun();
}
