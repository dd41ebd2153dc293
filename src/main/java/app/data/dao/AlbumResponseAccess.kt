/*
 * Declares one operation: deleting every cached AlbumResponse row.
 */
package app.data.dao

/** Data access for the AlbumResponse table. */
interface AlbumResponseAccess {
    fun clear()
}
