/*
 * Copies a user photo's id, full image URL, small and medium thumbnail URLs and hash between
 * UserPhotoUrlEntity and UserPhotoUrl in both directions. PhotoPackMapper calls it for each
 * element of a pack's userPhotoUrls list.
 */
package app.mapper

import co.velririx.albus.china.data.model.UserPhotoUrlEntity
import co.velririx.albus.china.domain.model.UserPhotoUrl

class UserPhotoUrlMapper : EntityMapper<UserPhotoUrlEntity, UserPhotoUrl> {

    fun toDomain(userPhotoUrlEntity: UserPhotoUrlEntity): UserPhotoUrl {
        return UserPhotoUrl(
            id = userPhotoUrlEntity.id,
            imageURL = userPhotoUrlEntity.imageURL,
            thumbnailSmallURL = userPhotoUrlEntity.thumbnailSmallURL,
            thumbnailMediumURL = userPhotoUrlEntity.thumbnailMediumURL,
            hash = userPhotoUrlEntity.hash
        )
    }

    /**
     * The field-for-field reverse mapping, used when a photo pack is turned back into an entity.
     */
    fun toEntity(userPhotoUrl: UserPhotoUrl): UserPhotoUrlEntity {
        return UserPhotoUrlEntity(
            id = userPhotoUrl.id,
            imageURL = userPhotoUrl.imageURL,
            thumbnailSmallURL = userPhotoUrl.thumbnailSmallURL,
            thumbnailMediumURL = userPhotoUrl.thumbnailMediumURL,
            hash = userPhotoUrl.hash
        )
    }
}
