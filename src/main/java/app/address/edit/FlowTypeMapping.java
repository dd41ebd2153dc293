package app.address.edit;

import app.chat.state.OnboardingStep;

// Ordinal lookup table for switches over OnboardingStep.
public final class FlowTypeMapping {
    /**
     * Constants not listed keep 0, distinct from the case numbers 1 to 3.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OnboardingStep.values().length];

    static {
        $EnumSwitchMapping$0[OnboardingStep.PHONE_NUMBER_REGISTRATION.ordinal()] = 1;
        $EnumSwitchMapping$0[OnboardingStep.RECOMMENDED.ordinal()] = 2;
        $EnumSwitchMapping$0[OnboardingStep.PAYMENT.ordinal()] = 3;
    }
}
