/*
 * Declares one operation, deleteAll, with no arguments and no result.
 */
package app.data.dao

/** Data access for the GeocodeState table. */
interface GeocodeStateDao {
    fun deleteAll()
}
