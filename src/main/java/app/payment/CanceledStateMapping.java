package app.payment;

public final class CanceledStateMapping {
    /**
     * Indexed by State ordinal. Only CANCELED maps to 1; every other entry stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AlipayClient.AlipayResultStatus.values().length];

    static {
        $EnumSwitchMapping$0[AlipayClient.AlipayResultStatus.CANCELED.ordinal()] = 1;
    }
}
