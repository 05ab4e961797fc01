/*
 * Declares only a nested ResultEntity pairing a messageType with content of any type and a count.
 */
package com.zallerex.bean;

public class MessageTwoBean {

    public static class ResultEntity {

        private String messageType;
        /**
         * Typed Object, so a reader must check its runtime type before casting.
         */
        private Object content;
        /**
         * Integer, not int, so it is null when never set and unboxing it then throws.
         */
        private Integer count;

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getMessageType() {
            return messageType;
        }

        public Object getContent() {
            return content;
        }

        public Integer getCount() {
            return count;
        }
    }
}
