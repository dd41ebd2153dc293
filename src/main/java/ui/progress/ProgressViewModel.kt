/*
 * Holds upload progress state as LiveData. The setters write the percent, the processed count and
 * a close request, and the getters expose them read-only to observers such as
 * UploadProgressDialog.
 */
package ui.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber

class ProgressViewModel : ViewModel() {
    private val progressPercent: MutableLiveData<Int> = MutableLiveData()
    private val progressCount: MutableLiveData<Int> = MutableLiveData()
    private val closeDialog: MutableLiveData<Boolean> = MutableLiveData()

    fun setProgressPercent(count: Int) {
        Timber.d("### $count%")
        // Assigning value directly must happen on the main thread.
        progressPercent.value = count
    }

    fun setProgressCount(count: Int) {
        progressCount.value = count
    }

    fun dismissDialog() {
        closeDialog.value = true
    }

    fun getProgressPercent(): LiveData<Int> {
        return progressPercent
    }

    fun getProgressCount(): LiveData<Int> {
        return progressCount
    }

    fun getCloseDialog(): LiveData<Boolean> {
        return closeDialog
    }
}
