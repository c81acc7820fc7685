package mobi.ralvoto.licence.parser;

import android.content.Context;

import mobi.ralvoto.licence.check.LicenceResult;

/**
 * Handles one licence state; the presenter calls the method that the reply's status names.
 */
public interface LicenceStateHandler {
	void attach(Context context);

	void handleUnknown();

	void handleValid(LicenceResult result);

	void handleInvalid(LicenceResult result);

	void handleBroken(LicenceResult result);

	void handleError(LicenceResult result);
}
