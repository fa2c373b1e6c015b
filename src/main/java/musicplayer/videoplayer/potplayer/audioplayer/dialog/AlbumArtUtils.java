/*
 * Writes and deletes album artwork through the media content provider. saveArtwork first tries to
 * write a JPEG to the provider's album-art URI for the id, creating the backing file first when a
 * path resolves. If that throws an IOException, it writes the JPEG to a timestamp-named file under
 * the external albumthumbs folder and inserts a provider row pointing at it. ensureFile is the
 * shared helper that makes sure a file and its parent directories exist. deleteArtwork removes
 * both the file and the provider row for a video's id.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import musicplayer.videoplayer.potplayer.audioplayer.model.Video;

public class AlbumArtUtils {

    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    public static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public static final String tag = AlbumArtUtils.class.getName();

    static {
        // RGB_565 stores two bytes per pixel instead of four and has no alpha channel.
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inDither = false;
    }

    /**
     * Writes out a new artwork for an album
     */
    public static boolean saveArtwork(Context context, Bitmap bitmap, long albumId) {
        Logger.info(tag, "Writing artwork for " + albumId);
        // A null bitmap is logged and rejected before any provider or file access.
        if (bitmap == null) {
            return false;
        }
        ContentResolver res = context.getContentResolver();
        try {
            Uri uri = MediaUris.getAlbumArtUri(albumId);
            String path = MediaPathResolver.resolvePath(context, uri);
            // The file is created up front so the provider stream has a file to open; a null or
            // empty path skips this step.
            if (!TextUtils.isEmpty(path)) {
                ensureFile(path);
            }
            OutputStream outstream = res.openOutputStream(uri);
            // Writes JPEG at quality 75; the boolean that compress returns is not checked on this
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outstream);
            outstream.close();
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
            Logger.info(tag, "Unable to save bitmap for " + albumId + " - file probably doesnt exist yet");
            // The fallback file is named after the current time in milliseconds, so two calls in
            // the same millisecond would target the same file.
            String path = Environment.getExternalStorageDirectory().toString()
                    + "/Android/data/com.android.providers.media/albumthumbs/"
                    + String.valueOf(System.currentTimeMillis());
            // try to create the file
            boolean success = ensureFile(path);
            if (!success) {
                // the file couldn't be created
                return false;
            }

            try {
                OutputStream outstream = new FileOutputStream(path);
                // A bitmap that reports no config is copied to RGB_565 before it is compressed.
                if (bitmap.getConfig() == null) {
                    bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
                }
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outstream);
                outstream.close();
                if (success) {
                    ContentValues values = new ContentValues();
                    // The inserted row links the album id to the file just written, so lookups by
                    // album id can find it.
                    values.put("album_id", albumId);
                    values.put("_data", path);
                    res.insert(ALBUM_ART_URI, values);
                    return true;
                } else {
                    // the bitmap couldn't be written, remove the file
                    new File(path).delete();
                }
            } catch (final IOException ex) {
                ex.printStackTrace();
                Logger.error(tag, "error creating file " + ex);
            }
        }
        return false;
    }

    /**
     * Returns true if the file already exists or was just created. Returns false when
     * createNewFile reports false or throws. Parent directories are made first and the result of
     * mkdirs is ignored, so a failure there only shows up later, when createNewFile fails.
     */
    public static boolean ensureFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        } else {
            File parent = file.getParentFile();
            parent.mkdirs();
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error(tag, "File creation failed " + e);
                return false;
            }
        }
    }

    /**
     * Deletes the artwork for an album
     */
    public static void deleteArtwork(Context context, Video album) {
        // The path is looked up while the provider row still exists; the row is deleted only
        // afterwards.
        File f = new File(MediaPathResolver.resolvePath(context, MediaUris.getAlbumArtUri(album.getId())));
        if (f.exists()){
            f.delete();
        }
        context.getContentResolver().delete(MediaUris.getAlbumArtUri(album.getId()), null, null);
    }

    /**
     * Deletes each video's artwork in list order; an empty list does nothing.
     */
    public static void deleteArtworks(Context context, List<Video> videos) {
        for (Video video : videos) {
            deleteArtwork(context, video);
        }
    }
}
