/*
 * Shows the order history of one photo pack and lets the user reorder, share the pack image, view
 * its photos or copy a tracking number. The screen is started either by createIntent (pack id and
 * year-month) or by createShareIntent (query parameters and a share flag). onCreate tries several
 * local lookups to find the pack. If none is found and a user record exists, loadOrder fetches the
 * top data remotely. showPhotoPack then builds OrderDetailItem rows for an OrderDetailAdapter,
 * whose row events come back through the OrderRowAdapterListener methods. Share-target choices
 * arrive through onShare. The reorder button clears local selection data and opens AddressActivity
 * with request code 1; its result is relayed, and the order list is reloaded.
 */
package co.velririx.albus.china.ui.reorder;

import app.ui.binding.BaseRecyclerBinding;
import app.util.navigation.AppNavigator;
import app.chat.state.Result2;
import app.chat.state.ViewModelFactory;
import app.chat.state.share.AppViewModel;
import app.chat.state.share.OrderDetailAdapter;
import app.chat.state.share.OrderDetailItem;
import app.chat.state.share.ShareDialogFragment;
import app.util.AppUtils;
import app.util.CoroutineUtils;
import app.util.DialogUtils;
import app.util.PreferenceHelper;
import app.util.ShareUtils;
import app.helper.OrderItemHelper;
import app.ui.orderbar.OrderBarController;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.database.AppDatabase;
import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.domain.model.Order;
import co.velririx.albus.china.domain.model.OrderItem;
import co.velririx.albus.china.domain.model.PhotoPack;
import co.velririx.albus.china.domain.model.ServiceStatus;
import co.velririx.albus.china.domain.model.Top;
import co.velririx.albus.china.ui.address.AddressActivity;
import co.velririx.albus.china.ui.image.OrderImageActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Listens to both the order-detail adapter (wired in showPhotoPack) and the share dialog.
 */
public class ReOrderActivity extends AppCompatActivity implements OrderDetailAdapter.OrderRowAdapterListener, ShareDialogFragment.ShareDialogListener {
    /**
     * Taken from the intent, then from the pack, then from query parameters or monthFirstDate, in
     * that order of fallback.
     */
    public String yearAndMonth;
    public ArrayList<Typeface> typefaces;
    public long monthFirstDate;
    public PhotoPack photoPack;
    /**
     * Present only for share launches; element 0 is used as the year-month key.
     */
    public ArrayList<String> queryParameters;
    public boolean isShare;
    /**
     * Absent for share launches, so the value relayed in results and used by onShowImages can be
     * null.
     */
    public String photoPackId;
    public ServiceStatus serviceStatus;
    /**
     * The application context is used for lookups and typefaces; `this` is used for dialogs and
     * activity launches.
     */
    public Context context;
    public AppDatabase database;
    public AppViewModel viewModel;
    public Lazy<ViewModelFactory> lazyFactory = KoinJavaComponent.inject(ViewModelFactory.class);
    public Lazy<OrderItemHelper> lazyHelper = KoinJavaComponent.inject(OrderItemHelper.class);
    public Lazy<AppNavigator> lazyLogistics = KoinJavaComponent.inject(AppNavigator.class);
    public BaseRecyclerBinding binding;

    /**
     * The photoPack argument must be non-null, because its id and year-month are read.
     */
    public static Intent createIntent(Context context, long monthFirstDate, PhotoPack photoPack) {
        Intent intent = new Intent(context, ReOrderActivity.class);
        intent.putExtra("month_first_date", monthFirstDate);
        intent.putExtra("photoPackId", photoPack.getId());
        intent.putExtra("year_and_month", photoPack.getYearAndMonth());
        return intent;
    }

    public static Intent createShareIntent(Context context, long monthFirstDate, ArrayList<String> queryParameters) {
        Intent intent = new Intent(context, ReOrderActivity.class);
        intent.putExtra("month_first_date", monthFirstDate);
        intent.putExtra("query_parameter", queryParameters);
        intent.putExtra("share", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_order);
        context = getApplicationContext();
        database = AppDatabase.Companion.getInstance(this);
        typefaces = AppUtils.getTypefaces(context);
        serviceStatus = j.z.AppUtils.getServiceStatus(this);

        Intent intent = getIntent();
        monthFirstDate = intent.getLongExtra("month_first_date", -1);
        yearAndMonth = intent.getStringExtra("year_and_month");
        photoPackId = intent.getStringExtra("photoPackId");
        // The pack is looked up only when an id was passed, which share launches never do.
        if (photoPackId != null && photoPackId.length() > 0) {
            photoPack = j.z.AppUtils.getPhotoPackFromTop(this, photoPackId);
        }
        if (yearAndMonth == null || yearAndMonth.length() == 0) {
            if (photoPack != null) {
                yearAndMonth = photoPack.getYearAndMonth();
            }
        }
        queryParameters = intent.getStringArrayListExtra("query_parameter");
        isShare = intent.getBooleanExtra("share", false);
        Timber.d("### onCreate : mShare [" + isShare + "] mYearAndMonth [" + yearAndMonth + "", new Object[0]);
        // Three callbacks in order: cancel closes the screen, the second asks for confirmation
        // before reordering, and the third does nothing.
        OrderBarController.applyState(binding.bottomNavigation, OrderBarController.Companion.reOrderState(), view -> {
            setResult(RESULT_CANCELED);
            finish();
        }, view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            String title = getString(R.string.re_order_confirm_dialog_title);
            dialog.setTitle(title);
            String message = getString(R.string.re_order_confirm_dialog_message);
            dialog.setMessage(message);
            dialog.setPositiveButton(R.string.re_order_confirm_dialog_ok, (d, w) -> {
                Timber.d("### clearData()", new Object[0]);
                // Selection, cart and partial tables are cleared before the new order starts, so
                // it begins empty.
                PreferenceHelper.markPrintAdded(this);
                j.z.AppUtils.clearSelectedAllDatabase(this);
                j.z.AppUtils.clearShopItemCart(this);
                database.clearPartialTables();
                // Image selection data is created only if none exists, seeded with the default
                // number of free prints and the current user.
                if (j.z.AppUtils.getImageSelectData(this) == null) {
                    Me me = j.z.AppUtils.getMe(context);
                    j.z.AppUtils.initImageSelectData(this, monthFirstDate, j.z.AppUtils.getServiceStatus(this).getDefaultFreePrints(), me);
                }
                // Request code 1 is relayed, or the screen closed, in onActivityResult.
                startActivityForResult(AddressActivity.Launcher.newIntentWithPhotoPack(this, monthFirstDate, ReOrderActivity.class.getSimpleName(), photoPackId), 1);
            });
            dialog.setNegativeButton(R.string.dialog_close, null);
            dialog.show();
        }, view -> {});

        // The toolbar's own title is blanked and display-title turned off, so only the custom
        // title view shows text.
        binding.toolbar.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbarTitle.setText(getString(R.string.re_order_tool_bar_text));
        binding.toolbar.toolbarTitle.setTypeface(typefaces.get(0));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created before the share branch below, which loads the jacket image through it.
        viewModel = new ViewModelProvider(this, lazyFactory.getValue()).get(AppViewModel.class);

        // Runs only when neither the intent nor the pack supplied a year-month, which covers share
        // launches and unresolved pack ids.
        if (yearAndMonth == null || yearAndMonth.isEmpty()) {
            // For share launches the pack is resolved by year-month or else taken as the first
            // pack, and the share dialog opens as soon as its jacket image has loaded.
            if (isShare) {
                if (queryParameters != null && queryParameters.size() != 0) {
                    yearAndMonth = queryParameters.get(0);
                }
                photoPack = j.z.AppUtils.getPhotoPackByYearAndMonth(context, yearAndMonth);
                if (photoPack == null) {
                    photoPack = j.z.AppUtils.getFirstPhotoPack(context);
                }
                if (photoPack != null) {
                    yearAndMonth = photoPack.getYearAndMonth();
                    String jacketImageUrlString = photoPack.getShareImageURL();
                    viewModel.loadJacketImage(jacketImageUrlString).observe(this, fileResult -> {
                        if (fileResult instanceof Result2.Success) {
                            viewModel.shareInvitationCode();
                            File file = (File) ((Result2.Success) fileResult).getData();
                            ShareUtils.showShareDialog(this, getSupportFragmentManager(), file.getPath());
                        } else if (fileResult instanceof Result2.Failure) {
                            Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
            // Without query parameters, the year-month is built from monthFirstDate.
            // Calendar.MONTH is zero-based, so a timestamp in the third month gives 2 + 1 = 3.
            if (queryParameters == null || queryParameters.size() == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(monthFirstDate);
                yearAndMonth = getString(R.string.month_name,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1);
            } else {
                yearAndMonth = queryParameters.get(0);
            }
            // When the pack is still missing it is looked up by year-month; if the first pack is
            // used instead, yearAndMonth is taken from it so the two agree.
            if (photoPack == null) {
                photoPack = j.z.AppUtils.getPhotoPackByYearAndMonth(context, yearAndMonth);
                if (photoPack == null) {
                    photoPack = j.z.AppUtils.getFirstPhotoPack(context);
                    if (photoPack != null) {
                        Timber.d("### onCreate: getYearAndMonth " + photoPack.getYearAndMonth(), new Object[0]);
                        yearAndMonth = photoPack.getYearAndMonth();
                    }
                }
            }
            // With no pack, a missing user record ends in the error dialog and otherwise triggers
            // a remote load. Either way, return skips showPhotoPack.
            if (photoPack == null) {
                if (j.z.AppUtils.getMe(context) == null) {
                    showGetOrderError();
                    return;
                } else {
                    loadOrder();
                    return;
                }
            }
        }
        // The pack can still be null here if the intent supplied a year-month; showPhotoPack then
        // falls back to the first pack.
        showPhotoPack(photoPack);
    }

    /**
     * Fetches the top data and hides the spinner on both outcomes. An empty pack list shows the
     * error; otherwise the pack matching photoPackId is displayed.
     */
    public final void loadOrder() {
        Timber.d("### getOrder()", new Object[0]);
        binding.loadingView.progressBar.setVisibility(View.VISIBLE);
        viewModel.fetchTop().observe(this, topResult -> {
            if (topResult instanceof Result2.Success) {
                binding.loadingView.progressBar.setVisibility(View.GONE);
                Top top = (Top) ((Result2.Success) topResult).getData();
                if (top.getPhotoPacks().size() != 0) {
                    showPhotoPack(j.z.AppUtils.findPhotoPackById(top, photoPackId));
                } else {
                    showGetOrderError();
                }
            } else if (topResult instanceof Result2.Failure) {
                binding.loadingView.progressBar.setVisibility(View.GONE);
                // A true return means handleError dealt with the failure; otherwise the error
                // dialog closes the screen.
                if (CoroutineUtils.handleError(this, ((Result2.Failure) topResult).getE(), AppUtils.getPreviousMonthStartMillis())) {
                    return;
                }
                showGetOrderError();
            }
        });
    }

    /**
     * Builds every row of the list and the bottom-bar total; either the given pack or the first
     * local pack must exist.
     */
    public final void showPhotoPack(PhotoPack photoPack) {
        Timber.d("### createView()", new Object[0]);
        if (photoPack == null) {
            photoPack = j.z.AppUtils.getFirstPhotoPack(context);
        }
        this.photoPack = photoPack;
        ArrayList<String> jacketImageUrls = new ArrayList<>();
        // Breaking at index 3 keeps at most the first four photo URLs for the jacket preview.
        for (int i = 0; i < photoPack.getUserPhotoUrls().size(); i++) {
            jacketImageUrls.add(photoPack.getUserPhotoUrls().get(i).getImageURL());
            if (i == 3) {
                break;
            }
        }
        // The count of photos beyond those four: 7 photos give "3", and 4 or fewer give an empty
        // string.
        int jacketImagesRestCount = photoPack.getUserPhotoUrls().size() - 4;
        String jacketImagesRestCountString = jacketImagesRestCount > 0 ? "" + jacketImagesRestCount : "";

        List<Order> orders = photoPack.getOrders();
        OrderItem orderItem = null;
        if (orders != null && !orders.isEmpty()) {
            try {
                // Orders are sorted ascending by numeric id so the last one is the highest id. A
                // non-numeric id throws, the exception is swallowed, and the last element of the
                // list as it then stands is used.
                Collections.sort(orders, (o1, o2) ->
                    Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId())
                );
            } catch (NumberFormatException e) {
                /* pass */
            }
            Order order = orders.get(orders.size() - 1);
            // The last basket item in that order wins if there are several.
            for (OrderItem item : order.getOrderItems()) {
                if (j.z.AppUtils.isBasketOrderItem(item)) {
                    orderItem = item;
                }
            }
        }
        int numberOfPrintsAvailable = orderItem != null ? orderItem.getQuantity() : 0;

        if (numberOfPrintsAvailable < serviceStatus.getDefaultFreePrints()) {
            serviceStatus.getDefaultFreePrints();
        }

        // The total is that item's price plus its shipping fee, for example 100 + 10 = 110;
        // without a basket item it is zero.
        BigDecimal productsPrice = orderItem != null ? orderItem.getPrice() : BigDecimal.ZERO;
        final BigDecimal shippingFee = orderItem != null ? orderItem.getShippingFee() : BigDecimal.ZERO;
        final BigDecimal total = productsPrice.add(shippingFee);

        List<OrderDetailItem> items = new ArrayList<>();

        // The list opens with jacket, jacket footer and divider rows, then one block per order.
        items.add(OrderDetailItem.Companion.jacket(jacketImageUrls, jacketImagesRestCountString));

        items.add(OrderDetailItem.Companion.jacketFooter());

        items.add(OrderDetailItem.divider());

        // This is the same list sorted above, so when ids are numeric the blocks appear in
        // ascending id order.
        for (Order order : photoPack.getOrders()) {
            List<OrderItem> orderItems = order.getOrderItems();
            // The order time is converted to whole seconds and narrowed to int for the date row.
            int orderedAtInSec = (int) TimeUnit.MILLISECONDS.toSeconds(order.getOrderedAt().getTime());
            items.add(OrderDetailItem.Companion.orderDate(this, orderedAtInSec));
            OrderItem paymentOrderItem = lazyHelper.getValue().findFirstValidOrderItem(order.getOrderItems());
            // The total is passed as null when the order has no valid payment item, and the price
            // and shipping rows are then omitted.
            items.add(OrderDetailItem.totalPrice(this, paymentOrderItem != null ? paymentOrderItem.getPrice().add(paymentOrderItem.getShippingFee()) : null));
            if (paymentOrderItem != null) {
                items.add(OrderDetailItem.productPrice(this, paymentOrderItem.getPrice(), j.z.AppUtils.isGoodsOrderItem(paymentOrderItem)));
                items.add(OrderDetailItem.shippingFee(this, paymentOrderItem.getShippingFee()));
            }
            List<OrderItem> reOrderItems = lazyHelper.getValue().filterValidOrderItems(orderItems);
            if (reOrderItems.size() > 0) {
                for (OrderItem item : reOrderItems) {
                    // A null amount is shown as zero.
                    BigDecimal priceBuyGoods = item.getAmount() != null ? item.getAmount() : BigDecimal.ZERO;
                    items.add(OrderDetailItem.optionPrice(this, lazyHelper.getValue().describeOrderItem(item), priceBuyGoods));
                }
            }
            items.add(OrderDetailItem.shipmentHeader(this));
            items.add(OrderDetailItem.shipment(paymentOrderItem));
            // The address comes from the order's first item, so every order must have at least one
            // item.
            items.add(OrderDetailItem.address(this, order.getOrderItems().get(0).getAddress()));
            items.add(OrderDetailItem.divider());
        }
        OrderDetailAdapter adapter = new OrderDetailAdapter(items);
        // Row events such as share, image and tracking-number taps come back to this activity.
        adapter.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Formats with the default locale's grouping, for example 1234 becomes "1,234" in English.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        binding.bottomNavigation.titleText.setText(getString(R.string.additional_order_price_format, numberFormat.format(total)));
    }

    public final void showGetOrderError() {
        DialogUtils.showErrorDialog(this, getString(R.string.re_order_get_order_error_message),
                ((dialog, which) -> finish()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("### onActivityResult: requestCode[" + requestCode + "] data[" + data + "]", new Object[0]);
        switch (requestCode) {
            case 1: {
                // A null result skips both the relay and the reload below.
                if (data == null) {
                    break;
                }
                if (resultCode == RESULT_OK) {
                    Intent result = new Intent();
                    result.putExtra("monthFistDate", data.getLongExtra("monthFistDate", -1));
                    result.putExtra("activity", data.getStringExtra("activity"));
                    // The pack id comes from this activity, not from the returned data.
                    result.putExtra("photoPackId", photoPackId);
                    result.putExtra("orderId", data.getStringExtra("orderId"));
                    setResult(RESULT_OK, result);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    // Only a cancel carrying backHome closes the screen; other cancels stay here.
                    if (data.getBooleanExtra("backHome", false)) {
                        finish();
                    }
                }
            }
            // Falls through: the order list is reloaded after either request.
            case 2:
                loadOrder();
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("### onBackPressed()", new Object[0]);
        finish();
    }

    @Override
    public void onLogisticsNumberClick(String url, String number) {
        // The tracking number is copied to the clipboard before the dialog appears; the positive
        // button opens the tracking URL through AppNavigator.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("logistics_number", number);
        clipboard.setPrimaryClip(clip);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.shipment_detail_dialog_title);
        String message = getString(R.string.copy_logistics_number, number);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.shipment_detail_dialog_positive_label, (dialog, id) -> {
            lazyLogistics.getValue().openUrl(this, url);
        });
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onShowImages() {
        // Opens the pack's images by photoPackId, which is null for share launches.
        startActivity(OrderImageActivity.createPhotoPackIdIntent(context, photoPackId));
    }

    @Override
    public void onShowShare() {
        String methodName = "onShowShare()";
        Timber.d(new StringBuilder().append("### ").append(methodName).append(Thread.currentThread().getName()).toString(), new Object[0]);
        // Same flow as the automatic share in onCreate; photoPack must already be set.
        String jacketImageUrlString = photoPack.getShareImageURL();
        viewModel.loadJacketImage(jacketImageUrlString).observe(this, fileResult -> {
            if (fileResult instanceof Result2.Success) {
                viewModel.shareInvitationCode();
                File file = (File) ((Result2.Success) fileResult).getData();
                ShareUtils.showShareDialog(this, getSupportFragmentManager(), file.getPath());
            } else if (fileResult instanceof Result2.Failure) {
                Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onShare(String path, String label, String type) {
        File file = new File(path);
        // The target is matched by its localized label. Moments shares the image file, friends
        // calls shareToWeChatTalk without it, and any other label does nothing.
        if (label.equals(getString(R.string.share_label_wechat_friends))) {
            viewModel.shareToWeChatTalk();
        } else if (label.equals(getString(R.string.share_label_wechat_moments))) {
            viewModel.shareImageFile(file);
        }
    }

    @Override
    public void onShareDismissed() {
    }

}
