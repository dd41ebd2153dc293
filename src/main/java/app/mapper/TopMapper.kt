package app.mapper

import co.velririx.albus.china.data.model.TopEntity
import co.velririx.albus.china.domain.model.Top

class TopMapper(
    private val photoPackMapper: PhotoPackMapper = PhotoPackMapper(),
    private val bannerMapper: BannerMapper = BannerMapper()
): EntityMapper<TopEntity, Top>
{
    fun toDomain(entity: TopEntity): Top
    {
        // A null photo-pack list or banner from the entity stays null.
        return Top(
            id = entity.id,
            photoPacks = entity.photoPacks?.map { photoPackMapper.toDomain(it) },
            banner = entity.banner?.let { bannerMapper.toDomain(it) }
        )
    }

    fun toEntity(top: Top): TopEntity
    {
        // A null photo-pack list stays null. An empty list gives an empty list, and order is kept.
        return TopEntity(
            id = top.id,
            photoPacks = top.photoPacks?.map { photoPackMapper.toEntity(it) },
            banner = top.banner?.let { bannerMapper.toEntity(it) }
        )
    }
}
