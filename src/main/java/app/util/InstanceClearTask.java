/*
 * A background task type whose static clearInstance only writes a debug log line.
 */
package app.util;

import android.os.AsyncTask;

import timber.log.Timber;

public class InstanceClearTask extends AsyncTask<Object, Integer, Object> {

    public static void clearInstance() {
        Timber.d("### clearInstance :");
    }

    @Override
    protected Object doInBackground(Object... params) {
        throw new AbstractMethodError();
    }
}
