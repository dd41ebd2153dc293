/*
 * Takes three finished files, logs each one, and passes them with the stored list to
 * OrderCompleteActivity.startShareWithMonthlyCard.
 */
package app.order.complete;

import co.velririx.albus.china.ui.order.OrderCompleteActivity;

import java.io.File;
import java.util.ArrayList;

import rx.functions.Func3;

import timber.log.Timber;

/**
 * Receives the three uploaded files and passes them on to the activity.
 */
public class CompleteImagesFunction3 implements Func3<File, File, File, Object> {
    public final OrderCompleteActivity activity;
    public final ArrayList list;

    public CompleteImagesFunction3(OrderCompleteActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Object call(File file, File file2, File file3) {
        Timber.d("### call: " + file, new Object[0]);
        Timber.d("### call: " + file2, new Object[0]);
        Timber.d("### call: " + file3, new Object[0]);

        OrderCompleteActivity.startShareWithMonthlyCard(activity, list, file, file2, file3);

        // The share is started as a side effect, so downstream subscribers only ever receive null.
        return null;
    }
}
