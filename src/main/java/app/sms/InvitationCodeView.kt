/*
 * None of the three calls returns anything; only showError carries data, the Exception to report.
 */
package app.sms

/**
 * What the invitation-code screen shows: an error, the send button's state, and the end of the
 * step (RESULT_OK).
 */
interface InvitationCodeView {
    fun showError(exception: Exception)
    fun updateSendButton()
    fun finishWithResult()
}
