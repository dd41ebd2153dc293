/*
 * Receives URL taps on chat message items and ignores them.
 */
package app.chat

import android.content.Context
import com.qiyukf.unicorn.api.OnMessageItemClickListener

object MessageClickListener : OnMessageItemClickListener {

    override fun onURLClicked(context: Context?, url: String?) {}
}
