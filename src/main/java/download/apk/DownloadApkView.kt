package download.apk

/**
 * The new-version dialog as its observers see it; they cast it back to DownloadApkDialog.
 */
interface DownloadApkView
