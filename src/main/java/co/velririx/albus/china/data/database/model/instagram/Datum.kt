/*
 * Combines optional strings, one Images and a CarouselMedia list; each field defaults to null.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Datum(
        var id: String? = null,

        var createdTime: String? = null,

        var link: String? = null,

        var images: Images? = null,

        var carouselMedia: List<CarouselMedia>? = null
)
