package co.velririx.albus.china.appupdate.exception

/**
 * ダウンロードに失敗した時の例外です。
 */
class DownloadFailedException : AppUpdateException()
