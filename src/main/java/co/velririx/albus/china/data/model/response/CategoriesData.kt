/*
 * Holds the possibly null list of categories carried in a response's "data" object.
 */
package co.velririx.albus.china.data.model.response

import co.velririx.albus.china.data.model.CategoryEntity

data class CategoriesData(
    val categories: List<CategoryEntity>?
)
