/*
 * ContentProvider for authority "media" that answers the MediaStore audio, playlist, album-art and
 * video URIs from an in-memory SQLite database, with artists and albums computed as views over the
 * audio table.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media store: a ContentProvider for authority "media" over in-memory
 * SQLite tables, with the MediaStore URIs and columns the app reads and writes. Artists and albums
 * are views over the audio rows. Tests and the start command register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] TABLES = {"audio", "audio", "artists", "albums", "playlists", "playlists",
            "playlist_members", "album_art", "album_art", "video", "video"};

    /**
     * The column a number at the end of a URI names, per match; null where a URI takes none.
     */
    private static final String[] ID_COLUMNS = {null, "_id", null, null, null, "_id", "playlist_id", null,
            "album_id", null, "_id"};

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        String[] paths = {"audio/media", "audio/media/#", "audio/artists", "audio/albums", "audio/playlists",
                "audio/playlists/#", "audio/playlists/#/members", "audio/albumart", "audio/albumart/#",
                "video/media", "video/media/#"};
        for (int i = 0; i < paths.length; i++) {
            matcher.addURI("media", "external/" + paths[i], i);
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " album TEXT, album_id INTEGER, artist TEXT, artist_id INTEGER, track INTEGER, year INTEGER,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT, _data TEXT, date_added INTEGER)");
        db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY, playlist_id INTEGER,"
                + " audio_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " duration INTEGER, resolution TEXT, _size INTEGER, date_added INTEGER)");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id)"
                + " AS number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id, MAX(year) AS minyear,"
                + " COUNT(*) AS numsongs, (SELECT _data FROM album_art WHERE album_art.album_id = audio.album_id)"
                + " AS album_art FROM audio GROUP BY album_id");
        return true;
    }

    private int match(Uri uri) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    /**
     * The selection narrowed to the number at the end of the URI, when the URI carries one.
     */
    private String where(Uri uri, int match, String selection) {
        String idColumn = ID_COLUMNS[match];
        return idColumn == null ? selection : DatabaseUtils.concatenateWhere(selection, idColumn + " = ?");
    }

    private String[] whereArgs(Uri uri, int match, String[] args) {
        if (ID_COLUMNS[match] == null) {
            return args;
        }
        String id = match == 6 ? uri.getPathSegments().get(3) : uri.getLastPathSegment();
        return DatabaseUtils.appendSelectionArgs(args, new String[]{id});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        return db.query(TABLES[match], projection, where(uri, match, selection),
                whereArgs(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        values = new ContentValues(values);
        if (match == 6) {
            values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        } else if (match == 8) {
            values.put("album_id", Long.parseLong(uri.getLastPathSegment()));
        }
        long id = db.insertWithOnConflict(TABLES[match], null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        return db.update(TABLES[match], values, where(uri, match, selection), whereArgs(uri, match, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        return db.delete(TABLES[match], where(uri, match, selection), whereArgs(uri, match, selectionArgs));
    }

    /**
     * Opens the file in the _data column of the row; a row without one has no file.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor c = query(uri, new String[]{"_data"}, null, null, null);
        String path = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        if (path == null) {
            throw new FileNotFoundException("No file for " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, whereas the platform's media provider returns a MIME type for
        // the URIs it knows.
        return null;
    }
}
