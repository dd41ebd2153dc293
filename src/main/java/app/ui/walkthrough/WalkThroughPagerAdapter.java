/*
 * Pager adapter that builds one walkthrough page per Slide. Each page is inflated from a layout,
 * filled with the slide's title, text and image resources, and added to the container; destroyItem
 * removes it again. The page view itself is the key object returned to the pager, and
 * isViewFromObject checks it by identity.
 */
package app.ui.walkthrough;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.util.AppUtils;

import co.velririx.albus.china.R;
import co.velririx.albus.china.ui.walkthrough.WalkThroughActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class WalkThroughPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<WalkThroughActivity.Slide> items;
    public LayoutInflater inflater;
    public ArrayList<Typeface> typefaces;

    public WalkThroughPagerAdapter(Context context, ArrayList<WalkThroughActivity.Slide> items) {
        Timber.d("### WalkThroughAdapter: size " + items.size(),
                new Object[0]);

        this.context = context;
        this.items = items;
        // Only the first typeface is used, for the body text; the list is loaded once here rather
        // than once per page.
        this.typefaces = AppUtils.getTypefaces(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes that the root of walk_through_item is a ConstraintLayout; any other
        // root type throws ClassCastException here.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so that the layout params come from the container, while the view
        // itself is added explicitly below.
        View view = inflater.inflate(R.layout.walk_through_item, container, false);

        WalkThroughActivity.Slide slide = items.get(position);

        TextView title = view.findViewById(R.id.walk_through_item_title);
        title.setText(context.getString(slide.titleRes));

        TextView text = view.findViewById(R.id.walk_through_item_text);
        text.setText(context.getString(slide.textRes));
        text.setTypeface(typefaces.get(0));

        ImageView iv = view.findViewById(R.id.walk_through_item_bottom);
        iv.setImageResource(slide.imageRes);

        // PagerAdapter requires instantiateItem to attach the page to the container itself.
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
