/*
 * Keeps the walkthrough's state and bottom controls in step with the pager. Each page selection is
 * saved to the view model and passed to the indicator, and on the last page the indicator is
 * replaced by the start button.
 */
package app.ui.walkthrough;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.velririx.albus.china.ui.walkthrough.WalkThroughActivity;

public class WalkThroughPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final WalkThroughActivity walkThroughActivity;

    public WalkThroughPageChangeListener(WalkThroughActivity walkThroughActivity) {
        this.walkThroughActivity = walkThroughActivity;
    }

    @Override
    public void onPageSelected(int position) {
        walkThroughActivity.viewModel.setCurrentPage(position);
        walkThroughActivity.binding.indicator.setCurrentPosition(position);
        // The last index is the count minus one: with 4 slides, position 3 shows the start button,
        // and positions 0 to 2 show the indicator.
        if (walkThroughActivity.pagerAdapter.getCount() - 1 == position) {
            walkThroughActivity.binding.indicator.setVisibility(View.GONE);
            walkThroughActivity.binding.startButton.setVisibility(View.VISIBLE);
        } else {
            walkThroughActivity.binding.indicator.setVisibility(View.VISIBLE);
            walkThroughActivity.binding.startButton.setVisibility(View.GONE);
        }
    }
}
