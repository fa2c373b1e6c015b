package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class MediaPathResolver {

    /**
     * The _data path of the row behind uri, or null when there is none.
     */
    public static String resolvePath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
