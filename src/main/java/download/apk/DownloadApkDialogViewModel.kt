package download.apk

import androidx.lifecycle.LiveData
import j.p.b0
import j.p.j0

/**
 * Progress and installing state are exposed only as LiveData; changes go through postProgress and
 * showInstalling/hideInstalling.
 */
class DownloadApkDialogViewModel : j0() {

    private val progress = b0<Int>()
    private val installing = b0<Boolean>()

    fun postProgress(i: Int) {
        this.progress.b(i)
    }

    fun hideInstalling() {
        this.installing.b(false)
    }

    fun getInstalling(): LiveData<Boolean> {
        return installing
    }

    fun getProgress(): LiveData<Int> {
        return progress
    }

    fun showInstalling() {
        this.installing.b(true)
    }

}
