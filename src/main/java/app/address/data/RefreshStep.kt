/*
 * Holds the ApiService as upstream, typed to take and return Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService

class RefreshStep(val upstream: ApiService) : Converter<Unit, Unit>
