/*
 * Holds the List<PhotoPackEntity> type that Gson uses when writing packs.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoPackEntity

import com.google.gson.reflect.TypeToken

class PhotoPackListWriteType : TypeToken<List<PhotoPackEntity>>()
