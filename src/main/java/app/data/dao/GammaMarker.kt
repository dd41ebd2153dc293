/*
 * Declares GammaMarker, an interface with no members to implement.
 */
package app.data.dao

interface GammaMarker
