/*
 * Declares deleteAll alone, with no parameters and no return value.
 */
package app.data.dao

/** Data access for the Users table. */
interface UsersDao {
    fun deleteAll()
}
