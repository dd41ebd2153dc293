/*
 * Converts banners between BannerEntity and Banner in both directions, copying key, image URL,
 * deadline and URL scheme unchanged. The two methods mirror each other, so a field added to the
 * models needs an entry in both.
 */
package app.mapper

import co.velririx.albus.china.data.model.BannerEntity
import co.velririx.albus.china.domain.model.Banner

class BannerMapper : EntityMapper<BannerEntity, Banner> {

    fun toDomain(banner: BannerEntity): Banner {
        return Banner(
            key = banner.key,
            imageURL = banner.imageURL,
            deadline = banner.deadline,
            urlScheme = banner.urlScheme
        )
    }

    fun toEntity(domain: Banner): BannerEntity {
        return BannerEntity(
            key = domain.key,
            imageURL = domain.imageURL,
            deadline = domain.deadline,
            urlScheme = domain.urlScheme
        )
    }
}
