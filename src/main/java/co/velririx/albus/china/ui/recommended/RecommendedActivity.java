/*
 * Shows a first-order campaign offer where the user can optionally pick an album product type,
 * then passes them on to payment. onCreate reads the month date and layout height extras, wires
 * the bottom bar's cancel and proceed callbacks, and loads the campaign through
 * FirstCampaignViewModel. If the campaign product has an id, the price and annotation are
 * displayed and a tap opens GoodsSelectDialog, whose choice returns through onGoodsSelected. If it
 * has no id, payment starts at once. The selection lives in two places that must change together:
 * selectedType and the binding's description string ("checked" or "none"). clearSelection and
 * showSelectedProduct update both, and the payment result is relayed back through
 * onActivityResult.
 */
package co.velririx.albus.china.ui.recommended;

import app.ui.binding.AlbumSuggestionBinding;
import app.ui.binding.AlbumSuggestionBindingImpl;
import app.chat.state.Result2;
import app.chat.state.ViewModelFactory;
import app.campaign.FirstCampaignViewModel;
import app.campaign.GoodsSelectDialog;
import app.campaign.RecommendedDialogClickListener;
import app.campaign.RecommendedPaymentDialogListener;
import app.util.AppUtils;
import app.util.CoroutineUtils;
import app.util.DialogUtils;
import app.ui.orderbar.OrderBarController;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.database.AppDatabase;
import co.velririx.albus.china.domain.model.FirstCampaignForFirstOrder;
import co.velririx.albus.china.domain.model.Product;
import co.velririx.albus.china.domain.model.ProductType;
import co.velririx.albus.china.domain.model.ServiceStatus;
import co.velririx.albus.china.ui.payment.PaymentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Implements the goods-select listener so the type picked in GoodsSelectDialog comes back to this
 * activity rather than to the dialog's caller.
 */
public class RecommendedActivity extends AppCompatActivity implements GoodsSelectDialog.OnGoodsSelectedListener {
    /**
     * Read from the launch intent, defaulting to -1, and forwarded unchanged to PaymentActivity on
     * both payment paths.
     */
    public long monthFirstDate;
    public int defaultLayoutHeight;
    public FirstCampaignViewModel viewModel;
    public ArrayList<Typeface> typefaces;
    /**
     * Set only when the campaign product has a non-empty id; staying null tells onActivityResult
     * that a cancelled payment should close this screen as well.
     */
    public Product product;
    public List<ProductType> productTypes;
    /**
     * Null means nothing is chosen; every change must be matched by a change to the binding's
     * description.
     */
    public ProductType selectedType;
    public AlbumSuggestionBinding binding;
    public Lazy<ViewModelFactory> lazyFactory = KoinJavaComponent.inject(ViewModelFactory.class);

    /**
     * The extra keys written here must match the ones read in onCreate, or the values arrive as
     * -1.
     */
    public static Intent createIntent(Context context, long monthFirstDate, int defaultLayoutHeight) {
        Intent intent = new Intent();
        intent.setClass(context, RecommendedActivity.class);
        intent.putExtra("month_first_date", monthFirstDate);
        intent.putExtra("default_layout_height", defaultLayoutHeight);
        return intent;
    }

    /**
     * Lets code that holds only an activity reference reset the album selection.
     */
    public static void clearSelectionOf(RecommendedActivity activity) {
        activity.clearSelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommended);
        AppDatabase.Companion.getInstance(this);
        typefaces = AppUtils.getTypefaces(this);

        Intent intent = getIntent();
        monthFirstDate = intent.getLongExtra("month_first_date", -1);
        defaultLayoutHeight = intent.getIntExtra("default_layout_height", -1);

        // Index 0 is read, so the typeface list must not be empty.
        binding.annotation.setTypeface(typefaces.get(0));
        binding.albumSuggestion.label.setTypeface(typefaces.get(0));
        // Three callbacks in order: cancel closes with RESULT_CANCELED, proceed goes to payment or
        // asks for confirmation, and the third does nothing.
        OrderBarController.applyState(binding.bottomNavigation, OrderBarController.Companion.recommendState(), view -> {
            setResult(RESULT_CANCELED);
            finish();
        }, view -> {
            // The description holds the selection state: "checked" or "none".
            if ("checked".equals(binding.description)) {
                // Request code 1 is the only code onActivityResult acts on.
                Intent paymentIntent = PaymentActivity.createIntent(this, monthFirstDate, defaultLayoutHeight);
                paymentIntent.putExtra("is_recommended_activity", true);
                startActivityForResult(paymentIntent, 1);
                AppUtils.isActionAllowed();
                viewModel.markFirstCampaignEnded();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.recommend_set_dialog_alert_title);
                // Both dialog listeners receive this activity, so they can act on its selection
                // state.
                dialog.setPositiveButton(R.string.recommend_set_dialog_alert_positive, new RecommendedPaymentDialogListener(this));
                dialog.setNegativeButton(R.string.recommend_set_dialog_alert_negative, new RecommendedDialogClickListener(this));
                dialog.show();
            }
        }, view -> {});

        // The bottom-bar lambdas above read viewModel only when a button is tapped, and by then
        // this assignment has run.
        viewModel = new ViewModelProvider(this, lazyFactory.getValue()).get(FirstCampaignViewModel.class);

        // Hidden again only on the product path; the failure and no-product paths leave the
        // spinner visible.
        binding.loadingView.progressBar.setVisibility(View.VISIBLE);
        viewModel.loadFirstCampaign().observe(this, firstCampaignResult -> {
            if (firstCampaignResult instanceof Result2.Success) {
                FirstCampaignForFirstOrder firstCampaign = (FirstCampaignForFirstOrder) ((Result2.Success) firstCampaignResult).getData();
                Product product = firstCampaign.getProduct();
                // A null or empty id means the campaign has no product to offer, so the else
                // branch skips the screen and goes straight to payment.
                if (product.getId() != null && !product.getId().isEmpty()) {
                    this.product = product;
                    productTypes = product.getProductTypes();
                    int campaignPrice = firstCampaign.getCampaignPrice();
                    ProductType productType = productTypes.get(0);
                    ServiceStatus serviceStatusData = j.z.AppUtils.getServiceStatus(this);
                    // The campaign price is shown as a plain integer string, for example 1980
                    // becomes "1980".
                    binding.setTitle(String.valueOf(campaignPrice));
                    // The photo price and shipping fee are truncated to whole numbers by intValue
                    // before formatting.
                    binding.annotation.setText(getString(R.string.recommend_annotation,
                            Integer.valueOf(serviceStatusData.getPhotoPrice().intValue()),
                            Integer.valueOf(serviceStatusData.getShippingFee().intValue())));
                    // A tap toggles the selection: if it is checked it is cleared, otherwise the
                    // type picker opens with all product types.
                    binding.setClickListener(view -> {
                        if (binding.description == "checked") {
                            clearSelection();
                        } else {
                            GoodsSelectDialog dialog = GoodsSelectDialog.newInstance(productTypes);
                            dialog.show(getSupportFragmentManager(), "fragment_goods_select");
                        }
                    });
                    ((AlbumSuggestionBindingImpl) binding).description = "none";
                    if(selectedType != null){
                        showSelectedProduct();
                    }
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.loadingView.progressBar.setVisibility(View.GONE);
                } else {
                    // The screen stays open under the payment, so the payment result comes back here
                    // and is relayed in onActivityResult.
                    startActivityForResult(PaymentActivity.createIntent(this, monthFirstDate, defaultLayoutHeight), 1);
                    AppUtils.isActionAllowed();
                    viewModel.markFirstCampaignEnded();
                }


            } else if (firstCampaignResult instanceof Result2.Failure) {
                // handleError returns true when it dealt with the error itself; otherwise a
                // generic dialog is shown and closing it finishes the screen.
                if (!CoroutineUtils.handleError(this, ((Result2.Failure) firstCampaignResult).getE(), monthFirstDate))
                    DialogUtils.showErrorDialog(this, getString(R.string.dialog_unknown_error_go_back_message), ((dialog, which) -> finish()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                Timber.d("### onActivityResult: REQUEST_CODE_PAYMENT ", new Object[0]);
                if (resultCode == RESULT_OK) {
                    Timber.d("### onActivityResult: finish", new Object[0]);
                    Intent result = new Intent();
                    // The payment's result extras are copied into this screen's result; a missing
                    // itemId becomes -1 and missing strings become null.
                    result.putExtra("monthFistDate", data.getLongExtra("monthFirstDate", -1));
                    result.putExtra("activity", data.getStringExtra("activity"));
                    result.putExtra("itemId", data.getIntExtra("itemId",-1));
                    result.putExtra("descriptionUrl", data.getStringExtra("descriptionUrl"));
                    result.putExtra("orderId", data.getStringExtra("orderId"));
                    result.putExtra("photoPackId", data.getStringExtra("photoPackId"));
                    setResult(RESULT_OK, result);
                    finish();
                }
                // When a product is shown, a cancelled payment leaves the user here so they can
                // change the selection.
                if (resultCode != RESULT_OK && product == null) {
                    // Without a campaign there is nothing to show here, so a cancelled payment
                    // closes this screen too.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches finish with RESULT_CANCELED; with a type chosen, cancelSelectedOrder runs
        // first.
        if(selectedType == null){
            setResult(RESULT_CANCELED);
            finish();
        }else {
            cancelSelectedOrder();
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    /**
     * Resets the icon, the label, selectedType and description together, so both selection markers
     * agree again.
     */
    public final void clearSelection(){
        binding.albumSuggestion.icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_unchecked));
        binding.albumSuggestion.label.setText(getString(R.string.recommend_ordered_album));
        selectedType = null;
        ((AlbumSuggestionBindingImpl) binding).description = "none";
    }

    public final void cancelSelectedOrder(){
        // Sends the current product and type to loadRecommendAlbums; the observer discards the
        // result, and it stops when this activity is destroyed.
        viewModel.loadRecommendAlbums(product,selectedType).observe(this, result -> {});
    }

    public final void showSelectedProduct(){
        // Requires selectedType to be non-null, because its name is formatted into the label.
        binding.albumSuggestion.label.setText(getString(R.string.recommend_ordered_album_selected,selectedType.getName()));
        binding.albumSuggestion.icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_checked));
        ((AlbumSuggestionBindingImpl) binding).description = "checked";
    }

    @Override
    public void onGoodsSelected(ProductType productType) {
        // selectedType is stored first because both loadRecommendAlbums and showSelectedProduct
        // read it.
        selectedType = productType;
        viewModel.loadRecommendAlbums(product,selectedType).observe(this, result -> {});
        showSelectedProduct();
    }
}
