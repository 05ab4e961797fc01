/*
 * Holds the assessment questionnaire as a three-level tree: the result list has one entry per
 * named section, each section holds a list of items, and each item holds its own list of options.
 * The nested classes keep the lower-case names result, list and options. Each list-typed field
 * shares its name with its element class, so the field result is a List of result.
 * AssessmentApiImpl.loadAssessment passes this bean to onAssessResult, and
 * AssessmentPresenter.showOptions takes an ArrayList of options.
 */
package com.zallerex.bean;

import java.util.List;

public class AssessmentBean {

    private String code;
    private String message;
    private List<result> result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<result> getResult() {
        return result;
    }

    public static class result {

        private String sectionName;
        private List<list> list;

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public void setList(List<list> list) {
            this.list = list;
        }

        public String getSectionName() {
            return sectionName;
        }

        public List<list> getList() {
            return list;
        }

        public static class list {

            /**
             * id, assessName, level and type match arguments of the AsessToJson constructor. There
             * id is a String rather than an int, so building one from an item needs a conversion
             * of id.
             */
            private int id;
            private String assessName;
            private String type;
            private String level;
            private String modelUrl;
            /**
             * Null until set, so an item whose options were never set returns null, not an empty
             * list.
             */
            private List<options> options;

            public void setId(int id) {
                this.id = id;
            }

            public void setAssessName(String assessName) {
                this.assessName = assessName;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setModelUrl(String modelUrl) {
                this.modelUrl = modelUrl;
            }

            public void setOptions(List<options> options) {
                this.options = options;
            }

            public int getId() {
                return id;
            }

            public String getAssessName() {
                return assessName;
            }

            public String getType() {
                return type;
            }

            public String getLevel() {
                return level;
            }

            public String getModelUrl() {
                return modelUrl;
            }

            public List<options> getOptions() {
                return options;
            }

            public static class options {

                /**
                 * An option carries only an id and a name; when unset, id reads 0 and assessName
                 * reads null.
                 */
                private int id;
                private String assessName;

                public void setId(int id) {
                    this.id = id;
                }

                public void setAssessName(String assessName) {
                    this.assessName = assessName;
                }

                public int getId() {
                    return id;
                }

                public String getAssessName() {
                    return assessName;
                }
            }
        }
    }
}
