package com.umeng.socialize.shareboard;

// Part of the Umeng share stand-in: share board settings (display only).

public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        // The stand-in's board is a plain list with no item backgrounds.
        return this;
    }
}
