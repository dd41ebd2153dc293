/*
 * Callback contract for an auth step: completion, success carrying a string, failure and finish.
 */
package app.auth.register

interface AuthCallback {
    fun onComplete()
    fun onSuccess(verifySignUp: String)
    fun onError(it: Exception)
    fun finish()
}
