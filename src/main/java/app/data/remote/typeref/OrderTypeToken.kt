/*
 * Captures OrderEntity as a reified Gson type through this anonymous-free subclass.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.OrderEntity
import com.google.gson.reflect.TypeToken

internal class OrderTypeToken : TypeToken<OrderEntity>()
