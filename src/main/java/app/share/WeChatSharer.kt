/*
 * Wraps text or an image file in a WeChat SDK media message and hands it to IWXAPI through one
 * private sender. Text goes to the scene the caller picks, while images always go to the timeline.
 */
package app.share

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File

class WeChatSharer(val context: Context, private val api: IWXAPI) {
    fun sendText(scene: Int, text: String) {
        val textObject = WXTextObject()
        textObject.text = text
        val message = WXMediaMessage()
        message.mediaObject = textObject
        message.description = text
        sendMessage(message, scene)
    }

    fun sendImage(file: File) {
        val imageObject = WXImageObject()
        imageObject.imagePath = file.path
        val message = WXMediaMessage()
        message.mediaObject = imageObject
        sendMessage(message, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * The transaction id is the send time in milliseconds as text, so two sends in the same
     * millisecond share one id.
     */
    private fun sendMessage(message: WXMediaMessage, scene: Int, now: Long = System.currentTimeMillis()) {
        val req = SendMessageToWX.Req().apply {
            transaction = now.toString()
            this.message = message
            this.scene = scene
        }
        api.sendReq(req)
    }
}
