/*
 * Declares only deleteAll; nothing is read or written through it.
 */
package app.data.dao

/** Data access for the MediaRecent table. */
interface MediaRecentDao {
    fun deleteAll()
}
