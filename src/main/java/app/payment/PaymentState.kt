/*
 * Which payment flow, WeChat Pay or Alipay, is in progress, if any.
 */
package app.payment

enum class PaymentState {
    NONE,
    PROCESSING_WECHAT_PAY,
    PROCESSING_ALIPAY
}
