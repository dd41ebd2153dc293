/*
 * Enum of cart list kinds, each with a fixed integer code, 0 or 1.
 */
package app.cart

enum class CartListType(val code: Int) {

    /** 商品リスト */
    ITEM_LIST(0),

    /** 注文履歴 */
    ORDER_HISTORY(1)
}
