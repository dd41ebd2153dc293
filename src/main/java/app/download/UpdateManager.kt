package app.download

import app.download.core.FileDownloader
import app.download.request.UrlRequestSpec

/**
 * The app update's parts: the downloader that fetches the new APK, and the request spec whose url
 * is the authority of the FileProvider (AppUpdateFileProvider) that hands the APK to the installer.
 */
class UpdateManager(
    val downloadStep: FileDownloader,
    val requestSpec: UrlRequestSpec
)
