/*
 * Holds a list response: the status fields, two untyped slots, and ret_data, a list of RetDataBean
 * items that each describe one test with ids, title, category, tips, old and current price, free
 * and pro flags, taken count and icon path. NewTestChildAdapter reads title, tips, the free flag,
 * current price, taken count and icon from these items. All members are plain getters and setters
 * with no validation.
 */
package com.mimeza.gaokaocountdown.test;

import java.util.List;

public class TestChildBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Null until set; each element is one row for NewTestChildAdapter.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public boolean isRet_success() {
        return ret_success;
    }

    public void setRet_success(boolean ret_success) {
        this.ret_success = ret_success;
    }

    public int getRet_count() {
        return ret_count;
    }

    public void setRet_count(int ret_count) {
        this.ret_count = ret_count;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public Object getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(Object ret_ticket) {
        this.ret_ticket = ret_ticket;
    }

    public Object getRet_object() {
        return ret_object;
    }

    public void setRet_object(Object ret_object) {
        this.ret_object = ret_object;
    }

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * NewTestChildAdapter branches on Free and TestNum. Example: Free false, PriceNow 19.9 and
     * TestNum 0 show the price "19.9" and hide the count label.
     */
    public static class RetDataBean {

        private int Tid;
        private int TestTitleId;
        private String Title;
        private String Category;
        private String Tips;
        private double PriceOld;
        /**
         * A double that the adapter turns into text by concatenation, so a whole price of 20 shows
         * as "20.0".
         */
        private double PriceNow;
        private boolean Free;
        private double PriceDec;
        private boolean Pro;
        /**
         * 0 is also what an unset count reads as, so a missing count and a count of none both hide
         * the label in NewTestChildAdapter.
         */
        private int TestNum;
        /**
         * NewTestChildAdapter appends this to a fixed address, and clears the image when
         * Tool.isStrOk rejects it.
         */
        private String Icon;

        public int getTid() {
            return Tid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public int getTestTitleId() {
            return TestTitleId;
        }

        public void setTestTitleId(int TestTitleId) {
            this.TestTitleId = TestTitleId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getTips() {
            return Tips;
        }

        public void setTips(String Tips) {
            this.Tips = Tips;
        }

        public double getPriceOld() {
            return PriceOld;
        }

        public void setPriceOld(double PriceOld) {
            this.PriceOld = PriceOld;
        }

        public double getPriceNow() {
            return PriceNow;
        }

        public void setPriceNow(double PriceNow) {
            this.PriceNow = PriceNow;
        }

        public boolean isFree() {
            return Free;
        }

        public void setFree(boolean Free) {
            this.Free = Free;
        }

        public double getPriceDec() {
            return PriceDec;
        }

        public void setPriceDec(double PriceDec) {
            this.PriceDec = PriceDec;
        }

        public boolean isPro() {
            return Pro;
        }

        public void setPro(boolean Pro) {
            this.Pro = Pro;
        }

        public int getTestNum() {
            return TestNum;
        }

        public void setTestNum(int TestNum) {
            this.TestNum = TestNum;
        }

        public String getIcon() {
            return Icon;
        }

        /**
         * The lower-case parameter is assigned to the capitalized field; this behaves like the
         * other setters.
         */
        public void setIcon(String icon) {
            Icon = icon;
        }
    }
}
