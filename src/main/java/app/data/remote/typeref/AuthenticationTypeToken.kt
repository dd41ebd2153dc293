/*
 * Subclassing TypeToken captures AuthenticationEntity as a type that Gson can read.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.AuthenticationEntity
import com.google.gson.reflect.TypeToken

internal class AuthenticationTypeToken : TypeToken<AuthenticationEntity>()
