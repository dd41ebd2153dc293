/*
 * Puts a shadow on FirebaseCrashlytics: getInstance builds an instance without running Firebase
 * setup, and the reporting calls do nothing.
 */
package co.velririx.albus.china.testing;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Crash reporting under the test runner: there is no Firebase project here, so
 * {@code FirebaseCrashlytics.getInstance()} would throw on every error path the app reports. This
 * takes the reports and drops them. Set for every test in robolectric.properties, so that all
 * test classes share one sandbox (and so one server stand-in).
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowCrashlytics {

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        // A fresh instance on every call, so no FirebaseApp is needed.
        return Shadow.newInstanceOf(FirebaseCrashlytics.class);
    }

    /**
     * The empty bodies drop each report; nothing is kept for a test to inspect.
     */
    @Implementation
    protected void recordException(Throwable throwable) {
    }

    @Implementation
    protected void log(String message) {
    }

    @Implementation
    protected void setUserId(String identifier) {
    }
}
