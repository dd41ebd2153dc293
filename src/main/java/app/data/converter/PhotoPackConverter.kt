/*
 * Converts a JSON array to a list of PhotoPackEntity and back with Gson. The parse and write type
 * tokens keep the element type so that Gson builds PhotoPackEntity objects instead of generic
 * maps. A null list or string maps to null.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoPackEntity

import com.google.gson.Gson

class PhotoPackConverter {
    fun parsePhotoPacks(packs: String?): List<PhotoPackEntity>? {
        return packs?.let {
            Gson().fromJson<List<PhotoPackEntity>>(packs, PhotoPackListParseType().type)
        }
    }

    fun serializePhotoPacks(packs: List<PhotoPackEntity>?): String? {
        return packs?.let {
            Gson().toJson(packs, PhotoPackListWriteType().type)
        }
    }
}
