/*
 * Adapts a Kotlin lambda to DialogInterface.OnClickListener by passing the dialog and the button
 * index straight to it.
 */
package app.store.category

import android.content.DialogInterface

/**
 * ダイアログ内のボタンを押した場合の動作を登録するためのリスナークラス。
 */
internal class DialogButtonListener(
    private val callback: (DialogInterface, Int) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.invoke(dialog, which)
    }
}
