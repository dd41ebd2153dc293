/*
 * Declares an empty marker interface that has no members.
 */
package app.payment.ui

interface PaymentMarker
