/*
 * Extends TabLayout so that tabs built from a PagerAdapter use the app's first loaded typeface.
 * Every constructor loads the typefaces before any tabs exist. setTabsFromPagerAdapter clears the
 * existing tabs, adds one tab per adapter page titled from getPageTitle, and restyles each tab's
 * label right after adding it.
 */
package co.velririx.albus.china.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.util.AppUtils;

import java.util.ArrayList;

public class AlbusTabLayout extends TabLayout {

    public ArrayList<Typeface> typefaces;

    public AlbusTabLayout(Context context) {
        super(context);
        init(context);
    }

    public AlbusTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AlbusTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        typefaces = AppUtils.getTypefaces(context);
    }

    @Override
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        removeAllTabs();
        // Each added tab's view is found in this first child strip at the same index i, and that
        // view's second child is cast to TextView to set the font.
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = newTab();
            tab.setText(adapter.getPageTitle(i));
            addTab(tab);

            ((TextView) ((ViewGroup) tabStrip.getChildAt(i)).getChildAt(1)).setTypeface(typefaces.get(0), Typeface.NORMAL);
        }
    }
}
