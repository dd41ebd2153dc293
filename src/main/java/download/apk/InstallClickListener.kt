/*
 * Forwards each click to the supplied function.
 */
package download.apk

import android.view.View

class InstallClickListener(private val clickHandler: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        this.clickHandler(v)
    }

}
