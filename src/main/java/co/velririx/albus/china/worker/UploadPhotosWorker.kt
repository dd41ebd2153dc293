/*
 * Uploads every gallery returned by the find use case, one after another, and records where each
 * one landed. For each gallery the upload source reports either Complete, whose S3 path and key
 * are saved onto the gallery, or Idle, meaning an earlier upload exists. Both branches then try to
 * fill in a missing ETag and save again. After each gallery the worker publishes counts and a
 * percentage as WorkManager progress. Any exception in the loop is logged, sent to Crashlytics and
 * turned into Result.failure().
 */
package co.velririx.albus.china.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.model.s3.S3FileData
import app.model.s3.UploadState
import co.velririx.albus.china.domain.model.photo.SelectGallery
import app.address.data.GetSelectGalleries as FindSelectGalleriesUseCase
import app.address.data.TokenMapper as GetETagUseCase
import app.address.data.GallerySaver as UpdateSelectGalleryUseCase
import app.address.data.GalleryTokenMapper as UploadPhotoUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import timber.log.Timber

class UploadPhotosWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  /**
   * Each dependency is resolved from Koin on its first use, without locking.
   */
  private val findSelectGalleriesUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<FindSelectGalleriesUseCase>() }
  private val uploadPhotoUseCase     by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UploadPhotoUseCase>() }
  private val updateSelectGalleryUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UpdateSelectGalleryUseCase>() }
  private val getETagUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GetETagUseCase>() }

  override suspend fun doWork(): Result = coroutineScope {
    val selectGalleries = findSelectGalleriesUseCase.execute()

    // These checks run before the try, so an empty list or a gallery without a crop path throws
    // out of doWork instead of returning Result.failure().
    require(selectGalleries.isNotEmpty()) { "SelectGallery list size is 0." }
    require(selectGalleries.all { !it.cropFilePath.isNullOrEmpty() }) { "Crop file path must be required." }

    try {
      val totalCount = selectGalleries.size

      for ((i, selectGallery) in selectGalleries.withIndex()) {
        when (val uploadState = uploadPhotoUseCase.source.uploadPhoto(selectGallery)) {

          is UploadState.Complete -> {
            Timber.d("### S3 full path: ${uploadState.s3FileData?.s3FileFullPath}")
            // A Complete state with null file data throws here, and the catch below turns that
            // into failure.
            updateGalleryS3Location(selectGallery, uploadState.s3FileData!!)
            fetchETagAndUpdate(selectGallery)
          }

          is UploadState.Idle -> {
            Timber.d("### already uploaded: ${selectGallery.s3FullFilePath}")
            fetchETagAndUpdate(selectGallery)
          }
        }

        // The percentage is truncated to an integer: with 3 galleries the first gives 33 and the
        // last gives 100.
        val progress = (((i + 1).toFloat() / totalCount) * 100).toInt()

        setProgress(
          Data.Builder()
            .put("MaxCount", totalCount)
            .put("ProgressedCount", (i + 1))
            .put("ProgressPercent", progress)
            .build()
        )

        Timber.d("### [UploadPhotosWorker] progress: $progress")
      }

      delay(500L)

      Timber.d("### [UploadPhotosWorker] COMPLETED")
      Result.success()
    } catch (ex: Exception) {
      Timber.e(ex)
      FirebaseCrashlytics.getInstance().recordException(ex)
      Timber.d("### [UploadPhotosWorker] FAILED")
      Result.failure()
    }
  }

  private suspend fun updateGalleryS3Location(selectGallery: SelectGallery, s3FileData: S3FileData) {
    // The gallery is changed in place before it is saved, so the later ETag save writes these
    // fields again.
    selectGallery.s3FullFilePath = s3FileData.s3FileFullPath
    selectGallery.s3FileKey      = s3FileData.s3FileKey

    updateSelectGalleryUseCase.saveGallery(selectGallery)
  }

  // Fetches the ETag only when the gallery has none yet; failures are reported but not rethrown.
  private suspend fun fetchETagAndUpdate(selectGallery: SelectGallery) {
    if (!selectGallery.s3ETag.isNullOrEmpty()) return

    try {
      // A null key throws inside this try, so it is only logged and the gallery still counts as
      // done.
      val eTag = getETagUseCase.source.fetchETag(selectGallery.s3FileKey!!)
      if (!eTag.isNullOrEmpty()) {
        selectGallery.s3ETag = eTag
        updateSelectGalleryUseCase.saveGallery(selectGallery)
      }
    } catch (ex: Exception) {
      Timber.e(ex)
      FirebaseCrashlytics.getInstance().recordException(ex)
    }
  }

}
