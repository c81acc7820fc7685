/*
 * Content observer that re-checks the rotation setting on any change and updates the rotate slot
 * on every view of its policy.
 */
package mobi.ralvoto.statusbar;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Shows the rotate icon while auto-rotation is off.
 */
final class RotationLockObserver extends ContentObserver {

	final StatusBarPolicy policy;

	RotationLockObserver(StatusBarPolicy policy) {
		// A no-argument Handler binds to the calling thread's looper, so onChange runs on that
		// thread.
		super(new Handler());
		this.policy = policy;
	}

	@Override
	public final void onChange(boolean selfChange) {
		policy.setIconVisibility("rotate", policy.isRotationLocked());
	}
}
