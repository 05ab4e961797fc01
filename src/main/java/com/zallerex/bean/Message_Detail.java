/*
 * Holds one message's title, content and publish date, fixed at construction because there are no
 * setters.
 */
package com.zallerex.bean;

import java.io.Serializable;

/**
 * One message handed to the detail screen as the "message_detail" extra.
 */
public class Message_Detail implements Serializable {

    /**
     * Serializable requires every field to be serializable; all three are Strings, and any field
     * added later must be too.
     */
    private String title;
    private String content;
    private String publishDate;

    public Message_Detail(String title, String content, String publishDate) {
        this.title = title;
        this.content = content;
        this.publishDate = publishDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
