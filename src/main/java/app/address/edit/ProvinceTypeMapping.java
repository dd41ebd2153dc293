/*
 * Two tables built the same way map ProvinceType ordinals to case numbers, COMPATIBLE to 1 and
 * INCOMPATIBLE to 2.
 */
package app.address.edit;

import co.velririx.albus.china.domain.model.address.ProvinceType;

// Ordinal lookup tables for switches over ProvinceType.
public final class ProvinceTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[ProvinceType.values().length];
    /**
     * Created in the static block after the first table is filled; unassigned constants in either
     * table read as 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ProvinceType.COMPATIBLE.ordinal()] = 1;
        $EnumSwitchMapping$0[ProvinceType.INCOMPATIBLE.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[ProvinceType.values().length];
        $EnumSwitchMapping$1[ProvinceType.COMPATIBLE.ordinal()] = 1;
        $EnumSwitchMapping$1[ProvinceType.INCOMPATIBLE.ordinal()] = 2;
    }
}
