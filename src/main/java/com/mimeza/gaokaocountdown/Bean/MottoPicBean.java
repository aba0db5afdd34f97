/*
 * Holds the status envelope of a list response whose RetDataBean items each pair an id with a
 * source string, a type, a VIP marker and a time string. All fields are private and go through
 * plain getters and setters, with unset ints at 0 and references at null.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class MottoPicBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * getRet_data returns this list itself, so changes made through it show up in the bean.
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

    public static class RetDataBean {

        private int Mid;
        /**
         * Src has no default and reads null until setSrc is called.
         */
        private String Src;
        private int Type;
        /**
         * IsVip is an int, not a boolean, so callers compare it to a number, and an absent value
         * reads 0.
         */
        private int IsVip;
        /**
         * Time is kept as a String, and nothing here parses or validates it.
         */
        private String Time;

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String Src) {
            this.Src = Src;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
