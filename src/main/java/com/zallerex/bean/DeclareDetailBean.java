/*
 * Holds a reply with a code, a message and one ResultEntity for a single declaration: its date and
 * number plus two lists, one of SignatureListEntity and one of MaterialListEntity. Each list item
 * carries an id, a name or type, an integer isCheck flag and its own declareNo, and signatures
 * also hold a signatureUrl typed as Object. All members are plain getters and setters that keep
 * values and list references exactly as given, with no cross-checks.
 */
package com.zallerex.bean;

import java.util.List;

public class DeclareDetailBean {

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

        private String declareDate;
        /**
         * The outer declareNo and the declareNo on each list item are separate fields; nothing
         * here makes them match, so code grouping items by declaration has to compare them itself.
         */
        private String declareNo;
        /**
         * signatureList and materialList are each null until set and are kept by reference, so a
         * caller editing a returned list edits this object's list.
         */
        private List<SignatureListEntity> signatureList;
        private List<MaterialListEntity> materialList;

        public void setDeclareDate(String declareDate) {
            this.declareDate = declareDate;
        }

        public void setDeclareNo(String declareNo) {
            this.declareNo = declareNo;
        }

        public void setSignatureList(List<SignatureListEntity> signatureList) {
            this.signatureList = signatureList;
        }

        public void setMaterialList(List<MaterialListEntity> materialList) {
            this.materialList = materialList;
        }

        public String getDeclareDate() {
            return declareDate;
        }

        public String getDeclareNo() {
            return declareNo;
        }

        public List<SignatureListEntity> getSignatureList() {
            return signatureList;
        }

        public List<MaterialListEntity> getMaterialList() {
            return materialList;
        }

        public static class SignatureListEntity {

            private int id;
            private String signatureType;
            /**
             * signatureUrl is typed Object rather than String, so readers must check its runtime
             * type before casting; a String cast throws ClassCastException if another type was
             * stored.
             */
            private Object signatureUrl;
            /**
             * isCheck is an int; the class does not limit it to 0 or 1, and an unset value reads
             * as 0.
             */
            private int isCheck;
            private String declareNo;

            public void setId(int id) {
                this.id = id;
            }

            public void setSignatureType(String signatureType) {
                this.signatureType = signatureType;
            }

            public void setSignatureUrl(Object signatureUrl) {
                this.signatureUrl = signatureUrl;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setDeclareNo(String declareNo) {
                this.declareNo = declareNo;
            }

            public int getId() {
                return id;
            }

            public String getSignatureType() {
                return signatureType;
            }

            public Object getSignatureUrl() {
                return signatureUrl;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public String getDeclareNo() {
                return declareNo;
            }
        }

        public static class MaterialListEntity {

            private int id;
            private String materialName;
            private int isCheck;
            private String declareNo;

            public void setId(int id) {
                this.id = id;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setDeclareNo(String declareNo) {
                this.declareNo = declareNo;
            }

            public int getId() {
                return id;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public String getDeclareNo() {
                return declareNo;
            }
        }
    }
}
