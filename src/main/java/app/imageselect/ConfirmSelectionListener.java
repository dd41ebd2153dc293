package app.imageselect;

import android.content.DialogInterface;

import co.velririx.albus.china.ui.image.ImageSelectActivity;

import j.z.v;

/**
 * Replaces the adapter's selected galleries and notifies its listener; the button pressed is
 * ignored.
 */
public class ConfirmSelectionListener implements DialogInterface.OnClickListener {
    public final ImageSelectActivity activity;

    public ConfirmSelectionListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageSelectAdapter adapter = this.activity.adapter;
        adapter.selectGalleries = v.h(adapter.context);
        // Notified after the list is replaced, so the listener sees the new selection.
        adapter.listener.onSelectionChanged();
    }
}
