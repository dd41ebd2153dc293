/*
 * Only deleteAll is declared here, taking no arguments.
 */
package app.data.dao

/** Data access for the RegistrationDeviceToken table. */
interface RegistrationDeviceTokenDao {
    fun deleteAll()
}
