package co.velririx.albus.china.appupdate.exception

/**
 * The base of the errors of an app update (finding the new version, downloading its APK).
 */
open class AppUpdateException(cause: Throwable? = null) : Exception(cause)
