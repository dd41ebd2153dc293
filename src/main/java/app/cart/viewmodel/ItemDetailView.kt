/*
 * Declares callbacks to show or hide loading and to show an error.
 */
package app.cart.viewmodel

interface ItemDetailView {

  fun showLoading()

  fun hideLoading()

  fun showError()
}
