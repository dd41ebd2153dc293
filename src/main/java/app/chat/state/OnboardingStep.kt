/*
 * Onboarding stages in declared order, walk-through first and payment last.
 */
package app.chat.state

enum class OnboardingStep {
    WALK_THROUGH,
    TOP,
    PHONE_NUMBER_REGISTRATION,
    RECOMMENDED,
    PAYMENT,
}
