/*
 * Dialog button handler for the recommended screen: whichever button is pressed, it only calls the
 * activity's static clearSelectionOf with the activity it was built with.
 */
package app.campaign;

import android.content.DialogInterface;

import co.velririx.albus.china.ui.recommended.RecommendedActivity;

public class RecommendedDialogClickListener implements DialogInterface.OnClickListener {

    public final RecommendedActivity recommendedActivity;

    public RecommendedDialogClickListener(RecommendedActivity recommendedActivity) {
        this.recommendedActivity = recommendedActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RecommendedActivity.clearSelectionOf(recommendedActivity);
    }
}
