/*
 * Holds one mutable, nullable deadline Date that defaults to null when omitted.
 */
package co.velririx.albus.china.data.model

import java.util.Date

data class CampaignsEntity(var shareCampaignDiscountDeadline: Date? = null)
