package com.umeng.socialize.bean;

// Part of the Umeng share stand-in: the platforms a share board can list.

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE
}
