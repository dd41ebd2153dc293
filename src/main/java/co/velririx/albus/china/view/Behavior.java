package co.velririx.albus.china.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import j.h.k.p_2;
import j.h.k.u;
import j.h.k.v;
import j.n.a.a.b;
import j.n.a.a.c;

/**
 * Shrinks the button to zero scale when scrolling down and restores it when scrolling up.
 */
public class Behavior extends FloatingActionButton.Behavior {

    /**
     * This two-argument constructor lets the behavior be declared from layout XML.
     */
    public Behavior(Context context, AttributeSet attrs) {
    }

    public static void animateAccelerate(final FloatingActionButton btn) {
        btn.animate().setInterpolator(new AccelerateInterpolator(2.0f)).start();
    }

    public static void restorePosition(FloatingActionButton btn) {
        btn.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2.0f)).start();
    }

    /**
     * Static, so it is shared by every button that uses this behavior.
     */
    public static boolean isAnimating;

    public static v animationListener = new v() {

        @Override
        public void a(View view) { isAnimating = false; }

        @Override
        public void b(View view) { isAnimating = false; }

        @Override
        public void c(View view) { isAnimating = true; }
    };

    @Override
    public void a(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        handleScroll((FloatingActionButton) child, dyConsumed);
    }

    @Override
    public void c(CoordinatorLayout coordinatorLayout, View child, View directTargetChild) {
        restoreButton((FloatingActionButton) child);
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        FloatingActionButton fab = (FloatingActionButton) child;

        // True only when axes is exactly 2. Any other value, including combined flags, gives
        // false.
        return isSettling(axes);
    }

    public boolean isSettling(int axes) {
        return axes == 2;
    }

    public void restoreButton(FloatingActionButton btn) {
        revealButton(btn);
    }

    public void handleScroll(FloatingActionButton btn, int dyConsumed) {
        // Scroll events are dropped while isAnimating is set, so a running hide animation is not
        // restarted.
        if (!isAnimating) {
            // A dyConsumed of 0 counts as scrolling up and reveals the button.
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
        u animator = p_2.a(btn);

        View scaleXTarget = animator.a.get();
        if (scaleXTarget != null) {
            scaleXTarget.animate().scaleX(1.0F);
        }

        View scaleYTarget = animator.a.get();
        if (scaleYTarget != null) {
            scaleYTarget.animate().scaleY(1.0F);
        }
        animator.a(1.0F);

        animator.a(new b());
    }

    public void concealButton(FloatingActionButton btn) {
        u animator = p_2.a(btn);

        View scaleXTarget = animator.a.get();
        if (scaleXTarget != null) {
            scaleXTarget.animate().scaleX(0.0F);
        }

        View scaleYTarget = animator.a.get();
        if (scaleYTarget != null) {
            scaleYTarget.animate().scaleY(0.0F);
        }
        animator.a(0.0F);

        animator.a(new c());
        // Only hiding attaches the listener, so revealButton never sets isAnimating.
        animator.a(animationListener);
    }
}
