/*
 * Mutable holder whose monthFirstDate defaults to -1, whose two counts default to zero and whose
 * white-border flag defaults to off.
 */
package co.velririx.albus.china.data.model

data class ImageSelectDataEntity(
    var monthFirstDate: Long = -1,
    var freeCount: Int = 0,
    var addCount: Int = 0,
    var whiteBorder: Boolean = false,
)
