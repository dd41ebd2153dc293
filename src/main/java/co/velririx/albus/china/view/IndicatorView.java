/*
 * Shows page dots as a centered horizontal row of radio buttons. setCount rebuilds one button per
 * page and selects the first, and setCurrentPosition checks a clamped index.
 */
package co.velririx.albus.china.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.velririx.albus.china.R;

public class IndicatorView extends RadioGroup {

    public int count;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        this.count = count;

        removeAllViews();
        for (int i = 0; i < count; i++) {
            final RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(R.drawable.indicator);
            addView(radioButton);
        }
        setCurrentPosition(-1);
    }

    public void setCurrentPosition(int position) {
        // Clamps the position into range: with count 4, position 7 checks index 3 and -2 checks
        // index 0; with count 0 nothing is checked.
        if (position >= count) {
            position = count - 1;
        }
        if (position < 0) {
            position = count > 0 ? 0 : -1;
        }
        if (position >= 0 && position < count) {
            ((RadioButton) getChildAt(position)).setChecked(true);
        }
    }
}
