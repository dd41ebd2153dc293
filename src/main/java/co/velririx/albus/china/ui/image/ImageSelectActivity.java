/*
 * Runs the photo-selection screen for one month: onCreate reads the launch extras and sets up the
 * stored selection data. Each onStart clears that month's order rows, builds the three-column grid
 * and the toolbar, and shows a price worked out from the selection count and ServiceStatus. When
 * the order action is tapped, missing files are dropped and the white-border and square checks
 * run. autoCropImages then crops every uncropped photo to a square on a background thread and
 * stores each result, and on success openAddressStep opens the address screen and enqueues the
 * upload. onActivityResult handles what the preview and address screens send back. The static
 * appContext and selectedGallery fields are shared with the static helpers and the preview flow,
 * so onCreate must run before any of them.
 */
package co.velririx.albus.china.ui.image;

import app.analytics.AnalyticsTracker;
import app.data.dao.OrderDataDaoImpl;
import app.data.dao.SelectGalleryDao;
import app.ui.binding.MessageCheckBoxBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.ToolbarListBaseBinding;
import app.ui.orderbar.OrderBarController;
import app.chat.state.ViewModelFactory;
import app.imageselect.CancelImageSelectListener;
import app.imageselect.ConfirmSelectionListener;
import app.imageselect.DelayedAlbumLaunch;
import app.imageselect.DismissImageSelectListener;
import app.imageselect.ImageSelectAdapter;
import app.imageselect.PhotoUploadViewModel;
import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.FileStorage;
import app.util.ImageOrientation;
import app.util.PreferenceHelper;
import app.helper.SupportChat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.WorkInfo;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.database.AppDatabase;
import co.velririx.albus.china.data.model.SelectGalleryEntity;
import co.velririx.albus.china.domain.model.ServiceStatus;
import co.velririx.albus.china.domain.model.Top;
import co.velririx.albus.china.domain.model.photo.ImageSelectData;
import co.velririx.albus.china.domain.model.photo.SelectGallery;
import co.velririx.albus.china.ui.address.AddressActivity;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The lifecycle order matters here: onCreate sets appContext, typefaces, monthFirstDate,
 * serviceStatus and viewModel, and onStart, the button handlers and the crop pipeline all read
 * those fields without checking them.
 */
public class ImageSelectActivity extends AppCompatActivity {

    public static final String TAG = ImageSelectActivity.class.getSimpleName();

    /**
     * Rebuilt on every onStart. The white-border switch listener reaches it through this field, so
     * it always changes the current adapter's mAlpha rather than an older one.
     */
    public ImageSelectAdapter adapter;
    /**
     * Data-binding root for activity_image_select, set once in onCreate. It holds the toolbar, the
     * title, the white-border switch row and the grid's RecyclerView.
     */
    public ToolbarListBaseBinding binding;

    public boolean isNotOrganic;
    /**
     * Read from the launch extra with a default of 0. It selects which order rows onStart deletes,
     * which price branch applies, and which month the address screen receives.
     */
    public long monthFirstDate;

    /**
     * Reloaded from storage in every onStart. Its size is the selected count shown in the switch
     * row title and used in the price.
     */
    public ArrayList<SelectGallery> galleries;
    /**
     * Loaded in onCreate. Only index 0 is ever used, and it is applied to every text view this
     * screen styles.
     */
    public ArrayList<Typeface> typefaces;

    /**
     * Static snapshot filled by setSelectedGallery. A cancelled preview compares its path with the
     * stored item's path to tell whether the photo was swapped.
     */
    public static SelectGallery selectedGallery;

    /**
     * Koin-provided factory passed to ViewModelProvider in onCreate to build the
     * PhotoUploadViewModel.
     */
    public Lazy<ViewModelFactory> lazyPermissionHelper = KoinJavaComponent.inject(ViewModelFactory.class);
    /**
     * Records that the first-select and permission prompts were shown, and in openAddressStep
     * enqueues the upload and exposes the work states.
     */
    public PhotoUploadViewModel viewModel;

    /**
     * Read in onCreate. onStart takes the default free print count and the unit photo price from
     * it for the price shown.
     */
    public ServiceStatus serviceStatus;

    /**
     * Both views belong to the crop progress dialog and are set each time autoCropImages runs. The
     * background loop changes them only through stateText.post, so every view update runs on the
     * UI thread.
     */
    public ProgressBar progressBar;
    public TextView stateText;

    /**
     * Its openServiceChat is bound to the small-image dialog's positive button.
     */
    public Lazy<SupportChat> lazyErrorReporter = KoinJavaComponent.inject(SupportChat.class);

    /**
     * Records the one-time first-select event and the trim start, finish and error events of the
     * crop flow.
     */
    public Lazy<AnalyticsTracker> lazyFirstSelectTracker = KoinJavaComponent.inject(AnalyticsTracker.class);

    /**
     * Application context stored in onCreate. It stays static so that the static
     * setSelectedGallery can look up stored items without an Activity instance.
     */
    public static Context appContext;

    public Handler handler = new Handler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled here: the image preview, whose result may warn about
        // resolution or replace a photo, and the address step, whose result is forwarded to this
        // screen's caller.
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("### onActivityResult : requestCode " + requestCode);

        switch (requestCode) {
            case IMAGE_SELECT_ACTIVITY_IMAGE_PREVIEW:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The default of -1 stands for "no position". A deleted item also skips
                        // the resolution check, because there is nothing left to warn about.
                        int filePosition = data.getIntExtra("filePosition", -1);
                        boolean isDelete = data.getBooleanExtra("delete", false);
                        if (filePosition != -1 && !isDelete) {
                            SelectGallery selectGallery = j.z.AppUtils.getSelectGalleryItem(appContext, filePosition);
                            if (selectGallery != null) {
                                int originWidth = selectGallery.getCropWidth();
                                int originHeight = selectGallery.getCropHeight();
                                // The check uses the crop size, not the original size. For
                                // example, a crop of 800x1200 has 800 < 890 and shows the warning,
                                // while 900x900 does not. Once the user ticks the checkbox, the
                                // preference suppresses the warning for good.
                                if ((originWidth < IMAGE_LOW_RESOLUTION ||
                                        originHeight < IMAGE_LOW_RESOLUTION) &&
                                        !PreferenceHelper.getPreferences(this).getBoolean(getString(R.string.preferences_name_small_image), false)) {

                                    MessageCheckBoxBinding dialogBinding =
                                            MessageCheckBoxBinding.inflate(LayoutInflater.from(this));
                                    ArrayList<Typeface> typefaces = this.typefaces;
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                                    builder.setTitle(getString(R.string.image_select_alert_dialog_small_image_title));

                                    String message = getString(R.string.image_select_alert_dialog_small_image_message,
                                            originWidth, originHeight);
                                    dialogBinding.message.setText(message);
                                    dialogBinding.message.setTypeface(typefaces.get(0));

                                    final CheckBox checkBox = dialogBinding.checkBox;

                                    builder.setView(dialogBinding.getRoot());
                                    // A null listener is passed here so that the button exists.
                                    // Its real handler is attached after show so that a tap does
                                    // not close the dialog.
                                    builder.setPositiveButton(getString(R.string.image_select_alert_dialog_small_image_more), null);

                                    // The dialog closes only through this button. Ticking the
                                    // checkbox first is the only way the do-not-show-again
                                    // preference gets written.
                                    builder.setNegativeButton(getString(R.string.image_select_alert_dialog_small_image_go), (dialog, which) -> {
                                        if (checkBox.isChecked()) {
                                            SharedPreferences.Editor editor = PreferenceHelper.getEditor(this);
                                            editor.putBoolean(getString(R.string.preferences_name_small_image), true);
                                            editor.apply();
                                        }
                                    });

                                    final AlertDialog dialog = builder.create();
                                    // The dialog must be shown before getButton, because
                                    // AlertDialog creates its buttons only when it is shown.
                                    // Called earlier, getButton would return null.
                                    dialog.show();

                                    // クリックしても閉じないようにする
                                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    positiveButton.setOnClickListener(view -> lazyErrorReporter.getValue().openServiceChat(this));
                                }
                            }
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (data != null) {
                        // A cancelled preview may still carry a position. That happens when the
                        // user picked a different photo for that slot, and the chosen path is then
                        // in selectedGallery.
                        int filePosition = data.getIntExtra("filePosition", -1);
                        if (filePosition != -1) {
                            SelectGallery originGallery = j.z.AppUtils.getSelectGalleryItem(appContext, filePosition);
                            // 選択画像が変更されている場合は元の画像を置き換える
                            if (originGallery != null && originGallery.getFilePath() != null && !selectedGallery.getFilePath().equals(originGallery.getFilePath())) {
                                Context context = appContext;
                                // The new path comes from the static selectedGallery, which
                                // setSelectedGallery fills from the item at the given position.
                                String filePath = selectedGallery.getFilePath();

                                SelectGallery copy = j.z.AppUtils.copySelectGallery(originGallery);
                                copy.setFilePath(filePath);

                                // The replacement row with the new path is inserted first, and
                                // removeSelectGallery is then called with the old path. The copy keeps the original
                                // crop and S3 fields.
                                AppDatabase db = j.z.AppUtils.getAppDatabase(context);
                                SelectGalleryDao dao = db.getNotificationDao();
                                SelectGalleryEntity entity = new SelectGalleryEntity(copy.getFilePath(), copy.getType(), copy.getWidth(), copy.getHeight(), copy.getCropX(), copy.getCropY(), copy.getCropWidth(), copy.getCropHeight(), copy.getAddDate(), copy.getMonthFirstDate(), copy.getCropFilePath(), copy.getS3FullFilePath(), copy.getS3FileKey(), copy.getS3ETag(), copy.getRotation());
                                dao.insert(entity);
                                // Removal goes by the old path, so the row just inserted under the
                                // new path stays.
                                j.z.AppUtils.removeSelectGallery(appContext, originGallery.getFilePath());
                            }
                        } else {
                            // Without a position, the cancel result only reports crop failures.
                            // is_square_error picks which of the two error dialogs is shown, and
                            // both cases are sent to Crashlytics.
                            boolean showError = data.getBooleanExtra("show_error", false);
                            if (showError) {
                                String logStr;
                                boolean is_square = data.getBooleanExtra("is_square_error", false);
                                if (is_square) {
                                    DialogUtils.showErrorDialog(this, "写真の切り抜きに失敗しました。お手数ですが、再度切り抜きを試してください。", null);
                                    logStr = "hand crop square error";
                                } else {
                                    DialogUtils.showErrorDialog(this, "写真の切り抜きに失敗しました。再度切り抜きを試してください。", null);
                                    logStr = "hand crop error";
                                }

                                // logを送信する
                                FirebaseCrashlytics.getInstance().recordException(new Exception(logStr));
                            }
                        }
                    }
                }
                break;
            case IMAGE_SELECT_ACTIVITY_REQUEST_ADDRESS:
                if (resultCode == RESULT_OK) {
                    Timber.d("### onActivityResult: REQUEST_ADDRESS, RESULT_OK");
                    Intent intent = new Intent();
                    // The incoming extra is read under the key "monthFistDate" and passed on under
                    // "monthFirstDate". A missing value gives -1.
                    long monthFirstDate = data.getLongExtra("monthFistDate", -1);
                    intent.putExtra("monthFirstDate", monthFirstDate);

                    String activity = data.getStringExtra("activity");
                    intent.putExtra("activity", activity);

                    int itemId = data.getIntExtra("itemId", -1);
                    intent.putExtra("itemId", itemId);

                    String descriptionUrl = data.getStringExtra("descriptionUrl");
                    intent.putExtra("descriptionUrl", descriptionUrl);

                    String orderId = data.getStringExtra("orderId");
                    intent.putExtra("orderId", orderId);

                    String photoPackId = data.getStringExtra("photoPackId");
                    intent.putExtra("photoPackId", photoPackId);

                    // Every address extra is copied into this screen's own result, so whoever
                    // launched this screen sees the address step's outcome directly.
                    setResult(RESULT_OK, intent);

                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    Timber.d("### onActivityResult: REQUEST_ADDRESS, RESULT_CANCELED");
                    if (data != null) {
                        // A cancelled address step returns here unless it asks to go home. In that
                        // case this screen finishes too, without setting a result.
                        boolean backHome = data.getBooleanExtra("backHome", false);
                        if (backHome) {
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Timber.d("### onBackPressed()");
        onBack();
    }

    /**
     * Shared by the system back key and the toolbar back action. backHome is false, so the caller
     * receives an ordinary cancel.
     */
    public final void onBack() {
        Timber.d("### onBack");
        Intent intent = new Intent();
        intent.putExtra("backHome", false);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("### onCreate()");

        // Must come before onStart, because onStart reads every view through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_select);

        // The returned instance is discarded. The call only makes sure the database singleton
        // exists before the helpers below read from it.
        AppDatabase.getInstance(this);

        // Must be set before any helper call below, and before setSelectedGallery or onStart,
        // which all read it.
        appContext = getApplicationContext();

        typefaces = AppUtils.getTypefaces(appContext);
        LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Extraからデータ取り出して
        Intent intent = getIntent();

        monthFirstDate = intent.getLongExtra("monthFirstDate", 0);
        Timber.d("### monthFirstDate: " + monthFirstDate);

        boolean callMainActivity = intent.getBooleanExtra("call_main_activity", false);

        isNotOrganic = intent.getBooleanExtra("is_not_organic", false);

        // Stored for onStart, where the default free print count and the unit photo price come
        // from it.
        serviceStatus = j.z.AppUtils.getServiceStatus(this);
        // A month's picking starts from the user's free prints, with no prints added yet.
        if (j.z.AppUtils.getImageSelectData(appContext) == null) {
            // Runs only when nothing is stored yet, so a saved white-border choice and free count
            // for the month survive when the screen is recreated.
            j.z.AppUtils.initImageSelectData(appContext, monthFirstDate, j.z.AppUtils.getFreePrints(appContext), j.z.AppUtils.getMe(appContext));
        }

        // The factory comes from Koin, so the view model is scoped to this activity and survives
        // configuration changes.
        viewModel = new ViewModelProvider(this, lazyPermissionHelper.getValue())
                .get(PhotoUploadViewModel.class);

        Timber.d("### onCreate: callMainActivity " + callMainActivity);

        // checkPermission returns false both while the system request is pending and while the
        // rationale dialog is shown. In those cases the album opens later, from
        // onRequestPermissionsResult.
        if (checkPermission()) {
            int count = j.z.AppUtils.getSelectedCount(appContext);
            // The album opens by itself only when the caller asked for it and nothing is selected
            // yet. A screen that already has photos opens straight to the grid.
            if (count == 0 && callMainActivity) {
                // DelayedAlbumLaunch runs on a plain thread with 500 as its second argument. Here
                // the launch is delayed, unlike the 0 used after a permission grant.
                new Thread(new DelayedAlbumLaunch(this,500)).start();
            }
        }

        // Called on every onCreate, whatever the permission outcome.
        viewModel.markFirstImageSelectShown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The code 1 here does not clash with IMAGE_SELECT_ACTIVITY_IMAGE_PREVIEW: permission
            // results arrive in this callback, not in onActivityResult.
            case PERMISSION_REQUEST: {
                // An empty grantResults array means the request was interrupted, and it is treated
                // like a denial: nothing is launched.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.d("### checkPermission: Request Permission OK ");
                    // After a grant, the album is launched with 0 instead of the 500 used in
                    // onCreate.
                    new Thread(new DelayedAlbumLaunch(this,0)).start();
                    viewModel.markWritePermissionShown();
                } else {
                    Timber.d("### checkPermission: Request Permission NG ");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("### onStart()");

        // monthFirstDateに一致するデータを削除する
        OrderDataDaoImpl dao = (OrderDataDaoImpl) j.z.AppUtils.getAppDatabase(appContext).getAddressDao();
        // This runs the DAO's prepared delete by hand: assertNotSuspendingTransaction, then
        // acquire, bind, run inside a transaction and release. The same statement object can then
        // be reused.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        // Parameter 1 is the month key, so the rows removed are those whose month equals
        // monthFirstDate. This happens every time the screen becomes visible.
        statement.bindLong(1, monthFirstDate);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Both the transaction end and the statement release sit in finally, so a failed
            // delete still frees the shared statement and does not leave the transaction open.
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
        }

        // Reloaded here, not in onCreate, so that items added or removed on other screens appear
        // when the user comes back.
        galleries = j.z.AppUtils.getSelectGalleryList(appContext);

        SwitchRowBinding whiteBorderOuter = binding.whiteBorderOrder;
        whiteBorderOuter.switchView.setTypeface(typefaces.get(0));
        whiteBorderOuter.hintView.setTypeface(typefaces.get(0));
        whiteBorderOuter.valueView.setTypeface(typefaces.get(0));
        whiteBorderOuter.subtitleView.setTypeface(typefaces.get(0));
        whiteBorderOuter.titleView.setTypeface(typefaces.get(0));

        // applyState takes three click handlers: back, the order action, and a third that does
        // nothing here.
        OrderBarController.applyState(binding.toolbarStandard, OrderBarController.factory.defaultState(), view -> {
            onBack();
        }, view -> {
            // The order action reads the stored count again instead of galleries, because the
            // selection may have changed since onStart.
            int size = j.z.AppUtils.getSelectedCount(appContext);
            if (size == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(getString(R.string.image_select_alert_dialog_title));
                builder.setMessage(getString(R.string.image_select_alert_dialog_message));
                builder.setPositiveButton(getString(R.string.image_select_alert_dialog_close), null);
                builder.show();
            } else {
                boolean isExistsSelectImage = true;
                // Every entry whose file no longer exists is removed from the selection, and the
                // order stops here. The file-not-found dialog is shown instead.
                for (SelectGallery gallery : j.z.AppUtils.getSelectGalleryList(appContext)) {
                    File filePath = new File(gallery.getFilePath());
                    if (!filePath.exists()) {
                        // The selection is read from storage again, so removing an entry here does
                        // not change the list being looped over.
                        j.z.AppUtils.removeSelectGallery(appContext, gallery.getFilePath());
                        isExistsSelectImage = false;
                    }
                }

                if (isExistsSelectImage) {

                    boolean hasWhiteBorderExtend = false;
                    // Any photo pack in the Top data counts as a white-border order even when the
                    // switch is off. A null Top leaves only the switch to decide.
                    Top top = j.z.AppUtils.getTop(ImageSelectActivity.this);
                    if (top != null) {
                        hasWhiteBorderExtend =  top.getPhotoPacks().size() != 0;
                    }

                    if (hasWhiteBorderExtend || whiteBorderOuter.switchView.isChecked()) {

                        // 選択された写真が全て正方形をチェックする
                        boolean isAllSquare = true;
                        boolean isNotCropFile = true;
                        List<SelectGallery> galleryList = j.z.AppUtils.getSelectGalleryList(ImageSelectActivity.appContext);
                        // Only the stored original width and height are compared here. A crop file
                        // that already exists does not change this check.
                        for (SelectGallery gallery : galleryList) {
                            if (gallery.getHeight() != gallery.getWidth()) {
                                // 正方形でない場合、ここを通る
                                isAllSquare = false;
                                break;
                            }
                        }

                        // A single item with a crop path is enough to set isNotCropFile to false.
                        if (!isAllSquare) {
                            // 正方形でない写真がある場合は切り抜き済みか確認する
                            for (SelectGallery gallery : galleryList) {
                                if (gallery.getCropFilePath() != null) {
                                    isNotCropFile = false;
                                    break;
                                }
                            }
                        }

                        // Example: with three photos, one of them 4000x3000 and none cropped, the
                        // confirm dialog appears. If any one of the three already has a crop path,
                        // the code goes straight to autoCropImages.
                        if (!isAllSquare && isNotCropFile) {
                            // 切り抜き確認ダイアログの表示
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                            builder.setTitle(R.string.image_select_alert_dialog_crop_confirm_title);
                            builder.setMessage(R.string.image_select_alert_dialog_crop_confirm_message);
                            // The listeners on the order buttons in these dialogs are separate
                            // classes that receive this activity.
                            builder.setPositiveButton(R.string.image_select_alert_dialog_order, new DismissImageSelectListener(this));
                            builder.setNegativeButton(R.string.image_select_alert_dialog_back, null);
                            builder.show();
                        } else {
                            // 切り抜き処理
                            autoCropImages();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                        builder.setTitle(R.string.image_select_alert_dialog_white_border_title);
                        builder.setMessage(R.string.image_select_alert_dialog_white_border_message);
                        // A selection without white borders does not crop here. The order button
                        // goes to CancelImageSelectListener instead.
                        builder.setPositiveButton(R.string.image_select_alert_dialog_order, new CancelImageSelectListener(this));
                        builder.setNegativeButton(R.string.image_select_alert_dialog_back, null);
                        builder.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                    builder.setMessage(R.string.image_select_alert_file_not_found);
                    builder.setCancelable(false);
                    // The dialog cannot be cancelled, so the user has to acknowledge that photos
                    // were removed before anything else happens.
                    builder.setPositiveButton(R.string.dialog_ok, new ConfirmSelectionListener(this));
                    builder.show();
                }
            }
        }, view -> {

        });

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);

        // The toolbar text shows the free print count. It is replaced by the old-month text when a
        // pack for this month has already been ordered.
        String freeCountMessage = getResources().getString(R.string.image_select_tool_bar_text, j.z.AppUtils.getFreePrints(appContext));
        if (AppUtils.isCurrentMonthPackOrdered(this, monthFirstDate)) {
            freeCountMessage = getString(R.string.image_select_tool_bar_old_month);
        }

        binding.titleText.setText(freeCountMessage);
        binding.titleText.setTypeface(typefaces.get(0));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Timber.d("### createView()");

        // The size goes through a String into BigDecimal, so every price below is computed in
        // BigDecimal.
        BigDecimal selectedImageCount = new BigDecimal(String.valueOf(galleries.size()));
        binding.whiteBorderOrder.titleView.setText(getString(R.string.image_select_order_format, selectedImageCount.toString()));

        ImageSelectData data = j.z.AppUtils.getImageSelectData(appContext);

        BigDecimal freeCount = new BigDecimal(String.valueOf(serviceStatus.getDefaultFreePrints()));
        BigDecimal priceSingle = serviceStatus.getPhotoPrice();
        BigDecimal total;

        // The first matching branch wins. In the first and last branches the free count sets a
        // minimum charge; in the middle two it is subtracted from the selection.
        if (AppUtils.hasPackForNextMonth(this, monthFirstDate)) {
            // 無料枚数分を最低料金とする
            total = selectedImageCount.multiply(priceSingle);
            // Example with free = 8 and price = 50: choosing 5 photos gives 250, which is raised
            // to 400, while 10 photos gives 500.
            if (total.compareTo(freeCount.multiply(priceSingle)) < 0) {
                total = freeCount.multiply(priceSingle);
            }
        } else if (AppUtils.getPreviousMonthStartMillis() == monthFirstDate) {
            // When no ImageSelectData is stored, nothing is subtracted and every selected photo is
            // charged.
            BigDecimal zero = BigDecimal.ZERO;
            if (data != null) {
                // 選択された枚数 - 無料枚数
                zero = new BigDecimal(String.valueOf(data.getFreeCount()));
            }

            // Example with a stored free count of 8, price 50 and 10 photos: (10 - 8) * 50 = 100.
            total = (selectedImageCount.subtract(zero)).multiply(priceSingle);

        } else if (AppUtils.isFirstFreePastOrderTrialDeadlinePassed(this)) {
            // Here the service default free count is subtracted. With 5 photos, free = 8 and price
            // 50 this gives -150, which the clamp below turns into 0.
            total = (selectedImageCount.subtract(freeCount)).multiply(priceSingle);

        } else {
            // 無料枚数分を最低料金とする
            total = selectedImageCount.multiply(serviceStatus.getPhotoPrice());
            // Same minimum rule as the first branch, so with 5 photos, free = 8 and price 50 the
            // total shown is 400.
            if (total.compareTo(freeCount.multiply(priceSingle)) < 0) {
                total = freeCount.multiply(priceSingle);
            }
        }

        // Only the two subtracting branches can go below zero. The clamp keeps the displayed price
        // from being negative.
        if (total.compareTo(BigDecimal.ZERO) < 0) {
            total = BigDecimal.ZERO;
        }
        binding.whiteBorderOrder.valueView.setText(AppUtils.formatPrice(this, total));

        // Each cell is one third of the display width, to match the three columns set on the
        // GridLayoutManager below.
        int width = ImageOrientation.getDisplaySize(this).x/3;
        adapter = new ImageSelectAdapter(this, width, monthFirstDate, this, serviceStatus);
        // Reads data without a null check, so it depends on onCreate having stored ImageSelectData
        // for the month.
        adapter.setDimmed(data.getWhiteBorder());

        // The stored white-border choice is applied before this onStart attaches its listener, so
        // restoring the value does not go through the new listener.
        binding.whiteBorderOrder.switchView.setChecked(data.getWhiteBorder());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 初回の写真選択開始を記録する
        AnalyticsTracker tracker = lazyFirstSelectTracker.getValue();
        Context trackerContext = tracker.context;
        // The flag is read and written through the tracker's own context, so
        // first_select_image_start is logged once per install no matter how often this screen
        // opens.
        if (!PreferenceHelper.getPreferences(trackerContext).getBoolean(trackerContext.getString(R.string.preferences_name_first_select_image_start), false)) {
            tracker.logEvent("first_select_image_start", null);
            Context editorContext = tracker.context;
            SharedPreferences.Editor editor = PreferenceHelper.getEditor(editorContext);
            editor.putBoolean(editorContext.getString(R.string.preferences_name_first_select_image_start), true);
            editor.apply();
        }

        // 白枠OnCheckedChange
        binding.whiteBorderOrder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ImageSelectAdapter adapter = this.adapter;
            if (isChecked) {
                // 0.92 fades the cells while white borders are on, and 1.0 shows them normally.
                // notifyDataSetChanged redraws every cell with the new alpha.
                adapter.mAlpha = 0.92F;
            } else {
                adapter.mAlpha = 1.0F;
            }

            adapter.notifyDataSetChanged();

            // The choice is written back straight away, so the next onStart and the order check
            // both see the new value.
            ImageSelectData imageSelectData = j.z.AppUtils.getImageSelectData(appContext);
            imageSelectData.setWhiteBorder(isChecked);
            j.z.AppUtils.saveImageSelectData(appContext, imageSelectData);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("### onStop()");
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. In the other two cases it
     * returns false at once: it either shows a rationale dialog that sends the user to app
     * settings, or starts a system request whose answer arrives in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        Timber.d("### checkPermission: ");
        // パーミッション状態の取得
        if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("### checkPermission: checkSelfPermission ");

            // 許可されていない
            // 許可を促すダイアログが過去に表示されたか
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 許可を促す
                Timber.d("### checkPermission: shouldShowRequestPermissionRationale true ");

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(getString(R.string.permission_error_image_title));
                builder.setMessage(getString(R.string.permission_error_image_message));
                builder.setCancelable(false);

                builder.setPositiveButton(getString(R.string.permission_error_open_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // アプリケーション詳細設定画面を開く
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

                builder.show();

            } else {
                // まだ許可を求める前の状態
                // 許可を求める
                Timber.d("### checkPermission: shouldShowRequestPermissionRationale false ");

                // The result comes back to onRequestPermissionsResult under PERMISSION_REQUEST.
                // That callback opens the album if permission is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_REQUEST);
            }
        } else {
            // 許可されている
            return true;
        }
        return false;
    }

    /**
     * Called only after the crop check passes. It opens the address screen for a result and, at
     * the same time, enqueues the upload, so the upload runs while the user fills in the address.
     */
    public final void openAddressStep() {
        // The root layout's current height is passed along with the month to the address screen's
        // launcher.
        Intent intent = AddressActivity.Launcher.newIntentWithLayoutHeight(this, monthFirstDate, binding.rootLayout.getHeight());
        startActivityForResult(intent, IMAGE_SELECT_ACTIVITY_REQUEST_ADDRESS);
        viewModel.enqueueUpload();
        viewModel.getUploadWorkInfos().observe(this, listOfWorkInfos -> {

            // Only the first WorkInfo in the list is checked, and its state is only logged. No
            // state changes what this screen does.
            WorkInfo workInfo = listOfWorkInfos.get(0);
            WorkInfo.State workInfoState = workInfo.getState();

            if (workInfoState == WorkInfo.State.SUCCEEDED) {
                Timber.d("### Work SUCCEEDED");

            } else if (workInfoState == WorkInfo.State.RUNNING) {
                Timber.d("### Work RUNNING");

            } else if (workInfoState == WorkInfo.State.CANCELLED) {
                Timber.d("### Work CANCELED");

            } else if (workInfoState == WorkInfo.State.FAILED) {
                Timber.d("### Work FAILED");

            }
        });
    }


    /**
     * 画像の切り抜き処理
     */
    public final void autoCropImages() {

        // Shows a progress dialog that cannot be cancelled, crops every item that has no crop path
        // yet on a new thread, and emits each processed item. onNext stores every emitted item,
        // and onCompleted decides between the address step and an error. The list is taken once
        // here, so the loop works on this snapshot.
        Timber.d("### autoCropImages: createCropFile ");
        ArrayList<SelectGallery> galleries = j.z.AppUtils.getSelectGalleryList(this);
        int max = galleries.size();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        builder.setTitle(getString(R.string.dialog_crop_title));
        builder.setCancelable(false);
        View view = layoutInflater.inflate(R.layout.dialog_crop, null);
        stateText = view.findViewById(R.id.state);
        stateText.setTypeface(typefaces.get(0));
        // Starts at 0 of max. The background loop raises the first number before each item is
        // processed.
        stateText.setText(getString(R.string.dialog_crop_image, 0, max));

        progressBar = view.findViewById(R.id.progress);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        builder.setView(view);

        AlertDialog dialog = builder.show();

        // Logged before any work starts. Exactly one of logTrimFinish or logTrimError follows,
        // depending on the outcome.
        lazyFirstSelectTracker.getValue().logTrimStart();
        // Rx
        Observable<Object> cropSubscribe = Observable.create(subscriber -> {

            // ここに時間がかかる処理を書く ただし、UIに触らないこと
            for (int i=0;i<galleries.size();i++) {
                SelectGallery gallery = galleries.get(i);
                int finalI = i;
                // The views are created on the UI thread, so the background loop hands each update
                // to stateText.post. Example for item 2 of 3: (2 / 3) * 100 = 66.67, stored as 66.
                stateText.post(() -> {
                    stateText.setText(getString(R.string.dialog_crop_image, finalI +1, galleries.size()));
                    int progress = (int) (((float) (finalI +1) / (float) galleries.size()) * 100);
                    progressBar.setProgress(progress);
                });

                // 切り抜き処理
                if (gallery.getCropFilePath() == null) {
                    String outputFilePath = null;
                    if (hasCropFile(gallery)) {
                        outputFilePath = gallery.getCropFilePath();
                    } else {
                        // A new output file is requested for each item before decoding. It is only
                        // written to if the crop passes the checks below.
                        File outputFile = FileStorage.createCropFile(appContext, "crop", false);
                        String inputFilePath = gallery.getFilePath();

                        File inputFile = new File(inputFilePath);
                        Bitmap fullBitmap = null;
                        Bitmap sourceBitmap = null;
                        FileInputStream fileInputStream = null;
                        boolean isCropped = false;

                        try {
                            //横幅取得
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, only the size is read, so large photos
                            // are not loaded just to measure them.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(inputFile.getPath(), options);

                            int width = options.outWidth;
                            int height = options.outHeight;

                            String logStr = "createCropFile: width[" + width + "] height[" + height + "]";

                            // 大きい画像は縮小して読み込む
                            if (width >= 1536 && height >= 1536) {
                                if (width >= height) {
                                    options.inSampleSize = Math.round(height / 1536.0f);
                                } else {
                                    options.inSampleSize = Math.round(width / 1536.0f);
                                }

                                String logStr2 = "createCropFile: inSampleSize[" + options.inSampleSize + "]";
                            }
                            options.inJustDecodeBounds = false;
                            fileInputStream = new FileInputStream(inputFile);
                            BitmapRegionDecoder decoder = null;

                            try {
                                // An IOException here is swallowed and leaves decoder null, which
                                // sends this item to the full-decode fallback below.
                                decoder = BitmapRegionDecoder.newInstance(fileInputStream, true);
                            } catch (IOException ex) {

                            }
                            // The square region is computed from the stored width and height, not
                            // from the bounds decoded above.
                            int inputWidth = gallery.getWidth();
                            int inputHeight = gallery.getHeight();

                            Matrix matrix = new Matrix();
                            String filePath = gallery.getFilePath();
                            int rotation = 0;
                            try {
                                ExifInterface exif = new ExifInterface(filePath);
                                // If the orientation tag is missing, getAttribute returns null and
                                // parseInt throws NumberFormatException. That is caught and leaves
                                // the rotation at 0.
                                String orientationString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                                int orientation = Integer.parseInt(orientationString);
                                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                                    rotation = 90;
                                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                                    rotation = 180;
                                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                                    rotation = 270;
                                }
                            } catch (NumberFormatException | IOException ex) {
                                // 向きが取得できない場合は回転しない
                            }
                            // The rotation is applied after cropping, when the square is copied
                            // through this matrix. Rotating a square by 90, 180 or 270 keeps it
                            // square.
                            matrix.postRotate(rotation);

                            if (decoder != null) {
                                options.inMutable = true;
                                Rect rect;
                                if (inputWidth >= inputHeight) {
                                    // The centred square uses the shorter side. Example for
                                    // 4000x3000: left = 2000 - 1500 = 500, right = 500 + 3000 =
                                    // 3500, top 0, bottom 3000. The sample size of 2 then yields
                                    // about 1500x1500.
                                    rect = new Rect((inputWidth / 2) - (inputHeight / 2), 0,
                                            (inputWidth / 2) - (inputHeight / 2) + inputHeight, inputHeight);
                                } else {
                                    rect = new Rect(0, (inputHeight / 2) - (inputWidth / 2),
                                            inputWidth, (inputHeight / 2) - (inputWidth / 2) + inputWidth);
                                }
                                fullBitmap = decoder.decodeRegion(rect, options);
                                if (fullBitmap != null) {
                                    // The decoded region is copied through the rotation matrix
                                    // with filtering. For a rotation of 0 this is a plain copy.
                                    fullBitmap = Bitmap.createBitmap(fullBitmap, 0, 0, fullBitmap.getWidth(), fullBitmap.getHeight(), matrix, true);
                                }
                                decoder.recycle();
                            }
                            // Reached when there is no decoder or the region decode returned null.
                            // The first stream may already have been read, so it is closed and the
                            // file is opened again.
                            if (fullBitmap == null) {
                                try {
                                    fileInputStream.close();
                                } catch (IOException ex) {
                                }
                                fileInputStream = new FileInputStream(inputFile);
                                // No options are passed here, so this fallback decodes the whole
                                // image at full size before cutting out the centred square.
                                sourceBitmap = BitmapFactory.decodeStream(fileInputStream);
                                int sourceWidth = sourceBitmap.getWidth();
                                int sourceHeight = sourceBitmap.getHeight();

                                if (sourceWidth >= sourceHeight) {
                                    fullBitmap = Bitmap.createBitmap(sourceBitmap, sourceWidth / 2 - (sourceHeight / 2), 0, sourceHeight, sourceHeight, matrix, true);
                                } else {
                                    fullBitmap = Bitmap.createBitmap(sourceBitmap, 0, sourceHeight / 2 - (sourceWidth / 2), sourceWidth, sourceWidth, matrix, true);
                                }
                            }

                            // リサイズ処理
                            int cropWidth = fullBitmap.getWidth();
                            int cropHeight = fullBitmap.getHeight();

                            // Any side of 1536 or more is scaled to exactly 1536x1536, without
                            // filtering. Smaller crops keep their size.
                            if (cropWidth >= 1536 || cropHeight >= 1536) {
                                Bitmap resizeBitmap = Bitmap.createScaledBitmap(fullBitmap, 1536, 1536, false);

                                // Each failure check sends a report with the sizes or the output
                                // path and leaves isCropped false. The item then ends up with a
                                // null crop path.
                                if (resizeBitmap.getByteCount() == 0) {
                                    String message = "resizeBitmap ByteCount size[0] outputFilePath is" + outputFile.getPath();
                                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                                } else if (resizeBitmap.getWidth() != resizeBitmap.getHeight()) {
                                    String message = "resizeBitmap Width[" + resizeBitmap.getWidth() + "'] Height[" + resizeBitmap.getHeight() + "]";
                                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                                } else {
                                    // 正方形かチェック
                                    if (isSquare(resizeBitmap)) {
                                        FileStorage.writeBitmap(resizeBitmap, outputFile);
                                        cropWidth = resizeBitmap.getWidth();
                                        cropHeight = resizeBitmap.getHeight();
                                        // The bitmaps are recycled only on success. sourceBitmap
                                        // is non-null only when the full-decode fallback ran.
                                        if (sourceBitmap != null) {
                                            sourceBitmap.recycle();
                                        }
                                        resizeBitmap.recycle();
                                        fullBitmap.recycle();
                                        isCropped = true;

                                    } else {
                                        String message = "isSquareCheck resizeBitmap Width[" + resizeBitmap.getWidth() + "'] Height[" + resizeBitmap.getHeight() + "]";
                                        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                                    }
                                }
                            } else if (fullBitmap.getByteCount() == 0) {
                                String message = "cropBitmap ByteCount size[0] outputFilePath is" + outputFile.getPath();
                                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                            } else if (fullBitmap.getWidth() != fullBitmap.getHeight()) {
                                String message = "cropBitmap Width[" + fullBitmap.getWidth() + "'] Height[" + fullBitmap.getHeight() + "]";
                                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                            } else {

                                // 正方形かチェック
                                if (isSquare(fullBitmap)) {
                                    FileStorage.writeBitmap(fullBitmap, outputFile);
                                    if (sourceBitmap != null) {
                                        sourceBitmap.recycle();
                                    }
                                    fullBitmap.recycle();
                                    isCropped = true;
                                } else {
                                    String message = "isSquareCheck cropBitmap Width[" + fullBitmap.getWidth() + "'] Height[" + fullBitmap.getHeight() + "]";
                                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                                }
                            }

                            // The crop path and crop size are set on the in-memory gallery object.
                            // onNext later copies them from it into the database row.
                            if (isCropped) {
                                gallery.setCropFilePath(outputFile.getPath());

                                // サイズの更新
                                gallery.setCropWidth(cropWidth);
                                gallery.setCropHeight(cropHeight);
                            }
                        } catch (IOException ex) {
                            FirebaseCrashlytics.getInstance().recordException(ex);

                        } finally {
                            // The stream is closed in finally, whatever happened above. A failure
                            // to close is reported and marks the crop as failed, even if the image
                            // was already written.
                            try {
                                if (fileInputStream != null) {
                                    fileInputStream.close();
                                }
                            } catch (IOException ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                                isCropped = false;
                            }
                        }

                        // The file just written is read back before it is accepted.
                        if (isCropped) {
                            outputFilePath = outputFile.getPath();

                            // 保存した画像が破損していないかチェックする
                            boolean isDamaged = false;
                            File checkFile = new File(outputFilePath);
                            FileInputStream fins = null;
                            BufferedInputStream bins = null;
                            try {
                                fins = new FileInputStream(checkFile);
                                int fileSize = (int) checkFile.length();
                                bins = new BufferedInputStream(fins);
                                byte[] buff = new byte[fileSize];
                                bins.read(buff, 0, fileSize);
                                // The last two bytes are formatted with check_image_eof_format and
                                // compared with check_image_eof. A mismatch marks the crop as
                                // damaged and is reported.
                                String eof = String.format(getString(R.string.check_image_eof_format), buff[fileSize - 2], buff[fileSize - 1]);
                                if (!getString((R.string.check_image_eof)).equals(eof)) {
                                    isDamaged = true;
                                    String msg = "checkPhotoDamage eof [" + eof + "]";
                                    Timber.d(msg);
                                    FirebaseCrashlytics.getInstance().recordException(new Throwable("checkPhotoEof path[" + outputFilePath + "] eof[" + eof + "]"));
                                }
                            } catch (Exception ex) {
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            } finally {
                                try {
                                    if (bins != null) {
                                        bins.close();
                                    }
                                    if (fins != null) {
                                        fins.close();
                                    }
                                } catch (Exception ex) {
                                }
                            }

                            // A damaged file stays on disk, but the item's path is cleared.
                            // isCheckCrop then reports this position.
                            if (isDamaged) {
                                outputFilePath = null;
                            }
                        }
                    }

                    // Overwrites any path set above with outputFilePath, which is null after any
                    // failure. Every processed item is therefore emitted either with a verified
                    // crop path or with null.
                    gallery.setCropFilePath(outputFilePath);
                    // Every item that entered the crop branch is emitted, even when it failed, so
                    // its row is always rewritten in onNext.
                    subscriber.onNext(gallery);
                }
            }

            subscriber.onCompleted();
        });

        // The work runs on a new thread, and observeOn keeps the order of events. Every onNext
        // insert therefore finishes on the main thread before onCompleted reads the list again in
        // isCheckCrop.
        cropSubscribe.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The crop may finish after the activity is destroyed. Closing a dialog
                        // whose window is gone would fail, so the dismiss only happens while the
                        // activity exists.
                        if (!isDestroyed()) { // アクティビティが破棄されていなければダイアログを閉じる
                            dialog.dismiss();
                        }
                        // isCheckCrop reads the stored list, not the in-memory items, so it sees
                        // the rows onNext just wrote. It also shows the error dialog for the first
                        // bad position.
                        if (isCheckCrop()) {
                            lazyFirstSelectTracker.getValue().logTrimFinish();
                            // アドレスチェックに遷移する
                            openAddressStep();
                        } else {
                            lazyFirstSelectTracker.getValue().logTrimError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As in onCompleted, the dialogs are touched only while the activity exists.
                        if (!isDestroyed()) {
                            dialog.dismiss();
                            showAutoCropError(-1);
                        }

                        // 切り抜き処理でエラーが返ってきたら、ロガーを送信する
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        lazyFirstSelectTracker.getValue().logTrimError();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Runs on the main thread, once for each processed item, in emission
                        // order.
                        SelectGallery gallery = (SelectGallery)o;
                        Context context = appContext;
                        String cropFilePath = gallery.getCropFilePath();
                        String s3FilePath = null;
                        Timber.d("### setCropAndS3FilePathSelectGallery : s3FilePath is " + s3FilePath);
                        // The row is built from a copy. A crop path is applied only when it is
                        // non-null, so a failed crop stores the copy's own value.
                        SelectGallery copy = j.z.AppUtils.copySelectGallery(gallery);
                        if (cropFilePath != null) {
                            copy.setCropFilePath(cropFilePath);
                        }
                        SelectGalleryDao dao = j.z.AppUtils.getAppDatabase(context).getNotificationDao();
                        SelectGalleryEntity entity = new SelectGalleryEntity(copy.getFilePath(), copy.getType(), copy.getWidth(), copy.getHeight(), copy.getCropX(), copy.getCropY(), copy.getCropWidth(), copy.getCropHeight(), copy.getAddDate(), copy.getMonthFirstDate(), copy.getCropFilePath(), copy.getS3FullFilePath(), copy.getS3FileKey(), copy.getS3ETag(), copy.getRotation());
                        // The row is inserted under the same file path with the new crop fields.
                        // isCheckCrop later reads these rows.
                        dao.insert(entity);
                    }
                });
    }

    /**
     * The album list opens from the grid only while this screen is in the foreground.
     */
    public boolean isActive() {
        // RESUMED is the only state accepted. A started but paused screen, for example one behind
        // a dialog activity, returns false.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Counts a bitmap as square when its sides differ by at most 2 px. For example, 1536x1534
     * passes, while 1536x1533 fails on either side.
     */
    public final boolean isSquare(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width - height >= 3) {
            // 下が3px以上短い
            return false;
        }

        if (height - width >= 3) {
            // 右が3px以上短い
            return false;
        }
        return true;
    }


    /**
     * 切り抜きの状態を確認する
     * @return boolean
     */
    public final boolean isCheckCrop() {
        // Goes through the stored selection in order and stops at the first item with no crop path
        // or no crop file on disk. That item's 1-based position is shown and reported. An empty
        // selection returns true.
        ArrayList<SelectGallery> galleryList = j.z.AppUtils.getSelectGalleryList(this);
        for (int i = 0; i <galleryList.size() ; i++) {
            SelectGallery gallery = galleryList.get(i);
            if (gallery.getCropFilePath() == null) {
                // Positions start at 1 in the dialog, but the report below uses the 0-based index.
                showAutoCropError(i + 1);
                String message = "isCheckCrop crop file path is null. Error file position " + i + "/" + galleryList.size();
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                return false;
            }

            if (!hasCropFile(gallery)) {
                showAutoCropError(i + 1);
                String message = "isCheckCrop crop file path is not exists. Error file position " + i + "/" + galleryList.size();
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                return false;
            }
        }
        return true;

    }

    /**
     * 切り抜きのエラーダイアログを表示する
     * @param index エラーの場合、確認するindex
     */
    public final void showAutoCropError(int index) {
        // -1 means no single item is at fault and shows the general manual-crop message. Any other
        // value is placed into the per-item message as the photo number.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        String message;
        if (index != -1) {
            message = getString(R.string.dialog_auto_crop_error_message, index);
        } else {
            message = getString(R.string.dialog_auto_crop_error_manual_crop_message);
        }
        builder.setMessage(message);

        builder.setPositiveButton(R.string.dialog_ok, null);
        builder.show();
    }

    /**
     * True only when a crop path is set and the file exists. A stored path whose file was deleted
     * counts as having no crop.
     */
    public final boolean hasCropFile(SelectGallery gallery) {
        String outputFilePath = gallery.getCropFilePath();
        if (outputFilePath != null && new File(outputFilePath).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Copies only the path, type, month and add date of the stored item at the given position into
     * the static selectedGallery. Needs appContext, so it only works after onCreate has run at
     * least once.
     */
    public static void setSelectedGallery(int position) {
        selectedGallery = new SelectGallery();
        SelectGallery gallery = j.z.AppUtils.getSelectGalleryItem(appContext, position);
        selectedGallery.setFilePath(gallery.getFilePath());

        selectedGallery.setType(gallery.getType());
        selectedGallery.setMonthFirstDate(gallery.getMonthFirstDate());
        selectedGallery.setAddDate(gallery.getAddDate());
    }

    // **************************************************************
    //
    // Request Code
    //
    // **************************************************************
    public static final int PERMISSION_REQUEST = 1;
    /**
     * The address screen's result is handled in onActivityResult under this code.
     */
    public static final int IMAGE_SELECT_ACTIVITY_REQUEST_ADDRESS = 2;
    /**
     * This shares the value 1 with PERMISSION_REQUEST, but that code is delivered to
     * onRequestPermissionsResult, so the two never meet.
     */
    public static final int IMAGE_SELECT_ACTIVITY_IMAGE_PREVIEW = 1;
    /**
     * Minimum for both crop width and height. A side below 890 triggers the small-image warning
     * after a preview.
     */
    public final static int IMAGE_LOW_RESOLUTION = 890;

    /**
     * The three extras use the same keys that onCreate reads, and monthFirstDate falls back to 0
     * there if it is missing.
     */
    public static Intent createIntent(Context context, long monthFirstDate, boolean callMainActivity, boolean isNotOrganic) {
        Intent intent = new Intent();
        intent.setClass(context, ImageSelectActivity.class);
        intent.putExtra("monthFirstDate",monthFirstDate);
        intent.putExtra("call_main_activity",callMainActivity);
        intent.putExtra("is_not_organic",isNotOrganic);
        return intent;
    }
}
