/*
 * Converts product types between the stored ProductTypeEntity and the domain ProductType. The
 * nested stock status goes through a StockStatusMapper in both directions, and only when it is
 * non-null.
 */
package app.mapper

import co.velririx.albus.china.data.model.ProductTypeEntity
import co.velririx.albus.china.domain.model.ProductType

class ProductTypeMapper(
    private val stockStatusMapper: StockStatusMapper = StockStatusMapper()
): EntityMapper<ProductTypeEntity, ProductType>
{
    fun toDomain(entity: ProductTypeEntity): ProductType
    {
        return ProductType(
            id = entity.id,
            name = entity.name,
            key = entity.key,
            priority = entity.priority,
            colorCode = entity.colorCode,
            thumbnailURL = entity.thumbnailURL,
            stockStatus = entity.stockStatus?.let { stockStatusMapper.toDomain(it) }
        )
    }

    /**
     * A null id, name, key or colorCode becomes empty, so a type saved with a null id reads back
     * with an empty id rather than null. Priority and thumbnailURL pass through unchanged.
     */
    fun toEntity(type: ProductType): ProductTypeEntity
    {
        return ProductTypeEntity(
            id = type.id.orEmpty(),
            name = type.name.orEmpty(),
            key = type.key.orEmpty(),
            priority = type.priority,
            colorCode = type.colorCode.orEmpty(),
            thumbnailURL = type.thumbnailURL,
            stockStatus = type.stockStatus?.let { stockStatusMapper.toEntity(it) }
        )
    }
}
