/*
 * Holds the ArrayList<Albums> type that Gson uses when writing albums.
 */
package app.data.serializer.google

import co.velririx.albus.china.data.database.model.googlePhoto.Albums

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class AlbumListType : TypeToken<ArrayList<Albums>>()
