/*
 * Shows modal AlertDialogs in the app's dialog style: an error dialog with title, message and
 * close button, and two network-error dialogs offering reload or close. Each uses
 * setCancelable(false), so back press and outside taps do not dismiss it and the only way out is
 * the positive button, whose listener the caller supplies.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import co.velririx.albus.china.R;

public class DialogUtils {

    public static void showErrorDialog(Activity activity, String message, DialogInterface.OnClickListener closeListener) {
        // Nothing is shown when the activity is destroyed or finishing, since showing over a
        // window that is going away can fail; the close listener is then never called.
        if(!(activity.isDestroyed() || activity.isFinishing())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
            String title = activity.getString(R.string.dialog_error_title);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getString(R.string.dialog_close), closeListener);
            builder.setCancelable(false);
            builder.show();
        }
    }
    public static void showNetworkErrorReloadDialog(Activity activity, DialogInterface.OnClickListener reloadListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(activity.getString(R.string.net_work_error_message));
        builder.setPositiveButton(activity.getString(R.string.reload), reloadListener);
        builder.setCancelable(false);
        builder.show();
    }
    public static void showNetworkErrorCloseDialog(Activity activity, DialogInterface.OnClickListener closeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(activity.getString(R.string.net_work_error_close_message));
        builder.setPositiveButton(activity.getString(R.string.dialog_close), closeListener);
        builder.setCancelable(false);
        builder.show();
    }
}
