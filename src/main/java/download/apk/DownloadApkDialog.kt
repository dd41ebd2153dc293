/*
 * Shows a non-cancelable dialog for installing an APK. Its view model comes from the activity, so
 * progress posted from outside the dialog reaches the progress bar. Pressing install swaps the
 * button for the progress bar and sets the shared installing flag to true.
 */
package download.apk

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogDownloadApkBinding
import co.velririx.albus.china.R
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chat.state.ViewModelFactory
import org.koin.android.ext.android.get
import kotlin.LazyThreadSafetyMode.NONE

class DownloadApkDialog : DialogFragment(), DownloadApkView {

    /**
     * Scoped to the activity rather than the fragment, so other code in that activity reaches the
     * same instance.
     */
    private val viewModel: DownloadApkDialogViewModel by lazy(NONE) {
        ViewModelProvider(requireActivity(), get<ViewModelFactory>()).get(DownloadApkDialogViewModel::class.java)
    }

    private lateinit var binding: DialogDownloadApkBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must be created here before onActivityCreated, because the observer reads it
        // on every progress change.
        binding = DialogDownloadApkBinding.inflate(LayoutInflater.from(context))
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.GONE
        binding.installButton.setOnClickListener(InstallClickListener(this::onInstallButtonClick))
        return AlertDialog.Builder(activity!!)
            .setView(binding.root)
            .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to the activity lifecycle, so updates follow the activity and not
        // this dialog's view.
        viewModel.getProgress().observe(activity!!, ProgressObserver(this))
    }

    private fun onInstallButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
        binding.messageText.text = getString(R.string.dialog_download_apk_message)
        binding.progressBar.visibility = View.VISIBLE
        binding.installButton.visibility = View.GONE

        viewModel.showInstalling()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class ProgressObserver(private val view: DownloadApkView) : Observer<Int> {

        override fun onChanged(value: Int) {
            // The cast holds only because this observer is constructed with the dialog itself.
            val binding = (this.view as DownloadApkDialog).binding
            binding.progressBar.progress = value
        }

    }

    companion object Factory {

        @JvmStatic
        fun newInstance(): DownloadApkDialog {
            return DownloadApkDialog().apply {
                // Back presses and touches outside the dialog do not dismiss it.
                isCancelable = false
            }
        }

    }

}
