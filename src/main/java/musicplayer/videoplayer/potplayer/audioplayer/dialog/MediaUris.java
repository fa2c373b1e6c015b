/*
 * Reads and writes the device's MediaStore tables for audio, playlists and video, turning each
 * cursor row into one of the app's model objects. Each list query returns an empty list rather
 * than null when the resolver gives no cursor, and closes the cursor once read. addSongsToPlaylist
 * and deleteSong also change PlaybackService's static queue, so they change what plays next. Video
 * rows reuse the Album model with its fields given other meanings.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.model.Album;
import musicplayer.videoplayer.potplayer.audioplayer.model.Artist;
import musicplayer.videoplayer.potplayer.audioplayer.model.Folder;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.model.SortableSong;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * MediaStore queries. Selections built here take their values as arguments.
 */
public class MediaUris {

    /**
     * Song queries and per-song URIs below are all built on the external audio table.
     */
    public static final Uri SONGS_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(AlbumArtUtils.ALBUM_ART_URI, albumId);
    }

    public static List<Artist> getArtists(Context context) {
        List<Artist> artists = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                null, null, MediaStore.Audio.Artists.ARTIST);
        if (c != null) {
            while (c.moveToNext()) {
                // The last Artist argument is a fixed 0; rows come sorted by artist name.
                artists.add(new Artist(c.getLong(0), c.getString(1), c.getInt(2), 0));
            }
            c.close();
        }
        return artists;
    }

    public static List<Song> getSongs(Context context, String selection) {
        // With null args, selection must carry its values inline, without ? placeholders.
        return getSongs(context, selection, null);
    }

    public static List<Song> getSongs(Context context, String selection, String[] args) {
        List<Song> songs = new ArrayList<>();
        // Rows sort by TRACK number, so a selection spanning several albums interleaves them by
        // track rather than grouping by album.
        Cursor c = context.getContentResolver().query(SONGS_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.TRACK},
                selection, args, MediaStore.Audio.Media.TRACK);
        if (c != null) {
            while (c.moveToNext()) {
                Song song = new Song();
                // Column indexes 0 to 4 follow the projection order above; changing one means
                // changing the other.
                song.setId(c.getLong(0));
                song.setPath(c.getString(1));
                song.setTitle(c.getString(2));
                song.setAlbum(c.getString(3));
                song.setTrackNumber(c.getInt(4));
                songs.add(song);
            }
            c.close();
        }
        return songs;
    }

    /**
     * Each playlist as a Folder whose file count is its number of members.
     */
    public static List<Folder> getPlaylists(Context context) {
        List<Folder> playlists = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME,
                        MediaStore.Audio.Playlists.DATE_ADDED},
                null, null, MediaStore.Audio.Playlists.NAME);
        if (c != null) {
            while (c.moveToNext()) {
                // One extra query per playlist to count its members, so the cost grows with the
                // number of playlists.
                Cursor members = context.getContentResolver().query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", c.getLong(0)),
                        new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null);
                // A missing member cursor counts as 0 members.
                int count = members == null ? 0 : members.getCount();
                if (members != null) {
                    members.close();
                }
                // The playlist's DATE_ADDED fills the Folder's last argument.
                playlists.add(new Folder(c.getLong(0), c.getString(1), count, c.getLong(2)));
            }
            c.close();
        }
        return playlists;
    }

    /**
     * The songs join the play queue, and listId becomes the queue's song list id. listType names
     * the kind of list (4: an artist's songs); the queue keeps only the id.
     */
    public static void addSongsToPlaylist(Context context, List<Song> songs, long listId, int listType) {
        // Appends to the static queue, so songs already queued stay ahead of these; duplicates are
        // not filtered.
        PlaybackService.queue.addAll(songs);
        PlaybackService.songListId = listId;
    }

    public static List<Album> getAlbums(Context context, long artistId) {
        List<Album> albums = new ArrayList<>();
        // The artist id is a bound argument; albums come sorted by name.
        Cursor c = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.FIRST_YEAR, MediaStore.Audio.Albums.ALBUM_ART,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS},
                "artist_id = ?", new String[]{String.valueOf(artistId)}, MediaStore.Audio.Albums.ALBUM);
        if (c != null) {
            while (c.moveToNext()) {
                // Arguments follow the projection: id, album, artist, first year, a fixed 0, album
                // art and number of songs.
                albums.add(new Album(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), 0,
                        c.getString(4), c.getLong(5)));
            }
            c.close();
        }
        return albums;
    }

    /**
     * Songs as SortableSong, named by their title; the date is the file's modification time.
     */
    public static List<SortableSong> getSortableSongs(Context context, String selection, String[] args) {
        List<SortableSong> songs = new ArrayList<>();
        Cursor c = context.getContentResolver().query(SONGS_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED},
                selection, args, MediaStore.Audio.Media.TRACK);
        if (c != null) {
            while (c.moveToNext()) {
                // TITLE (column 1) goes in as both the second and the fourth argument, and the
                // eighth is a fixed 0.
                songs.add(new SortableSong(c.getLong(0), c.getString(1), c.getString(2), c.getString(1),
                        c.getString(3), c.getLong(4), c.getLong(5), 0, c.getLong(6)));
            }
            c.close();
        }
        return songs;
    }

    public static Song getSong(Context context, long id) {
        // Reuses the bound-argument query; an id with no row gives null.
        List<Song> songs = getSongs(context, MediaStore.Audio.Media._ID + " = ?", new String[]{String.valueOf(id)});
        return songs.isEmpty() ? null : songs.get(0);
    }

    public static void renameSong(Context context, long id, String title) {
        // The row URI is built from SONGS_URI, so id must be a MediaStore audio _ID.
        rename(context, ContentUris.withAppendedId(SONGS_URI, id), title);
    }

    public static void rename(Context context, Uri item, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        // Only the TITLE column is written.
        context.getContentResolver().update(item, values, null, null);
    }

    /**
     * Deletes the file, its row in the store and its entries in the play queue.
     */
    public static void deleteSong(Context context, long id) {
        delete(context, ContentUris.withAppendedId(SONGS_URI, id));
        // Walks the queue from the end so removeAt does not shift entries not yet checked; every
        // entry with this id goes, duplicates included.
        for (int i = PlaybackService.queue.size() - 1; i >= 0; i--) {
            if (PlaybackService.queue.get(i).getId() == id) {
                PlaybackService.removeAt(i);
            }
        }
    }

    /**
     * Deletes the file behind the row, then the row.
     */
    public static void delete(Context context, Uri item) {
        // The path is read first because it comes from the row that is deleted below.
        String path = MediaPathResolver.resolvePath(context, item);
        if (path != null) {
            // The result of the file delete is not checked; the store row is removed either way.
            new File(path).delete();
        }
        context.getContentResolver().delete(item, null, null);
    }

    /**
     * Videos as the Album rows VideoAdapter shows: name is the title, artist the file path, year
     * the duration in ms and artPath the resolution.
     */
    public static List<Album> getVideos(Context context) {
        List<Album> videos = new ArrayList<>();
        Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.RESOLUTION},
                null, null, MediaStore.Video.Media.TITLE);
        if (c != null) {
            while (c.moveToNext()) {
                // The fifth argument is DATE_ADDED and the last a fixed 0.
                videos.add(new Album(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        c.getString(5), 0));
            }
            c.close();
        }
        return videos;
    }

    /**
     * Creates a playlist and returns its id.
     */
    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000.
        values.put(MediaStore.Audio.Playlists.DATE_ADDED, System.currentTimeMillis() / 1000);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // parseId reads the new row's id from the end of the returned URI.
        return ContentUris.parseId(uri);
    }

    public static void addToPlaylist(Context context, long playlistId, long songId) {
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor c = context.getContentResolver().query(members, new String[]{"_id"}, null, null, null);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songId);
        // PLAY_ORDER is the current member count, so with 3 members at orders 0 to 2 the new song
        // gets order 3.
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, c == null ? 0 : c.getCount());
        if (c != null) {
            c.close();
        }
        context.getContentResolver().insert(members, values);
    }
}
