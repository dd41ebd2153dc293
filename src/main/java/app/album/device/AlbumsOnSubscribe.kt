package app.album.device

import android.content.Context
import app.chat.state.share.AlbumItem
import app.gallery.display.GalleryLoader
import rx.Observable
import rx.Subscriber

class AlbumsOnSubscribe(
    private val context: Context
) : Observable.OnSubscribe<List<AlbumItem>> {

    /**
     * This emits one list read through the content resolver, then completes, on the thread picked
     * by subscribeOn.
     */
    override fun call(subscriber: Subscriber<in List<AlbumItem>>) {
        subscriber.onNext(GalleryLoader.getGallery(this.context.contentResolver))
        subscriber.onCompleted()
    }
}
