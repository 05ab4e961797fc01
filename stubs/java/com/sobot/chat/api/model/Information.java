package com.sobot.chat.api.model;

// Part of the Sobot chat stand-in: what the chat is opened with.

import java.io.Serializable;

public class Information implements Serializable {
    private String appkey;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
