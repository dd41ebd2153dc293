/*
 * Declares clearing the photo index and reading it in pages, newest first, either across all
 * photos or within one album.
 */
package app.data.dao

import co.velririx.albus.china.data.database.model.GalleryItem

/** Data access for the GalleryItem table. */
interface GalleryItemAccess {
    fun clear()
    fun getLatestGalleryItems(): List<GalleryItem>
    fun getGalleryItems(limit: Int, offset: Long): List<GalleryItem>
    fun getPagedGalleryItems(limit: Int, offset: Long): List<GalleryItem>
    fun getGalleryItemsByDisplayName(displayName: String, limit: Int, offset: Long): List<GalleryItem>
}
