/*
 * Declares an empty marker interface that the quantity dialog implements.
 */
package app.cart.viewmodel

interface QuantitySelectionView
