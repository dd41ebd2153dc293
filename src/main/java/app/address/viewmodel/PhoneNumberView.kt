/*
 * Marker interface that PhoneNumberFragment implements; it declares no members.
 */
package app.address.viewmodel

interface PhoneNumberView
