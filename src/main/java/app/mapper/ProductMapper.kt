/*
 * Turns a ProductEntity into a domain Product, copying its descriptive, image and price fields and
 * converting each product type through a ProductTypeMapper. CategoryMapper calls it for every
 * product in a category.
 */
package app.mapper

import co.velririx.albus.china.data.model.ProductEntity
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType

class ProductMapper(
    private val productTypeMapper: ProductTypeMapper = ProductTypeMapper()
) : EntityMapper<ProductEntity, Product> {

    fun toDomain(product: ProductEntity): Product {
        return Product(
            id = product.id,
            key = product.key,
            name = product.name,
            priority = product.priority,
            description = product.description,
            contentURL = product.contentURL,
            thumbnailURL = product.thumbnailURL,
            imageURL = product.imageURL,
            price = product.price,
            shippingFee = product.shippingFee,
            productTypes = product.productTypes.map { productTypeMapper.toDomain(it) }.toMutableList<ProductType?>(),
        )
    }
}
