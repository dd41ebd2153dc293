/*
 * Converts a JSON array to a list of PhotoEntity and back with Gson. PhotoListParseType and
 * PhotoListWriteType carry the generic element type across erasure. A null input gives null, and
 * each call uses a fresh Gson.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoEntity

import com.google.gson.Gson

class PhotoConverter {
    fun parsePhotos(photos: String?): List<PhotoEntity>? {
        return photos?.let {
            Gson().fromJson<List<PhotoEntity>>(photos, PhotoListParseType().type)
        }
    }

    fun serializePhotos(photos: List<PhotoEntity>?): String? {
        return photos?.let {
            Gson().toJson(photos, PhotoListWriteType().type)
        }
    }
}
