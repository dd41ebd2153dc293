/*
 * Shows device albums in a RecyclerView and passes album clicks to the host. onCreateView sets
 * binding and database, shows the loading view and starts LoadAlbumsRunnable, which waits briefly
 * and then posts its work to the view. If the database holds no gallery items, the gallery is read
 * on an io thread through AlbumsOnSubscribe, saved by AlbumsSaveAction and then shown by
 * loadAlbums; otherwise loadAlbums runs at once. Errors go to AlbumLoadErrorAction. Both fields
 * must be set before the runnable runs, which onCreateView guarantees by setting them before
 * starting the thread.
 */
package app.album.device

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chat.state.share.AlbumItem
import app.album.pager.AlbumAdapter
import app.gallery.display.GalleryLoader
import app.ui.binding.AlbumDeviceBinding as FragmentAlbumDeviceBinding
import co.velririx.albus.china.data.database.AppDatabase
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeviceAlbumFragment : Fragment(), AlbumAdapter.AlbumAdapterListener {

    /**
     * Set in onCreateView and read by the runnable and the save and error actions in this package.
     */
    internal lateinit var binding: FragmentAlbumDeviceBinding
    internal lateinit var database: AppDatabase

    private lateinit var adapter: AlbumAdapter
    private var listener: OnAlbumSelectedListener? = null

    companion object {
        fun newInstance(): DeviceAlbumFragment = DeviceAlbumFragment()

        /**
         * Shows the empty layout when the latest gallery items are empty; otherwise builds album
         * views from the dao and installs a new adapter on each call, with this fragment as its
         * click listener, then hides the loading view.
         */
        internal fun loadAlbums(fragment: DeviceAlbumFragment,
                                paramContext: Context) {
            val galleryItemDao = fragment.database.galleryItemDao()
            val galleryItemOptions = galleryItemDao.getLatestGalleryItems()
            if (galleryItemOptions.isEmpty()) {
                fragment.binding.recyclerView.visibility = View.GONE
                fragment.binding.includeLoadingView.loadingView.visibility = View.GONE
                fragment.binding.includeAlbumEmpty.rootView.visibility = View.VISIBLE
                return
            }
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.includeAlbumEmpty.rootView.visibility = View.GONE
            val deviceAlbums = GalleryLoader.buildGalleryViews(paramContext, galleryItemDao)

            val adapter = AlbumAdapter(deviceAlbums)
            fragment.adapter = adapter
            adapter.listener = fragment
            fragment.binding.recyclerView.adapter = adapter
            fragment.binding.includeLoadingView.loadingView.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements the interface; otherwise onAlbumClick
        // does nothing.
        if (context is OnAlbumSelectedListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentAlbumDeviceBinding.inflate(inflater, container, false)
        this.database = AppDatabase.getInstance(context!!)!!
        context?.let {
            binding.includeLoadingView.loadingView.visibility = View.VISIBLE
            val layoutParams =
                binding.includeLoadingView.progressBar.layoutParams as ViewGroup.MarginLayoutParams
            val typedValue = TypedValue()
            it.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            // The bottom margin is twice the resolved action bar height in pixels; for example, a
            // 56dp bar at density 3 gives 168px, so the margin is 336px.
            layoutParams.bottomMargin = resources.getDimensionPixelSize(typedValue.resourceId) * 2
            Thread(LoadAlbumsRunnable(it, this)).start()
        }
        return binding.root
    }

    override fun onAlbumClick(album: AlbumItem) {
        listener?.onAlbumSelected(album)
    }

    interface OnAlbumSelectedListener {
        fun onAlbumSelected(album: AlbumItem)
    }

    class LoadAlbumsRunnable(private val context: Context,
                             private val fragment: DeviceAlbumFragment) : Runnable {

        override fun run() {
            try {
                // The 100 ms delay runs on the worker thread, and an interrupt only cuts it short.
                Thread.sleep(100L)
            } catch (e: Exception) {
                // An interrupted delay is ignored; loading goes on.
            }

            // post runs the block on the view's thread, where the bindings may be changed.
            fragment.binding.root.post {
                val galleryItemDao = fragment.database.galleryItemDao()
                // Only the first page, up to 3000 items from offset 0, is read, to tell whether
                // anything is stored yet.
                val galleryItemOptions = galleryItemDao.getPagedGalleryItems(3000, 0L)
                if (galleryItemOptions.isEmpty()) {
                    fragment.binding.includeLoadingView.loadingView.visibility = View.VISIBLE
                    Observable.create(AlbumsOnSubscribe(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AlbumsSaveAction(fragment, context),
                            AlbumLoadErrorAction(fragment, context))
                } else {
                    loadAlbums(fragment, context)
                }
            }
        }
    }
}
