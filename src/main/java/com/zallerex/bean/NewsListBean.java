/*
 * Carries a reply with a code, a message and one ResultEntity that holds a total beside a list of
 * news items. The total is its own int and is not derived from the list, so total and data.size()
 * are independent: a total of 40 with 10 rows in data is a legal state.
 */
package com.zallerex.bean;

import java.util.List;

public class NewsListBean {

    private String code;
    private String message;
    private ResultEntity result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * int, so an unset total reads 0 even when data has rows.
         */
        private int total;
        private List<DataEntity> data;

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Stores the list reference it is given; later changes to that list show through getData.
         */
        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /**
         * One news item; every field is a String with no parsing, so newsDate carries whatever
         * format it was given.
         */
        public static class DataEntity {

            private String newsTitle;
            private String newsResouce;
            private String newsDate;
            private String content;
            /**
             * Text only; no check is made that it is a well-formed address.
             */
            private String picUrl;

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }

            public void setNewsResouce(String newsResouce) {
                this.newsResouce = newsResouce;
            }

            public void setNewsDate(String newsDate) {
                this.newsDate = newsDate;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsResouce() {
                return newsResouce;
            }

            public String getNewsDate() {
                return newsDate;
            }

            public String getContent() {
                return content;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
