/*
 * StockStatus pairs a stock status code with its display label; the companion names three codes:
 * orderable, preorder and out of stock.
 */
package co.velririx.albus.china.domain.model

import java.io.Serializable

data class StockStatus(val status: String?, val statusLabel: String?) : Serializable {
    companion object {
        const val STATUS_ORDERABLE = "ORDERABLE"
        const val STATUS_PREORDER = "PREORDER"
        const val STATUS_OUTOFSTOCK = "OUTOFSTOCK"
    }
}
