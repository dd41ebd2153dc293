/*
 * Callbacks for loading, error, finish and message visibility on the cart screen.
 */
package app.cart.view

interface CartFragmentCallbacks {
    fun onLoading()
    fun onError(error: Throwable)
    fun finish()
    fun showMessage()
    fun hideMessage()
}
