package org.ralvoto.uihelper.callback;

/**
 * Runs an action when asked.
 */
public interface ActionCallback
{
	public void onAction();
}
