/*
 * Progress is either unstarted or unfinished with a photo count; both subtypes use Nothing, so
 * they fit any Progress<T>.
 */
package app.chat.state

sealed class Progress<out R> {
    object Unstarted : Progress<Nothing>()

    data class NotDoneYet(val photoCount: Int) : Progress<Nothing>()
}
