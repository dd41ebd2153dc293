package co.velririx.albus.china.appupdate.exception

/**
 * アプリバージョン情報を含んだjsonが見つからない時のエラーです。
 */
class NoAppVersionJsonFoundException(cause: Throwable?) : AppUpdateException(cause)
