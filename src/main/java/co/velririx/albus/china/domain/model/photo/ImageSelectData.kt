/*
 * Mutable record holding a date, two counts and a border flag, each with a default.
 */
package co.velririx.albus.china.domain.model.photo

data class ImageSelectData(
    var monthFirstDate: Long = -1,
    var freeCount: Int = 0,
    var addCount: Int = 0,
    var whiteBorder: Boolean = false
)
