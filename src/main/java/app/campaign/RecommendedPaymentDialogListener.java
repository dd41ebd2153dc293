/*
 * Dialog button handler that sends the recommended screen on to payment. It shows the loading
 * spinner, starts the payment activity with the activity's monthFirstDate and defaultLayoutHeight,
 * marks the first campaign ended in the view model, and then hides the spinner.
 */
package app.campaign;

import app.util.AppUtils;

import android.content.DialogInterface;
import android.view.View;

import co.velririx.albus.china.ui.payment.PaymentActivity;
import co.velririx.albus.china.ui.recommended.RecommendedActivity;

public class RecommendedPaymentDialogListener implements DialogInterface.OnClickListener {

    public final RecommendedActivity recommendedActivity;

    public RecommendedPaymentDialogListener(RecommendedActivity recommendedActivity) {
        this.recommendedActivity = recommendedActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        recommendedActivity.binding.loadingView.progressBar.setVisibility(View.VISIBLE);
        // Request code 1 is the value the activity receives in onActivityResult for this launch.
        recommendedActivity.startActivityForResult(PaymentActivity.createIntent(recommendedActivity,
                recommendedActivity.monthFirstDate, recommendedActivity.defaultLayoutHeight),
                1);
        AppUtils.isActionAllowed();
        recommendedActivity.viewModel.markFirstCampaignEnded();
        recommendedActivity.binding.loadingView.progressBar.setVisibility(View.GONE);
    }
}
