/*
 * Holds a storage write permission request until the system answers it, then starts the video
 * download if the permission was granted. A PermissionRequest keeps the activity weakly, plus the
 * save path and file name. Its proceed asks for the permission with request code 0.
 * onRequestPermissionsResult, called with that code, reads the shared static pendingRequest to run
 * the download. The caller must store the request in pendingRequest before the answer arrives; the
 * handler clears it after every code-0 answer, granted or not.
 */
package app.main;

import androidx.core.app.ActivityCompat;

import co.velririx.albus.china.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermissions {
    public static final String[] storagePermissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
    public static GrantableRequest pendingRequest;

    public static void onRequestPermissionsResult(final MainActivity activity, final int requestCode, final int[] array) {
        // Only request code 0, the code proceed uses, is handled; any other code returns without
        // touching pendingRequest.
        if (requestCode != 0) {
            return;
        }
        if (PermissionUtils.verifyPermissions(array)) {
            final GrantableRequest pendingRequest = StoragePermissions.pendingRequest;
            if (pendingRequest != null) {
                // The cast assumes the stored request is a PermissionRequest; any other
                // GrantableRequest here throws ClassCastException.
                final PermissionRequest request = (PermissionRequest)pendingRequest;
                final MainActivity mainActivity = request.activityRef.get();
                // The weak reference is empty if the activity was collected while the permission
                // dialog was showing; the download is then skipped.
                if (mainActivity != null) {
                    mainActivity.downloadVideoFile(request.savePath, request.fileName);
                }
            }
        }
        else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, StoragePermissions.storagePermissions)) {
            activity.showPermissionErrorDialog();
        }
        // Cleared on both the granted and the denied path, so a later answer cannot run this
        // download again.
        StoragePermissions.pendingRequest = null;
    }
    
    public static final class PermissionRequest implements GrantableRequest
    {
        public final WeakReference<MainActivity> activityRef;
        public final String savePath;
        public final String fileName;
        
        public PermissionRequest(final MainActivity mainActivity, final String savePath, final String fileName) {
            super();
            // Held weakly so a waiting request does not keep the activity alive.
            activityRef = new WeakReference<MainActivity>(mainActivity);
            this.savePath = savePath;
            this.fileName = fileName;
        }

        /** Asks for the storage permission; the answer comes back to onRequestPermissionsResult. */
        @Override
        public void proceed() {
            final MainActivity mainActivity = activityRef.get();
            if (mainActivity != null) {
                ActivityCompat.requestPermissions(mainActivity, storagePermissions, 0);
            }
        }

        /**
         * Like proceed and grant, cancel does nothing once the activity has been collected.
         */
        @Override
        public void cancel() {
            final MainActivity mainActivity = activityRef.get();
            if (mainActivity != null) {
                mainActivity.showPermissionErrorDialog();
            }
        }

        @Override
        public void grant() {
            final MainActivity mainActivity = activityRef.get();
            if (mainActivity != null) {
                mainActivity.downloadVideoFile(savePath, fileName);
            }
        }
    }
}
