/*
 * Use case mapping AuthInput to Authentication, holding an ApiService as its repository.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.AuthInput
import co.velririx.albus.china.domain.model.Authentication

class Authenticate (
    val repository: ApiService
) : UseCase<AuthInput, Authentication>
