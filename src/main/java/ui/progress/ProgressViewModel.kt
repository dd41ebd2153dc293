package ui.progress

import androidx.lifecycle.LiveData
import j.p.b0
import j.p.j0
import s.a.a_2

/**
 * Holds upload progress for the dialog. Setters write to the private holders, and getters expose
 * those same holders as LiveData.
 */
class ProgressViewModel : j0() {
    private val progressPercent: b0<Int> = b0()
    private val progressCount: b0<Int> = b0()
    private val closeDialog: b0<Boolean> = b0()

    /**
     * The value is a percentage that maps onto the dialog's 0 to 100 bar.
     */
    fun setProgressPercent(count: Int) {
        a_2.c.a("### $count%")
        progressPercent.b(count)
    }

    fun setProgressCount(count: Int) {
        progressCount.b(count)
    }

    fun dismissDialog() {
        closeDialog.b(true)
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
