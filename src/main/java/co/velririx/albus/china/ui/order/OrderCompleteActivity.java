package co.velririx.albus.china.ui.order;

import app.chat.state.Result2;
import app.chat.state.ViewModelFactory;
import app.chat.state.share.AppViewModel;
import app.chat.state.share.OrderDetailAdapter;
import app.chat.state.share.OrderDetailItem;
import app.chat.state.share.ShareDialogFragment;
import app.analytics.AnalyticsTracker;
import app.data.dao.OrderDataDao;
import app.data.dao.PhotoPackDao;
import app.helper.OrderItemHelper;
import app.mapper.PhotoPackMapper;
import app.order.complete.CompleteImagesFunction3;
import app.order.complete.CopyrightShareImageAction;
import app.order.complete.CopyrightUploadAction;
import app.order.complete.CreateJacketImageAction;
import app.order.complete.InvitationCodeClickListener;
import app.order.complete.JacketImageObserver;
import app.order.complete.JacketUploadAction;
import app.order.complete.MonthlyCardUploadAction;
import app.order.complete.OrderCompleteSubscriber;
import app.order.complete.OrderFinishFunction2;
import app.order.complete.PrintOrderViewModel;
import app.order.complete.ShareImageAction;
import app.ui.binding.OrderCompleteBinding2;
import app.ui.orderbar.OrderBarController;
import app.util.AppUtils;
import app.util.AwsS3Helper;
import app.util.CoroutineUtils;
import app.util.DialogUtils;
import app.util.FileStorage;
import app.util.ImageDecoder;
import app.util.PreferenceHelper;
import app.util.ShareUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.database.AppDatabase;
import co.velririx.albus.china.data.model.OrderDataEntity;
import co.velririx.albus.china.data.model.PhotoPackEntity;
import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.domain.model.Order;
import co.velririx.albus.china.domain.model.OrderItem;
import co.velririx.albus.china.domain.model.PhotoPack;
import co.velririx.albus.china.domain.model.UserPhotoUrl;
import co.velririx.albus.china.domain.model.order.OrderData;
import co.velririx.albus.china.domain.model.photo.SelectGallery;
import co.velririx.albus.china.ui.image.OrderImageActivity;
import co.velririx.albus.china.ui.main.MainActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * 購入完了画面
 */
public class OrderCompleteActivity extends AppCompatActivity implements ShareDialogFragment.ShareDialogListener {

    /**
     * Data-bound views for activity_order_complete, set once in onCreate before any other view
     * access.
     */
    public OrderCompleteBinding2 binding;

    /**
     * Koin lazy injections; each dependency is resolved on the first getValue call, not when the
     * activity is built.
     */
    public Lazy<ViewModelFactory> orderCompleteViewModelLazy = KoinJavaComponent.inject(ViewModelFactory.class);
    public Lazy<OrderItemHelper> orderDetailHelperLazy = KoinJavaComponent.inject(OrderItemHelper.class);
    public Lazy<AnalyticsTracker> analyticsLazy = KoinJavaComponent.inject(AnalyticsTracker.class);

    /**
     * Both view models come from the same injected factory and are scoped to this activity in
     * onCreate.
     */
    public AppViewModel orderCompleteViewModel;
    public PrintOrderViewModel orderInfoViewModel;

    /**
     * Application context, used for storage, database and string lookups so that work on
     * background threads does not depend on the activity's context.
     */
    public Context context;
    /**
     * Loaded in onCreate; only index 0 is ever used, so the list must hold at least one typeface.
     */
    public ArrayList<Typeface> typefaces;
    public String orderId;
    /**
     * Set in onCreate from the local store, first by month timestamp and then by orderId, and
     * reloaded in makeShareImage after each save; showOrderView and makeShareImage expect it to be
     * non-null.
     */
    public OrderData orderData = null;
    /**
     * Starts as the locally stored pack for photoPackId and is replaced by the pack returned from
     * placeOrder.
     */
    public PhotoPack photoPack = null;
    public AppDatabase database;
    /**
     * Set only when placeOrder succeeds; showOrderView reads its items, date and address.
     */
    public Order order;
    public String photoPackId;
    /** 再注文フラグ（true：再注文）(Re-Order flag) **/
    public boolean isReOrder;

    /**
     * Static forwarders to the instance share methods; the error handler in makeShareImage uses
     * two of them to fall back to a plainer layout.
     */
    public static void startShareWithMonthlyCard(OrderCompleteActivity activity, ArrayList paths, File jacketFile, File monthlyCardFile, File copyrightFile) {
        activity.shareWithMonthlyCard(paths, jacketFile, monthlyCardFile, copyrightFile);
    }

    public static void startShareWithDefaultLayout(OrderCompleteActivity activity, ArrayList paths) {
        activity.shareWithDefaultLayout(paths);
    }

    public static void startShareWithCompactLayout(OrderCompleteActivity activity, ArrayList paths) {
        activity.shareWithCompactLayout(paths);
    }

    /**
     * Back goes through exitAndClearCache instead of the default behaviour, so leaving by back
     * also wipes the cache folders and returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Timber.d("### onBackPressed()");
        exitAndClearCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the typeface calls below, which all reach views through
        // it.
        this.binding = (OrderCompleteBinding2) DataBindingUtil.setContentView(this, R.layout.activity_order_complete);
        this.database = AppDatabase.Companion.getInstance(this);
        this.context = getApplicationContext();
        final Intent intent = getIntent();

        // Every text view gets typefaces.get(0), so an empty list would throw
        // IndexOutOfBoundsException here.
        this.typefaces = AppUtils.getTypefaces(context);
        this.binding.shareMessage.setTypeface(typefaces.get(0));
        this.binding.sharePrecaution.setTypeface(typefaces.get(0));
        this.binding.shareText.setTypeface(typefaces.get(0));
        this.binding.orderImages.orderImageAnother.setTypeface(typefaces.get(0));
        this.binding.orderImages.orderImageLabel.setTypeface(typefaces.get(0));
        this.binding.invitationCodeText.setTypeface(typefaces.get(0));

        // Only createReOrderIntent sets this extra; intents from createIntent default to false and
        // take the share-image path.
        this.isReOrder = intent.getBooleanExtra("is_re_order", false);

        this.photoPackId = intent.getStringExtra("photoPackId");
        Timber.d("### photoPackId=" + photoPackId);
        // With a non-empty photoPackId, the pack is read from the local database and mapped to the
        // domain model; when no row matches, photoPack stays null.
        if (photoPackId != null && (!photoPackId.isEmpty())) {
            Timber.d("### getPhotoPackByPhotoPackId: photoPackId=" + photoPackId);
            PhotoPack pack = null;
            if (photoPackId != null && photoPackId.length() != 0) {
                PhotoPackEntity entity = ((PhotoPackDao) j.z.AppUtils.getAppDatabase(this).getCampaignDao()).findById(photoPackId);
                if (entity != null) {
                    pack = new PhotoPackMapper().toDomain(entity);
                }
            }
            this.photoPack = pack;
            // createIntent does not put month_first_date, so in that case the lookup below is
            // given -1.
            long timeStamp = intent.getLongExtra("month_first_date", -1);
            this.orderData = j.z.AppUtils.getOrderData(this, timeStamp);
        }

        this.orderId = intent.getStringExtra("orderId");
        // When an orderId is present, its lookup replaces the order data found by month timestamp
        // above, so the orderId result wins when both extras are set.
        if (orderId != null && (!orderId.isEmpty())) {
            this.orderData = j.z.AppUtils.getOrderData(this, orderId);
        }

        // OrderBar 設定
        OrderBarController.applyState(
                binding.includeBottomNavigation,
                OrderBarController.Companion.orderCompleteState(),
                view -> exitAndClearCache(),
                view -> {},
                view -> {});

        // Both content views stay hidden until showOrderView finishes filling them and makes them
        // visible at its end.
        this.binding.topView.setVisibility(View.GONE);
        this.binding.orderView.setVisibility(View.GONE);

        // ViewModel 設定
        this.orderCompleteViewModel = new ViewModelProvider(this, orderCompleteViewModelLazy.getValue()).get(AppViewModel.class);
        // Shares the factory with the view model above; both are obtained from the same
        // ViewModelProvider owner, so they live as long as this activity.
        this.orderInfoViewModel = new ViewModelProvider(this, orderCompleteViewModelLazy.getValue()).get(PrintOrderViewModel.class);
        // The observer is tied to this activity's lifecycle; on success the returned pair
        // overwrites photoPack and sets order, which showOrderView and the share flow then rely
        // on.
        this.orderInfoViewModel.placeOrder(photoPackId, this.orderId).observe(this, result -> {
            if (result instanceof Result2.Success) {
                Pair<PhotoPack, Order> data = ((Result2.Success<Pair<PhotoPack, Order>>) result).getData();
                this.photoPack = data.getFirst();
                this.order = data.getSecond();
                // 画面生成
                if (isReOrder) {
                    // 再注文時
                    this.showOrderView();
                } else {
                    // 2種のシェアイメージを生成
                    this.createShareImage();
                }
            } else if (result instanceof Result2.Failure) {
                // handleError gets the first chance to deal with the failure; when it returns
                // true, the generic error dialog is skipped.
                final Exception e = ((Result2.Failure) result).getE();
                if (CoroutineUtils.handleError(this, e, AppUtils.getPreviousMonthStartMillis())) {
                    return;
                }

                // エラーダイアログを表示する
                DialogUtils.showErrorDialog(this, getString(R.string.dialog_unknown_error_message),
                        (dialog, which) -> {
                            // Pressing the dialog button opens MainActivity for the previous
                            // month's start; this activity is not finished here.
                            startActivity(MainActivity.newIntent(this, AppUtils.getPreviousMonthStartMillis()));
                        });
            }
        });
        // Runs right after the observer is registered, whatever placeOrder later returns.
        this.orderInfoViewModel.markFirstPrintOrder();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same exit path as back; the item is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            exitAndClearCache();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 撮影したデータ、加工したデータ、ダウンロードしたデータを全て削除して、画面を閉じる
     */
    public final void exitAndClearCache() {
        // Database and selection data are cleared only when order data was loaded, but the four
        // cache folders below are cleared every time.
        if (orderData != null) {
            j.z.AppUtils.clearSelectedAllDatabase(this.context);
            database.clearPartialTables();
            PreferenceHelper.markPrintAdded(this.context);
        }
        FileStorage.clearDirectory(this, "crop");
        FileStorage.clearDirectory(this, "instagram");
        FileStorage.clearDirectory(this, "jacket");
        FileStorage.clearDirectory(this, "monthly_small");

        // The caller gets RESULT_OK whether or not anything was cleared.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 注文済画面の作成
     */
    public final void showOrderView() {
        // Expects orderData, order and typefaces to be set; orderData and order are dereferenced
        // further down without null checks.
        Timber.d("### createView :  mOrderData " + orderData);
        Timber.d("### createView :  isReOrder " + isReOrder);
        Timber.d("### createView :  orderId " + orderId);

        // The title is blanked because the custom toolBarText view shows it instead.
        binding.toolBar.setTitle("");
        setSupportActionBar(binding.toolBar);
        binding.toolBarText.setText(R.string.order_complete_tool_bar_text);
        binding.toolBarText.setTypeface(typefaces.get(0));
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is expected to be non-null because setSupportActionBar was just
        // called.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Opens the order image list by pack id when a pack is known, otherwise by the local order
        // data id.
        binding.orderImages.orderImageList.setOnClickListener(view -> {
            // Each click handler returns early when AppUtils.isActionAllowed() is false.
            if (!AppUtils.isActionAllowed()) { return; }
            if (this.photoPack != null) {
                startActivity(OrderImageActivity.createPhotoPackIdIntent(this.context, this.photoPack.getId()));
            } else {
                startActivity(OrderImageActivity.createOrderIdIntent(this.context, this.orderData.getId()));
            }
        });

        // シェアボタンが押されたとき
        binding.shareImageView.setOnClickListener(view -> {
            // Each tap logs a share event and calls loadPhotoPackImage again, observing that
            // call's result.
            if (!AppUtils.isActionAllowed()) { return; }
            // ログ
            analyticsLazy.getValue().logShare();

            // 次の処理(モーダル表示)を逐次的に連結
            orderCompleteViewModel.loadPhotoPackImage(photoPackId).observe(this, result -> {
                // On success the invitation code is shared first, then the share dialog opens with
                // the file path; the dialog reports back through onShare and onShareDismissed.
                if (result instanceof Result2.Success) {
                    // 招待コードシェア
                    orderCompleteViewModel.shareInvitationCode();
                    final File imageFile = ((Result2.Success<File>) result).getData();

                    // 画像正常時: モーダル出力
                    ShareUtils.showShareDialog(this, getSupportFragmentManager(), imageFile.getPath());

                } else if (result instanceof Result2.Failure) {
                    // 画像異常時: エラー表示
                    Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
                }
            });
        });

        // シェアビューが押されたときも同様の処理
        binding.shareView.setOnClickListener(view -> {
            // Same flow as the share image button, so a tap on either area behaves the same way.
            if (!AppUtils.isActionAllowed()) { return; }
            // ログ
            analyticsLazy.getValue().logShare();

            // 次の処理(モーダル表示)を逐次的に連結
            orderCompleteViewModel.loadPhotoPackImage(photoPackId).observe(this, result -> {
                if (result instanceof Result2.Success) {
                    // 招待コードシェア
                    orderCompleteViewModel.shareInvitationCode();
                    final File imageFile = ((Result2.Success<File>) result).getData();

                    // 画像正常時: モーダル出力
                    ShareUtils.showShareDialog(this, getSupportFragmentManager(), imageFile.getPath());

                } else if (result instanceof Result2.Failure) {
                    // 画像異常時: エラー表示
                    Toast.makeText(this, R.string.error_message_unknown, Toast.LENGTH_LONG).show();
                }
            });
        });

        // Builds a fresh dialog on every tap, so nothing typed earlier is kept.
        binding.invitationCodeView.setOnClickListener(view -> {
            if (!AppUtils.isActionAllowed()) { return; }
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            // Inflated with a null parent because the AlertDialog supplies its own container when
            // setView is called.
            final View dialogView = inflater.inflate(R.layout.dialog_invitaion_code, null);
            final TextInputLayout invitationCodeEditLayout = dialogView.findViewById(R.id.registration_id_invitation_code);
            final EditText invitationCodeEdit = dialogView.findViewById(R.id.invitation_code_edit);
            invitationCodeEditLayout.setTypeface(typefaces.get(0));
            invitationCodeEdit.setTypeface(typefaces.get(0));

            builder.setView(dialogView);
            builder.setNegativeButton(R.string.dialog_close, null);

            // The listener holds the EditText so it can read the entered code when OK is pressed;
            // the close button has no listener and only dismisses.
            builder.setPositiveButton(R.string.dialog_ok, new InvitationCodeClickListener(this, invitationCodeEdit));
            builder.show();
        });

        // Prefers the share image path saved in the order data and falls back to the pack's share
        // URL when it is null or empty; the fallback needs photoPack to be non-null.
        String shareImagePath = orderData.getShareImagePath();
        if (shareImagePath == null || shareImagePath.isEmpty()) {
            shareImagePath = photoPack.getShareImageURL();
        }
        int w = getResources().getDimensionPixelSize(R.dimen.order_complete_share_image_size_w);
        int h = getResources().getDimensionPixelSize(R.dimen.order_complete_share_image_size_h);

        if (shareImagePath != null) {
            // AmazonS3上のリソースを読み込む場合
            if (shareImagePath.indexOf(context.getString(R.string.s3_endpoint)) != -1) {
                RequestCreator request = Picasso.get().load(shareImagePath);
                request.resize(w, h);
                request.into(binding.shareImage, null);
            } else {
                RequestCreator request = Picasso.get().load(new File(shareImagePath));
                request.resize(w, h);
                request.into(binding.shareImage, null);
            }
        }

        // The two lists line up by index: slot i's container is frameLayouts.get(i) and its image
        // is imageViews.get(i).
        ArrayList<ImageView> imageViews = new ArrayList<>();
        imageViews.add(this.binding.orderImages.orderImage);
        imageViews.add(this.binding.orderImages.order1Image);
        imageViews.add(this.binding.orderImages.order2Image);
        imageViews.add(this.binding.orderImages.order3Image);

        ArrayList<FrameLayout> frameLayouts = new ArrayList<>();
        frameLayouts.add(this.binding.orderImages.orderImageContainer);
        frameLayouts.add(this.binding.orderImages.order1Container);
        frameLayouts.add(this.binding.orderImages.order2Container);
        frameLayouts.add(this.binding.orderImages.order3Container);

        int size = getResources().getDimensionPixelSize(R.dimen.order_select_image);

        // With a pack, the full image URLs are shown (the small thumbnail URL is only logged);
        // without one, the crop files of the current selection are used.
        ArrayList<String> photoUrls = new ArrayList<>();
        if (this.photoPack != null) {
            for (UserPhotoUrl userPhotoUrl : photoPack.getUserPhotoUrls()) {
                Timber.d("### image small URL: " + userPhotoUrl.getThumbnailSmallURL());
                photoUrls.add(userPhotoUrl.getImageURL());
            }
        } else {
            for (SelectGallery selectGallery : j.z.AppUtils.getSelectGalleryList(context)) {
                photoUrls.add(selectGallery.getCropFilePath());
            }
        }

        // At most four slots are filled; the loop breaks after index 3, so for six photos only
        // indices 0 to 3 are made visible and loaded.
        for (int i=0; i<photoUrls.size(); i++) {
            // 見えるようにする
            frameLayouts.get(i).setVisibility(View.VISIBLE);

            // The pack decides the loader: URLs load as strings, crop paths load as local Files,
            // both resized to the square order_select_image size.
            if (this.photoPack != null) {
                // 画像を表示する
                RequestCreator request = Picasso.get().load(photoUrls.get(i));
                request.resize(size, size);
                request.into(imageViews.get(i), null);
            } else {
                // 画像を表示する
                RequestCreator request = Picasso.get().load(new File(photoUrls.get(i)));
                request.resize(size, size);
                request.into(imageViews.get(i), null);
            }

            // 4枚までの表示でよいのでスキップ
            if (i == 3) {
                break;
            }
        }

        // 4枚を超える場合は、[他n]と表示する
        int hasAdditionalPhotos = photoUrls.size() - 4;
        // For six photos the overflow is 6 - 4 = 2 and the label reads 他2; for three photos it is
        // -1 and the label is hidden.
        if (hasAdditionalPhotos > 0) {
            binding.orderImages.orderImageLabel.setText("他" + hasAdditionalPhotos);
        } else {
            binding.orderImages.orderImageLabel.setVisibility(View.GONE);
        }

        // ----- 注文

        final ArrayList<OrderDetailItem> items = new ArrayList<>();

        {
            // The order date is always the first row in the list.
            Date date = order.getOrderedAt();
            items.add(OrderDetailItem.Companion.orderDate(this, date));
        }

        // The price rows below are keyed off the first valid item; with no valid item, only the
        // date, option, payment, shipment, address and note rows are added.
        final OrderItem printItem = orderDetailHelperLazy.getValue().findFirstValidOrderItem(order.getOrderItems());

        // アイテムが１つでもあれば
        if (printItem != null) {
            // 支払い情報
            {
                // The total adds amounts across all order items, not only the valid ones picked
                // above.
                final BigDecimal amountSum = orderDetailHelperLazy.getValue().sumAmounts(order.getOrderItems());
                items.add(OrderDetailItem.totalPrice(this, amountSum));
            }

            // The product price row is flagged by whether the first valid item counts as a goods
            // item.
            items.add(OrderDetailItem.productPrice(this, printItem.getPrice(), j.z.AppUtils.isGoodsOrderItem(printItem)));

            items.add(OrderDetailItem.shippingFee(this, printItem.getShippingFee()));
        }

        {
            // Each valid item adds one row, named by describeOrderItem and priced by its own
            // amount.
            final List<OrderItem> validOrderItems = orderDetailHelperLazy.getValue().filterValidOrderItems(order.getOrderItems());
            if (validOrderItems.size() > 0) {
                for (OrderItem orderItem : validOrderItems) {
                    final String name = orderDetailHelperLazy.getValue().describeOrderItem(orderItem);
                    items.add(OrderDetailItem.optionPrice(this, name, orderItem.getAmount()));
                }
            }
        }

        // 支払い方法追加
        items.add(OrderDetailItem.paymentMethod(this));
        // The shipment row is built from printItem even when no valid item was found and printItem
        // is null.
        items.add(OrderDetailItem.shipment(printItem));
        // The address comes from the first order item, so the order must hold at least one item
        // here.
        items.add(OrderDetailItem.address(this, order.getOrderItems().get(0).getAddress()));

        // 備考追加
        items.add(OrderDetailItem.note(this));

        // Rows appear in the order they were added: date, total, product, shipping, options,
        // payment, shipment, address, note.
        final RecyclerView.Adapter adapter = new OrderDetailAdapter(items);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter.notifyDataSetChanged();

        // Revealing the views last keeps a half-filled screen from being shown.
        this.binding.topView.setVisibility(View.VISIBLE);
        this.binding.orderView.setVisibility(View.VISIBLE);
    }

    /**
     * 購入完了画面でシェアイメージを作成
     */
    private void createShareImage() {
        Timber.d("### createShareImage()");

        // The current selection's crop files are the photos laid out in every share image variant.
        ArrayList<String> paths = new ArrayList<>();
        for (SelectGallery selectGallery : j.z.AppUtils.getSelectGalleryList(context)) {
            paths.add(selectGallery.getCropFilePath());
        }

        // The loading overlay stays up until makeShareImage receives a local path and calls
        // showOrderView.
        binding.includeLoadingView.container.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);

        // 背景画像・ジャケットの合成
        if (orderData != null && orderData.getBackgroundImageUrl() != null && orderData.getMonthlyCardImageUrlFormat() != null) {
            // シェアイメージ生成の際に、S3に準備した背景ファイルをダウンロードして合成する
            String backgroundImageUrl = orderData.getBackgroundImageUrl();
            // The composite path is used only when both a background URL and a monthly card format
            // are present; otherwise the type decides between the compact and default layouts.
            Timber.d("### backgroundImageUrl=" + backgroundImageUrl);
            String copyrightImageUrl = orderData.getCopyrightImageUrl();

            // Calendar.MONTH is zero-based, so a March timestamp yields 2 and the +1 turns it into
            // 3 before formatting.
            String monthlyCardImageUrlFormat = orderData.getMonthlyCardImageUrlFormat();
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(orderData.getMonthFirstDate());
            final String month = getString(R.string.main_year_month, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            // The formatted month string is parsed with Integer.valueOf, so it must be all digits
            // or a NumberFormatException is thrown here.
            String monthlyCardUrl = String.format(monthlyCardImageUrlFormat, Integer.valueOf(month));

            // Each download gets its own named cache file; the S3 transfer is started first and
            // its TransferObserver is then wrapped in an Observable together with the target file.
            File jacketFile = FileStorage.getCacheFile(this, getString(R.string.order_complete_cache_background));
            TransferObserver observer1 = AwsS3Helper.downloadByUrl(this, backgroundImageUrl, jacketFile);
            Observable observable1 = Observable.create(new JacketUploadAction(this, observer1, jacketFile));

            Observable observable2 = null;

            if (copyrightImageUrl != null) {
                File copyrightFile = FileStorage.getCacheFile(this, getString(R.string.order_complete_cache_copyright));
                TransferObserver observer = AwsS3Helper.downloadByUrl(this, copyrightImageUrl, copyrightFile);
                observable2 = Observable.create(new CopyrightUploadAction(this, observer, copyrightFile));
            }

            File monthlyCardFile = FileStorage.getCacheFile(this, getString(R.string.order_complete_cache_monthly_card));
            TransferObserver observer = AwsS3Helper.downloadByUrl(this, monthlyCardUrl, monthlyCardFile);
            Observable observable3 = Observable.create(new MonthlyCardUploadAction(this, observer, monthlyCardFile));

            // ダウンロードがすべて完了してから合成する (zip)
            Observable zipped;
            // zip emits once it has one value from every source, so composition starts only after
            // all downloads have delivered; three sources use CompleteImagesFunction3 and two use
            // OrderFinishFunction2.
            if (observable2 != null) {
                CompleteImagesFunction3 actions = new CompleteImagesFunction3(this, paths);
                zipped = Observable.zip(observable1, observable2, observable3, actions);
            } else {
                OrderFinishFunction2 actions = new OrderFinishFunction2(this, paths);
                zipped = Observable.zip(observable1, observable3, actions);
            }
            // The work is subscribed on a new thread, and results are observed on the main thread.
            zipped.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderCompleteSubscriber(this, paths));

        } else if (orderData != null && orderData.getType() == 2) {
            // コンパクトか標準か
            shareWithCompactLayout(paths);
        } else {
            // Also reached when orderData is null, since both branches above need non-null order
            // data.
            shareWithDefaultLayout(paths);
        }

        // The same crop paths are collected again for the jacket image, which is built on its own
        // thread separately from the share image work above.
        final ArrayList<String> cropFilePaths = new ArrayList<>();
        for (SelectGallery selectGallery : j.z.AppUtils.getSelectGalleryList(context)) {
            cropFilePaths.add(selectGallery.getCropFilePath());
        }

        Observable.create(new CreateJacketImageAction(this, cropFilePaths))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JacketImageObserver(this));

    }

    /**
     * Type 0 selects the default layout; isMonthlyCard is false, so a failure here is logged and
     * not retried.
     */
    public final void shareWithDefaultLayout(ArrayList<String> paths) {
        final Observable observable = Observable.create(new ShareImageAction(this, 0, paths));
        makeShareImage(observable, paths, false);
    }

    /**
     * Type 2 selects the compact layout, with the same no-retry error handling as the default
     * layout.
     */
    public final void shareWithCompactLayout(ArrayList<String> paths) {
        final Observable observable = Observable.create(new ShareImageAction(this, 2, paths));
        makeShareImage(observable, paths, false);
    }

    /**
     * Passes true so that a failure in the monthly-card composite falls back to the compact or
     * default layout.
     */
    public final void shareWithMonthlyCard(ArrayList<String> paths, File jacketFile, File monthlyCardFile, File copyrightFile) {
        Observable observable = Observable.create(new CopyrightShareImageAction(this, paths, jacketFile, monthlyCardFile, copyrightFile));
        makeShareImage(observable, paths, true);
    }

    /**
     * Types 0 and any other value use ShareUtils.makeShareImage; type 2 composes the background,
     * monthly card and photo grid directly on a canvas.
     */
    public final Observable createShareImageObservable(ArrayList<String> paths, File jacketFile, File monthlyCardFile, int type) {
        return Observable.create(
                new Observable.OnSubscribe() {
                    @Override public void call(Object o) {
                        // The untyped OnSubscribe receives the subscriber as an Object, so it is
                        // cast back before use.
                        final Subscriber emitter = (Subscriber) o;
                        Timber.d("### callCreateShareImageWithMonthlyCardObservable :call : ");
                        String imagePath = null;
                        final Me me = j.z.AppUtils.getMe(context);
                        switch (type) {
                            case 0:
                                imagePath = ShareUtils.makeShareImage(context, paths, orderData.isWhiteBorder(), jacketFile, monthlyCardFile, me);
                                break;
                            case 2:
                                // 背景画像に月間カードを重ねてから写真を配置する
                                final boolean whiteBorder = orderData.isWhiteBorder();
                                final File backgroundFile = jacketFile;
                                final File monthlyFile = monthlyCardFile;
                                // Canvas(Bitmap) throws IllegalStateException for an immutable
                                // bitmap, and this decoded background is drawn on directly.
                                final BitmapFactory.Options options =  ShareUtils.createMutableOptions();
                                final Bitmap decodeFile = BitmapFactory.decodeFile(backgroundFile.getPath(), options);
                                final Canvas canvas = new Canvas(decodeFile);
                                final Paint filteredPaint = ShareUtils.createFilteredPaint();

                                // The monthly card is decoded through decodeScaledBitmap with 300
                                // and drawn with its top-left corner at pixel (96, 218) of the
                                // background.
                                final Bitmap monthly = ImageDecoder.decodeScaledBitmap(monthlyFile, 300);
                                canvas.drawBitmap(
                                        monthly,
                                        96,
                                        218, filteredPaint);

                                // The photo grid is drawn onto the same canvas, on top of the
                                // monthly card, and the resulting file path is returned.
                                final String path = ShareUtils.drawPhotoGrid(context, canvas, decodeFile, filteredPaint, paths, whiteBorder);

                                imagePath = path;
                                break;
                            default:
                                imagePath = ShareUtils.makeShareImage(context, paths, orderData.isWhiteBorder(), jacketFile, monthlyCardFile, me);
                        }
                        // The local path is emitted first; the same emitter is then handed to
                        // AwsS3Helper.upload under the share_image/ prefix, so any later emissions
                        // and termination are left to that call.
                        emitter.onNext(imagePath);
                        AwsS3Helper.upload(context, emitter, imagePath, "share_image/");
                    }
                });
    }

    /**
     * The observable is subscribed on a new thread and observed on the main thread. Views are
     * only touched in the callbacks.
     */
    public final void makeShareImage(Observable observable, final ArrayList<String> paths, final boolean isMonthlyCard) {
        // Heavy work runs on a new thread while all callbacks, which touch views and lifecycle
        // observers, run on the main thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        Timber.d("### callMakeShareImage : onCompleted : ");
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Every failure is logged and sent to Crashlytics; only monthly-card
                        // attempts retry, using compact for type 2 and default otherwise, and
                        // because those retries pass false, a failing retry ends here.
                        Timber.e(e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (isMonthlyCard) {
                            if (orderData != null
                                    && orderData.getType() == 2) {
                                OrderCompleteActivity.startShareWithCompactLayout(OrderCompleteActivity.this, paths);
                                return;
                            }
                            OrderCompleteActivity.startShareWithDefaultLayout(OrderCompleteActivity.this, paths);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is taken as the share image path, either a local file
                        // path or a URL containing the S3 endpoint.
                        String path = (String) o;
                        Timber.d("### onNext makeShareImage : path " + path);

                        // Reads the timestamp from the field, so orderData must be non-null; the
                        // local variable below shadows that field.
                        final long timestamp = orderData.getMonthFirstDate();
                        final Context context1 = OrderCompleteActivity.this.context;
                        // Starts from the stored record for this month, or from a new OrderData
                        // holding only the timestamp when none exists.
                        OrderData orderData = j.z.AppUtils.getOrderData(context1, timestamp);
                        if (orderData == null) {
                            orderData = new OrderData();
                            orderData.setMonthFirstDate(timestamp);
                        }

                        orderData.setShareImagePath(path);

                        final OrderDataDao orderDataDao = j.z.AppUtils.getAppDatabase(context1).getOrderDataDao();
                        // The entity is rebuilt from every field so the insert writes the whole
                        // record, including the new share image path.
                        final OrderDataEntity entity = new OrderDataEntity(orderData.getMonthFirstDate(), orderData.getId(),
                                orderData.getCreatedAtTime(), orderData.getDaysForDelivery(), orderData.getJacketImagePath(),
                                orderData.getShareImagePath(), orderData.getPrice(), orderData.isWhiteBorder(),
                                orderData.getMonthlyCardImageUrlFormat(), orderData.getBackgroundImageUrl(),
                                orderData.getCopyrightImageUrl(), orderData.getType());
                        orderDataDao.insert(entity);
                        // The field is reloaded from the database so later code, including
                        // showOrderView, sees the saved path.
                        OrderCompleteActivity.this.orderData = j.z.AppUtils.getOrderData(context, timestamp);
                        // For an S3 URL, the extracted key is sent through uploadPhotoImage, whose
                        // result goes to the no-op onShareImagePut; in this branch the loading
                        // view stays up and showOrderView is not called.
                        if (path.indexOf(context.getString(R.string.s3_endpoint)) != -1) {
                            String s3Key = AwsS3Helper.extractS3Key(context, path);
                            Timber.d("### putShareImage: url " + path);
                            Timber.d("### putShareImage: s3Key " + s3Key);
                            Timber.d("### putShareImage: mOrderData.getId() " + OrderCompleteActivity.this.orderData.getId());
                            orderCompleteViewModel.uploadPhotoImage(photoPackId, s3Key).observe(OrderCompleteActivity.this, OrderCompleteActivity::onShareImagePut);
                        } else {
                            // A local path ends the loading state and builds the order summary
                            // right away.
                            binding.includeLoadingView.container.setVisibility(View.GONE);
                            binding.scrollView.setVisibility(View.VISIBLE);

                            showOrderView();
                        }
                    }
                });
    }

    /**
     * Empty callback that discards a result.
     */
    public static void onResultIgnored(Result2 result) {}

    /**
     * Receives the uploadPhotoImage result in makeShareImage and does nothing with it.
     */
    public static void onShareImagePut(Result2 result) {}

    @Override public void onShare(String filePath, String appLabel, String target) {
        // シェアするファイルのパス指定
        final File imageFile = new File(filePath);

        // The app label is compared with the localized WeChat labels; friends calls
        // shareToWeChatTalk without the file, moments shares the file, and any other label does
        // nothing.
        if (appLabel.equals(getString(R.string.share_label_wechat_friends))) {
            this.orderCompleteViewModel.shareToWeChatTalk();
        } else if(appLabel.equals(getString(R.string.share_label_wechat_moments))) {
            this.orderCompleteViewModel.shareImageFile(imageFile);
        }
    }

    /**
     * Nothing needs to happen when the share dialog is dismissed.
     */
    @Override public void onShareDismissed() {
    }

    // For re-order of existing order
    public static Intent createReOrderIntent(final Context context, final String photoPackId, final String orderId, final long monthTimeStamp) {
        // Sets month_first_date and is_re_order, so onCreate looks up order data by month and goes
        // straight to showOrderView after placeOrder succeeds.
        Intent intent = new Intent();
        intent.setClass(context, OrderCompleteActivity.class);
        intent.putExtra("photoPackId", photoPackId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("month_first_date", monthTimeStamp);
        intent.putExtra("is_re_order", true);
        return intent;
    }

    // First stage
    public static Intent createIntent(final Context context, final String photoPackId, final String orderId) {
        // Leaves out month_first_date and is_re_order, so onCreate uses -1 and false and builds
        // the share image before showing the order view.
        Intent intent = new Intent();
        intent.setClass(context, OrderCompleteActivity.class);
        intent.putExtra("photoPackId", photoPackId);
        intent.putExtra("orderId", orderId);
        return intent;
    }
}
