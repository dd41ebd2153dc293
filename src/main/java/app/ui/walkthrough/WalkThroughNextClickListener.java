/*
 * Click handler that, on each click, reads the activity's prefsLazy value and calls its openTerms
 * with the activity; the clicked view is ignored.
 */
package app.ui.walkthrough;

import android.view.View;

import co.velririx.albus.china.ui.walkthrough.WalkThroughActivity;

public final class WalkThroughNextClickListener implements View.OnClickListener {

    private final WalkThroughActivity walkThroughActivity;

    public WalkThroughNextClickListener(WalkThroughActivity walkThroughActivity) {
        this.walkThroughActivity = walkThroughActivity;
    }

    @Override
    public final void onClick(View v) {
        walkThroughActivity.prefsLazy.getValue().openTerms(walkThroughActivity);
    }
}
