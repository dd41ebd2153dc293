/*
 * Album fields are nullable strings defaulting to empty, even the media item count.
 */
package co.velririx.albus.china.data.database.model.googlePhoto

data class Albums(
    var id: String? = "",
    var title: String? = "",
    var productUrl: String? = "",
    var mediaItemsCount: String? = "",
    var coverPhotoBaseUrl: String? = "",
    var coverPhotoMediaItemId: String? = ""
)
