/*
 * Holds three tables indexed by ordinal, each turning an AddressPicker.Level constant into a small
 * case number for a switch. All three are sized from values().length and filled the same way in
 * the static block: TOP to 1, CITY to 2, DISTRICT to 3.
 */
package app.address.edit;

// Ordinal lookup tables for switches over AddressPicker.Level.
public final class AddressLevelMapping {
    /**
     * Any Level constant not assigned below keeps the default 0 and so matches no case; lookups
     * index by ordinal(), so the length must equal the constant count.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AddressPicker.Level.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        $EnumSwitchMapping$0[AddressPicker.Level.TOP.ordinal()] = 1;
        $EnumSwitchMapping$0[AddressPicker.Level.CITY.ordinal()] = 2;
        $EnumSwitchMapping$0[AddressPicker.Level.DISTRICT.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[AddressPicker.Level.values().length];
        $EnumSwitchMapping$1[AddressPicker.Level.TOP.ordinal()] = 1;
        $EnumSwitchMapping$1[AddressPicker.Level.CITY.ordinal()] = 2;
        $EnumSwitchMapping$1[AddressPicker.Level.DISTRICT.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[AddressPicker.Level.values().length];
        $EnumSwitchMapping$2[AddressPicker.Level.TOP.ordinal()] = 1;
        $EnumSwitchMapping$2[AddressPicker.Level.CITY.ordinal()] = 2;
        $EnumSwitchMapping$2[AddressPicker.Level.DISTRICT.ordinal()] = 3;
    }
}
