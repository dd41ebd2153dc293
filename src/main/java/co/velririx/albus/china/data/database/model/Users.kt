/*
 * Holds a mutable integer id paired with a nullable Data value.
 */
package co.velririx.albus.china.data.database.model

import co.velririx.albus.china.data.database.model.instagram.Data

data class Users(
    var id : Int,
    var data: Data?
)
