/*
 * Holds the Data type that Gson uses when writing Data.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Data

import com.google.gson.reflect.TypeToken

class InstagramDataType : TypeToken<Data>()
