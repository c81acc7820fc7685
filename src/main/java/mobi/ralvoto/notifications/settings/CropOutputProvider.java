package mobi.ralvoto.notifications.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/**
 * Lets the crop activity write the temporary background file, which stays private to the app,
 * through the write permission ExpandStatusBarBgSetting grants it. Whatever the Uri's path, only
 * that one file in the app's files folder is opened.
 */
public final class CropOutputProvider extends ContentProvider {
	static final String TMP_BG_NAME = "custom_expand_statusbar_tmp_bg.png";
	static final Uri OUTPUT_URI = Uri.parse("content://mobi.ralvoto.notifications.crop/" + TMP_BG_NAME);

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		int fileMode = "r".equals(mode) ? ParcelFileDescriptor.MODE_READ_ONLY
				: ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE
						| ParcelFileDescriptor.MODE_TRUNCATE;
		return ParcelFileDescriptor.open(getContext().getFileStreamPath(TMP_BG_NAME), fileMode);
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
