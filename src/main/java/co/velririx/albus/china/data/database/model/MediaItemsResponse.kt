/*
 * Holds one page of MediaItems alongside a nextPageToken; every field is nullable and mutable.
 */
package co.velririx.albus.china.data.database.model

import co.velririx.albus.china.data.database.model.googlePhoto.MediaItems
import java.util.ArrayList

data class MediaItemsResponse(
        var id: String?,
        var mediaItems: ArrayList<MediaItems>?,
        var nextPageToken: String?
) {


}
