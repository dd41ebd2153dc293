/*
 * Holds ApiHeaders as source, typed to map a String to a String.
 */
package app.address.data

import app.albus.domain.repository.ApiHeaders

class TokenMapper(val source: ApiHeaders) : Converter<String, String> {
    
}
