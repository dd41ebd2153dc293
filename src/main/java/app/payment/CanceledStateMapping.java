/*
 * Lookup table from PaymentFlow.State ordinal to switch case: CANCELED maps to 1, every other
 * state to 0.
 */
package app.payment;

public final class CanceledStateMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[PaymentFlow.State.values().length];

    static {
        $EnumSwitchMapping$0[PaymentFlow.State.CANCELED.ordinal()] = 1;
    }
}
