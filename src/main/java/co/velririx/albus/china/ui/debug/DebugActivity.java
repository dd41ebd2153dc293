/*
 * Provides a debug screen whose buttons reset stored flags, tokens and tables so prompts and
 * banners show again. Other buttons show the current user, open an external page, or set and clear
 * a time warp through AppUtils. Most buttons share onClick, which switches on the view id, while
 * three get their own lambdas in onCreate. onCreate must run before any click, since it assigns
 * appContext and database, which onClick reads.
 */
package co.velririx.albus.china.ui.debug;

import app.session.UserPrefs;
import app.data.dao.AddressDaoImpl;
import app.data.dao.ImageSelectDaoImpl;
import app.data.dao.MeDaoImpl;
import app.data.dao.PhotoPackDao;
import app.data.dao.SelectGalleryDaoImpl;
import app.data.dao.ServiceStatusDaoImpl;
import app.data.dao.TopDaoImpl;
import app.ui.binding.DebugBinding;
import app.datetime.DatePickerFragment;
import app.util.AppUtils;
import app.util.PreferenceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.velririx.albus.china.R;
import co.velririx.albus.china.data.database.AppDatabase;
import co.velririx.albus.china.domain.model.Me;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class DebugActivity extends AppCompatActivity {

    /**
     * Static so the static setWarpDateTime can read them. They stay 0 until something assigns
     * them.
     */
    public static int warpYear, warpMonth, warpDay;
    public DebugBinding binding;
    public ArrayList<Typeface> typefaces;
    public Context appContext;
    public AppDatabase database;
    public Lazy<UserPrefs> appPreferences;

    public DebugActivity() {
        // Koin returns a Lazy here, so UserPrefs is resolved only at the first getValue call.
        this.appPreferences = KoinJavaComponent.inject(UserPrefs.class);
    }

    @Override
    public void onBackPressed() {
        // The home button also routes here, so both paths finish with RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void onClick(View view) {
        // This editor is opened on every click, but only the cases that put values into it and
        // call apply change the app-named preferences.
        SharedPreferences sharedPreferences = getSharedPreferences(AppUtils.getAppName(appContext),0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (view.getId()) {

            case R.id.url_schemes:
                Uri uri = Uri.parse("https://docs.example/url_schemes.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                finish();
                break;
            case R.id.first_notification_date:
                j.z.AppUtils.getMe(this);
                // The day shown is the fixed value 1, matching the label set in onCreate.
                AppUtils.showToast(this, "月初の通知日 :"  + 1 + "日");
                break;
            case R.id.debug_device_token:
                editor.putString("deviceToken", "");
                editor.apply();
                AppUtils.showToast(appContext, "端末内のデバイストークンを削除しました");
                break;
            case R.id.debug_add_dialog:
                PreferenceHelper.markPrintAdded(this);
                AppUtils.showToast(appContext, "次回操作から表示されます");
                break;
            // Logout blanks the device token, then empties each DAO table through its
            // implementation class, and then clears the database field.
            case R.id.debug_logout:
                editor.putString("deviceToken", "");
                editor.apply();

                AppDatabase appDatabase = j.z.AppUtils.getAppDatabase(appContext);
                ((ServiceStatusDaoImpl)appDatabase.getProductDao()).deleteAll();
                ((ImageSelectDaoImpl)appDatabase.getShareEventDao()).deleteAll();
                ((MeDaoImpl)appDatabase.getCouponDao()).deleteAll();
                ((SelectGalleryDaoImpl)appDatabase.getNotificationDao()).deleteAll();
                ((AddressDaoImpl)appDatabase.getAuthInfoDao()).deleteAll();
                ((TopDaoImpl)appDatabase.getServiceStatusDao()).deleteAll();
                ((PhotoPackDao)appDatabase.getCampaignDao()).clear();
                database.clearAllTablesWithTransactions();

                // The mark calls run before the explicit false writes below, so for any key that
                // both touch, false is what remains.
                PreferenceHelper.markPrintAdded(appContext);
                PreferenceHelper.markSharePushSeen(appContext);
                SharedPreferences.Editor deliveryEditor = PreferenceHelper.getEditor(appContext);
                deliveryEditor.putBoolean(appContext.getString(R.string.preferences_name_delivery_charge_220), false);
                deliveryEditor.apply();
                PreferenceHelper.markSharePushSeen(appContext);
                PreferenceHelper.markSmallImageSeen(appContext);
                PreferenceHelper.markPastMonthCoachDismissed(appContext);
                SharedPreferences.Editor coachEditor = PreferenceHelper.getEditor(appContext);
                coachEditor.putBoolean(appContext.getString(R.string.preferences_name_past_month_coach), false);
                coachEditor.apply();
                // This runs last and wipes every UserPrefs key, including a walk-through flag set
                // by another button before logout.
                appPreferences.getValue().getPreferences().edit().clear().apply();

                break;
            case R.id.debug_walk_through:
                appPreferences.getValue().setWalkThroughNeeded(true);
                AppUtils.showToast(this, "アプリ再起動後に表示されます");
                break;
            case R.id.debug_top_banner:
                editor.putString(getString(R.string.preferences_album_banner), "");
                editor.apply();
                AppUtils.showToast(appContext, "バナーが再度表示されるようになりました");
                break;
            case R.id.debug_warp:
                // The chosen date is handled by DatePickerFragment.
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.show(getSupportFragmentManager(),"datePicker");
                break;
            case R.id.debug_warp_clear:
                // Zeroing the static AppUtils offset undoes any warp without a restart.
                AppUtils.timeOffsetMillis = 0;
                AppUtils.showToast(appContext, "現在時刻に時間を戻しました。");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug);
        // database must be set here, because the logout case calls it later.
        database = AppDatabase.getInstance(this);

        appContext = getApplicationContext();
        typefaces = AppUtils.getTypefaces(appContext);

        binding.toolbar.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbarTitle.setText("Debug");
        // Assumes AppUtils.getTypefaces returns at least one font.
        binding.toolbar.toolbarTitle.setTypeface(typefaces.get(0));

        // setSupportActionBar was just called, so this is the toolbar and not null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.icon_arrow_left_white);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        j.z.AppUtils.getMe(this);
        String firstNoticeDay = "月初の通知日 :" + 1 + "日";
        binding.firstNotificationDate.setText(firstNoticeDay);

        // Me is read again on each tap, so the dialog reflects the latest stored user, and a null
        // Me shows the unregistered text.
        binding.userInfo.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
            builder.setTitle("ユーザ情報");
            Me me = j.z.AppUtils.getMe(this);
            if (me == null) {
                builder.setMessage("未登録ユーザ");
            }else{
                String userId = "User Id:" + me.getId() + "\n";
                String phone = "phoneNumber  :" + me.getPhoneNumber() + "\n";
                String mail = "月初の通知日:" + firstNoticeDay + "\n";
                builder.setMessage(userId + phone + mail);

            }
            builder.setPositiveButton(R.string.dialog_close, null);
            builder.show();
        });

        binding.smallImage.setOnClickListener(view -> {
            SharedPreferences.Editor editor = PreferenceHelper.getEditor(DebugActivity.this);
            // Writing false makes the small-crop dialog eligible to show again.
            editor.putBoolean(getString(R.string.preferences_name_small_image), false);

            editor.apply();
            AppUtils.showToast(appContext, "切取り写真が小さい場合に、ダイアログを表示します。");
        });

        binding.uac.setOnClickListener(view -> {
            getSharedPreferences(AppUtils.getAppName(appContext), Context.MODE_PRIVATE);
            // Sets the walk-through flag and the debug_uac flag together.
            appPreferences.getValue().setWalkThroughNeeded(true);
            SharedPreferences.Editor editor = PreferenceHelper.getEditor(DebugActivity.this);
            editor.putBoolean(getString(R.string.preferences_name_debug_uac), true);
            editor.apply();
            AppUtils.showToast(appContext, "WalkThrough表示後に実行されます。アプリを再起動してください");
        });

        // Every id wired to onClick here must have a case in its switch, or the click does
        // nothing.
        binding.debugWalkThrough.setOnClickListener(this::onClick);
        binding.debugLogout.setOnClickListener(this::onClick);
        binding.debugAddDialog.setOnClickListener(this::onClick);
        binding.debugDeviceToken.setOnClickListener(this::onClick);
        binding.debugTopBanner.setOnClickListener(this::onClick);

        binding.debugWarp.setOnClickListener(this::onClick);
        binding.debugWarpClear.setOnClickListener(this::onClick);

        binding.firstNotificationDate.setOnClickListener(this::onClick);
        binding.urlSchemes.setOnClickListener(this::onClick);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home item finishes the screen, and the super result is still returned for every
        // item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Combines the stored warp date with the given hour and minute. warpMonth is zero-based as
     * Calendar expects, and seconds and milliseconds keep the current clock's values.
     */
    public static void setWarpDateTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(warpYear, warpMonth, warpDay, hour, minute);
        AppUtils.touchCalendar(calendar);
    }

}
