/*
 * Maps DeviceAdapter.ViewType ordinals to case numbers; only DEVICE_ITEM is set, to 1, and every
 * other view type reads as 0.
 */
package app.album.ui;

import app.main.client.core.feature.common.DeviceAdapter;

// Ordinal lookup table for switches over DeviceAdapter.ViewType.
public final class DeviceItemMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[DeviceAdapter.ViewType.values().length];

    static {
        $EnumSwitchMapping$0[DeviceAdapter.ViewType.DEVICE_ITEM.ordinal()] = 1;
    }
}
