/*
 * Shows an alert asking the user to install WeChat Pay or Alipay, chosen by the payment type that
 * newInstance stores in the arguments. Confirming calls showDialog on the activity's
 * CheckoutViewModel, which sets pendingDialog; declining only closes the alert.
 */
package app.payment.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.chat.state.PaymentType
import app.chat.state.ViewModelFactory
import co.velririx.albus.china.R
import org.koin.java.KoinJavaComponent
import kotlin.LazyThreadSafetyMode

class PaymentInstallDialog : DialogFragment() {
    /**
     * NONE skips locking; in this class the property is read only from the positive button's
     * callback.
     */
    private val viewModel: CheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The activity's instance, so PaymentActivity observes the dialog request it receives.
        ViewModelProvider(requireActivity(), KoinJavaComponent.get(ViewModelFactory::class.java))
            .get(CheckoutViewModel::class.java)
    }

    companion object Factory {
        private const val ARGS_KEY_PAYMENT_METHOD = "co.velririx.albus.china.ARGS_KEY_PAYMENT_METHOD"

        @JvmStatic
        fun newInstance(paymentMethod: PaymentType): PaymentInstallDialog = PaymentInstallDialog().apply {
            arguments = Bundle().also { it.putSerializable(ARGS_KEY_PAYMENT_METHOD, paymentMethod) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the fragment was built without newInstance, because the argument is
        // then null.
        val paymentMethod = arguments?.getSerializable(ARGS_KEY_PAYMENT_METHOD) as PaymentType

        // The when has no else, so every PaymentType value needs a branch here.
        val installMessage = when (paymentMethod) {
            PaymentType.WECHAT_PAY -> getString(R.string.dialog_wechat_pay_installation_message)
            PaymentType.ALIPAY -> getString(R.string.dialog_alipay_installation_message)
        }

        return AlertDialog.Builder(activity!!)
            .setMessage(installMessage)
            .setPositiveButton(R.string.dialog_install) { _, _ ->
                viewModel.showDialog(paymentMethod)
            }
            .setNegativeButton(R.string.dialog_not_install, null)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
