/*
 * Use case typed Unit to Top, holding an ApiService repository.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Top

class GetTop (
    val repository: ApiService
) : UseCase<Unit, Top>
