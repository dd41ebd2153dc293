/*
 * Base binding for a layout holding one ViewPager; it stores the pager as a public field and
 * forwards the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final androidx.viewpager.widget.ViewPager viewpager;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewpager = viewpager;
    }
}
