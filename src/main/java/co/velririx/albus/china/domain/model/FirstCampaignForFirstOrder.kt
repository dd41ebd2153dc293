/*
 * Holds a product with its campaign price, stored as an Int.
 */
package co.velririx.albus.china.domain.model

data class FirstCampaignForFirstOrder(
        val product: Product?,
        val campaignPrice: Int
)
