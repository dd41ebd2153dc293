/*
 * Use case typed Invitation to Unit, holding an ApiService repository.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Invitation

class SendInvitation (
    val repository: ApiService
) : UseCase<Invitation, Unit>
