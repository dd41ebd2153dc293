/*
 * Holds one album row as mutable fields, each with a default, so the object can be built empty and
 * filled in property by property; count is the number AlbumAdapter shows beside displayName.
 */
package app.chat.state.share

/**
 * One row of the device album list: a photo bucket, or the "all photos" album, with its cover
 * photo and the number of photos in it. GalleryLoader fills it in after the default constructor.
 */
class AlbumItem {

    enum class Type {
        DEVICE_ITEM
    }

    var type: Type = Type.DEVICE_ITEM

    /** Bucket name, which AlbumDetailActivity also uses to query the bucket's photos. */
    var displayName: String? = null

    var isAllPhotos: Boolean = false

    /** Path of the cover photo. */
    var path: String? = null

    var id: Long = 0L

    var rotation: Int = 0

    var count: Int = 0
}
