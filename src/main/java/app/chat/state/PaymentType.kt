/*
 * Names the two payment methods as enum constants.
 */
package app.chat.state

enum class PaymentType {
    WECHAT_PAY,
    ALIPAY
}
