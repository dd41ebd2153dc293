/*
 * Holds the ApiService as upstream, typed to produce a FirstCampaignForFirstOrder from Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.FirstCampaignForFirstOrder

class FirstCampaignFetcher(val upstream: ApiService) :
    Converter<Unit, FirstCampaignForFirstOrder>
