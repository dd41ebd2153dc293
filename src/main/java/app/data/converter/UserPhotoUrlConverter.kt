/*
 * Converts a JSON array to a list of UserPhotoUrlEntity and back with Gson, using the UserPhotoUrl
 * parse and write type tokens to keep the element type. A null input gives null.
 */
package app.data.converter

import co.velririx.albus.china.data.model.UserPhotoUrlEntity

import com.google.gson.Gson

class UserPhotoUrlConverter {
    fun parseUserPhotoUrls(userPhotoUrls: String?): List<UserPhotoUrlEntity>? {
        return userPhotoUrls?.let {
            // Without the type token, Gson would fill the list with generic maps rather than
            // UserPhotoUrlEntity objects.
            Gson().fromJson<List<UserPhotoUrlEntity>>(userPhotoUrls, UserPhotoUrlParseType().type)
        }
    }

    fun serializeUserPhotoUrls(userPhotoUrls: List<UserPhotoUrlEntity>?): String? {
        return userPhotoUrls?.let {
            Gson().toJson(userPhotoUrls, UserPhotoUrlWriteType().type)
        }
    }
}
