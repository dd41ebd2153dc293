/*
 * Emits the device gallery, read by GalleryLoader through the context's content resolver, as one
 * list and then completes; the fragment subscribes to it on the io scheduler.
 */
package app.album.device

import android.content.Context
import co.velririx.albus.china.data.database.model.GalleryItem
import app.gallery.display.GalleryLoader
import rx.Observable
import rx.Subscriber

class AlbumsOnSubscribe(
    private val context: Context
) : Observable.OnSubscribe<List<GalleryItem>> {

    override fun call(subscriber: Subscriber<in List<GalleryItem>>) {
        subscriber.onNext(GalleryLoader.getGallery(this.context.contentResolver))
        subscriber.onCompleted()
    }
}
