/*
 * Holds a bill list response: a code, a message and a list of ResultEntity entries, each with a
 * bill name, a declareNo, a payDate and an amount. Values are stored and returned as set, with no
 * checks.
 */
package com.zallerex.bean;

import java.util.List;

public class BillBean {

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

        private String billName;
        private String declareNo;
        /**
         * payDate is kept as text, so ordering or comparing dates needs parsing first.
         */
        private String payDate;
        /**
         * money is a double, so amounts such as 0.1 are held as binary approximations and sums may
         * show rounding; it reads 0.0 when unset.
         */
        private double money;

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public void setDeclareNo(String declareNo) {
            this.declareNo = declareNo;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getBillName() {
            return billName;
        }

        public String getDeclareNo() {
            return declareNo;
        }

        public String getPayDate() {
            return payDate;
        }

        public double getMoney() {
            return money;
        }
    }
}
