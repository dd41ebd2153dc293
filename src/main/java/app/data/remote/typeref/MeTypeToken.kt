/*
 * Gson TypeToken subclass carrying MeEntity's full type for JSON deserialization.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.MeEntity
import com.google.gson.reflect.TypeToken

internal class MeTypeToken : TypeToken<MeEntity>()
