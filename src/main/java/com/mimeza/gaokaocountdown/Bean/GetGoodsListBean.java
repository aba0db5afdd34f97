/*
 * Holds one goods-list response: a status envelope (code, success flag, count, message and two
 * untyped slots) wrapping a list of RetDataBean items, each describing one priced item. Every
 * field is private and reached only through a plain getter and setter pair, so the class does no
 * checking or conversion of its own. Until set, ints read 0, booleans false and references null.
 * The getters hand back the stored references themselves, so a caller that changes the list from
 * getRet_data changes the bean's own list.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class GetGoodsListBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket and ret_object are typed Object, so a caller must check and cast whatever lands
     * in them before using it.
     */
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Stays null until setRet_data is called, so a caller that iterates it needs a null check
     * first.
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
     * One goods entry. The private fields keep capitalised names while the setters take lower-case
     * parameters, which works because Java treats Id and id as different names.
     */
    public static class RetDataBean {

        private int Id;
        private int GoodType;
        /**
         * ShowPrice and Price are separate doubles, each with its own accessor, and nothing here
         * ties one to the other.
         */
        private double ShowPrice;
        private String Tip;
        private int Month;
        private double Price;
        private boolean Enable;
        private String HuoDong;
        private String DecShow;
        private String Line3;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getGoodType() {
            return GoodType;
        }

        public void setGoodType(int goodType) {
            GoodType = goodType;
        }

        public String getTip() {
            return Tip;
        }

        public void setTip(String tip) {
            Tip = tip;
        }

        public double getShowPrice() {
            return ShowPrice;
        }

        public void setShowPrice(double showPrice) {
            ShowPrice = showPrice;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean enable) {
            Enable = enable;
        }

        public int getMonth() {
            return Month;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public String getHuoDong() {
            return HuoDong;
        }

        public void setHuoDong(String huoDong) {
            HuoDong = huoDong;
        }

        public String getDecShow() {
            return DecShow;
        }

        public void setDecShow(String decShow) {
            DecShow = decShow;
        }

        public String getLine3() {
            return Line3;
        }

        public void setLine3(String line3) {
            Line3 = line3;
        }
    }
}
