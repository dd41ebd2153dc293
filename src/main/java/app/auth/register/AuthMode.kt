/*
 * Two auth flows, registration and sign-in, that AuthViewModel reads when choosing the next
 * screen.
 */
package app.auth.register

enum class AuthMode {
    REGISTRATION,
    SIGN_IN
}
