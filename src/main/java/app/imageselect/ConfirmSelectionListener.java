package app.imageselect;

import android.content.DialogInterface;

import co.velririx.albus.china.ui.image.ImageSelectActivity;

import j.z.AppUtils;

/**
 * Replaces the adapter's selected galleries and redraws the grid; the button pressed is ignored.
 */
public class ConfirmSelectionListener implements DialogInterface.OnClickListener {
    public final ImageSelectActivity activity;

    public ConfirmSelectionListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageSelectAdapter adapter = this.activity.adapter;
        adapter.mSelectGalleries = AppUtils.getSelectGalleryList(adapter.mContext);
        // Notified after the list is replaced, so the grid shows the new selection.
        adapter.notifyDataSetChanged();
    }
}
