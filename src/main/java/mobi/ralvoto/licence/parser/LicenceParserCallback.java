package mobi.ralvoto.licence.parser;

import android.content.Context;

import mobi.ralvoto.licence.check.LicenceResult;

/**
 * Told of each step of a licence check: the network outcome, the parsed reply and the end.
 */
public interface LicenceParserCallback {
	void attach(Context context);

	void parseLicence(LicenceResult result);

	void onNetworkInvalid();

	void onNetworkTimeout();

	void onNetworkJsonError();

	void onNetworkOk();

	void onParserEnd();

	void onNetworkErrorEnd();
}
