/*
 * Maps CityType ordinals to case numbers, FAMOUS_CITY to 1 and NORMAL to 2; any other constant
 * reads as 0.
 */
package app.address.edit;

import co.velririx.albus.china.domain.model.address.CityType;

// Ordinal lookup table for switches over CityType.
public final class CityTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[CityType.values().length];

    static {
        $EnumSwitchMapping$0[CityType.FAMOUS_CITY.ordinal()] = 1;
        $EnumSwitchMapping$0[CityType.NORMAL.ordinal()] = 2;
    }
}
