/*
 * Pairs a gallery item with a photo count for one album entry.
 */
package app.gallery.display

import co.velririx.albus.china.data.database.model.GalleryItem

data class GalleryDisplay(val galleryItem: GalleryItem, val quantity: Int)
