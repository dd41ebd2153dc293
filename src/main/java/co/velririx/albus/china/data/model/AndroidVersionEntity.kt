/*
 * Version data where versionCode is the only non-null field and message alone defaults to null.
 */
package co.velririx.albus.china.data.model

data class AndroidVersionEntity(
    val apkUrl: String?,
    val versionCode: Int,
    val versionName: String?,
    val message: String? = null
)
