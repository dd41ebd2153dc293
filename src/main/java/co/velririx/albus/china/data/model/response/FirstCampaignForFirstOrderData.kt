/*
 * Pairs a possibly null campaign product with its integer campaign price for a first order.
 */
package co.velririx.albus.china.data.model.response

import co.velririx.albus.china.data.model.ProductEntity

data class FirstCampaignForFirstOrderData(
    val product: ProductEntity?,
    val campaignPrice: Int
)
