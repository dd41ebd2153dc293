/*
 * One member, deleteAll, taking no arguments and returning nothing.
 */
package app.data.dao

/** Data access for the MediaItemsResponse table. */
interface MediaItemsResponseDao {
    fun deleteAll()
}
