/*
 * Holds the ImageView given at construction; onSuccess acts on it, while onError receives the
 * exception and drops it.
 */
package app.ui.orderbar

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback

/**
 * Picasso callback that shows [imageView] once its image has loaded. A failed load leaves the
 * view as the caller set it (hidden, keeping its space).
 */
class ImageVisibilityCallback(private val imageView: ImageView) : Callback {

    override fun onSuccess() {
        imageView.visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
    }
}
