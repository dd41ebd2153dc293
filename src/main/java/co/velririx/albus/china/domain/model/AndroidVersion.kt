/*
 * Describes an app release by download URL, numeric code, name and optional message.
 */
package co.velririx.albus.china.domain.model

data class AndroidVersion(val apkUrl: String?, val versionCode: Int, val versionName: String?, val message: String? = null)
