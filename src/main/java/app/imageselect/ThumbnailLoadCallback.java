/*
 * Picasso load callback for one grid cell. Success needs no action, while a failed load falls back
 * to decoding the gallery's file directly into the cell's image view. If that decode throws
 * IllegalAccessException, a Throwable carrying the file path and Picasso's error is recorded to
 * Crashlytics instead.
 */
package app.imageselect;

import android.graphics.Bitmap;

import app.util.AppUtils;

import co.velririx.albus.china.domain.model.photo.SelectGallery;

import com.squareup.picasso.Callback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ThumbnailLoadCallback implements Callback {
    public final SelectGallery gallery;
    public final ImageSelectAdapter.GridViewHolder holder;
    public final ImageSelectAdapter owner;
    public final int position;

    public ThumbnailLoadCallback(
            ImageSelectAdapter owner,
            int position,
            SelectGallery gallery,
            ImageSelectAdapter.GridViewHolder holder
    ) {
        this.owner = owner;
        this.position = position;
        this.gallery = gallery;
        this.holder = holder;
    }

    @Override
    public void onSuccess() { }

    @Override
    public void onError(Exception e) {
        String tag = this.owner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append("onError: position is ");
        sb.append(this.position);
        sb.toString();
        Bitmap bitmap;
        try {
            ImageSelectAdapter imageSelectAdapter = this.owner;
            // Both target sides are mSize times mAlpha, cut to int; if mSize is 300 and mAlpha
            // 0.5, a 150 by 150 bitmap is requested.
            bitmap = AppUtils.getFileToScaleBitmap(this.gallery.getFilePath(), (int) (imageSelectAdapter.mSize * imageSelectAdapter.mAlpha), (int) (this.owner.mSize * this.owner.mAlpha));
            this.holder.image.setImageBitmap(bitmap);
        } catch (IllegalAccessException exception) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("AlbusUtils.getFileToScaleBitmap: path [");
            sb2.append(this.gallery.getFilePath());
            sb2.append("] Exception [ ");
            sb2.append(e);
            sb2.append("]");
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb2.toString()));
        }
    }
}
