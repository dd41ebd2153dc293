/*
 * Marker interface with no members, implemented by AddressPageFragment.
 */
package app.address.edit

interface AddressPageView
