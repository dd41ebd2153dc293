/*
 * Shows a non-cancelable dialog whose only action is a tap anywhere on its root layout. The tap
 * dismisses the dialog and calls confirm() on a RequestPermissionViewModel shared with the host
 * activity, so the activity learns of the tap through permissionState.
 */
package app.main

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.ui.binding.RequestPermissionBinding as DialogRequestPermissionBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Dialog that requests a permission.
 */
class RequestPermissionDialog : DialogFragment(), RequestPermissionContract{

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context))
        binding.let { it ->
            it.run {
                root.setOnClickListener {
                    dismiss()
                    viewModel.confirm()
                }
            }
        }
        return Dialog(requireActivity()).also {
            it.setContentView(binding.root)
            // A transparent window background leaves only the inflated layout visible.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private lateinit var binding : DialogRequestPermissionBinding
    private val viewModel: RequestPermissionViewModel by sharedViewModel()

    /* Factory variables and methods */
    companion object Factory {
        @JvmStatic
        fun newInstance(): RequestPermissionDialog {
            return RequestPermissionDialog()
                .apply {
                    // A back press or an outside tap cannot close the dialog, which leaves the
                    // root click as the only way out.
                    isCancelable = false
                }
        }
    }
}
