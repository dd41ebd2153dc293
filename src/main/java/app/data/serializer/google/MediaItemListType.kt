/*
 * Holds the ArrayList<MediaItems> type that Gson uses when writing media items.
 */
package app.data.serializer.google

import co.velririx.albus.china.data.database.model.googlePhoto.MediaItems

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MediaItemListType : TypeToken<ArrayList<MediaItems>>()
