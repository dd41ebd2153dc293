/*
 * Pairs an Int id with a nullable list of Albums and a nullable next-page token string.
 */
package co.velririx.albus.china.data.database.model

import co.velririx.albus.china.data.database.model.googlePhoto.Albums
import java.util.ArrayList

data class AlbumResponse(var id: Int, var albums: ArrayList<Albums>?, var nextPageToken: String?)
