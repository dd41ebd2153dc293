/*
 * Holds one mutable share-campaign discount deadline, which is null unless set.
 */
package co.velririx.albus.china.domain.model

import java.util.Date

data class Campaigns(var shareCampaignDiscountDeadline: Date? = null)
