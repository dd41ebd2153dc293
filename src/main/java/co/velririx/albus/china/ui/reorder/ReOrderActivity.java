package co.velririx.albus.china.ui.reorder;

import app.ui.binding.BaseRecyclerBinding;
import app.util.navigation.AppNavigator;
import app.chat.state.Result2;
import app.chat.state.ViewModelFactory;
import app.chat.state.share.AppViewModel;
import app.chat.state.share.OrderDetailAdapter;
import app.chat.state.share.OrderDetailItem;
import app.chat.state.share.ShareDialogFragment;
import app.main.shared.core.util.AppUtils;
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

import j.z.v;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

public class ReOrderActivity extends AppCompatActivity implements OrderDetailAdapter.OrderRowAdapterListener, ShareDialogFragment.ShareDialogListener {
    public String yearAndMonth;
    public ArrayList<Typeface> typefaces;
    public long monthFirstDate;
    public PhotoPack photoPack;
    public ArrayList<String> queryParameters;
    public boolean isShare;
    public String photoPackId;
    public ServiceStatus serviceStatus;
    public Context context;
    public AppDatabase database;
    public AppViewModel viewModel;
    public Lazy<ViewModelFactory> lazyFactory = p.b.e.b.a(ViewModelFactory.class);
    public Lazy<OrderItemHelper> lazyHelper = p.b.e.b.a(OrderItemHelper.class);
    public Lazy<AppNavigator> lazyLogistics = p.b.e.b.a(AppNavigator.class);
    public BaseRecyclerBinding binding;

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
        serviceStatus = v.j(this);

        Intent intent = getIntent();
        monthFirstDate = intent.getLongExtra("month_first_date", -1);
        yearAndMonth = intent.getStringExtra("year_and_month");
        photoPackId = intent.getStringExtra("photoPackId");
        if (photoPackId != null && photoPackId.length() > 0) {
            photoPack = v.c(this, photoPackId);
        }
        if (yearAndMonth == null || yearAndMonth.length() == 0) {
            if (photoPack != null) {
                yearAndMonth = photoPack.getYearAndMonth();
            }
        }
        queryParameters = intent.getStringArrayListExtra("query_parameter");
        isShare = intent.getBooleanExtra("share", false);
        s.a.a_2.c.d("### onCreate : mShare [" + isShare + "] mYearAndMonth [" + yearAndMonth + "", new Object[0]);
        OrderBarController.applyState(binding.bottomNavigation, OrderBarController.Companion.reOrderState(), view -> {
            setResult(RESULT_CANCELED);
            finish();
        }, view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            String title = getString(R.string.re_order_confirm_dialog_title);
            dialog.a.f = title;
            String message = getString(R.string.re_order_confirm_dialog_message);
            dialog.a.h = message;
            dialog.b(R.string.re_order_confirm_dialog_ok, (d, w) -> {
                s.a.a_2.c.a("### clearData()", new Object[0]);
                PreferenceHelper.markPrintAdded(this);
                v.b(this);
                v.a(this);
                database.clearPartialTables();
                if (v.e(this) == null) {
                    Me me = v.f(context);
                    v.a(this, monthFirstDate, v.j(this).getDefaultFreePrints(), me);
                }
                startActivityForResult(AddressActivity.Companion.createIntent(this, monthFirstDate, ReOrderActivity.class.getSimpleName(), photoPackId), 1);
            });
            dialog.a(R.string.dialog_close, null);
            dialog.b();
        }, view -> {});

        binding.toolbar.toolbarView.setTitle("");
        a(binding.toolbar.toolbarView);
        binding.toolbar.titleText.setText(getString(R.string.re_order_tool_bar_text));
        binding.toolbar.titleText.setTypeface(typefaces.get(0));
        ActionBar supportActionBar = o();
        if (supportActionBar != null) {
            supportActionBar.c(false);
            supportActionBar.e(true);
        }

        viewModel = new ViewModelProvider(this, lazyFactory.getValue()).get(AppViewModel.class);

        if (yearAndMonth == null || yearAndMonth.isEmpty()) {
            if (isShare) {
                if (queryParameters != null && queryParameters.size() != 0) {
                    yearAndMonth = queryParameters.get(0);
                }
                photoPack = v.b(context, yearAndMonth);
                if (photoPack == null) {
                    photoPack = v.g(context);
                }
                if (photoPack != null) {
                    yearAndMonth = photoPack.getYearAndMonth();
                    String jacketImageUrlString = photoPack.getShareImageURL();
                    viewModel.loadJacketImage(jacketImageUrlString).a(this, fileResult -> {
                        if (fileResult instanceof Result2.Success) {
                            viewModel.shareInvitationCode();
                            File file = (File) ((Result2.Success) fileResult).data;
                            ShareUtils.showShareDialog(this, getSupportFragmentManager(), file.getPath());
                        } else if (fileResult instanceof Result2.Failure) {
                            Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
            if (queryParameters == null || queryParameters.size() == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(monthFirstDate);
                yearAndMonth = getString(R.string.month_name,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1);
            } else {
                yearAndMonth = queryParameters.get(0);
            }
            if (photoPack == null) {
                photoPack = v.b(context, yearAndMonth);
                if (photoPack == null) {
                    photoPack = v.g(context);
                    if (photoPack != null) {
                        s.a.a_2.c.a("### onCreate: getYearAndMonth " + photoPack.getYearAndMonth(), new Object[0]);
                        yearAndMonth = photoPack.getYearAndMonth();
                    }
                }
            }
            if (photoPack == null) {
                if (v.f(context) == null) {
                    showGetOrderError();
                    return;
                } else {
                    loadOrder();
                    return;
                }
            }
        }
        showPhotoPack(photoPack);
    }

    public final void loadOrder() {
        s.a.a_2.c.a("### getOrder()", new Object[0]);
        binding.loadingView.progress.setVisibility(View.VISIBLE);
        viewModel.fetchTop().a(this, topResult -> {
            if (topResult instanceof Result2.Success) {
                binding.loadingView.progress.setVisibility(View.GONE);
                Top top = (Top) ((Result2.Success) topResult).data;
                if (top.getPhotoPacks().size() != 0) {
                    showPhotoPack(v.a(top, photoPackId));
                } else {
                    showGetOrderError();
                }
            } else if (topResult instanceof Result2.Failure) {
                binding.loadingView.progress.setVisibility(View.GONE);
                if (CoroutineUtils.handleError(this, ((Result2.Failure) topResult).error, AppUtils.getPreviousMonthStartMillis())) {
                    return;
                }
                showGetOrderError();
            }
        });
    }

    public final void showPhotoPack(PhotoPack photoPack) {
        s.a.a_2.c.a("### createView()", new Object[0]);
        if (photoPack == null) {
            photoPack = v.g(context);
        }
        ArrayList<String> jacketImageUrls = new ArrayList<>();
        for (int i = 0; i < photoPack.getUserPhotoUrls().size(); i++) {
            jacketImageUrls.add(photoPack.getUserPhotoUrls().get(i).getImageURL());
            if (i == 3) {
                break;
            }
        }
        int jacketImagesRestCount = photoPack.getUserPhotoUrls().size() - 4;
        String jacketImagesRestCountString = jacketImagesRestCount > 0 ? "" + jacketImagesRestCount : "";

        List<Order> orders = photoPack.getOrders();
        OrderItem orderItem = null;
        if (orders != null && !orders.isEmpty()) {
            try {
                Collections.sort(orders, (o1, o2) ->
                    Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId())
                );
            } catch (NumberFormatException e) {
                /* pass */
            }
            Order order = orders.get(orders.size() - 1);
            for (OrderItem item : order.getOrderItems()) {
                if (v.b(item)) {
                    orderItem = item;
                }
            }
        }
        int numberOfPrintsAvailable = orderItem != null ? orderItem.getQuantity() : 0;

        if (numberOfPrintsAvailable < serviceStatus.getDefaultFreePrints()) {
            serviceStatus.getDefaultFreePrints();
        }

        BigDecimal productsPrice = orderItem.getPrice();
        final BigDecimal shippingFee = orderItem.getShippingFee();
        final BigDecimal total = productsPrice.add(shippingFee);

        List<OrderDetailItem> items = new ArrayList<>();

        items.add(OrderDetailItem.Companion.jacket(jacketImageUrls, jacketImagesRestCountString));

        items.add(OrderDetailItem.Companion.jacketFooter());

        items.add(OrderDetailItem.divider());

        for (Order order : photoPack.getOrders()) {
            List<OrderItem> orderItems = order.getOrderItems();
            int orderedAtInSec = (int) TimeUnit.MILLISECONDS.toSeconds(order.getOrderedAt().getTime());
            items.add(OrderDetailItem.Companion.orderDate(this, orderedAtInSec));
            items.add(OrderDetailItem.totalPrice(this, productsPrice.add(shippingFee)));
            OrderItem paymentOrderItem = lazyHelper.getValue().findPaymentItem(order.getOrderItems());
            if (paymentOrderItem != null) {
                items.add(OrderDetailItem.productPrice(this, productsPrice, v.c(paymentOrderItem)));
                items.add(OrderDetailItem.shippingFee(this, paymentOrderItem.getShippingFee()));
            }
            List<OrderItem> reOrderItems = lazyHelper.getValue().filterReOrderItems(orderItems);
            if (reOrderItems.size() > 0) {
                for (OrderItem item : reOrderItems) {
                    BigDecimal priceBuyGoods = item.getAmount() != null ? item.getAmount() : BigDecimal.ZERO;
                    items.add(OrderDetailItem.optionPrice(this, lazyHelper.getValue().getItemName(item), priceBuyGoods));
                }
            }
            items.add(OrderDetailItem.shipmentHeader(this));
            items.add(OrderDetailItem.shipment(paymentOrderItem));
            items.add(OrderDetailItem.address(this, order.getOrderItems().get(0).getAddress()));
            items.add(OrderDetailItem.divider());
        }
        OrderDetailAdapter adapter = new OrderDetailAdapter(items);
        adapter.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(1,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        binding.bottomNavigation.priceText.setText(getString(R.string.additional_order_price_format, numberFormat.format(total)));
    }

    public final void showGetOrderError() {
        DialogUtils.showErrorDialog(this, getString(R.string.re_order_get_order_error_message),
                ((dialog, which) -> finish()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        s.a.a_2.c.a("### onActivityResult: requestCode[" + requestCode + "] data[" + data + "]", new Object[0]);
        switch (requestCode) {
            case 1: {
                if (data == null) {
                    break;
                }
                if (resultCode == RESULT_OK) {
                    Intent result = new Intent();
                    result.putExtra("monthFistDate", data.getLongExtra("monthFistDate", -1));
                    result.putExtra("activity", data.getStringExtra("activity"));
                    result.putExtra("photoPackId", photoPackId);
                    result.putExtra("orderId", data.getStringExtra("orderId"));
                    setResult(RESULT_OK, result);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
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
        s.a.a_2.c.a("### onBackPressed()", new Object[0]);
        finish();
    }

    @Override
    public void onLogisticsNumberClick(String url, String number) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("logistics_number", number);
        clipboard.setPrimaryClip(clip);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.b(R.string.shipment_detail_dialog_title);
        String message = getString(R.string.copy_logistics_number, number);
        builder.a.h = message;
        builder.b(R.string.shipment_detail_dialog_positive_label, (dialog, id) -> {
            lazyLogistics.getValue().openUrl(this, url);
        });
        builder.a(R.string.dialog_cancel, null);
        builder.b();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onShowImages() {
        startActivity(OrderImageActivity.Companion.createIntent(context, photoPackId));
    }

    @Override
    public void onShowShare() {
        String methodName = "onShowShare()";
        s.a.a_2.c.d(new StringBuilder().append("### ").append(methodName).append(Thread.currentThread().getName()).toString(), new Object[0]);
        String jacketImageUrlString = photoPack.getShareImageURL();
        viewModel.loadJacketImage(jacketImageUrlString).a(this, fileResult -> {
            if (fileResult instanceof Result2.Success) {
                viewModel.shareInvitationCode();
                File file = (File) ((Result2.Success) fileResult).data;
                ShareUtils.showShareDialog(this, getSupportFragmentManager(), file.getPath());
            } else if (fileResult instanceof Result2.Failure) {
                Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onShare(String path, String label, String type) {
        File file = new File(path);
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
