/*
 * Registers a device token, then saves it, returning the input token unchanged; if registration
 * throws, saving is skipped.
 */
package app.address.data

class StringPipeline(
    private val firstStep: RegisterDeviceToken,
    private val secondStep: DeviceTokenSaver,
) : Converter<String, String> {
    override suspend fun invoke(token: String): String {
        firstStep.execute(token)
        secondStep.saveDeviceToken(token)
        return token
    }
}
