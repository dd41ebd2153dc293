/*
 * Holds the List<Datum> type that Gson uses when writing datums.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Datum

import com.google.gson.reflect.TypeToken

class InstagramDatumListType: TypeToken<List<Datum>>()
