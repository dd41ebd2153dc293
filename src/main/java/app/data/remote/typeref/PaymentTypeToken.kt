/*
 * Gson TypeToken subclass that keeps the generic type PaymentEntity for deserialization.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.PaymentEntity
import com.google.gson.reflect.TypeToken

internal class PaymentTypeToken : TypeToken<PaymentEntity>()
