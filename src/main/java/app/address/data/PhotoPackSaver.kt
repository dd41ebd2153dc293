/*
 * savePhotoPack calls logout on the SyncStep's ApiService first, then passes the pack to
 * savePhotoPack through next.api.
 */
package app.address.data

import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackSaver(val upstream: SyncStep, val next: PhotoPackSaver2) : Converter<PhotoPack, Unit> {
    suspend fun savePhotoPack(photoPack: PhotoPack) {
        upstream.upstream.logout()
        next.api.savePhotoPack(photoPack)
    }
}
