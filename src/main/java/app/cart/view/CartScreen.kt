/*
 * Marker type with no members, implemented by CartFragment and held by its observers, which cast
 * it back.
 */
package app.cart.view

interface CartScreen
