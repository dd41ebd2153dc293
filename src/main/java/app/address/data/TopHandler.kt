/*
 * Resets the checker upstream's session, then saves the given Top through the saver's ApiService.
 */
package app.address.data

import co.velririx.albus.china.domain.model.Top

class TopHandler(
    private val checker: ReloadStep,
    private val next: TopSaver,
) : Converter<Top, Unit> {
    override suspend fun invoke(top: Top) {
        checker.upstream.resetSession()
        next.api.saveTop(top)
    }
}
