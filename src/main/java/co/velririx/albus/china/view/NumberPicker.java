/*
 * Sets black text on any EditText added as a child of this NumberPicker, by checking each view
 * that passes through the three addView overloads it overrides.
 */
package co.velririx.albus.china.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEditTextColor(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void addView(View view) {
        // The color is applied after the superclass adds the view, and children that are not
        // EditText are left unchanged.
        super.addView(view);
        setEditTextColor(view);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        setEditTextColor(view);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        super.addView(view, params);
        setEditTextColor(view);
    }
}
