/*
 * Contract a cart screen implements to show or hide progress, show one product, success or errors,
 * and close.
 */
package app.cart

import co.velririx.albus.china.domain.model.Product

interface CartView {
    fun showProgress()
    fun showProduct(product: Product)
    fun hideProgress()
    fun showSuccess()
    fun finish()
    fun showError()
    fun hideEmptyState()
}
