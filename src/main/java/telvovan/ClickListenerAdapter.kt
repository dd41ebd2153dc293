/*
 * Wraps a Kotlin function so it can be passed where DialogInterface.OnClickListener is expected.
 */
package telvovan

import android.content.DialogInterface

class ClickListenerAdapter(
    val listener: (dialog: DialogInterface, which: Int) -> Unit
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.invoke(dialog, which)
    }
}
