/*
 * Empty interface, implemented by TelvoVanFragment and held by its listener.
 */
package telvovan

interface TelvoVanView {
}
