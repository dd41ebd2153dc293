/*
 * Holds the ApiService as upstream, typed to produce a list of Notice.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Notice

class NoticeListFetcher(val upstream: ApiService) : Converter<Unit, List<Notice>>
