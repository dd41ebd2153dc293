package app.splash.dialog

import android.content.DialogInterface
import co.velririx.albus.china.ui.splash.SplashActivity

class FinishOnClickListener(private val dialogHandler: SplashActivity.DialogHandler) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Finishes the activity whichever button was pressed; which is ignored.
        dialogHandler.getActivity().finish()
    }
}
