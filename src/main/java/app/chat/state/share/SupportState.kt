package app.chat.state.share

/**
 * Whether the customer-service chat is open, and the notice to show when it is not. Without a
 * service status the chat counts as open, as ServiceStatus's own defaults have it.
 */
data class SupportState(
    val isChatEnabled: Boolean = true,
    val alertMessage: String? = null
)
