/*
 * Shows the device photos for one album label in a grid and lets the user pick one to replace the
 * selected gallery entry at cropPosition. onCreate reads the intent extras and loads the first
 * page through AlbumDetailRepository.addDeviceItems. That call fills photos, galleryItems and
 * selectedIds in place. onCreate then builds the adapter, the grid and the touch and scroll
 * listeners. onLoadMore appends later pages to the same lists. The adapter calls back into
 * showEnlargedImage and onClose2, and onClose2 writes the new choice to the database and ends with
 * RESULT_OK.
 */
package co.velririx.albus.china.ui.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import j.z.AppUtils.copySelectGallery
import j.z.AppUtils.getAppDatabase
import j.z.AppUtils.getSelectGalleryAt
import j.z.AppUtils.getServiceStatus
import j.z.AppUtils.removeSelectGallery as removeSelectGallery2
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.model.SelectGalleryEntity
import app.ui.binding.PageBinding as ActivityAlbumDetailBinding
import co.velririx.albus.china.domain.model.photo.SelectGallery
import app.album.detail.AlbumDetailRepository
import app.album.pager.AlbumDetailAdapter
import app.album.ui.AlbumDetailFinishListener
import app.album.ui.AlbumDetailGridLookup
import app.album.ui.AlbumDetailSpanSizeLookup
import app.album.ui.AlbumDetailTipViewModel as AlbumDetailViewModel
import app.album.ui.AlbumDetailTouchListener
import app.album.ui.EnlargementTouchListener
import app.util.ImageOrientation
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

class AlbumDetailActivity : AppCompatActivity(), AlbumDetailAdapter.Listener {
    companion object {
        /**
         * The key "monthFistDate" must stay spelled the same as in onCreate, or the date falls
         * back to Long.MIN_VALUE there.
         */
        fun newIntent(context: Context, type: String, label: String, monthFirstDate: Long, cropPosition: Int, isAllPhoto: Boolean): Intent {
            val intent = Intent(context, AlbumDetailActivity::class.java)
            intent.putExtra("type", type)
            //앨범 타이틀 이름
            intent.putExtra("label", label)
            intent.putExtra("isAllPhoto", isAllPhoto)
            intent.putExtra("album_id", "")
            intent.putExtra("monthFistDate", monthFirstDate)
            intent.putExtra("cropPosition", cropPosition)

            return intent
        }
    }

    private lateinit var database: AppDatabase
    /**
     * Offset handed to addDeviceItems, advanced by 3000 after each load, so it reads 0, 3000, 6000
     * on successive calls.
     */
    private var loadOffset = 0L
    private val viewModel by viewModel<AlbumDetailViewModel>()

    private var isAllPhoto = false

    /**
     * photos is the list the adapter holds, so addDeviceItems appending to it changes what the
     * grid shows.
     */
    internal val photos: MutableList<AlbumDetailRepository> = mutableListOf()
    private val galleryItems: MutableList<AlbumDetailRepository> = mutableListOf()
    private val selectedIds: MutableList<Long> = mutableListOf()
    /**
     * The first access inflates the layout and sets it as content view; this happens in onCreate
     * when the toolbar is read.
     */
    internal val binding: ActivityAlbumDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivityAlbumDetailBinding>(this, R.layout.activity_album_detail)
    }
    private var type = ""
    private lateinit var label: String
    /**
     * Long.MIN_VALUE and Int.MIN_VALUE are the defaults used when the extras are absent.
     */
    private var monthFirstDate = Long.MIN_VALUE
    private var cropPosition = Int.MIN_VALUE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = intent.getStringExtra("type")
        label = intent.getStringExtra("label")
        intent.getStringExtra("album_id")
        monthFirstDate = intent.getLongExtra("monthFistDate", Long.MIN_VALUE)
        isAllPhoto = intent.getBooleanExtra("isAllPhoto", false)
        val isSearch = intent.getBooleanExtra("isSearch", false)
        cropPosition = intent.getIntExtra("cropPosition", Int.MIN_VALUE)

        // The !! throws here if getInstance returns null.
        database = AppDatabase.getInstance(this)!!

        val includeToolbar = binding.includeToolbar
        includeToolbar.toolBar.title = ""
        setSupportActionBar(includeToolbar.toolBar)
        includeToolbar.text.text = label

        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.icon_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        Timber.d("createView $type")

        // The spinner is shown before loading and hidden again in both device branches.
        binding.includeLoadingView.loadingView.visibility = View.VISIBLE

        // Only the "device" type loads photos and sets up the grid.
        if (type == "device") {

            AlbumDetailRepository.addDeviceItems(database, loadOffset, label, photos, selectedIds, galleryItems,isAllPhoto)
            loadOffset += 3000


            // With no photos the grid and spinner are hidden and the empty-album view is shown
            // instead.
            if (photos.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.includeLoadingView.loadingView.visibility = View.GONE
                binding.includeAlbumEmpty.rootView.visibility = View.VISIBLE
            }
            else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.includeAlbumEmpty.rootView.visibility = View.GONE


                val adapter = AlbumDetailAdapter(photos, monthFirstDate, cropPosition, getServiceStatus(this)).apply {
                    listener = this@AlbumDetailActivity
                }
                binding.recyclerView.setHasFixedSize(true)
                var screenWidth = ImageOrientation.getScreenResolution(this).x
                // Integer division of screen width by image size; for example 1080 pixels over 360
                // gives 3 columns.
                var numberColumn: Int = screenWidth / resources.getDimensionPixelSize(R.dimen.gallery_image_size)
                var layoutManager = GridLayoutManager(this, numberColumn)



                if (type == "device") {

                    // A start position is searched only when the label is the all-photos string.
                    // The first item whose labelDate matches monthFirstDate wins and ends the
                    // loop. Otherwise every item created after monthFirstDate overwrites i, so i
                    // ends at the last such item in galleryItems order.
                    if (label == this.getString(R.string.galley_all_photo)) {
                        var i = -1
                        for (imageItem in galleryItems) {

                            if (imageItem.labelDate === monthFirstDate) {

                                i = photos.indexOf(imageItem)
                                break
                            }
                            else {
                                if (imageItem.creationTime > monthFirstDate) {
                                    i = photos.indexOf(imageItem)
                                }
                            }


                        }
                        Timber.d("setView $i")
                        // -1 means no item qualified, so the grid keeps its top position.
                        if (i != -1) layoutManager.scrollToPosition(i)
                    }

                }

                binding.recyclerView.layoutManager = layoutManager
                binding.recyclerView.adapter = adapter
                // The span lookup gets the same column count as the layout manager.
                layoutManager.setSpanSizeLookup(
                    AlbumDetailSpanSizeLookup(this, numberColumn)
                )


                with(binding.recyclerView) {
                    addOnItemTouchListener(
                        AlbumDetailTouchListener(this@AlbumDetailActivity)
                    )
                    setOnTouchListener(
                        EnlargementTouchListener(this@AlbumDetailActivity)
                    )
                    addOnScrollListener(
                        AlbumDetailGridLookup(this@AlbumDetailActivity, adapter, layoutManager, layoutManager)
                    )
                }

                // Hidden only after adapter and listeners are attached.
                binding.includeLoadingView.loadingView.visibility = View.GONE
            }
        }

        binding.closeButton.setOnClickListener(AlbumDetailFinishListener(this))
        viewModel.markFirstAlbumDetailStart()
    }

    // Loads the next page of device photos into the adapter
    internal fun onLoadMore(adapter: AlbumDetailAdapter) {
        // Other types load nothing more.
        when (type) {
            "device" -> {
                Timber.d("onLoadMore $loadOffset")
                AlbumDetailRepository.addDeviceItems(database, loadOffset, label, photos, selectedIds, galleryItems, isAllPhoto)
                loadOffset += 3000
                // addDeviceItems appends to photos in place, so the same
                // list is reassigned and the whole grid is rebound.
                // The scroll listener calls this within a layout pass, so the rebind waits for the next frame.
                adapter.items = photos
                binding.recyclerView.post { adapter.notifyDataSetChanged() }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up button closes the screen, and the result of the superclass is still
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showEnlargedImage(repo: AlbumDetailRepository) {
        binding.enlargementImageView.visibility = View.VISIBLE
        ImageOrientation.getScreenResolution(this)
        when (type) {
            "device" -> {
                // Rotation is 0 when repo.rotation is 0 or equals the file's own rotation, else
                // repo.rotation. With rotation 90, a file reading 90f gives 0, and one reading 0f
                // gives 90.
                Picasso.get().load(File(repo.path))
                        .rotate(
                            if (repo.rotation == 0 || ImageOrientation.getImageRotation(repo.path) == repo.rotation.toFloat()) {
                                0f
                            }
                            else {
                                repo.rotation.toFloat()
                            })
                        .into(binding.iconImage, null)
            }

        }
    }


    override fun onClose2(repository: AlbumDetailRepository) {
        Timber.d("### onClose(): repository=$repository")
        // The entry currently selected at cropPosition is the one being replaced.
        val old = getSelectGalleryAt(this, cropPosition)
        if (repository.type == "device") {
            Timber.d("### onClose(): changeSelectGallery=$repository ")
            // old!! throws if no entry exists at cropPosition.
            changeSelectGallery(old!!, repository)
        }

        // The new entry is inserted before the old one is removed by its file path.
        if (old != null) {
            if (old.type == "device") {
                removeSelectGallery2(this, old.filePath)
            }
        }

        // No data is returned; the caller learns only that a change was made.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    // Stores a copy of the selected gallery that points to the chosen photo, with its crop reset
    private fun changeSelectGallery(old: SelectGallery, repository: AlbumDetailRepository) {
        // Type, dates, cropFilePath and the s3 fields are carried over from old. Only path, size
        // and rotation come from the chosen photo.
        Timber.i("### changeSelectGallery(): OLD=${old.filePath}, NEW=${repository.path}")
        val gallery = copySelectGallery(old)
        gallery.filePath = repository.path
        gallery.width = repository.width
        gallery.height = repository.height
        gallery.rotation = repository.rotation
        // All four crop values are set to -1 together.
        gallery.cropX = -1
        gallery.cropY = -1
        gallery.cropWidth = -1
        gallery.cropHeight = -1
        // Arguments are positional, so their order must match the SelectGalleryEntity constructor.
        getAppDatabase(this).selectGalleryDao().insert(
            SelectGalleryEntity(
                gallery.filePath, gallery.type, gallery.width, gallery.height,
                gallery.cropX, gallery.cropY, gallery.cropWidth, gallery.cropHeight,
                gallery.addDate, gallery.monthFirstDate, gallery.cropFilePath,
                gallery.s3FullFilePath, gallery.s3FileKey, gallery.s3ETag, gallery.rotation
            )
        )
    }

    // Calls onLoadMore once the last item of the grid becomes visible
    abstract class EndlessScrollListener(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
        var firstVisibleItem = 0
        var visibleItemCount = 0
        var totalItemCount = 0
        var previousTotal = 0
        /**
         * Despite its name, true means a new trigger is allowed.
         */
        var loading = true

        /**
         * Triggers when the last visible child is the last item. For example, 100 items, first
         * visible 88 and 12 children give 100, so onLoadMore runs once and previousTotal becomes
         * 100.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if (loading) {
                if (totalItemCount == visibleItemCount + firstVisibleItem) {
                    loading = false
                    previousTotal = totalItemCount
                    onLoadMore()
                }
            }
            // Re-arms only after the item count changes, so a load that adds nothing leaves the
            // listener idle for good.
            if (!loading && previousTotal != totalItemCount) {
                loading = true
            }
        }

        /**
         * Scroll state is ignored; only scroll offsets drive loading.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

        /**
         * Subclasses supply what loading the next page means.
         */
        abstract fun onLoadMore()
    }


}
