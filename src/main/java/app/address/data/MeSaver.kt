/*
 * saveMe calls deleteAccount on the ResetStep's ApiService first, and only then updateMe with the
 * Me through next.api.
 */
package app.address.data

import co.velririx.albus.china.domain.model.Me

class MeSaver(val upstream: ResetStep, val next: MeSaver2) : Converter<Me, Unit> {
    suspend fun saveMe(me: Me) {
        upstream.upstream.deleteAccount()
        next.api.updateMe(me)
    }
}
