/*
 * Holds the List<UserPhotoUrlEntity> type that Gson uses when serializing URLs.
 */
package app.data.converter

import co.velririx.albus.china.data.model.UserPhotoUrlEntity

import com.google.gson.reflect.TypeToken

class UserPhotoUrlWriteType: TypeToken<List<UserPhotoUrlEntity>>()
