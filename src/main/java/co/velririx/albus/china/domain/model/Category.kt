/*
 * Groups products under a named category with an integer priority; implementing StoreListItem lets
 * a category be used wherever a StoreListItem is expected.
 */
package co.velririx.albus.china.domain.model

import co.velririx.albus.china.domain.model.store.StoreListItem

data class Category(val id: String?,
                    val name: String?,
                    val description: String?,
                    val priority: Int,
                    val products: List<Product>?) : StoreListItem
