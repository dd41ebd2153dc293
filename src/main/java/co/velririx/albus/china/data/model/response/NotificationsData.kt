/*
 * Holds the possibly null list of NoticeEntity notifications from a response's "data" object.
 */
package co.velririx.albus.china.data.model.response

import co.velririx.albus.china.data.model.NoticeEntity

data class NotificationsData(
    val notifications: List<NoticeEntity>?
)
