/*
 * Serves the app_config table that App reads and writes through CONTENT_URI. Incoming URIs are
 * matched to code 0 for the whole table or 10 for one row, and code % 10 indexes tableNames, so
 * both codes reach app_config. For single-row URIs, query, update and delete combine an "_id =
 * <segment>" condition with the caller's selection. insert, update and delete notify observers of
 * the URI they handled, and query registers its cursor for those notifications. dbHelper, created
 * in onCreate, supplies the database for every operation.
 */
package mobi.ralvoto.notifications.config;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Provider for one app_config table in ralvoto_notifications.db. It accepts the table URI or the
 * table URI followed by a numeric row id.
 */
public class NotificationsProvider extends ContentProvider {
	
	/**
	 * The indexes follow the order of COLUMNS, from 0 for _id to 12 for standby_field3, so a
	 * cursor queried with COLUMNS as projection can be read with these constants.
	 */
	public static final int APPCONFIG_ID_INDEX = 0;
	public static final int APPCONFIG_PACKAGE_NAME_INDEX = APPCONFIG_ID_INDEX + 1;
	public static final int APPCONFIG_IS_ON_INDEX = APPCONFIG_PACKAGE_NAME_INDEX + 1;
	public static final int APPCONFIG_HAS_CUSTOM_STATUSBAR_COLOR_INDEX = APPCONFIG_IS_ON_INDEX + 1;
	public static final int APPCONFIG_CUSTOM_STATUS_BAR_COLOR_INDEX = APPCONFIG_HAS_CUSTOM_STATUSBAR_COLOR_INDEX + 1;
	public static final int APPCONFIG_ALERT_STYLE_INDEX = APPCONFIG_CUSTOM_STATUS_BAR_COLOR_INDEX + 1;
	public static final int APPCONFIG_SHOW_IN_LOCKER_INDEX = APPCONFIG_ALERT_STYLE_INDEX + 1;
	public static final int APPCONFIG_SHOW_IN_LAUNCHER_INDEX = APPCONFIG_SHOW_IN_LOCKER_INDEX + 1;
	public static final int APPCONFIG_FILTER_MODE_INDEX = APPCONFIG_SHOW_IN_LAUNCHER_INDEX + 1;
	public static final int APPCONFIG_FILTER_ALERT_CHANGE_INDEX = APPCONFIG_FILTER_MODE_INDEX + 1;
	public static final int APPCONFIG_STANDBY_FIELD1_INDEX = APPCONFIG_FILTER_ALERT_CHANGE_INDEX + 1;
	public static final int APPCONFIG_STANDBY_FIELD2_INDEX = APPCONFIG_STANDBY_FIELD1_INDEX + 1;
	public static final int APPCONFIG_STANDBY_FIELD3_INDEX = APPCONFIG_STANDBY_FIELD2_INDEX + 1;
	
	
	public static final String[] COLUMNS = new String[] { BaseColumns._ID,
		   "package_name", 
	        "is_on", 
	        "has_custom_status_bar_color", 
	        "custom_status_bar_color",
			"alert_style",
			"show_in_locker",
			"show_in_launcher",
			"filter_mode",
			"filter_alert_change",
			"standby_field1",
			"standby_field2",
			"standby_field3"

	};

	private SQLiteOpenHelper dbHelper;
	
	static final String AUTHORITY = "mobi.ralvoto.notifications7gpro";
	private static final String TABLE_APP_CONFIG = "app_config";
	private static final int URI_MATCH_APPCFG = 0;
	/**
	 * Set to 10 so that URI_MATCH_APPCFG_ID % 10 is still 0, the index of app_config in
	 * tableNames.
	 */
	private static final int URI_MATCH_APPCFG_ID = URI_MATCH_APPCFG + 10;
	
	private static final String DATABASE_NAME = "ralvoto_notifications.db";
	private static final String[] tableNames = { TABLE_APP_CONFIG };
	private static final UriMatcher uriMatcher;

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY
			+ "/" + tableNames[0]);
	
	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(AUTHORITY, NotificationsProvider.tableNames[0],
				URI_MATCH_APPCFG);
		uriMatcher.addURI(AUTHORITY, NotificationsProvider.tableNames[0]
				+ "/#", URI_MATCH_APPCFG_ID);
	}
	@Override
	public boolean onCreate() {
		dbHelper = new NotificationsDbHelper(getContext(), DATABASE_NAME);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
		int uriMatch = uriMatcher.match(uri);
		if (uriMatch == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URL");
		}
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Staying null passes no projection to SQLite, which returns all columns. A given
		// projection gets "_id AS _id" appended, so ["package_name"] becomes ["package_name", "_id
		// AS _id"].
		String[] localProjection = null;
		// Always add the "AS _id" statement
		if (projection != null && projection.length > 0) {
			localProjection = new String[projection.length + 1];
			System.arraycopy(projection, 0, localProjection, 0,
					projection.length);
			localProjection[projection.length] = "_id" + " AS _id";
		}
		final StringBuilder where = new StringBuilder(256);
		// If we're matching a single row, add in that specification to the
		// start of the WHERE clause
		if (uriMatcher.match(uri) == URI_MATCH_APPCFG_ID) {
			where.append('(');
			where.append("_id = ").append(uri.getPathSegments().get(1));
			where.append(')');
		}
		// Add the specified where clause, adding the "AND" if necessary
		if (selection != null && selection.length() > 0) {
			// For URI app_config/5 with selection "is_on = 1", the clause becomes "(_id = 5) AND
			// (is_on = 1)". With neither part present, the string is empty and every row matches.
			if (where.length() > 0) {
				where.append(" AND ");
			}
			where.append('(');
			where.append(selection);
			where.append(')');
		}
		// Perform the query on the table that matches
		Cursor c = db.query(tableNames[uriMatch % 10], // table
				localProjection, // projection
				where.toString(), // selection
				selectionArgs, // selection args
				null, // groupBy
				null, // having
				sortOrder, // orderBy
				null); // limit
		// setNotificationUri
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}
	
	@Override
	public String getType(Uri uri) {
		String contentType = null;
		// Returns the list MIME type for the table URI and the single-item type for a row URI.
		switch (uriMatcher.match(uri)) {
		case URI_MATCH_APPCFG:
			contentType = "vnd.android.cursor.dir/" + tableNames[0];
			break;
		case URI_MATCH_APPCFG_ID:
			contentType = "vnd.android.cursor.item/" + tableNames[0];
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		return contentType;
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the table URI is accepted; a row URI throws. "package_name" is the null-column
		// hack, letting empty values still insert a row.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Uri resultUri = null;
		long id = 0;
		switch (uriMatcher.match(uri)) {
		case URI_MATCH_APPCFG:
			id = db.insert(tableNames[0], "package_name", values);
			// SQLiteDatabase.insert returns -1 on failure, which leaves resultUri null, and the
			// check below throws.
			if (id > 0) {
				resultUri = ContentUris.withAppendedId(CONTENT_URI, id);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL: " + uri);
		}
		if (resultUri == null)
			throw new IllegalArgumentException("Unknown URL: " + uri);
		getContext().getContentResolver().notifyChange(resultUri, null);
		return resultUri;
	}
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		final int uriMatch = uriMatcher.match(uri);
		if (uriMatch == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URL");
		}
		// For URI app_config/5 with selection "is_on = 0", the clause becomes "( is_on = 0 ) AND
		// _id = 5". A table URI passes the selection unchanged, so a null selection deletes every
		// row.
		if (uriMatcher.match(uri) == URI_MATCH_APPCFG_ID) {
			StringBuilder idWhere = new StringBuilder();
			if (selection != null && selection.length() > 0) {
				idWhere.append("( ");
				idWhere.append(selection);
				idWhere.append(" ) AND ");
			}
			String id = uri.getPathSegments().get(1);
			idWhere.append("_id = ");
			idWhere.append(id);
			selection = idWhere.toString();
		}
		int count = db.delete(tableNames[uriMatch % 10], selection,
				selectionArgs);
		// Observers are notified even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		final int uriMatch = uriMatcher.match(uri);
		if (uriMatch == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URL");
		}
		// Builds the same row condition as delete; a table URI with a null selection updates every
		// row.
		if (uriMatcher.match(uri) == URI_MATCH_APPCFG_ID) {
			StringBuilder idWhere = new StringBuilder();
			if (selection != null && selection.length() > 0) {
				idWhere.append("( ");
				idWhere.append(selection);
				idWhere.append(" ) AND ");
			}
			String id = uri.getPathSegments().get(1);
			idWhere.append("_id = ");
			idWhere.append(id);
			selection = idWhere.toString();
		}
		int count = db.update(tableNames[uriMatch % 10], values, selection,
				selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
