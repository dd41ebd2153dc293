/*
 * Holds the ApiService as upstream, typed to take any value and return Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService

class EventSink(val upstream: ApiService) : Converter<Any, Unit>
