/*
 * Asks uiHelper to show the keyboard for the fragment's input field.
 */
package a.a.a.a.a.u.auth

suspend fun AuthCodeFragment.showKeyboardForAuthCode() {
    uiHelper.showKeyboardDelayed(binding.inputEditText)
}
