package app.data.dao

/** Data access for the GalleryItem table. */
interface GalleryItemAccess {
    fun clear()
}
