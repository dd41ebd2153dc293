package app.main;

import co.velririx.albus.china.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import q.a.a_2;

public final class StoragePermissions {
    public static final String[] storagePermissions = new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" };
    public static a_2 pendingRequest;

    /**
     * Only request code 0 is handled. Any other code returns before pendingRequest is cleared, so
     * a stored request outlives it.
     */
    public static void onRequestPermissionsResult(final MainActivity activity, final int requestCode, final int[] array) {
        if (requestCode != 0) {
            return;
        }
        if (q.a.b.a(array)) {
            final a_2 pendingRequest = StoragePermissions.pendingRequest;
            if (pendingRequest != null) {
                // The stored request is assumed to be a PermissionRequest. Its activity is held
                // weakly, so if that activity is gone the download is dropped.
                final PermissionRequest request = (PermissionRequest)pendingRequest;
                final MainActivity mainActivity = request.activityRef.get();
                if (mainActivity != null) {
                    mainActivity.downloadVideoFile(request.savePath, request.fileName);
                }
            }
        }
        else if (!q.a.b.a(activity, StoragePermissions.storagePermissions)) {
            activity.showPermissionErrorDialog();
        }
        // The pending request is cleared on every code-0 result, granted or not, so it runs at
        // most once.
        StoragePermissions.pendingRequest = null;
    }
    
    public static final class PermissionRequest implements a_2
    {
        public final WeakReference<MainActivity> activityRef;
        public final String savePath;
        public final String fileName;
        
        public PermissionRequest(final MainActivity mainActivity, final String savePath, final String fileName) {
            super();
            activityRef = new WeakReference<MainActivity>(mainActivity);
            this.savePath = savePath;
            this.fileName = fileName;
        }
    }
}
