/*
 * Empty marker interface; every observer that takes it casts it back to ItemDetailFragment.
 */
package app.cart.viewmodel

interface ItemDetailHost {

}
