/*
 * Connects the image-select screen to photo uploading and one-time analytics. Uploads run as a
 * single unique WorkManager job, and getUploadWorkInfos watches that same job name. Each mark
 * method logs its event only while a boolean preference is unset, then sets it.
 */
package app.imageselect

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.util.PreferenceHelper
import co.velririx.albus.china.R
import co.velririx.albus.china.worker.UploadPhotosWorker
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

class PhotoUploadViewModel(
    private val host: AnalyticsTracker,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * The unique name must stay identical to the one in enqueueUpload, or this LiveData observes a
     * different job.
     */
    fun getUploadWorkInfos(): LiveData<List<WorkInfo>> {
        return this.workManager.getWorkInfosForUniqueWorkLiveData("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS")
    }

    /**
     * Logs once per install. The preference goes true right after logging, so later calls find it
     * set and skip.
     */
    fun markFirstImageSelectShown() {
        val context = this.host.context
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_first_image_select_screen_start), false)) {

            this.host.logEvent("first_image_select_screen_start")
            val contextForEditor = this.host.context
            PreferenceHelper.getEditor(contextForEditor)
                .putBoolean(
                    contextForEditor.getString(R.string.preferences_name_first_image_select_screen_start),
                    true
                )
                .apply()
        }
    }

    fun markWritePermissionShown() {
        val context = this.host.context
        if (!PreferenceHelper.getPreferences(context).getBoolean(
                context.getString(R.string.preferences_name_write_external_storage_permission), false)) {

            this.host.logEvent("write_external_storage_permission")
            val contextForEditor = this.host.context
            PreferenceHelper.getEditor(contextForEditor)
                .putBoolean(
                    contextForEditor.getString(R.string.preferences_name_write_external_storage_permission),
                    true
                )
                .apply()
        }
    }

    fun enqueueUpload() {
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(UploadPhotosWorker::class.java).build()
        // REPLACE cancels any pending or running job under this name and starts the new request,
        // so only one upload is active.
        this.workManager.enqueueUniqueWork("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
    }

}
