/*
 * handleShare passes the ShareEvent unchanged to reportShareEvent on the upstream ApiService and
 * returns nothing.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.ShareEvent

class ShareEventHandler(val upstream: ApiService) : Converter<ShareEvent, Unit> {
    suspend fun handleShare(event: ShareEvent) {
        upstream.reportShareEvent(event)
    }
}
