/*
 * Holds the List<PhotoEntity> type that Gson uses when writing photos.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoEntity

import com.google.gson.reflect.TypeToken

class PhotoListWriteType : TypeToken<List<PhotoEntity>>()
