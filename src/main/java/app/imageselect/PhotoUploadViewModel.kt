package app.imageselect

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.utils.getEditor
import app.utils.getPreferences
import co.velririx.albus.china.R
import co.velririx.albus.china.worker.UploadPhotosWorker
import j.d0.h
import j.d0.o_2
import j.d0.t
import j.d0.u
import j.p.j0

class PhotoUploadViewModel(
    private val host: AnalyticsTracker,
    private val workManager: u
) : j0() {

    /**
     * Uses the same work name string as enqueueUpload; changing one without the other breaks the
     * link between them.
     */
    fun getUploadWorkInfos(): LiveData<List<t>> {
        return this.workManager.a("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS")
    }

    /**
     * The event is logged at most once: the preference flag is set right after logging, so later
     * calls skip it until the preferences are cleared.
     */
    fun markFirstImageSelectShown() {
        val context = this.host.context
        if (!context.getPreferences().getBoolean(
                context.getString(R.string.preferences_name_first_image_select_screen_start), false)) {

            this.host.logEvent("first_image_select_screen_start")
            val contextForEditor = this.host.context
            contextForEditor.getEditor()
                .putBoolean(
                    contextForEditor.getString(R.string.preferences_name_first_image_select_screen_start),
                    true
                )
                .apply()
        }
    }

    /**
     * Same once-only pattern as markFirstImageSelectShown, keyed by its own preference for the
     * storage permission event.
     */
    fun markWritePermissionShown() {
        val context = this.host.context
        if (!context.getPreferences().getBoolean(
                context.getString(R.string.preferences_name_write_external_storage_permission), false)) {

            this.host.logEvent("write_external_storage_permission")
            val contextForEditor = this.host.context
            contextForEditor.getEditor()
                .putBoolean(
                    contextForEditor.getString(R.string.preferences_name_write_external_storage_permission),
                    true
                )
                .apply()
        }
    }

    fun enqueueUpload() {
        val workRequest = o_2.a_2(UploadPhotosWorker::class.java).a()
        val oneTimeWorkRequest = workRequest as o_2
        // The name here must match the one in getUploadWorkInfos.
        this.workManager.a("co.velririx.albus.china.WORKER_NAME_UPLOAD_PHOTOS", h.REPLACE, oneTimeWorkRequest)
        this.workManager.a(oneTimeWorkRequest)
    }

}
