/*
 * Declares a single clear() call, with no arguments and no result.
 */
package app.data.dao

/** Data access for the HistoryAddress table. */
interface HistoryAddressDao {
    fun clear()
}
