/*
 * Gson TypeToken subclass that keeps the generic type AddressEntity for parsing.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.AddressEntity
import com.google.gson.reflect.TypeToken

internal class AddressTypeToken : TypeToken<AddressEntity>()
