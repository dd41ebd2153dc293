/*
 * Copies a photo's key and hash between PhotoEntity and Photo in both directions. PhotoPackMapper
 * uses both methods for its photo lists.
 */
package app.mapper

import co.velririx.albus.china.data.model.PhotoEntity
import co.velririx.albus.china.domain.model.Photo

class PhotoMapper : EntityMapper<PhotoEntity, Photo> {

    fun toDomain(photo: PhotoEntity): Photo {
        return Photo(
            key = photo.key,
            hash = photo.hash
        )
    }

    fun toEntity(photo: Photo): PhotoEntity {
        return PhotoEntity(
            key = photo.key,
            hash = photo.hash
        )
    }
}
