/*
 * Resolves named subfolders on external storage and builds File paths in them for crops, share
 * copies, cached downloads and monthly images. getWritableDir picks the folder, using either the
 * app's external cache volumes or its external files volumes. Every path builder returns null when
 * no volume is usable, so callers must check for null. The file also clears a files-volume folder
 * and writes bitmaps to disk as JPEG.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import co.velririx.albus.china.R;

import androidx.core.content.ContextCompat;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

public class FileStorage {

    public static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * Names the crop after the server time in milliseconds, so two calls within the same
     * millisecond return the same path.
     */
    public static File createCropFile(Context context, String dir, boolean isCache) {
        final String msg = "createCropFile : directory[" + dir + "] isCacheDir[" + isCache + "]";
        File file = getWritableDir(context, dir, isCache);
        return (file == null) ?
                null
                : new File(file, String.format(Locale.US, "%d.jpg", TimeUtils.getServerTimeMillis()));
    }

    public static File getShareFile(Context context, String originalName) {
        File file = getWritableDir(context, "share", true);
        return (file == null) ?
                null
                : new File(file, originalName);
    }

    public static File getCacheFile(Context context, String name) {
        // Downloads that only this screen reads go to cache storage, like share files.
        File file = getWritableDir(context, "cache", true);
        return (file == null) ? null : new File(file, name);
    }

    /**
     * Uses the files volume rather than cache, so these images are not dropped when cache space is
     * reclaimed.
     */
    public static File getMonthlySmallFile(Context context, String originalName) {
        File file = getWritableDir(context, "monthly_small", false);
        return (file == null) ?
                null
                : new File(file, originalName);
    }

    /**
     * Builds a share path from the file's base name, for example "a/b/photo.jpg" gives "photo"
     * formatted into local_share_name.
     */
    public static File getShareFileForPath(Context context, String originalName) {
        final String msg = "getShareFileName: " + originalName;
        // Anything without ".jpg" is treated as ".png"; the name must contain one of the two, or
        // the substring below throws.
        String extension = originalName.lastIndexOf(".jpg") != -1 ?
                ".jpg"
                : ".png";
        String trimmed = originalName.substring(originalName.lastIndexOf("/") + 1, originalName.lastIndexOf(extension));
        final String trimmedMsg = "getShareFileName: " + trimmed;
        String localName = context.getString(R.string.local_share_name, trimmed);
        File file = getWritableDir(context, "share", true);
        return (file == null) ?
                null
                : new File(file, localName);
    }

    // Creates dirName inside the first mounted, writable external cache or files directory.
    public static File getWritableDir(Context context, String dirName, boolean isCache) {
        File dir = null;
        if (isCache) {
            File[] dirList = ContextCompat.getExternalCacheDirs(context);
            // Null entries stand for volumes that are currently unavailable and are skipped.
            for (File d : dirList) {
                if (d == null) {
                    continue;
                }
                new StringBuilder("getExternalCacheDirs: ").append(d.getPath()).toString();
                if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(d)) && d.canWrite()) {
                    if (d.canWrite()) {
                        dir = d;
                        break;
                    }
                }
            }
        } else {
            File[] dirList = ContextCompat.getExternalFilesDirs(context, null);
            for (File d : dirList) {
                if (d == null) {
                    continue;
                }
                new StringBuilder("### getExternalFilesDirs: ").append(d.getPath()).toString();
                if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(d)) && d.canWrite()) {
                    if (d.canWrite()) {
                        dir = d;
                        break;
                    }
                }
            }
        }

        if (dir == null) {
            return null;
        }

        File chosenDir = new File(dir, dirName);
        // An existing folder is returned as is; only a newly created one gets a .nomedia marker.
        if (!chosenDir.exists()) {
            if (!chosenDir.mkdirs()) {
                return null;
            } else {
                try {
                    // The .nomedia file keeps the media scanner from listing these images; failing
                    // to create it does not stop the folder being returned.
                    File file = new File(chosenDir, ".nomedia");
                    file.createNewFile();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        return chosenDir;
    }

    /**
     * Deletes only the direct children of the named folder on the files volume; subfolders with
     * content stay, and a missing folder is created first.
     */
    public static void clearDirectory(Context context, String dirName) {
        File dir = getWritableDir(context, dirName, false);
        if (dir == null) {
            return;
        }

        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

    public static void writeBitmap(Bitmap rotateCrop, File file) throws IOException {
        Timber.d("### fileWrite : path " + file.getPath());
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 gives the least JPEG compression; an existing file at the path is
        // overwritten.
        rotateCrop.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
    }
}
