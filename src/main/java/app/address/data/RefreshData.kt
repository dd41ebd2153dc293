/*
 * Use case typed Unit to Unit, holding an ApiService repository.
 */
package app.address.data

import app.albus.domain.repository.ApiService

class RefreshData (
    val repository: ApiService
) : UseCase<Unit, Unit>
