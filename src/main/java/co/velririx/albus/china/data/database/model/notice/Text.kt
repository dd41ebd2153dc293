/*
 * Holds one mutable, nullable string field, ja, which defaults to null when omitted.
 */
package co.velririx.albus.china.data.database.model.notice

data class Text(var ja: String? = null)
