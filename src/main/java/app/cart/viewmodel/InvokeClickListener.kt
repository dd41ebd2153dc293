/*
 * Adapts a Kotlin lambda to a dialog click listener, passing the dialog and button index straight
 * through.
 */
package app.cart.viewmodel

import android.content.DialogInterface

class InvokeClickListener(private val callback: (DialogInterface, Int) -> Unit) :
  DialogInterface.OnClickListener {
  override fun onClick(d: DialogInterface, which: Int) {
    callback.invoke(d, which)
  }
}
