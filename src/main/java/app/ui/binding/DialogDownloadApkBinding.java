/*
 * Binds the APK download dialog layout and exposes its install button, message text and progress
 * bar. Callers get an instance from inflate and then drive those views directly, because the
 * binding declares no data variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import co.velririx.albus.china.R;

import com.google.android.material.button.MaterialButton;

public abstract class DialogDownloadApkBinding extends ViewDataBinding {
    public final MaterialButton installButton;
    public final TextView messageText;
    public final ProgressBar progressBar;

    public DialogDownloadApkBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton installButton, TextView messageText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);

        this.installButton = installButton;

        this.messageText = messageText;

        this.progressBar = progressBar;
    }


    /**
     * Inflates dialog_download_apk with no parent, without attaching it, and with the default
     * binding component. The caller must add the returned root view itself.
     */
    public static DialogDownloadApkBinding inflate(LayoutInflater inflater) {
        return ((DialogDownloadApkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_apk, null, false, DataBindingUtil.getDefaultComponent()));
    }
}
