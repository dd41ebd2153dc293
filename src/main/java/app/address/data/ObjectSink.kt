/*
 * Holds the ApiService as upstream, typed to take any value and return Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService

class ObjectSink(val upstream: ApiService) : Converter<Any, Unit>
