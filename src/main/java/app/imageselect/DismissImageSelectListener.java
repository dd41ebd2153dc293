/*
 * Dialog click handler that ignores which button was pressed: it calls autoCropImages on the
 * activity first and only then dismisses the dialog.
 */
package app.imageselect;

import android.content.DialogInterface;

import co.velririx.albus.china.ui.image.ImageSelectActivity;

public class DismissImageSelectListener implements DialogInterface.OnClickListener {
    public final ImageSelectActivity activity;

    public DismissImageSelectListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.autoCropImages();
        dialog.dismiss();
    }
}
