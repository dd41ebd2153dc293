/*
 * Converts recommended albums between RecommendAlbumEntity and RecommendAlbum. The fields are
 * ProductTypeMapper's plus title and color, and the nested stock status goes through a
 * StockStatusMapper only when non-null.
 */
package app.mapper

import co.velririx.albus.china.data.model.RecommendAlbumEntity
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum

class RecommendAlbumMapper(
    private val stockStatusMapper: StockStatusMapper = StockStatusMapper()
): EntityMapper<RecommendAlbumEntity, RecommendAlbum>
{
    fun toDomain(entity: RecommendAlbumEntity): RecommendAlbum
    {
        return RecommendAlbum(
            id = entity.id,
            name = entity.name,
            key = entity.key,
            priority = entity.priority,
            colorCode = entity.colorCode,
            thumbnailURL = entity.thumbnailURL,
            stockStatus = entity.stockStatus?.let { stockStatusMapper.toDomain(it) },
            title = entity.title,
            color = entity.color
        )
    }

    /**
     * A null id, name, key, colorCode, title or color is stored as empty, so reading it back gives
     * empty rather than null for those fields. Priority and thumbnailURL keep null as it is.
     */
    fun toEntity(album: RecommendAlbum): RecommendAlbumEntity
    {
        return RecommendAlbumEntity(
            id = album.id.orEmpty(),
            name = album.name.orEmpty(),
            key = album.key.orEmpty(),
            priority = album.priority,
            colorCode = album.colorCode.orEmpty(),
            thumbnailURL = album.thumbnailURL,
            stockStatus = album.stockStatus?.let { stockStatusMapper.toEntity(it) },
            title = album.title.orEmpty(),
            color = album.color.orEmpty()
        )
    }
}
