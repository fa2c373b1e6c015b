package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapDecoder {

    /**
     * Reads only the image's bounds into the returned options.
     */
    public static BitmapFactory.Options readOptions(Resources res, int resourceId) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resourceId, opts);
        return opts;
    }

    /**
     * Decodes with the largest power-of-two inSampleSize that keeps the image at least w by h.
     */
    public static Bitmap decodeSampled(InputStream is, BitmapFactory.Options opts, int w, int h) {
        int sampleSize = 1;
        while (opts.outWidth / (sampleSize * 2) >= w && opts.outHeight / (sampleSize * 2) >= h) {
            sampleSize *= 2;
        }
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(is, null, opts);
    }
}
