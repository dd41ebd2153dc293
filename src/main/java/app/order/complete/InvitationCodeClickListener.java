/*
 * Handles the dialog button for an entered invitation code. A code that passes
 * AppUtils.isNameLengthValid makes the loading overlay visible; any other code shows an error
 * toast.
 */
package app.order.complete;

import app.util.AppUtils;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import co.velririx.albus.china.R;
import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import timber.log.Timber;

public class InvitationCodeClickListener implements DialogInterface.OnClickListener {
    public final OrderCompleteActivity activity;
    public final EditText codeInput;

    public InvitationCodeClickListener(OrderCompleteActivity activity, final EditText codeInput) {
        this.activity = activity;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is pressed, not when the listener is built, so the
        // latest contents of the field are used.
        final String invitationCode = codeInput.getText().toString();
        Timber.d("### onClick: invitationCode is " + invitationCode, new Object[0]);
        if (AppUtils.isNameLengthValid(invitationCode)) {
            activity.binding.includeLoadingView.container.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast(activity,
                    R.string.invitation_code_error);
        }
    }
}
