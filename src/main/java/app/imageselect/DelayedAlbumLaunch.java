/*
 * Waits delayMillis on whatever thread runs it. It then posts a task to the activity's handler
 * that opens AlbumListActivity for the activity's monthFirstDate, with an isDirectShow extra taken
 * from isNotOrganic.
 */
package app.imageselect;

import android.content.Intent;

import co.velririx.albus.china.ui.album.AlbumListActivity;
import co.velririx.albus.china.ui.image.ImageSelectActivity;

public class DelayedAlbumLaunch implements Runnable {
    public final ImageSelectActivity activity;
    public final long delayMillis;

    public DelayedAlbumLaunch(ImageSelectActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.delayMillis);
        } catch (InterruptedException ignored) { }
        this.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                ImageSelectActivity activity = DelayedAlbumLaunch.this.activity;
                long c = activity.monthFirstDate;
                boolean isDirectShow = activity.isNotOrganic;
                Intent i = AlbumListActivity.Companion.createIntent(activity, c);
                i.putExtra("isDirectShow", isDirectShow);
                DelayedAlbumLaunch.this.activity.startActivity(i);
                // Cleared after use, so a later launch sends false unless isNotOrganic is set
                // again.
                DelayedAlbumLaunch.this.activity.isNotOrganic = false;
            }
        });
    }
}
