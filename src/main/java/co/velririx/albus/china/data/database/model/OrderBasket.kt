/*
 * Pairs an integer id with a nullable basketId; both are read-only.
 */
package co.velririx.albus.china.data.database.model

data class OrderBasket(val id: Int,
                  val  basketId: String?) {

}
