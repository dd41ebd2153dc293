/*
 * Stores freshly read device albums in the database in one transaction, then redraws the fragment
 * from the stored rows through loadAlbums; it is the success callback of the fragment's load
 * subscription and runs on the main thread.
 */
package app.album.device

import android.content.Context
import app.data.dao.GalleryItemDao
import co.velririx.albus.china.data.database.model.GalleryItem
import rx.functions.Action1
import timber.log.Timber

class AlbumsSaveAction(
    private val fragment: DeviceAlbumFragment,
    private val context: Context) : Action1<List<GalleryItem>> {

    override fun call(albums: List<GalleryItem>) {
        val galleryItemDao = fragment.database.galleryItemDao() as GalleryItemDao
        galleryItemDao.database.assertNotSuspendingTransaction()
        galleryItemDao.database.beginTransaction()
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if
        // insert throws, the work is rolled back and the exception leaves before loadAlbums runs.
        try {
            galleryItemDao.insertAdapter.insert(albums)
            galleryItemDao.database.setTransactionSuccessful()
        } finally {
            galleryItemDao.database.endTransaction()
        }
        Timber.d("createView " + albums.size)

        // The list is rebuilt from the database, not from the albums argument, so what is shown is
        // what was stored.
        DeviceAlbumFragment.loadAlbums(this.fragment, this.context)
    }
}
