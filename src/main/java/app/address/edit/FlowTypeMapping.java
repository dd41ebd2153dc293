/*
 * Maps FlowType ordinals to case numbers: PHONE_NUMBER_REGISTRATION to 1, RECOMMENDED to 2,
 * PAYMENT to 3; any other FlowType constant reads as 0 and matches no case.
 */
package app.address.edit;

import app.main.client.core.feature.FlowType;

// Ordinal lookup table for switches over FlowType.
public final class FlowTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[FlowType.values().length];

    static {
        $EnumSwitchMapping$0[FlowType.PHONE_NUMBER_REGISTRATION.ordinal()] = 1;
        $EnumSwitchMapping$0[FlowType.RECOMMENDED.ordinal()] = 2;
        $EnumSwitchMapping$0[FlowType.PAYMENT.ordinal()] = 3;
    }
}
