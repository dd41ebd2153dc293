/*
 * Holds the List<UserPhotoUrlEntity> type that Gson needs when parsing URLs.
 */
package app.data.converter

import co.velririx.albus.china.data.model.UserPhotoUrlEntity

import com.google.gson.reflect.TypeToken

class UserPhotoUrlParseType : TypeToken<List<UserPhotoUrlEntity>>()
