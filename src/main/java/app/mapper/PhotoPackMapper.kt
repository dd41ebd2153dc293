/*
 * Converts a photo pack between PhotoPackEntity and PhotoPack in both directions. Its three nested
 * lists (user photo URLs, orders and photos) go element by element through UserPhotoUrlMapper,
 * OrderMapper and PhotoMapper. The orders in turn pull in OrderItemMapper and AddressMapper, so a
 * single call converts the whole tree.
 */
package app.mapper

import co.velririx.albus.china.data.model.PhotoPackEntity
import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackMapper(
    private val userPhotoUrlMapper: UserPhotoUrlMapper = UserPhotoUrlMapper(),
    private val orderMapper: OrderMapper = OrderMapper(),
    private val photoMapper: PhotoMapper = PhotoMapper()
) : EntityMapper<PhotoPackEntity, PhotoPack> {

    /**
     * Each list keeps its nullness: a null list stays null and an empty list stays empty. year,
     * month and yearAndMonth are copied separately, so nothing here keeps them consistent with one
     * another.
     */
    fun toDomain(photoPack: PhotoPackEntity): PhotoPack {
        return PhotoPack(
            id = photoPack.id,
            year = photoPack.year,
            month = photoPack.month,
            yearAndMonth = photoPack.yearAndMonth,
            userPhotoUrls = photoPack.userPhotoUrls?.map { userPhotoUrlMapper.toDomain(it) },
            orders = photoPack.orders?.map { orderMapper.toDomain(it) },
            jacketImageURL = photoPack.jacketImageURL,
            shareImageURL = photoPack.shareImageURL,
            photos = photoPack.photos?.map { photoMapper.toDomain(it) }
        )
    }

    /**
     * The same mapping in reverse, using the toEntity side of each nested mapper.
     */
    fun toEntity(domain: PhotoPack): PhotoPackEntity {
        return PhotoPackEntity(
            id = domain.id,
            year = domain.year,
            month = domain.month,
            yearAndMonth = domain.yearAndMonth,
            userPhotoUrls = domain.userPhotoUrls?.map { userPhotoUrlMapper.toEntity(it) },
            orders = domain.orders?.map { orderMapper.toEntity(it) },
            jacketImageURL = domain.jacketImageURL,
            shareImageURL = domain.shareImageURL,
            photos = domain.photos?.map { photoMapper.toEntity(it) }
        )
    }
}
