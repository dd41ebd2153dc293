/*
 * Offers two input helpers that share the held Context: one waits on the main dispatcher and then
 * asks the input method service to show the soft keyboard for a view, and the other reads
 * clipboard text and extracts a code that follows a fixed prefix.
 */
package app.helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.Dispatchers
import app.util.ShareUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class KeyboardShower(private val context: Context) {

    suspend fun showKeyboardDelayed(view: View, delay: Long = 250) {
        withContext(Dispatchers.Main) {
            // The wait runs inside the Main context, so the keyboard request is made on the main
            // thread after the delay, which defaults to 250 ms.
            delay(delay)
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun extractVerificationCode(): String? {
        var verificationCode: String? = null
        val clipboardText = ShareUtils.getClipboardText(context)

        if (clipboardText != null) {
            val trimmedText = clipboardText.trim()
            // The prefix is checked on the trimmed text, but the code is cut from the untrimmed
            // text after its first colon, so leading spaces do no harm; text without the prefix
            // yields null.
            if (trimmedText.startsWith("验证码: ")) {
                verificationCode = clipboardText.substring(clipboardText.indexOf(":") + 1).trim()
            }
        }

        return verificationCode
    }
}
