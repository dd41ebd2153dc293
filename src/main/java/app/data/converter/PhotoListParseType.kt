/*
 * Holds the List<PhotoEntity> type that Gson needs to read photo JSON.
 */
package app.data.converter

import co.velririx.albus.china.data.model.PhotoEntity

import com.google.gson.reflect.TypeToken

class PhotoListParseType : TypeToken<List<PhotoEntity>>()
