/*
 * Abstract data-binding base for the walkthrough screen. It stores the root layout, two texts, a
 * page indicator, a ViewPager and a start button passed in by its subclass, so callers can reach
 * them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.velririx.albus.china.view.IndicatorView;

public abstract class WalkThroughBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final IndicatorView indicator;
	public final ViewPager pager;
	public final Button startButton;
	
	/**
	 * Each argument goes to the field of the same name; the subclass decides which view fills each
	 * one.
	 */
	public WalkThroughBaseBinding(Object object, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, IndicatorView indicator, ViewPager
			pager, Button startButton) {
		super(object, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.indicator = indicator;
		this.pager = pager;
		this.startButton = startButton;
	}
}
