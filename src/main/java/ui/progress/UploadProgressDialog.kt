/*
 * Shows a non-cancelable progress dialog for an upload and updates it from a ProgressViewModel
 * shared with the hosting activity. show checks that maxCount is positive and passes it through
 * the arguments, and onCreate reads it back. onCreateDialog builds the bar and the count text with
 * a count of zero before any update arrives. From onActivityCreated, three observers react to
 * percent, count and close values. They are registered against the activity's lifecycle, so
 * onDestroy removes them explicitly.
 */
package ui.progress

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chat.state.ViewModelFactory
import co.velririx.albus.china.R
import org.koin.android.ext.android.get

class UploadProgressDialog : DialogFragment(), ProgressDialogHost {

    /**
     * Scoped to the activity, so any code that holds the same activity's ProgressViewModel drives
     * this dialog; the factory comes from Koin.
     */
    private val viewModel: ProgressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), get<ViewModelFactory>()).get(ProgressViewModel::class.java)
    }

    /**
     * Zero until onCreate reads the argument, and show guarantees a positive value there.
     */
    private var maxCount = 0
    private lateinit var progressView: ProgressBar
    private lateinit var stateTextView: TextView
    private lateinit var progressPercentObserver: ProgressPercentObserver
    private lateinit var progressCountObserver: ProgressCountObserver
    private lateinit var closeDialogObserver: CloseDialogObserver

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressPercentObserver = ProgressPercentObserver(this)
        progressCountObserver = ProgressCountObserver(this)
        closeDialogObserver = CloseDialogObserver(this)
        // The activity, not the fragment, is the lifecycle owner, so these observers stay
        // registered past this dialog until onDestroy removes them.
        viewModel.getProgressPercent().observe(activity!!, progressPercentObserver)
        viewModel.getProgressCount().observe(activity!!, progressCountObserver)
        viewModel.getCloseDialog().observe(activity!!, closeDialogObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            maxCount = getInt("co.velririx.albus.china.PROGRESS_MAX_COUNT")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(
            activity!!,
            R.style.AppCompatAlertDialogStyle
        )
        val container = LayoutInflater.from(context)
            .inflate(R.layout.dialog_upload_to_s3, null)
        progressView = container.findViewById(R.id.progress)
        // A max of 100 matches the percent values, so each percent maps straight onto progress.
        progressView.max = 100
        progressView.progress = 0

        stateTextView = container.findViewById(R.id.state)
        stateTextView.text =
            getString(
                R.string.dialog_text_processed_count,
                0,
                maxCount
            )

        // Sets the custom content view on the builder
        dialog.setView(container)
        return dialog.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer fields are lateinit and assigned in onActivityCreated, so this removal
        // requires that method to have run first.
        viewModel.getProgressPercent().removeObserver(progressPercentObserver)
        viewModel.getProgressCount().removeObserver(progressCountObserver)
        viewModel.getCloseDialog().removeObserver(closeDialogObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            maxCount: Int,
            tag: String
        ) {
            // Rejects zero or negative counts before any fragment transaction is started.
            if (maxCount <= 0) {
                throw IllegalArgumentException("maxCount must be more than 0. actual: $maxCount")
            }

            UploadProgressDialog().apply {
                arguments = Bundle().apply {
                    putInt("co.velririx.albus.china.PROGRESS_MAX_COUNT", maxCount)
                }
                // Not cancelable, so back presses leave it open; CloseDialogObserver is what
                // dismisses it.
                setCancelable(false)
            }.show(fragmentManager, tag)
        }
    }

    class ProgressPercentObserver(
        private val host: ProgressDialogHost
    ) : Observer<Int> {
        override fun onChanged(t: Int) {
            // The cast requires the host to be an UploadProgressDialog; any other
            // ProgressDialogHost would throw ClassCastException.
            val view = (host as UploadProgressDialog).progressView
            view.progress = t
        }
    }

    class CloseDialogObserver(
        private val host: ProgressDialogHost
    ) : Observer<Boolean> {
        /**
         * A false value is ignored, and dismissAllowingStateLoss lets the close go through even
         * after the activity has saved its state.
         */
        override fun onChanged(t: Boolean) {
            if (t) {
                (host as UploadProgressDialog).dismissAllowingStateLoss()
            }
        }
    }

    class ProgressCountObserver(
        private val host: ProgressDialogHost
    ) : Observer<Int> {
        /**
         * Rewrites the count text with the new count and the fixed maxCount, for example count 3
         * with maxCount 10.
         */
        override fun onChanged(t: Int) {
            val dialog = (host as UploadProgressDialog)
            dialog.stateTextView.text =
                dialog.getString(
                    R.string.dialog_text_processed_count,
                    t,
                    dialog.maxCount
                )
        }
    }
}
