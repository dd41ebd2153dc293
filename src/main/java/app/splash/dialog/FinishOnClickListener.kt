/*
 * Closes the given activity on any dialog button press, whichever button was pressed.
 */
package app.splash.dialog

import android.content.DialogInterface
import android.app.Activity

class FinishOnClickListener(private val activity: Activity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
