/*
 * Holds one tag-list response: a status envelope wrapping a list of RetDataBean entries. The
 * envelope has a code, a success flag, a count, a message and two untyped extra fields, and each
 * entry carries an id, a title, a hot value and a type. Every field has a plain getter and setter,
 * so the object can be filled field by field and read back without conversion. The list and the
 * message stay null until they are set.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.List;

public class TagsBean {

    private int ret_code;
    /**
     * Starts false, so a response that never sets this flag reads as unsuccessful.
     */
    private boolean ret_success = false;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Stays null rather than empty until setRet_data is called, so callers must check it before
     * iterating.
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
     * One entry of ret_data. Its field names keep their capitalised form, and each has a matching
     * accessor pair.
     */
    public static class RetDataBean {

        private int Tid;
        private String Title;
        private int Hot;
        private int Type;

        public int getTid() {
            return Tid;
        }

        public void setTid(int Tid) {
            this.Tid = Tid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getHot() {
            return Hot;
        }

        public void setHot(int Hot) {
            this.Hot = Hot;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
