/*
 * Writes one Data object to a JSON string with Gson, passing InstagramDataType as the declared
 * type.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Data

import com.google.gson.Gson

class InstagramDataSerializer {
    fun serializeData(data: Data): String {
        return Gson().toJson(data, InstagramDataType().type)
    }
}
