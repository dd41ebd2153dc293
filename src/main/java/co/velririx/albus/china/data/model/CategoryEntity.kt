/*
 * Category record where priority is the only non-null field; products is a nullable list of
 * ProductEntity.
 */
package co.velririx.albus.china.data.model

data class CategoryEntity(
    val id: String?,
    val name: String?,
    val description: String?,
    val priority: Int,
    val products: List<ProductEntity>?,
)
