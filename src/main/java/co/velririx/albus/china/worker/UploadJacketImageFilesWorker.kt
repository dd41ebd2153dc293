/*
 * Runs as a WorkManager coroutine job that loads a stored top record, selects its photo packs
 * without a jacket image URL, and builds one jacket image per pack from at most eight of its
 * photos. For each pack, photos are downloaded into uniquely named cache files, whose local paths
 * go to AppUtils.makeJacketImage2. The resulting file is uploaded through AwsS3Helper, and the S3
 * key taken from the returned URL is passed with the pack id to
 * putJacketImageURLUseCase.upstream.deleteFront. Packs are handled in list order, and any
 * exception ends the whole job with Result.failure.
 */
package co.velririx.albus.china.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util.AppUtils
import app.util.AwsS3Helper
import app.util.FileStorage
import app.address.data.ImageDownloader as DownloadImageUseCase
import app.address.data.GetTop as FindTopUseCase
import app.address.data.EventSink as PutJacketImageURLUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rx.Subscriber
import timber.log.Timber
import java.io.File
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class UploadJacketImageFilesWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {
    /**
     * Koin's inject() resolves this lazily, on first access inside doWork.
     */
    private val findTopUseCase: FindTopUseCase by inject()

    private val downloadImageUseCase: DownloadImageUseCase by inject()

    private val putJacketImageURLUseCase: PutJacketImageURLUseCase by inject()

    override suspend fun doWork(): Result =
        coroutineScope {
            try{
                // A missing top ends the job as a failure, so no photo pack is touched.
                val top = findTopUseCase.repository.fetchTop() ?: run {
                    Timber.d("### ${TAG} FAILED(No top from Room found.)")
                    return@coroutineScope Result.failure()
                }

                val photoPacks = top.photoPacks.orEmpty()

                // Only packs whose jacketImageURL is null or empty are selected.
                val photoPacksToCheck = photoPacks.filter { photoPack ->
                    photoPack.jacketImageURL.isNullOrEmpty()
                }

                if (photoPacksToCheck.isEmpty()) {
                    Timber.d("### ${TAG} COMPLETED(There are no PhotoPacks that has no jacket image file.)")
                    Result.success()
                }

                photoPacksToCheck.forEachIndexed { photoPackIndex, photoPack ->

                    val photoUrls = photoPack.userPhotoUrls ?: return@forEachIndexed // 없으면 넘기기
                    // Caps the photos used at eight: a pack with 12 photos uses indices 0..7, and
                    // a pack with 3 uses 0..2.
                    val targetCount = if (photoUrls.size > 8) {
                        8
                    } else photoUrls.size

                    // An empty photo list skips the pack, so makeJacketImage2 is never called with
                    // no paths.
                    if (targetCount == 0) return@forEachIndexed // 0이면 넘기기

                    val imageUrls = arrayListOf<String>()
                    (0..targetCount-1).forEach { photoIndex ->
                        val photo = photoUrls[photoIndex]
                        // The random UUID gives every download its own file name, even for the
                        // same pack and photo across runs.
                        val cacheFileName = "${photoPack.id}-${photo.id}-${UUID.randomUUID()}.jpg"
                        // If no writable directory is returned, this throws, and the catch below
                        // turns that into a failed job.
                        val cacheImageFile = File(FileStorage.getWritableDir(applicationContext, "jacket", true)!!, cacheFileName)

                        Timber.d("### ${TAG} cacheImageFile: ${cacheImageFile.absoluteFile}")

                        // Collects local cache paths, not remote URLs, in photo index order.
                        imageUrls.add(cacheImageFile.absolutePath)

                        // download an image for making a jacket image file
                        val input = DownloadImageUseCase.ImageInput(imageUrl = photo.imageURL!!, destination = cacheImageFile)
                        downloadImageUseCase.invoke(input)
                    }

                    // Create a jacket image file
                    val photoPackCreatedMillis = AppUtils.yearAndMonthToMillis(photoPack.yearAndMonth)

                    Timber.d("### ${TAG} photoPack yearAndMonth: ${photoPack.yearAndMonth}")

                    // Combines the cached photos and the millis from the pack's yearAndMonth into
                    // one image, and returns its local path for the upload.
                    val jacketImagePath = AppUtils.makeJacketImage2(
                        applicationContext,
                        imageUrls,
                        photoPackCreatedMillis
                    )

                    Timber.d("### ${TAG} jacketImagePath: $jacketImagePath")

                    // Suspends until the S3 callback resumes, so the next pack starts only after
                    // this upload ends.
                    val jacketImageS3Key = uploadJacketImageFile(jacketImageFilePath = jacketImagePath)

                    // Passes the S3 key, not the full URL. A null pack id throws and fails the
                    // job.
                    putJacketImageURLUseCase.upstream.deleteFront(photoPack.id!!, jacketImageS3Key)

                    // Progress is 1-based: the first of three packs logs 1/3.
                    Timber.d("### ${TAG} UPLOADING... ${photoPackIndex + 1}/${photoPacksToCheck.size}")
                }

                Timber.d("### ${TAG} COMPLETED")

                Result.success()
            } catch (error: Exception) {
                // A failure in any pack is logged and sent to Crashlytics before the job reports
                // failure.
                Timber.e(error)
                FirebaseCrashlytics.getInstance().recordException(error)

                Timber.d("### ${TAG} FAILED")

                Result.failure()
            }
        }

    /**
     * 완성된 재킷 이미지 파일을 업로드한다.
     * @param jacketImageFilePath 재킷 이미지 파일 경로
     * @return 업로드된 재킷 이미지의 S3 주소
     */
    private suspend fun uploadJacketImageFile(jacketImageFilePath: String): String =
        suspendCancellableCoroutine { cancellableContinuation ->
            val callback = object : Subscriber<String>() {
                override fun onNext(message: String?) {
                    // A non-empty URL is reduced to its S3 key before resuming the caller. A null
                    // or empty URL resumes it with UploadJacketImageFileFailedException instead.
                    val s3Url = message

                    if (!s3Url.isNullOrEmpty()) {
                        // 업로드된 S3의 키
                        val s3Key = AwsS3Helper.extractS3Key(applicationContext, s3Url)
                        cancellableContinuation.resume(s3Key)
                        return
                    }
                    cancellableContinuation.resumeWithException(UploadJacketImageFileFailedException("S3 url is NULL or EMPTY."))
                }
                // Nothing happens here; the result reaches the caller only through onNext or
                // onError.
                override fun onCompleted() { }
                override fun onError(message: Throwable?) {
                    // A null Throwable is replaced, so the caller always gets an exception to
                    // rethrow.
                    val err = message?.let { err ->
                        Timber.e(err)
                        err
                    } ?: UploadJacketImageFileFailedException("Error occurred but Throwable is NULL.")
                    cancellableContinuation.resumeWithException(err)
                }
            }
            // Uploads under the jacket_image/ prefix. The callback above is the only way back to
            // the suspended caller.
            AwsS3Helper.upload(applicationContext, callback, jacketImageFilePath, "jacket_image/")
        }

    companion object {
        /**
         * Prefixed to every log line from this worker.
         */
        private const val TAG = "[UploadJacketImageFilesWorker]"
    }
}
