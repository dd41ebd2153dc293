/*
 * Writes a list of Datum to a JSON string with a new Gson, keeping the element type through
 * InstagramDatumListType.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Datum

import com.google.gson.Gson

class InstagramDatumListSerializer {
    fun serializeDatums(datums: List<Datum>): String {
        return Gson().toJson(datums, InstagramDatumListType().type)
    }
}
