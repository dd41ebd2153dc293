package app.util;

import android.os.AsyncTask;

public class InstanceClearTask extends AsyncTask<Object, Integer, Object> {

    /**
     * Only logs; nothing is cleared here.
     */
    public static void clearInstance() {
        s.a.a_2.c.a("### clearInstance :", new Object[0]);
    }

    @Override
    protected Object doInBackground(Object... params) {
        throw new AbstractMethodError();
    }
}
