/*
 * ShareEvent records how something was shared, and its factories build an event with one of the
 * two WeChat share-method constants.
 */
package co.velririx.albus.china.domain.model

data class ShareEvent(val shareMethod: String?) {

    companion object {
        const val SHARE_METHOD_WECHATTALK = "WECHATTALK"
        const val SHARE_METHOD_WECHATMOMENT = "WECHATMOMENT"

        fun asWeChatTalk(): ShareEvent {
            return ShareEvent(SHARE_METHOD_WECHATTALK)
        }

        fun asWeChatMoment(): ShareEvent {
            return ShareEvent(SHARE_METHOD_WECHATMOMENT)
        }
    }
}
