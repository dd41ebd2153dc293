/*
 * Holds download progress and an installing flag as LiveData shared through the activity scope.
 */
package download.apk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DownloadApkDialogViewModel : ViewModel() {

    private val progress = MutableLiveData<Int>()
    private val installing = MutableLiveData<Boolean>()

    fun postProgress(i: Int) {
        // Assigning value directly requires a main-thread caller.
        this.progress.value = i
    }

    fun hideInstalling() {
        this.installing.value = false
    }

    fun getInstalling(): LiveData<Boolean> {
        return installing
    }

    fun getProgress(): LiveData<Int> {
        return progress
    }

    fun showInstalling() {
        this.installing.value = true
    }

}
