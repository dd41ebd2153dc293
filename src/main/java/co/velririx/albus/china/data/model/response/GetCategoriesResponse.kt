/*
 * Gson maps the JSON "data" key onto a nullable CategoriesData holding the categories.
 */
package co.velririx.albus.china.data.model.response

import com.google.gson.annotations.SerializedName

data class GetCategoriesResponse(
    @SerializedName("data")
    val data: CategoriesData?
)
