/*
 * Holds the List<PhotoPackEntity> type that Gson needs to read pack JSON.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoPackEntity

import com.google.gson.reflect.TypeToken

class PhotoPackListParseType : TypeToken<List<PhotoPackEntity>>()
