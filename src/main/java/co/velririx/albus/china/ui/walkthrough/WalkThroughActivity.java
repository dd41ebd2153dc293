/*
 * Shows a four-page onboarding pager and, when the start button is tapped, opens MainActivity and
 * closes itself. newIntent stores a month_first_date value, onCreate reads it back, and onClick
 * passes it on to MainActivity. onCreate must run first, because it inflates the binding, loads
 * the typefaces and obtains the ConfigRepository view model that onStart and onClick use. onStart
 * then builds the slides, the adapter and the listeners, and reports that the walkthrough was
 * shown.
 */
package co.velririx.albus.china.ui.walkthrough;

import app.ui.binding.WalkThroughBaseBinding;
import app.util.navigation.AppNavigator;
import app.chat.state.ViewModelFactory;
import app.ui.walkthrough.ConfigRepository;
import app.ui.walkthrough.WalkThroughNextClickListener;
import app.ui.walkthrough.WalkThroughPageChangeListener;
import app.ui.walkthrough.WalkThroughPagerAdapter;
import app.ui.walkthrough.WalkThroughSkipClickListener;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.velririx.albus.china.R;
import co.velririx.albus.china.ui.main.MainActivity;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class WalkThroughActivity extends AppCompatActivity {

    public Context context;
    public ConfigRepository viewModel;
    public Lazy<AppNavigator> prefsLazy = KoinJavaComponent.inject(AppNavigator.class);
    public Lazy<ViewModelFactory> viewModelFactoryLazy = KoinJavaComponent.inject(ViewModelFactory.class);
    public WalkThroughPagerAdapter pagerAdapter;
    public ArrayList<Typeface> typefaces;
    public WalkThroughBaseBinding binding;
    /**
     * Month start taken from the intent; it is -1 when the extra is missing and is passed
     * unchanged to MainActivity.
     */
    public long monthFirstDate;

    public static Intent newIntent(Context context, long dateInMillis) {
        Intent intent = new Intent(context, WalkThroughActivity.class);
        intent.putExtra("month_first_date", dateInMillis);
        return intent;
    }

    /** OnClickListener */
    public void onClick(View v) {
        // The click is dropped whenever AppUtils.isActionAllowed() returns false.
        if (!AppUtils.isActionAllowed()) return;

        if (v.getId() == R.id.walk_through_start_button) {
            viewModel.onStartClicked();

            // Launches the main screen with the same month value and is_not_organic set to false,
            // then finishes so Back does not return to the walkthrough.
            Intent mainIntent = MainActivity.newIntent(WalkThroughActivity.this, monthFirstDate);
            mainIntent.putExtra("is_not_organic", false);
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walk_through);

        context = getApplicationContext();
        monthFirstDate = getIntent().getLongExtra("month_first_date", -1);
        typefaces = AppUtils.getTypefaces(context);

        // Scoping the view model to this activity through the injected factory keeps the same
        // ConfigRepository across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactoryLazy.getValue()).get(ConfigRepository.class);
    }


    /**
     * 화면 레이아웃 함수
     */
    @Override
    public void onStart() {
        super.onStart();
        // Uses the first loaded typeface, so AppUtils.getTypefaces must return at least one entry.
        binding.startButton.setTypeface(typefaces.get(0));

        Timber.d("### createView()", new Object[0]);

        // This runs on every onStart, so each return to the screen rebuilds the slides, adapter
        // and listeners and calls onWalkThroughShown again.
        ArrayList<Slide> slides = new ArrayList<>();
        slides.add(new Slide(R.string.walk_through_title_1, R.string.walk_through_text_1, R.drawable.wt_01));
        slides.add(new Slide(R.string.walk_through_title_2, R.string.walk_through_text_2, R.drawable.wt_02));
        slides.add(new Slide(R.string.walk_through_title_3, R.string.walk_through_text_3, R.drawable.wt_03));
        slides.add(new Slide(R.string.walk_through_title_4, R.string.walk_through_text_4, R.drawable.wt_04));

        pagerAdapter = new WalkThroughPagerAdapter(context, slides);
        binding.pager.setAdapter(pagerAdapter);

        viewModel.onWalkThroughShown();

        // The subtitle acts as the next control and the title as the skip control, and each
        // listener receives this activity.
        binding.subtitleText.setOnClickListener(new WalkThroughNextClickListener(this));

        binding.titleText.setOnClickListener(new WalkThroughSkipClickListener(this));

        binding.pager.setOnPageChangeListener(new WalkThroughPageChangeListener(this));

        // Sizing the indicator from the adapter gives one dot per slide, which is four here.
        binding.indicator.setCount(pagerAdapter.getCount());

        binding.startButton.setOnClickListener(this::onClick);
    }

    public static class Slide {

        public int titleRes;
        public int textRes;
        public int imageRes;

        public Slide(int titleRes, int textRes, int imageRes) {
            this.titleRes = titleRes;
            this.textRes = textRes;
            this.imageRes = imageRes;
        }

    }

}
