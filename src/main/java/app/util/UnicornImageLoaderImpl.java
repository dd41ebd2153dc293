/*
 * Supplies images to the Unicorn SDK by fetching them through Picasso on a fixed thread pool and
 * handing the results back on the main thread. loadImage does the blocking Picasso get() on a
 * worker, since Picasso refuses that call on the main thread. Then it posts either the bitmap or a
 * failure to the listener through mainHandler.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UnicornImageLoaderImpl implements UnicornImageLoader {
    /**
     * The pool holds one thread more than the number of processors.
     */
    public static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
    public Handler mainHandler;
    public ExecutorService executor;

    public UnicornImageLoaderImpl(Context context) {
        context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newFixedThreadPool(CORE_COUNT + 1);
    }

    @Override
    public void loadImage(final String uri, final int width, final int height, final ImageLoaderListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                RequestCreator request = Picasso.get().load(uri);
                // RGB_565 uses two bytes per pixel instead of four and drops alpha.
                request.config(Bitmap.Config.RGB_565);
                // Resize and center-crop only when both sizes are positive; otherwise Picasso
                // decodes at the source size.
                if (width > 0 && height > 0) {
                    request.resize(width, height);
                    request.centerCrop();
                }
                Bitmap bitmap = null;
                try {
                    bitmap = request.get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no listener the image is still fetched and then discarded.
                if (listener == null) {
                    return;
                }
                // A recycled bitmap cannot be drawn, so it is reported as a failure.
                if (bitmap != null && !bitmap.isRecycled()) {
                    final Bitmap loadedBitmap = bitmap;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadComplete(loadedBitmap);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadFailed(null);
                        }
                    });
                }
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
