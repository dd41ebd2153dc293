package ui.progress

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertController
import co.velririx.albus.china.R
import i.a.a.v
import j.b.k.h
import j.m.d.b
import j.m.d.o_2
import j.p.c0

/**
 * Non-cancelable dialog showing upload percent and processed count out of maxCount. It is created
 * only through show().
 */
class UploadProgressDialog : b(), ProgressDialogHost {

    private val viewModel: ProgressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        v.a(this, ProgressViewModel::class, null, null)
    }

    private var maxCount = 0
    private lateinit var progressView: ProgressBar
    private lateinit var stateTextView: TextView
    private lateinit var progressPercentObserver: ProgressPercentObserver
    private lateinit var progressCountObserver: ProgressCountObserver
    private lateinit var closeDialogObserver: CloseDialogObserver

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onDestroy reads these lateinit observers, so they must be assigned here before anything
        // is registered.
        progressPercentObserver = ProgressPercentObserver(this)
        progressCountObserver = ProgressCountObserver(this)
        closeDialogObserver = CloseDialogObserver(this)
        // Each observer is registered with the activity rather than this fragment, and onDestroy
        // removes all three again.
        viewModel.getProgressPercent().a(activity!!, progressPercentObserver)
        viewModel.getProgressCount().a(activity!!, progressCountObserver)
        viewModel.getCloseDialog().a(activity!!, closeDialogObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The key must match the one written in show(). If the key is missing, getInt returns
            // 0.
            maxCount = getInt("co.velririx.albus.china.PROGRESS_MAX_COUNT")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = h.a_2(
            activity!!,
            R.style.AppCompatAlertDialogStyle
        )
        val container = LayoutInflater.from(context)
            .inflate(R.layout.dialog_upload_to_s3, null)
        progressView = container.findViewById(R.id.progress)
        // Percent values from the view model apply directly to this 0 to 100 range.
        progressView.max = 100
        progressView.progress = 0

        stateTextView = container.findViewById(R.id.state)
        // Shows 0 processed of maxCount until the first count arrives.
        stateTextView.text =
            getString(
                R.string.dialog_text_processed_count,
                0,
                maxCount
            )

        // Sets the custom content view on the builder's parameters
        val params: AlertController.b = dialog.a
        params.z = container
        params.y = 0
        params.E = false
        return dialog.a()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.getProgressPercent().b(progressPercentObserver)
        viewModel.getProgressCount().b(progressCountObserver)
        viewModel.getCloseDialog().b(closeDialogObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun show(
            fragmentManager: o_2,
            maxCount: Int,
            tag: String
        ) {
            // Rejects zero or negative counts before any dialog is created.
            if (maxCount <= 0) {
                throw IllegalArgumentException("maxCount must be more than 0. actual: $maxCount")
            }

            UploadProgressDialog().apply {
                arguments = Bundle().apply {
                    putInt("co.velririx.albus.china.PROGRESS_MAX_COUNT", maxCount)
                }
                // The user cannot dismiss it. Only a true value on closeDialog closes it.
                setCancelable(false)
            }.show(fragmentManager, tag)
        }
    }

    class ProgressPercentObserver(
        private val host: ProgressDialogHost
    ) : c0<Int> {
        override fun a(t: Int) {
            // The cast fails for any other ProgressDialogHost, and progressView must already be
            // set by onCreateDialog.
            val view = (host as UploadProgressDialog).progressView
            view.progress = t
        }
    }

    class CloseDialogObserver(
        private val host: ProgressDialogHost
    ) : c0<Boolean> {
        override fun a(t: Boolean) {
            // A false value is ignored. dismissAllowingStateLoss still closes the dialog after the
            // host has saved its state.
            if (t) {
                (host as UploadProgressDialog).dismissAllowingStateLoss()
            }
        }
    }

    class ProgressCountObserver(
        private val host: ProgressDialogHost
    ) : c0<Int> {
        override fun a(t: Int) {
            val dialog = (host as UploadProgressDialog)
            // Only the processed count changes. maxCount stays fixed from the arguments.
            dialog.stateTextView.text =
                dialog.getString(
                    R.string.dialog_text_processed_count,
                    t,
                    dialog.maxCount
                )
        }
    }
}
