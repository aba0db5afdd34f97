/*
 * Holds one response made of the common envelope fields and a ret_data list of RetDataBean
 * entries. Each entry pairs an int Mid and a Title string with an isSelect flag. That flag is the
 * only field in this file with an initializer. Getters and setters pass values through unchanged,
 * and the list is shared by reference.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class GeYanListBean {
    private int ret_code;
    private String ret_msg;
    private int ret_count;
    private Object ret_ticket;
    private Object ret_object;
    private boolean ret_success;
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
        /**
         * The false initializer matches Java's default, so a fresh entry reads as unselected.
         * Because the accessors are isSelect and setSelect, a JavaBean-style tool sees a property
         * named select, not isSelect.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Mid is an int, so an unset entry reads 0. Declaring these fields after the selection
         * accessors has no effect on behaviour.
         */
        private int Mid;
        private String Title;

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * The parameter has the field's exact name, so this. is needed to assign the field rather
         * than the parameter.
         */
        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
