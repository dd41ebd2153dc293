package app.album.ui;

import app.chat.state.share.AlbumItem;

// Ordinal lookup table for switches over AlbumItem.Type.
public final class DeviceItemMapping {
    /**
     * Only DEVICE_ITEM gets case 1; every other ViewType stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[AlbumItem.Type.values().length];

    static {
        $EnumSwitchMapping$0[AlbumItem.Type.DEVICE_ITEM.ordinal()] = 1;
    }
}
