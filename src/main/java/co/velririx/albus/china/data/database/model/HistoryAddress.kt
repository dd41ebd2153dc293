/*
 * Holds one stored address entry: an Int id with nullable name, postal code and address strings.
 */
package co.velririx.albus.china.data.database.model

data class HistoryAddress(var id: Int, var name: String?, var postalCode: String?, var address: String?)
