package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.model.Artist;
import musicplayer.videoplayer.potplayer.audioplayer.model.Folder;
import musicplayer.videoplayer.potplayer.audioplayer.model.Song;
import musicplayer.videoplayer.potplayer.audioplayer.service.PlaybackService;

/**
 * MediaStore queries. Selections built here take their values as arguments.
 */
public class MediaUris {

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
                artists.add(new Artist(c.getLong(0), c.getString(1), c.getInt(2), 0));
            }
            c.close();
        }
        return artists;
    }

    public static List<Song> getSongs(Context context, String selection) {
        return getSongs(context, selection, null);
    }

    public static List<Song> getSongs(Context context, String selection, String[] args) {
        List<Song> songs = new ArrayList<>();
        Cursor c = context.getContentResolver().query(SONGS_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.TRACK},
                selection, args, MediaStore.Audio.Media.TRACK);
        if (c != null) {
            while (c.moveToNext()) {
                Song song = new Song();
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
                Cursor members = context.getContentResolver().query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", c.getLong(0)),
                        new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, null);
                int count = members == null ? 0 : members.getCount();
                if (members != null) {
                    members.close();
                }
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
        PlaybackService.queue.addAll(songs);
        PlaybackService.songListId = listId;
    }
}
