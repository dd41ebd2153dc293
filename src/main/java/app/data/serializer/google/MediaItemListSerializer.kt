/*
 * Writes an ArrayList of MediaItems to a JSON string with a new Gson on each call, using
 * MediaItemListType as the declared type.
 */
package app.data.serializer.google

import co.velririx.albus.china.data.database.model.googlePhoto.MediaItems

import com.google.gson.Gson

import java.util.ArrayList

class MediaItemListSerializer {
    fun serializeMediaItems(mediaItems: ArrayList<MediaItems>): String {
        return Gson().toJson(mediaItems, MediaItemListType().type)
    }
}
