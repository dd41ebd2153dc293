/*
 * Hosts the home screen inside a navigation drawer. onCreate reads the month and source extras,
 * wires the toolbar, list and buttons, then starts the drawer setup, the first-start work, the
 * user and top loads and the update check, each observed through LiveData tied to this activity's
 * lifecycle. The photo-pack list, the print button and the deep link all start screens for a
 * result, and onActivityResult turns any returned order into the completed-order screen.
 * monthFirstDate and isNotOrganic are read once and passed on to every screen started from here.
 * Storage permission is asked through RequestPermissionDialog, and the coroutines in scope end
 * when onDestroy cancels it.
 */
package co.velririx.albus.china.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.state.Result2
import app.chat.state.ViewModelFactory
import app.chat.state.share.AppViewModel
import app.download.DownloadEvent
import app.helper.S3Downloader
import app.main.FirstStartViewModel
import app.main.PhotoPackListAdapter
import app.main.RequestPermissionDialog
import app.main.RequestPermissionViewModel
import app.main.StoragePermissions
import app.session.UserPrefs
import app.ui.binding.DrawerContentBinding
import app.ui.binding.NavigationDrawerBinding
import app.util.DialogUtils
import app.util.navigation.AppNavigator
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.PhotoPack
import co.velririx.albus.china.ui.debug.DebugActivity
import co.velririx.albus.china.ui.image.ImageSelectActivity
import co.velririx.albus.china.ui.invitation.InvitationCodeActivity
import co.velririx.albus.china.ui.order.OrderCompleteActivity
import co.velririx.albus.china.ui.reorder.ReOrderActivity
import co.velririx.albus.china.ui.store.StoreTopActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import download.apk.DownloadApkDialog
import download.apk.DownloadApkDialogViewModel
import java.io.File
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The main screen: the user's photo packs (each opens its re-order screen), the button that starts
 * a print order, the shop, and the app-wide work of the first start (the next-day reminder, the
 * month-end reminders, clearing local drafts), the user and top data, and the app update.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Koin resolves these lazily on first access, not when the activity is constructed.
     */
    private val factory: ViewModelFactory by inject()
    private val navigator: AppNavigator by inject()
    private val s3Downloader: S3Downloader by inject()
    private val userPrefs: UserPrefs by inject()

    /**
     * Set in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DrawerContentBinding
    private lateinit var appViewModel: AppViewModel
    private lateinit var firstStartViewModel: FirstStartViewModel
    private lateinit var downloadViewModel: DownloadApkDialogViewModel
    private lateinit var permissionViewModel: RequestPermissionViewModel
    /**
     * Main-thread scope used only by downloadVideoFile; onDestroy cancels it so its coroutines end
     * with the activity.
     */
    private val scope = MainScope()

    /**
     * -1 means no month was given; it is still passed unchanged to ReOrderActivity and
     * ImageSelectActivity.
     */
    private var monthFirstDate: Long = -1
    private var isNotOrganic = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        // The defaults equal the fields' initial values, so a missing extra leaves them as they
        // were.
        monthFirstDate = intent.getLongExtra(EXTRA_MONTH_FIRST_DATE, -1)
        isNotOrganic = intent.getBooleanExtra(EXTRA_IS_NOT_ORGANIC, false)

        val contents = binding.mMainContents
        setSupportActionBar(contents.mainToolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // All four view models come from the same factory and are scoped to this activity, so they
        // survive rotation.
        val provider = ViewModelProvider(this, factory)
        appViewModel = provider.get(AppViewModel::class.java)
        firstStartViewModel = provider.get(FirstStartViewModel::class.java)
        downloadViewModel = provider.get(DownloadApkDialogViewModel::class.java)
        permissionViewModel = provider.get(RequestPermissionViewModel::class.java)

        contents.recyclerView.layoutManager = LinearLayoutManager(this)
        // Image selection is started for a result; a placed order comes back through
        // onActivityResult.
        contents.mainFab.setOnClickListener { openImageSelect() }
        contents.storeLayout.setOnClickListener {
            // A null productId opens the shop without a product chosen.
            startActivity(StoreTopActivity.createIntent(this, productId = null))
        }

        // The three calls after setUpDrawer each observe their own LiveData, so they run side by
        // side and none waits on another.
        setUpDrawer()
        startFirstStartWork()
        loadUserAndTop()
        checkForUpdate()

        // The permission dialog reports the user's confirmation here; reset is called before the
        // request so one confirmation leads to one system request.
        permissionViewModel.permissionState.observe(this, Observer { confirmed ->
            if (confirmed) {
                permissionViewModel.reset()
                // The system's answer comes back through onRequestPermissionsResult under
                // REQUEST_STORAGE_PERMISSION.
                ActivityCompat.requestPermissions(this, StoragePermissions.storagePermissions, REQUEST_STORAGE_PERMISSION)
            }
        })

        // Only on a fresh start: after a rotation the fragment manager restores a dialog that was
        // showing, and the deep link has already been opened.
        if (savedInstanceState == null) {
            if (!hasStoragePermission()) {
                RequestPermissionDialog.newInstance().show(supportFragmentManager, RequestPermissionDialog::class.java.simpleName)
            }
            openDeepLink()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels downloadVideoFile's coroutines; the LiveData observers are removed by the
        // lifecycle itself.
        scope.cancel()
    }

    /** The drawer that the profile icon opens: a friend's invitation code, the terms, the debug screen. */
    private fun setUpDrawer() {
        // Inflated without attaching, then added once with addView, so the drawer view becomes the
        // drawer layout's child exactly once.
        val drawer = DataBindingUtil.inflate<NavigationDrawerBinding>(layoutInflater, R.layout.main_navigation, binding.mDrawer, false)
        binding.mDrawer.addView(drawer.root)
        binding.mMainContents.profileLayout.setOnClickListener { binding.mDrawer.openDrawer(GravityCompat.START) }
        drawer.root.findViewById<View>(R.id.main_navigation_invitation_code_view).setOnClickListener {
            startActivity(Intent(this, InvitationCodeActivity::class.java))
        }
        drawer.root.findViewById<View>(R.id.main_navigation_terms_view).setOnClickListener { navigator.openTerms(this) }
        drawer.root.findViewById<View>(R.id.main_navigation_debug_view).setOnClickListener {
            startActivity(Intent(this, DebugActivity::class.java))
        }
    }

    private fun startFirstStartWork() {
        firstStartViewModel.markFirstStart()
        // StartupViewModel records the installation date on the first launch; without one no
        // next-day reminder is scheduled.
        val installationDate = userPrefs.preferences.getLong(PREF_KEY_INSTALLATION_DATE, -1)
        // A stored value of 0 or less, including the -1 default when nothing is stored, becomes
        // null rather than a date at the epoch.
        firstStartViewModel.recordDate(installationDate.takeIf { it > 0 }?.let { Date(it) })
        j.z.AppUtils.setLocalNotificationTime(this)
        // A sync failure is only logged; the screen goes on without it.
        firstStartViewModel.sync().observe(this, Observer { result ->
            if (result is Result2.Failure) {
                Timber.e(result.e)
            }
        })
    }

    private fun loadUserAndTop() {
        // A failure is only logged and the badge keeps its last visibility.
        appViewModel.loadMe().observe(this, Observer { result ->
            if (result is Result2.Failure) {
                Timber.e(result.e)
            }
            // The profile's badge tells of notifications the user has not read.
            if (result is Result2.Success) {
                // Null data or false hides the badge.
                binding.mMainContents.badgeProfile.visibility =
                    if (result.data?.hasUnreadNotification == true) View.VISIBLE else View.GONE
            }
        })
        // Loading shows the overlay, and both a success and a failure hide it again.
        appViewModel.fetchTop().observe(this, Observer { result ->
            val loadingView = binding.mMainContents.loadingView.container
            when (result) {
                is Result2.Loading -> loadingView.visibility = View.VISIBLE
                is Result2.Success -> {
                    loadingView.visibility = View.GONE
                    // A null top or a null list becomes an empty list, which clears the shown
                    // packs.
                    showPhotoPacks(result.data?.photoPacks.orEmpty())
                }
                is Result2.Failure -> {
                    loadingView.visibility = View.GONE
                    DialogUtils.showErrorDialog(this, getString(R.string.error_message_unknown), null)
                }
            }
        })
    }

    private fun showPhotoPacks(photoPacks: List<PhotoPack>) {
        // A new adapter replaces the whole list each time the top loads; a tap opens that pack for
        // re-order with this screen's month.
        binding.mMainContents.recyclerView.adapter = PhotoPackListAdapter(photoPacks) { photoPack ->
            startActivityForResult(ReOrderActivity.createIntent(this, monthFirstDate, photoPack), REQUEST_RE_ORDER)
        }
    }

    /**
     * A newer version on the server shows the new-version dialog; its install button downloads
     * the APK with the dialog's progress bar, then hands it to the installer.
     */
    private fun checkForUpdate() {
        // true means a newer version exists; false or a failure shows nothing.
        appViewModel.checkForUpdate().observe(this, Observer { result ->
            if (result is Result2.Success && result.data) {
                DownloadApkDialog.newInstance().show(supportFragmentManager, DownloadApkDialog::class.java.simpleName)
            }
        })
        // The dialog's install button sets installing; hideInstalling resets it before the
        // download starts, so one tap starts one download.
        downloadViewModel.getInstalling().observe(this, Observer { installing ->
            if (installing) {
                downloadViewModel.hideInstalling()
                downloadApk()
            }
        })
    }

    private fun downloadApk() {
        // Each progress value goes to the dialog's bar; both a completion and a failure dismiss
        // the dialog before going on.
        appViewModel.downloadApk().observe(this, Observer { event ->
            when (event) {
                is DownloadEvent.Progress -> downloadViewModel.postProgress(event.progress)
                is DownloadEvent.Completed -> {
                    dismissDownloadApkDialog()
                    appViewModel.installApk()
                }
                is DownloadEvent.Failed -> {
                    dismissDownloadApkDialog()
                    DialogUtils.showErrorDialog(this, getString(R.string.error_message_unknown), null)
                }
            }
        })
    }

    /**
     * Found by the tag it was shown with in checkForUpdate; when it is not showing nothing
     * happens, and allowing state loss lets this run after onSaveInstanceState.
     */
    private fun dismissDownloadApkDialog() {
        (supportFragmentManager.findFragmentByTag(DownloadApkDialog::class.java.simpleName) as? DownloadApkDialog)
            ?.dismissAllowingStateLoss()
    }

    private fun openImageSelect() {
        startActivityForResult(
            ImageSelectActivity.createIntent(this, monthFirstDate, true, isNotOrganic),
            REQUEST_IMAGE_SELECT
        )
    }

    /**
     * A deep link handed on by the splash screen: albus://share?yearAndMonth=… opens that month's
     * photo pack to share it.
     */
    private fun openDeepLink() {
        // Without a scheme extra there is no deep link and nothing opens; missing query parameters
        // become an empty list.
        val scheme = intent.getStringExtra(EXTRA_SCHEME) ?: return
        val queryParameters = intent.getStringArrayListExtra(EXTRA_QUERY_PARAMETER) ?: ArrayList()
        // Only the share scheme is handled; any other scheme is ignored.
        if (scheme == SCHEME_SHARE) {
            startActivityForResult(ReOrderActivity.createShareIntent(this, monthFirstDate, queryParameters), REQUEST_RE_ORDER)
        }
    }

    /**
     * An order placed from the print flow or from a re-order opens its completed-order screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens and results without data are ignored, as are results for other request
        // codes.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode != REQUEST_IMAGE_SELECT && requestCode != REQUEST_RE_ORDER) return

        val photoPackId = data.getStringExtra("photoPackId")
        val orderId = data.getStringExtra("orderId")
        // A result that names neither a pack nor an order means no order was placed.
        if (photoPackId == null && orderId == null) return

        // The order's month shows here and is stored with the Top that the order's screens read.
        loadUserAndTop()
        // A re-order result, or a print-flow result marked as coming from ReOrderActivity, opens
        // the re-order version with the month it returned, falling back to this screen's
        // monthFirstDate; any other result opens the plain completed-order screen.
        val intent = if (requestCode == REQUEST_RE_ORDER || data.getStringExtra("activity") == ReOrderActivity::class.java.simpleName) {
            OrderCompleteActivity.createReOrderIntent(this, photoPackId, orderId, data.getLongExtra("monthFistDate", monthFirstDate))
        } else {
            OrderCompleteActivity.createIntent(this, photoPackId, orderId)
        }
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant results go to StoragePermissions together with this activity.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Decides on a fresh start whether the permission dialog is shown.
     */
    private fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs once the storage permission is granted: fetches the video fileName from the assets
     * storage into the folder savePath and makes it visible to the gallery.
     */
    fun downloadVideoFile(savePath: String, fileName: String) {
        // Starts on the main thread; only creating the folder and the download move to the IO
        // dispatcher.
        scope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    val dir = File(savePath)
                    // mkdirs returns false when the folder already exists, and that result is not
                    // checked.
                    dir.mkdirs()
                    s3Downloader.download(fileName, File(dir, fileName))
                }
                // Back on the main thread here; the scan lets the gallery list the new file.
                MediaScannerConnection.scanFile(this@MainActivity, arrayOf(file.path), null, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                DialogUtils.showErrorDialog(this@MainActivity, getString(R.string.error_message_unknown), null)
            }
        }
    }

    /**
     * The storage permission was refused for good: explains why it is needed and offers the
     * app's settings.
     */
    fun showPermissionErrorDialog() {
        // Not cancellable, so the user has to choose either the settings or close.
        AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setTitle(R.string.permission_error_image_title)
            .setMessage(R.string.permission_error_image_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_error_open_setting) { _, _ -> navigator.openAppSettings(this) }
            .setNegativeButton(R.string.dialog_close, null)
            .show()
    }

    companion object {
        /**
         * newIntent sets only the month; other callers put the remaining extras under these same
         * keys.
         */
        private const val EXTRA_MONTH_FIRST_DATE = "month_first_date"
        private const val EXTRA_IS_NOT_ORGANIC = "is_not_organic"
        private const val EXTRA_SCHEME = "scheme"
        private const val EXTRA_QUERY_PARAMETER = "query_parameter"
        private const val SCHEME_SHARE = "share"
        /**
         * The installation date is read from this key as milliseconds.
         */
        private const val PREF_KEY_INSTALLATION_DATE = "co.velririx.albus.china.PREF_KEY_INSTALLATION_DATE"
        /**
         * onActivityResult tells the print flow (1) from a re-order (2) by these codes.
         */
        private const val REQUEST_STORAGE_PERMISSION = 0
        private const val REQUEST_IMAGE_SELECT = 1
        private const val REQUEST_RE_ORDER = 2

        /**
         * The main screen for the month that starts at monthFirstDate (millis; -1 when unknown).
         * Callers may add the deep link's "scheme", "query_parameter" and "Uri", and "is_not_organic".
         */
        @JvmStatic
        fun newIntent(context: Context?, monthFirstDate: Long): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_MONTH_FIRST_DATE, monthFirstDate)
            return intent
        }
    }
}
