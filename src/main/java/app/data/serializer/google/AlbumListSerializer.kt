/*
 * Writes an ArrayList of Albums to a JSON string with a new Gson, passing AlbumListType as the
 * declared type.
 */
package app.data.serializer.google

import co.velririx.albus.china.data.database.model.googlePhoto.Albums

import com.google.gson.Gson

import java.util.ArrayList

class AlbumListSerializer {
    fun serializeAlbums(albums: ArrayList<Albums>): String {
        return Gson().toJson(albums, AlbumListType().type)
    }
}
