/*
 * Carries a reply with a code, a message and a list of ResultEntity articles, each with an id,
 * title, content, resouce, publish date and two links. Every accessor is a plain store or read
 * with no checks, so empty or absent values reach the caller unchanged.
 */
package com.zallerex.bean;

import java.util.List;

public class PoliceBean {

    private String code;
    private String message;
    private List<ResultEntity> result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * Primitive int; an article whose id was never set reads 0.
         */
        private int id;
        private String title;
        private String content;
        private String resouce;
        /**
         * Kept as text; the list is not sorted by it here.
         */
        private String publishDate;
        /**
         * imageUrl and openUrl are both plain Strings; nothing here checks that either is a
         * well-formed address or that one is present.
         */
        private String imageUrl;
        private String openUrl;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setResouce(String resouce) {
            this.resouce = resouce;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getResouce() {
            return resouce;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOpenUrl() {
            return openUrl;
        }
    }
}
