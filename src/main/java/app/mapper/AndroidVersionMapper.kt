/*
 * Turns an AndroidVersionEntity into the domain AndroidVersion by copying the APK URL, version
 * code, version name and message as they are. Only this direction is provided.
 */
package app.mapper

import co.velririx.albus.china.data.model.AndroidVersionEntity
import co.velririx.albus.china.domain.model.AndroidVersion

class AndroidVersionMapper : EntityMapper<AndroidVersionEntity, AndroidVersion> {

    fun toDomain(androidVersion: AndroidVersionEntity): AndroidVersion {
        return AndroidVersion(
            apkUrl = androidVersion.apkUrl,
            versionCode = androidVersion.versionCode,
            versionName = androidVersion.versionName,
            message = androidVersion.message
        )
    }
}
