/*
 * Carries a prepay id, a sign and a nonce string as nullable strings, plus a timestamp that cannot
 * be null.
 */
package co.velririx.albus.china.domain.model

data class WeChatPay(
    val prepayId: String?,
    val sign: String?,
    val timestamp: Long,
    val noncestr: String?
)
