/*
 * Click listener singleton whose onClick ignores every click.
 */
package app.address.edit

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Do nothing!
    }
}
