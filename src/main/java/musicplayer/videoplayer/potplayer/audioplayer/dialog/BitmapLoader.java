/*
 * Loads bitmaps from content URIs and raw resources at a bounded size. Each loader decodes a
 * subsampled bitmap through BitmapDecoder. It then either scales the bitmap so its longer side is
 * at most size (rotateAndScale) or crops it to a centred size-by-size square (centerCrop). The URI
 * and resource loaders catch every Exception and return null, so callers must handle a null
 * bitmap.
 */
package musicplayer.videoplayer.potplayer.audioplayer.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.InputStream;

public class BitmapLoader {

    /**
     * Lower bound on the width in the last out-of-memory retry, so a 60% shrink never asks for a
     * width of zero.
     */
    public static int minWidth = 1;

    public static Bitmap loadUriThumbnail(Context context, Uri uri, int size) {
        // Sampled to at least size by size, then cut to a centred square.
        try {
            return centerCrop(decodeUri(context, uri, size), size, size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the bounds from one stream and decodes sampled from a second one.
     */
    protected static Bitmap decodeUri(Context context, Uri uri, int size) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills in the image dimensions in opts and
        // allocates no pixels.
        opts.inJustDecodeBounds = true;
        InputStream bounds = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(bounds, null, opts);
        bounds.close();
        // The first stream was used up by the bounds pass, so a fresh stream is opened for the
        // real decode.
        InputStream is = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapDecoder.decodeSampled(is, opts, size, size);
        is.close();
        return bitmap;
    }

    public static Bitmap loadResourceBitmap(Context context, int resourceId, int size) {
        BitmapFactory.Options opts = BitmapDecoder.readOptions(context.getResources(), resourceId);
        try {
            InputStream is = context.getResources().openRawResource(resourceId);
            Bitmap bitmap = BitmapDecoder.decodeSampled(is, opts, size, size);
            is.close();
            // An orientation of 0 skips rotation, so only the size limit is applied.
            return rotateAndScale(bitmap, 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotates by orientation degrees unless it is 0 or -1. Then scales so the longer side is at
     * most size, keeping the aspect ratio; images already smaller keep their size. Any
     * intermediate bitmap that differs from the result is recycled, so treat the passed-in bitmap
     * as consumed. Example: 1600x900 with size 800 gives ratio 1.78, w=800, h=450; 600x1200 gives
     * ratio 0.5, h=800, w=400.
     */
    protected static Bitmap rotateAndScale(Bitmap decoded, int orientation, int size) throws Exception {
        int w, h;

        Matrix m = null;
        if (orientation != 0 && orientation != -1) {
            m = new Matrix();
            m.setRotate(orientation, decoded.getWidth(), decoded.getHeight());
            Bitmap out = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                    decoded.getHeight(), m, true);
            if (out != decoded && !decoded.isRecycled()) {
                decoded.recycle();
            }
            decoded = out;
        }

        w = decoded.getWidth();
        h = decoded.getHeight();

        if ((decoded != null) && (Math.max(decoded.getWidth(), decoded.getHeight()) >= size)) {
            float ratio = (float) decoded.getWidth() / decoded.getHeight();
            // A square image (ratio exactly 1) takes the else branch and is clamped by its height.
            if (ratio > 1) {
                // WIDE
                w = (w > size) ? size : w;
                h = (int) (w / ratio);
            } else {
                h = (h > size) ? size : h;
                w = (int) (h * ratio);
            }
        }
        try {
            Bitmap result = Bitmap.createScaledBitmap(decoded, w, h, true);
            // createScaledBitmap can return the same object when the size is unchanged, so the
            // source is recycled only when a new bitmap came back.
            if (decoded != result) {
                decoded.recycle();
            }
            return result;
        } catch (OutOfMemoryError error) {
            try {
                Bitmap result = Bitmap.createScaledBitmap(decoded, (int) (w * .9f),
                        (int) (h * .9F), true);
                if (decoded != result) {
                    decoded.recycle();
                }
                return result;
            } catch (OutOfMemoryError ex) {
                try {
                    Bitmap result = Bitmap.createScaledBitmap(decoded, (int) (w * .8f),
                            (int) (h * .8f), true);
                    if (decoded != result) {
                        decoded.recycle();
                    }
                    return result;
                } catch (OutOfMemoryError exc) {
                    Bitmap result = Bitmap.createScaledBitmap(decoded, Math.max(minWidth, (int) (w * .6f)),
                            (int) (h * .6f), true);
                    if (decoded != result) {
                        decoded.recycle();
                    }
                    return result;
                }
            }
        }
    }

    /**
     * Decodes the same way as the thumbnail loader but keeps the aspect ratio instead of cropping;
     * returns null on any exception.
     */
    public static Bitmap loadUriBitmap(Context context, Uri uri, int size) {
        try {
            return rotateAndScale(decodeUri(context, uri, size), 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new w-by-h ARGB_8888 bitmap drawn from the largest centred part of the source that
     * has the target's aspect ratio; the source is not modified. A null or recycled bitmap, or a
     * non-positive size, returns the input unchanged. Example: 400x300 into 200x200 compares
     * aspect 1 with 1.33, so newwidth=300, left=50 and right=350, and that 300x300 square is drawn
     * scaled into 200x200.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int w, int h) {
        if (bitmap == null || bitmap.isRecycled() || w <= 0 || h <= 0) {
            return bitmap;
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        float targetAspect = (float) w / h;
        float bitmapAspect = (float) bw / bh;

        Rect src = new Rect(0, 0, bw, bh);
        // When the target is wider than the source, the full width is kept and equal bands are
        // trimmed from top and bottom.
        if (targetAspect > bitmapAspect) {
            int newheight = (int) (bw * (1 / targetAspect));
            src.top = (bh - newheight) / 2;
            src.bottom = src.top + newheight;
        } else if (targetAspect < bitmapAspect) {
            int newwidth = (int) (bh * targetAspect);
            src.left = (bw - newwidth) / 2;
            src.right = src.left + newwidth;
        }

        Rect dst = new Rect(0, 0, w, h);
        Bitmap res = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(res);
        canvas.drawBitmap(bitmap, src, dst, new Paint());
        return res;
    }
}
