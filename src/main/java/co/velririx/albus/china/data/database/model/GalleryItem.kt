/*
 * Describes one media entry: nullable ids, name, file and thumbnail paths and date string, plus
 * Int rotation, width and height.
 */
package co.velririx.albus.china.data.database.model

data class GalleryItem(var mediaId: String?,
                       var id: String?,
                       var displayName: String?,
                       var path: String?,
                       var thumbNailPath: String?,
                       var imageRotation: Int,
                       var dateTaken: String?,
                       var width: Int,
                       var height: Int) {

    companion object {
        /**
         * Compile-time constant 3000 shared through the companion; the class itself enforces no
         * limit with it.
         */
        const val LIMIT = 3000
    }
}
