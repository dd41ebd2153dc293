/*
 * Groups an integer id, a Pagination and a list of Datum. Gson fills the list from the JSON key
 * "data", not "datum".
 */
package co.velririx.albus.china.data.database.model

import co.velririx.albus.china.data.database.model.instagram.Datum
import co.velririx.albus.china.data.database.model.instagram.Pagination
import com.google.gson.annotations.SerializedName

data class MediaRecent(
        var id: Int,
        var pagination: Pagination?,

        @SerializedName("data")
        var datum: List<Datum>?
) {
}
