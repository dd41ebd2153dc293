/*
 * Decodes an image file into a size×size bitmap. It first reads only the dimensions, picks a
 * sample size from the shorter side, then decodes the whole image with a BitmapRegionDecoder,
 * falling back to BitmapFactory.decodeStream on a freshly opened stream when that yields nothing.
 * The result is stretched to a square without keeping the aspect ratio; null is returned if the
 * file is missing or both decodes fail.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageDecoder {

    public static Bitmap decodeScaledBitmap(File file, int size) {
        Bitmap resultBitmap = null;
        FileInputStream fis = null;
        Matrix matrix = null;
        try {
            String text = "getFileToBitmap: size " + size;
            matrix = new Matrix();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file.getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;

            text = "getFileToBitmap: width[" + width + "] height[" + height + "]";
            // downsample only when both sides reach the requested size
            if (width >= size && height >= size) {
                if (width >= height) {
                    // The shorter side divided by 1536 and rounded gives the sample size; size
                    // only decides whether this runs. For 4000×3000 that is round(1.95) = 2,
                    // halving both sides; for 1200×900 it is round(0.59) = 1, so nothing is
                    // reduced.
                    options.inSampleSize = Math.round(height / 1536f);
                } else {
                    options.inSampleSize = Math.round(width / 1536f);
                }
            }
            options.inJustDecodeBounds = false;
            fis = new FileInputStream(file.getPath());
            try {
                BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(fis, true);
                if (bitmapRegionDecoder != null) {
                    options.inMutable = true;
                    resultBitmap =
                            bitmapRegionDecoder.decodeRegion(new Rect(0, 0, width, height), options);
                    if (resultBitmap != null) {
                        // The matrix is the fresh identity Matrix from above, so this copy does
                        // not move or scale the pixels.
                        resultBitmap = Bitmap.createBitmap(
                                resultBitmap,
                                0,
                                0,
                                resultBitmap.getWidth(),
                                resultBitmap.getHeight(),
                                matrix,
                                true);
                    }
                    bitmapRegionDecoder.recycle();
                }
            } catch (IOException e) {
                text = "getFileToBitmap: IOException[" + e + "]";
            }
            // fall back to a plain stream decode when region decoding gave nothing
            if (resultBitmap == null) {
                try {
                    // The first stream was given to the region decoder, so it is closed and the
                    // file reopened to decode from the start.
                    fis.close();
                } catch (IOException e) { /* */ }
                fis = new FileInputStream(file);
                resultBitmap = BitmapFactory.decodeStream(fis);
            }
            if (resultBitmap != null) {
                // filter is false, so this is nearest-neighbour scaling to the exact square.
                resultBitmap = Bitmap.createScaledBitmap(resultBitmap, size, size, false);
            }
        } catch (FileNotFoundException e) {
            String text = "getFileToBitmap: " + "FileNotFoundException[" + e + "]";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    String text = "getFileToBitmap : IOException close" + e;
                }
            }
        }
        return resultBitmap;
    }
}
