package app.util

import android.content.Context
import android.graphics.Point
import android.media.ExifInterface
import android.view.WindowManager

/**
 * Screen sizes and the EXIF orientation of photo files.
 */
object ImageOrientation {

    /** The display's size in pixels. */
    @JvmStatic
    fun getDisplaySize(context: Context): Point {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
        return point
    }

    /** The display's full resolution in pixels, system bars included. */
    @JvmStatic
    fun getScreenResolution(context: Context): Point {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point
    }

    /** The clockwise rotation, in degrees, that the file's EXIF orientation asks for; 0 without one. */
    @JvmStatic
    fun getImageRotation(path: String?): Float {
        if (path == null) return 0f
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Clears the file's EXIF rotation, so that a viewer that rotates the picture by the stored
     * angle itself does not turn it twice.
     */
    fun applyOrientation(path: String) {
        try {
            val exif = ExifInterface(path)
            if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) != ExifInterface.ORIENTATION_NORMAL) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
                exif.saveAttributes()
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }
}
