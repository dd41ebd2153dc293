/*
 * Backs the share and account screens by turning repository and downloader calls into LiveData
 * streams. Each stream emits Loading, then either Success or a Failure that is also logged and
 * reported to Crashlytics. loadMe is the central path: it fetches the profile details, caches
 * them, registers the push device id, initializes the support chat and then runs the
 * share-discount check. Two exception types are also posted to their own error LiveData until the
 * clear methods reset them. The share actions run in viewModelScope and set the flag that the next
 * checkShareDiscount call consumes, while the APK update path uses the one file from getApkFile
 * for deletion, download and install.
 */
package app.chat.state.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.address.data.AndroidVersionFetcher
import app.address.data.DraftClearer
import app.address.data.EventSink
import app.address.data.ImageDownloader
import app.address.data.MeFetcher
import app.address.data.MeLoader
import app.address.data.MeSaver
import app.address.data.MonthlyCardDownloader
import app.address.data.ObjectSink
import app.address.data.ServiceStatusLoader
import app.address.data.ShareEventHandler
import app.address.data.StringPipeline
import app.address.data.TopHandler
import app.address.data.TopLoader
import app.chat.state.Result2
import app.download.DownloadEvent as DownloadState
import app.download.UpdateManager
import app.session.UserPrefs
import app.share.WeChatSharer
import app.util.FileStorage
import app.util.ShareUtils
import app.helper.AppInstallChecker
import app.helper.FileNameHelper
import app.helper.SupportChat
import co.velririx.albus.china.R
import co.velririx.albus.china.data.exception.NotAcceptableException
import co.velririx.albus.china.data.exception.UnauthorizedException
import co.velririx.albus.china.domain.model.Me
import co.velririx.albus.china.domain.model.ShareEvent
import co.velririx.albus.china.domain.model.Top
import co.velririx.albus.china.worker.UploadJacketImageFilesWorker
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.UUID

class AppViewModel(
    private val context: Context,
    private val appPreferences: UserPrefs,
    private val apkInfo: AppInstallChecker,
    private val monthlyCardStorage: FileNameHelper,
    private val workManager: WorkManager,
    private val userStore: SupportChat,
    private val shareHelper: WeChatSharer,
    private val updateManager: UpdateManager,
    private val serviceStatusRepository: ServiceStatusLoader,
    private val userRepository: MeLoader,
    private val profileRepository: MeFetcher,
    private val meCacheWriter: MeSaver,
    private val monthlyCardDownloader: MonthlyCardDownloader,
    private val topRepository: TopLoader,
    private val topSaver: TopHandler,
    private val jacketImageDownloader: ImageDownloader,
    private val pushRegistrar: StringPipeline,
    private val photoUploader: ObjectSink,
    private val imageUploader: EventSink,
    private val appStatusChecker: DraftClearer,
    private val androidVersionRepository: AndroidVersionFetcher,
    private val shareEventTracker: ShareEventHandler
) :
    ViewModel() {

    /**
     * Holds the last profile loaded by loadMe and stays null until a non-null profile arrives.
     */
    private var currentMe: Me? = null

    /**
     * Observed through getUnauthorizedError, set by a failed loadMe and reset to null by
     * clearUnauthorizedError, so observers must accept a null value after a clear.
     */
    private val unauthorizedError = MutableLiveData<UnauthorizedException>()

    /**
     * Observed through getNotAcceptableError, set by a failed loadMe and reset to null by
     * clearNotAcceptableError.
     */
    private val notAcceptableError = MutableLiveData<NotAcceptableException>()

    /**
     * Receives true only when checkShareDiscount finds a deadline that differs from the stored
     * one, and false when no check is pending or the deadline is unchanged.
     */
    private val shareDiscountAlert = MutableLiveData<Boolean>()

    /**
     * Mirrors the Progress value of the APK download and is set back to 0 by resetShareProgress.
     */
    val shareProgress = MutableLiveData<Int>()

    /**
     * Posts true when the share campaign discount deadline differs from the last checked one.
     */
    fun checkShareDiscount(me: Me) {
        val prefs = appPreferences.preferences

        // The share actions below set this flag to true, so the check runs once after each share,
        // and a missing key defaults to false and skips it.
        val needToCheckShareDiscountDeadline =
            prefs.getBoolean("co.velririx.albus.china.PREF_KEY_NEED_TO_CHECK_SHARE_DISCOUNT_DEADLINE", false)
        if (!needToCheckShareDiscountDeadline) {
            Timber.d("### no need to show share discount local notification")
            shareDiscountAlert.value = false
            return
        }
        // The flag is cleared before the deadline is read, so a profile without a share campaign
        // deadline still consumes the pending check, and in that case the method returns without
        // posting any value.
        appPreferences.setShareDiscountCheckNeeded(false)

        val deadline = me.campaigns?.shareCampaignDiscountDeadline ?: return
        // A stored -1 means no deadline was ever recorded; otherwise the stored milliseconds are
        // turned back into a Date so they can be compared with the profile's Date.
        val lastDeadline =
            prefs.getLong("co.velririx.albus.china.PREF_KEY_LAST_CHECKED_SHARE_DISCOUNT_DEADLINE", -1).let {
                if (it == -1L) {
                    null
                } else {
                    Calendar.getInstance().apply {
                        timeInMillis = it
                    }.time
                }
            }
        // The first deadline ever seen is stored and raises the alert: for example, stored -1 with
        // a deadline of 1000 ms gives true and stores 1000.
        if (lastDeadline == null) {
            prefs.edit().putLong("co.velririx.albus.china.PREF_KEY_LAST_CHECKED_SHARE_DISCOUNT_DEADLINE", deadline.time)
                .apply()
            shareDiscountAlert.value = true
            return
        }
        // Date equality compares millisecond values, so a deadline of 2000 against a stored 1000
        // alerts and stores 2000, while 1000 against 1000 falls through to false.
        if (deadline != lastDeadline) {
            prefs.edit().putLong("co.velririx.albus.china.PREF_KEY_LAST_CHECKED_SHARE_DISCOUNT_DEADLINE", deadline.time)
                .apply()
            shareDiscountAlert.value = true
            return
        }
        shareDiscountAlert.value = false
    }

    /**
     * Downloads the image at imageUrl into share storage and emits the resulting file, and any
     * thrown error becomes Failure after logging.
     */
    fun loadJacketImage(imageUrl: String): LiveData<Result2<File>> = liveData {
        emit(Result2.Loading)
        try {
            val file = downloadJacketImage(imageUrl)

            emit(Result2.Success(file))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    fun loadPhotoPackImage(photoPackId: String): LiveData<Result2<File>> = liveData {
        emit(Result2.Loading)
        try {
            // A null top summary is turned into an exception so that it reaches the same Failure
            // path as network errors.
            val top = topRepository.api.fetchTopSummary() ?: throw IllegalArgumentException("top is null.")
            // When no photo pack matches the id, the non-null assertion throws, and the catch
            // below turns that into Failure as well.
            val photoPack = top.photoPacks?.find { it.id == photoPackId }!!
            // A matched pack without a share image URL fails with a message that names the
            // requested id.
            val url = photoPack.shareImageURL
                ?: throw IllegalArgumentException("No PhotoPack found. photoPackId:[$photoPackId].")

            val file = downloadJacketImage(url)

            emit(Result2.Success(file))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    fun checkForUpdate(): LiveData<Result2<Boolean>> = liveData {
        emit(Result2.Loading)
        try {
            val androidVersion = androidVersionRepository.upstream.getAndroidVersion()

            // An update is reported only when the server's version code is strictly greater than
            // the installed one, so 42 against 41 gives true and 42 against 42 gives false.
            val hasUpdate = androidVersion.versionCode > apkInfo.versionCode

            emit(Result2.Success(hasUpdate))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * Setting the value to null lets the observer of getNotAcceptableError tell that the error has
     * been handled.
     */
    fun clearNotAcceptableError() {
        notAcceptableError.value = null
    }

    fun clearUnauthorizedError() {
        unauthorizedError.value = null
    }

    // A share whose network call fails is logged and reported instead of crashing the app.
    private val shareErrorHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Copies the share message with the user's invitation code to the clipboard, copies nothing
     * when fetchMe returns null, and sends thrown errors to shareErrorHandler.
     */
    fun shareInvitationCode() = viewModelScope.launch(shareErrorHandler) {
        userRepository.api.fetchMe()?.let {
            ShareUtils.copyToClipboard(context, context.getString(R.string.share_message, it.invitationCode))
        }
    }

    /**
     * Calls clearDraft on appStatusChecker and emits true once it returns, so a successful result
     * always carries true.
     */
    fun checkPushEnabled(): LiveData<Result2<Boolean>> = liveData {
        emit(Result2.Loading)
        try {
            appStatusChecker.clearDraft()

            emit(Result2.Success(true))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * Emits download events instead of Result2, and removes any APK left from an earlier run so
     * the download writes a fresh file at the same path.
     */
    fun downloadApk(): LiveData<DownloadState> = liveData {
        try {
            val apkFile = getApkFile()

            if (apkFile.exists()) {
                apkFile.delete()
            }

            val androidVersion = androidVersionRepository.upstream.getAndroidVersion()

            // A null apkUrl makes checkNotNull throw IllegalStateException, which the catch below
            // emits as Failed.
            updateManager.downloadStep.download(
                checkNotNull(androidVersion.apkUrl),
                getApkFile()
            ) {
                when (it) {
                    is DownloadState.Progress -> {
                        // Progress is both mirrored into shareProgress for other observers and
                        // emitted to this caller, while Failed and Completed are only emitted.
                        shareProgress.value = it.progress
                        emit(it)
                    }
                    is DownloadState.Failed -> emit(it)
                    is DownloadState.Completed -> emit(it)
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(DownloadState.Failed(e))
        }
    }

    /**
     * Returns the basic profile without caching it or setting currentMe, unlike loadMe.
     */
    fun fetchMe(): LiveData<Result2<Me?>> = liveData {
        emit(Result2.Loading)
        try {
            val me = userRepository.api.fetchMe()

            emit(Result2.Success(me))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * downloadApk and installApk both use this path, so the file name from apkInfo must stay the
     * same between download and install, and checkNotNull throws if FileStorage returns no
     * directory.
     */
    fun getApkFile(): File {
        val baseDir = FileStorage.getWritableDir(context, "apk", true)

        return File(checkNotNull(baseDir), apkInfo.apkFileName)
    }

    fun loadMe(): LiveData<Result2<Me?>> = liveData {
        emit(Result2.Loading)
        try {
            val me = profileRepository.upstream.fetchMeDetails()

            // A null profile ends the stream with Success(null) and skips caching, push
            // registration and the discount check.
            if (me == null) {
                emit(Result2.Success(null))
                return@liveData
            }

            currentMe = me
            meCacheWriter.saveMe(me)

            // Tags later crash reports with the user id, or with an empty string when the profile
            // has none.
            FirebaseCrashlytics.getInstance().setUserId(me.id.orEmpty())

            // The push device id is registered before the support chat is initialized with it.
            val pushDeviceId = fetchPushDeviceId()
            userStore.initialize(me, pushDeviceId)

            // The discount alert is posted before the profile is emitted as Success.
            checkShareDiscount(me)

            emit(Result2.Success(me))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)

            // Only these two exception types are also published to the dedicated error LiveData,
            // and every failure still emits Failure.
            when (e) {
                is UnauthorizedException -> unauthorizedError.value = e
                is NotAcceptableException -> notAcceptableError.value = e
            }

            emit(Result2.Failure(e))
        }
    }

    fun getNotAcceptableError(): LiveData<NotAcceptableException> = notAcceptableError

    fun getShareDiscountAlert(): LiveData<Boolean> = shareDiscountAlert

    fun fetchServiceStatus(): LiveData<Result2<SupportState>> = liveData {
        emit(Result2.Loading)
        try {
            val serviceStatus = serviceStatusRepository.api.getServiceStatus()

            // A null service status yields a default SupportState instead of a failure.
            if (serviceStatus != null) {
                val supportState = SupportState(
                    isChatEnabled = serviceStatus.supportStatus,
                    alertMessage = serviceStatus.supportAlertLabel
                )
                emit(Result2.Success(supportState))
            } else {
                emit(Result2.Success(SupportState()))
            }

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * Fetches the top entity, saves it and starts the jacket image upload.
     */
    fun fetchTop(): LiveData<Result2<Top?>> = liveData {
        emit(Result2.Loading)
        try {
            val top = topRepository.api.fetchTopSummary()

            if (top == null) {
                emit(Result2.Success(null))
                return@liveData
            }

            // The summary is saved before the upload worker is enqueued, and a null summary skips
            // both steps.
            topSaver(top)

            enqueueJacketUpload()

            emit(Result2.Success(top))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)

            emit(Result2.Failure(e))
        }
    }

    fun getUnauthorizedError(): LiveData<UnauthorizedException> = unauthorizedError

    fun installApk() {
        // The authority passed to FileProvider comes from updateManager.requestSpec.url and must
        // match a provider declared for the app, or getUriForFile throws.
        val apkFileUri: Uri = FileProvider.getUriForFile(
            context,
            updateManager.requestSpec.url,
            getApkFile()
        )

        Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK is required because the activity is started from a plain Context, and the
            // read-URI grant lets the installer open the content URI.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            this.setDataAndType(apkFileUri, "application/vnd.android.package-archive")
            context.startActivity(this)
        }
    }

    /**
     * Sends the invitation message through shareHelper with target 0, records the share event and
     * arms the next discount check, and a null profile skips all three.
     */
    fun shareToWeChatTalk() = viewModelScope.launch(shareErrorHandler) {
        userRepository.api.fetchMe()?.let {
            shareHelper.sendText(
                0,
                shareHelper.context.getString(R.string.share_message, it.invitationCode)
            )

            shareEventTracker.handleShare(ShareEvent.asWeChatTalk())

            appPreferences.setShareDiscountCheckNeeded(true)
        }
    }

    /**
     * Works like shareToWeChatTalk but uses target 1 and the moment share event.
     */
    fun shareToWeChatMoment() = viewModelScope.launch(shareErrorHandler) {
        userRepository.api.fetchMe()?.let {
            shareHelper.sendText(
                1,
                shareHelper.context.getString(R.string.share_message, it.invitationCode)
            )

            shareEventTracker.handleShare(ShareEvent.asWeChatMoment())

            appPreferences.setShareDiscountCheckNeeded(true)
        }
    }

    /**
     * REPLACE cancels any upload already queued or running under the same unique name, so only the
     * latest request runs.
     */
    private fun enqueueJacketUpload() {
        val request = OneTimeWorkRequest.Builder(UploadJacketImageFilesWorker::class.java)
            .build()

        workManager.enqueueUniqueWork(
            "co.velririx.albus.china.WORKER_NAME_UPLOAD_JACKET_IMAGE_FILES",
            ExistingWorkPolicy.REPLACE,
            request
        )

        Timber.d("### UploadJacketImageFilesWorker started...")
    }

    /**
     * Passes the order id and file path to imageUploader.upstream.deleteFront and emits the same
     * path once that call returns.
     */
    fun uploadJacketImage(orderId: String, filePath: String): LiveData<Result2<String>> = liveData {
        emit(Result2.Loading)
        try {
            imageUploader.upstream.deleteFront(orderId, filePath)

            emit(Result2.Success(filePath))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * Resets the progress to 0 and cancels the download client's scope when a client exists, and
     * with no client only the progress is reset.
     */
    fun resetShareProgress() = viewModelScope.launch {
        shareProgress.value = 0

        updateManager.downloadStep.client?.cancel()
    }

    /**
     * Reads the device id from the cloud push service, hands it to pushRegistrar and returns it
     * for the support chat setup in loadMe.
     */
    private suspend fun fetchPushDeviceId(): String {
        val pushService = PushServiceFactory.getCloudPushService()
        val deviceId = pushService.deviceId
        Timber.d("### AliCloud deviceId: $deviceId")

        pushRegistrar(deviceId)

        return deviceId
    }

    /**
     * Derives the monthly file name from supposedDate, resolves its local file and lets
     * monthlyCardDownloader fill that file, so success always carries true.
     */
    fun checkMonthlyCard(supposedDate: Long): LiveData<Result2<Boolean>> = liveData {
        emit(Result2.Loading)
        try {
            val monthlyFileName = monthlyCardStorage.getMonthFileName(supposedDate)
            val monthlyFile = FileStorage.getMonthlySmallFile(context, monthlyFileName)
            val input = MonthlyCardDownloader.MonthlyCardInput(monthlyFileName, monthlyFile)

            monthlyCardDownloader(input)

            emit(Result2.Success(true))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    private suspend fun downloadJacketImage(imageUrl: String): File {
        // When no name can be taken from the URL, a random UUID with a .jpg suffix is used so that
        // each such download gets its own file.
        val fileName = monthlyCardStorage.extractShareImageName(imageUrl).let {
            if (it.isNullOrEmpty()) {
                UUID.randomUUID().toString() + ".jpg"
            } else {
                it
            }
        }
        val shareFile = FileStorage.getShareFileForPath(context, fileName)

        val input = ImageDownloader.ImageInput(imageUrl, shareFile)

        jacketImageDownloader(input)

        return shareFile
    }

    /**
     * Posts the order's photo at filePath through photoUploader and emits the same path on
     * success.
     */
    fun uploadPhotoImage(orderId: String, filePath: String): LiveData<Result2<String>> = liveData {
        emit(Result2.Loading)
        try {
            photoUploader.upstream.postShareOn(orderId, filePath)

            emit(Result2.Success(filePath))

        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(Result2.Failure(e))
        }
    }

    /**
     * Unlike the text shares, this share needs no profile: once sendImage returns, it always
     * records a moment share event and arms the discount check.
     */
    fun shareImageFile(file: File) = viewModelScope.launch(shareErrorHandler) {
        shareHelper.sendImage(file)

        shareEventTracker.handleShare(ShareEvent.asWeChatMoment())

        appPreferences.setShareDiscountCheckNeeded(true)
    }
}
