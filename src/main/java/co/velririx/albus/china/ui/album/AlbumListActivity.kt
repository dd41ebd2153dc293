/*
 * Shows a picker screen listing photo albums in a pager with one device-album tab, and opens the
 * chosen album's detail screen for a result. On start it snapshots the current selection list
 * through DatabaseUtils; leaving via back or the home arrow wipes that table and writes the
 * snapshot back, so edits made from here are undone. The tab strip and the pager drive each other
 * through two listeners, and the strip itself is hidden. Four DAO tables are cleared both before
 * launch in createIntent and again in onDestroy.
 */
package co.velririx.albus.china.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import j.z.AppUtils as DatabaseUtils

import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.data.model.SelectGalleryEntity
import app.ui.binding.MainTabsBinding as ActivityAlbumListBinding
import co.velririx.albus.china.domain.model.photo.SelectGallery
import app.album.pager.AlbumPagerAdapter
import app.album.device.DeviceAlbumFragment
import app.chat.state.share.AlbumItem
import app.album.ui.AlbumListTipViewModel as AlbumListViewModel
import app.album.ui.AlbumListUacRunnable

import com.google.android.material.tabs.TabLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class AlbumListActivity : AppCompatActivity(), DeviceAlbumFragment.OnAlbumSelectedListener {

    /**
     * Resolved lazily by Koin on first use, which is the markFirstAlbumListStart call at the end
     * of onCreate.
     */
    private val viewModel by viewModel<AlbumListViewModel>()
    /**
     * The first access both inflates the layout and sets it as content view; in onCreate that
     * happens at setSupportActionBar, after super.onCreate, and every later access reuses the same
     * binding.
     */
    internal val binding by lazy {
        DataBindingUtil.setContentView<ActivityAlbumListBinding>(this, R.layout.activity_album_list)
    }
    private lateinit var database: AppDatabase
    private lateinit var adapter: AlbumPagerAdapter
    /**
     * Long.MIN_VALUE and Int.MIN_VALUE below mean the intent carried no such extra; createIntent
     * puts only the month date, so cropPosition keeps its sentinel when launched that way.
     */
    internal var monthFirstDate = Long.MIN_VALUE
    private var cropPosition = Int.MIN_VALUE
    /**
     * Snapshot taken in onCreate and replayed by clearSelectedGalleries; it is not updated while
     * the screen is open.
     */
    private var selectGalleries = mutableListOf<SelectGallery>()
    internal var isDirectShow = false

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                Timber.d("onTabSelected ${it.position}")
                // Moves the pager to the tab's index; onPageSelected then sees matching positions
                // and does not reselect, so the two listeners do not loop.
                binding.viewPager.currentItem = it.position
                it.customView?.let { view ->
                    updateTabStyle(true, view)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                Timber.d("onTabUnselected ${it.position}")
                // Assumes every tab has a custom view, as onCreate sets item_profile_tab on each
                // tab it adds; a tab without one would throw here.
                updateTabStyle(false, it.customView!!)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(pos: Int) {
            // Selecting only when positions differ keeps a swipe from re-firing onTabSelected for
            // an already selected tab.
            if (binding.tabLayout.selectedTabPosition != pos)
                binding.tabLayout.getTabAt(pos)?.select()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // clearSelectedGalleries also calls finish, after super has already handled back.
        clearSelectedGalleries()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clearSelectedGalleries()
        }
        return super.onOptionsItemSelected(item)
    }

    // Restores the selection loaded in onCreate, discarding changes made from this screen.
    private fun clearSelectedGalleries() {
        Timber.d("### removeAllSelectGallery()")

        // The table is emptied first so the snapshot replaces, rather than merges with, anything
        // added on this screen; with an empty snapshot the table simply stays empty.
        DatabaseUtils.getAppDatabase(this).getNotificationDao().deleteAll()

        if (selectGalleries.isNotEmpty()) {
            DatabaseUtils.getAppDatabase(this).getNotificationDao().insertAll(selectGalleries.map { selectGallery ->
                SelectGalleryEntity(
                    filePath = selectGallery.filePath,
                    type = selectGallery.type,
                    width = selectGallery.width,
                    height = selectGallery.height,
                    cropX = selectGallery.cropX,
                    cropY = selectGallery.cropY,
                    cropWidth = selectGallery.cropWidth,
                    cropHeight = selectGallery.cropHeight,
                    addDate = selectGallery.addDate,
                    monthFistDate = selectGallery.monthFirstDate,
                    cropFilePath = selectGallery.cropFilePath,
                    s3FullFilePath = selectGallery.s3FullFilePath,
                    s3FileKey = selectGallery.s3FileKey,
                    s3ETag = selectGallery.s3ETag,
                    rotation = selectGallery.rotation
                )
            })
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if getInstance returns null; onDestroy relies on this field being set.
        database = AppDatabase.getInstance(this)!!

        // The extra keys are spelled exactly as createIntent writes them, so they must stay in
        // step.
        monthFirstDate = intent.getLongExtra("monthFistDate", Long.MIN_VALUE)
        cropPosition = intent.getIntExtra("cropPosition", Int.MIN_VALUE)
        isDirectShow = intent.getBooleanExtra("isDirectShow", false)

        selectGalleries = DatabaseUtils.getSelectGalleryList(this)

        setSupportActionBar(binding.includeToolbar.toolBar.apply { title = "" })

        binding.includeToolbar.toolBarTitle.setText(R.string.album_list_title)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        adapter = AlbumPagerAdapter(supportFragmentManager).apply {
            binding.tabLayout.run {
                removeAllTabs()
                // Removing the listener before adding the tab means the automatic selection of the
                // first added tab does not reach it, which is why the style is applied by hand
                // below.
                removeOnTabSelectedListener(tabSelectionListener)

                fragments += DeviceAlbumFragment.newInstance()
                newTab().apply {
                    setText(R.string.album_list_device)
                    addTab(this)
                }.also {
                    // With one tab added, tabCount - 1 is 0, the tab just created.
                    getTabAt(tabCount - 1)?.let { customTab ->
                        customTab.setCustomView(R.layout.item_profile_tab)
                        updateTabStyle(true, customTab.customView!!)
                    }
                }

                // Only one tab exists, so the strip is hidden and the pager shows that single
                // page.
                visibility = View.GONE
            }

            binding.viewPager.run {
                adapter = this@apply

                addOnPageChangeListener(pageChangeListener)
            }

            // Registered only after the tab and adapter are in place, so later selections both
            // switch pages and restyle.
            binding.tabLayout.addOnTabSelectedListener(tabSelectionListener)
        }

        if (isDirectShow) {
            // Runs AlbumListUacRunnable on a plain background thread, handing it this activity;
            // internal fields such as binding and monthFirstDate are readable from the rest of the
            // module.
            Thread(AlbumListUacRunnable(this)).start()
        }

        viewModel.markFirstAlbumListStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        // Request code 1 is the one onAlbumSelected uses for the album detail screen.
        when(requestCode) {
            1 -> {
                binding.includeLoadingView.loadingView.visibility = View.VISIBLE

                // If every selected entry has a file path, the loader is hidden and the screen
                // closes; otherwise the loader stays visible.
                if (DatabaseUtils.getSelectGalleryList(this)
                        .filter { it.filePath.isNullOrEmpty()
                        }.isEmpty()) {
                    binding.includeLoadingView.loadingView.visibility = View.GONE

                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Same four tables as clearDatabaseTables, cleared through the instance cached in
        // onCreate.
        database.run {
            getPaymentDao().clear()
            getVersionDao().deleteAll()
            getSessionDao().deleteAll()
            getDeviceTokenDao().clear()
        }
    }

    /**
     * The view must contain a TextView with id android.R.id.text1; selected gives bold black text,
     * otherwise the default typeface in darkGrayColor.
     */
    fun updateTabStyle(selected: Boolean, tabView: View) {
        var typeface = Typeface.DEFAULT
        val textColor = if (selected) {
            typeface = Typeface.DEFAULT_BOLD
            R.color.black
        } else {
            R.color.darkGrayColor
        }

        tabView.findViewById<TextView>(android.R.id.text1).run {
            setTextColor(ContextCompat.getColor(this@AlbumListActivity, textColor))
            setTypeface(typeface)
        }
    }

    override fun onAlbumSelected(albumItem: AlbumItem) {
        Timber.d("### startGalleryActivity ${albumItem.displayName}")
        // Only DEVICE_ITEM is handled; other types do nothing.
        when(albumItem.type) {
            AlbumItem.Type.DEVICE_ITEM -> {
                // A null display name becomes an empty string, which then never counts as the
                // all-photo bucket unless that string resource is empty.
                albumItem.displayName.orEmpty().let { bucketName ->
                    startActivityForResult(AlbumDetailActivity.newIntent(
                        context = this,
                        type = "device",
                        label = bucketName,
                        monthFirstDate = monthFirstDate,
                        cropPosition = cropPosition,
                        isAllPhoto = bucketName == getString(R.string.galley_all_photo)
                    ), 1)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, monthFirstDate: Long): Intent {
            // Clears the tables as a side effect of building the intent, even if the caller never
            // starts it.
            clearDatabaseTables(context)
            return Intent(context, AlbumListActivity::class.java).apply {
                putExtra("monthFistDate", monthFirstDate)
            }
        }

        @JvmStatic
        fun clearDatabaseTables(context: Context) {
            AppDatabase.getInstance(context)!!.getPaymentDao().clear()
            AppDatabase.getInstance(context)!!.getVersionDao().deleteAll()
            AppDatabase.getInstance(context)!!.getSessionDao().deleteAll()
            AppDatabase.getInstance(context)!!.getDeviceTokenDao().clear()
        }
    }
}
