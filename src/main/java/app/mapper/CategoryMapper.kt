/*
 * Converts a CategoryEntity into a domain Category by copying its scalar fields and handing each
 * nested product to a ProductMapper. A caller can swap in its own ProductMapper through the
 * constructor.
 */
package app.mapper

import co.velririx.albus.china.data.model.CategoryEntity
import co.velririx.albus.china.domain.model.Category

class CategoryMapper(
    private val productMapper: ProductMapper = ProductMapper()
) : EntityMapper<CategoryEntity, Category> {

    fun toDomain(category: CategoryEntity): Category {
        return Category(
            id = category.id,
            name = category.name,
            description = category.description,
            priority = category.priority,
            products = category.products?.map { productMapper.toDomain(it) },
        )
    }
}
