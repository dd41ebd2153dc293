/*
 * Wraps one optional Images value, null by default, so no-argument construction works.
 */
package co.velririx.albus.china.data.database.model.instagram

data class CarouselMedia(
        var images: Images? = null
)
