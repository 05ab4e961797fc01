/*
 * Holds a reply whose result is a two-level list: each ResultEntity has a firstLevel label and a
 * list of ListEntity items, each with a summary, a menuName and an openType. Getters and setters
 * store and return values and list references unchanged.
 */
package com.zallerex.bean;

import java.util.List;

public class HomeItemBean {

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

        private String firstLevel;
        /**
         * Null until setList is called, so check for null before iterating.
         */
        private List<ListEntity> list;

        public void setFirstLevel(String firstLevel) {
            this.firstLevel = firstLevel;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getFirstLevel() {
            return firstLevel;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String summary;
            /**
             * openType is typed Object, so its runtime type depends on what was set; check it with
             * instanceof before casting to a String or number.
             */
            private Object openType;
            private String menuName;

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setOpenType(Object openType) {
                this.openType = openType;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public String getSummary() {
                return summary;
            }

            public Object getOpenType() {
                return openType;
            }

            public String getMenuName() {
                return menuName;
            }
        }
    }
}
