package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import co.velririx.albus.china.R;

public class DialogUtils {

    public static void showErrorDialog(Activity activity, String message, DialogInterface.OnClickListener closeListener) {
        // Does nothing for an activity that is destroyed or finishing, so no dialog is shown on a
        // window that is going away.
        if(!(activity.isDestroyed() || activity.isFinishing())) {
            j.b.k.h.a_2 builder = new j.b.k.h.a_2(activity, R.style.AppCompatAlertDialogStyle);
            String title = activity.getString(R.string.dialog_error_title);
            AlertController.b params = builder.a;
            params.f = title;
            params.h = message;
            builder.b(activity.getString(R.string.dialog_close), closeListener);
            builder.a.r = false;
            builder.b();
        }
    }
    /**
     * Unlike showErrorDialog, this does not check the activity's state. The caller must make sure
     * the activity is still alive.
     */
    public static void showNetworkErrorReloadDialog(Activity activity, DialogInterface.OnClickListener reloadListener) {
        j.b.k.h.a_2 builder = new j.b.k.h.a_2(activity, R.style.AppCompatAlertDialogStyle);
        builder.a.h = activity.getString(R.string.net_work_error_message);
        builder.b(activity.getString(R.string.reload), reloadListener);
        builder.a.r = false;
        builder.b();
    }
    public static void showNetworkErrorCloseDialog(Activity activity, DialogInterface.OnClickListener closeListener) {
        j.b.k.h.a_2 builder = new j.b.k.h.a_2(activity, R.style.AppCompatAlertDialogStyle);
        builder.a.h = activity.getString(R.string.net_work_error_close_message);
        builder.b(activity.getString(R.string.dialog_close), closeListener);
        builder.a.r = false;
        builder.b();
    }
}
