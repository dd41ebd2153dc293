/*
 * Holds two int tables indexed by TransferState ordinal. Each maps a state to a small case number,
 * and any state not set below stays at 0.
 */
package app.albus.repository;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

// Switch tables over TransferState
public final class TransferStateMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[TransferState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[TransferState.COMPLETED.ordinal()] = 1;
        $EnumSwitchMapping$0[TransferState.CANCELED.ordinal()] = 2;
        $EnumSwitchMapping$0[TransferState.FAILED.ordinal()] = 3;
        // Unlike the first table, CANCELED is left at 0 here, so only COMPLETED (1) and FAILED (2)
        // get their own case.
        $EnumSwitchMapping$1 = new int[TransferState.values().length];
        $EnumSwitchMapping$1[TransferState.COMPLETED.ordinal()] = 1;
        $EnumSwitchMapping$1[TransferState.FAILED.ordinal()] = 2;
    }
}
