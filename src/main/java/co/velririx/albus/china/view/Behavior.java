/*
 * A CoordinatorLayout behavior that hides a FloatingActionButton while content scrolls down and
 * shows it again on scroll up or when scrolling stops. onStartNestedScroll accepts only vertical
 * scrolls, onNestedScroll passes the consumed vertical distance to handleScroll, and
 * onStopNestedScroll reveals the button. Hiding and showing animate scale and alpha between 0 and
 * 1. The listener on the hide animation sets the static isAnimating flag, and handleScroll ignores
 * scroll events while that flag is true.
 */
package co.velririx.albus.china.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Behavior extends FloatingActionButton.Behavior {

    public Behavior(Context context, AttributeSet attrs) {
    }

    public static void animateAccelerate(final FloatingActionButton btn) {
        btn.animate().setInterpolator(new AccelerateInterpolator(2.0f)).start();
    }

    public static void restorePosition(FloatingActionButton btn) {
        btn.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }

    /**
     * Static, so every button using this behavior shares one flag.
     */
    public static boolean isAnimating;

    public static ViewPropertyAnimatorListener animationListener = new ViewPropertyAnimatorListener() {

        @Override
        public void onAnimationCancel(View view) { isAnimating = false; }

        @Override
        public void onAnimationEnd(View view) { isAnimating = false; }

        @Override
        public void onAnimationStart(View view) { isAnimating = true; }
    };

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleScroll((FloatingActionButton) child, dyConsumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild) {
        restoreButton((FloatingActionButton) child);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes) {
        FloatingActionButton fab = (FloatingActionButton) child;

        return isSettling(axes);
    }

    public boolean isSettling(int axes) {
        // 2 is the vertical scroll axis flag, so nested scrolls that are only horizontal are not
        // tracked.
        return axes == 2;
    }

    public void restoreButton(FloatingActionButton btn) {
        revealButton(btn);
    }

    public void handleScroll(FloatingActionButton btn, int dyConsumed) {
        if (!isAnimating) {
            // For example, a dyConsumed of 12 hides the button, while 0 or -5 reveals it.
            if (dyConsumed > 0) {
                // scroll down
                concealButton(btn);
            } else {
                // scroll up
                revealButton(btn);
            }
        }
    }

    public void revealButton(FloatingActionButton btn) {
        // Scale runs on the view's own animator and alpha through the compat wrapper; no listener
        // is attached here, so showing the button does not change isAnimating.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(btn);

        View scaleXTarget = btn;
        if (scaleXTarget != null) {
            scaleXTarget.animate().scaleX(1.0F);
        }

        View scaleYTarget = btn;
        if (scaleYTarget != null) {
            scaleYTarget.animate().scaleY(1.0F);
        }
        animator.alpha(1.0F);

        animator.setInterpolator(new FastOutSlowInInterpolator());
    }

    public void concealButton(FloatingActionButton btn) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(btn);

        View scaleXTarget = btn;
        if (scaleXTarget != null) {
            scaleXTarget.animate().scaleX(0.0F);
        }

        View scaleYTarget = btn;
        if (scaleYTarget != null) {
            scaleYTarget.animate().scaleY(0.0F);
        }
        animator.alpha(0.0F);

        animator.setInterpolator(new LinearOutSlowInInterpolator());
        // Attaching the listener here keeps isAnimating true while a hide runs, which blocks
        // further scroll handling until the hide ends or is cancelled.
        animator.setListener(animationListener);
    }
}
