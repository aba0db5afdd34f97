/*
 * Holds one result record: an int code, a success flag, a count, a message, two untyped values and
 * a list of entries, each entry carrying one int id. Every field is read and written through a
 * plain getter and setter with no checks. Until a setter runs, values stay at Java defaults: 0,
 * false or null.
 */
package com.mimeza.gaokaocountdown.TabMe;

import java.util.List;

public class BuyResultBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, so any value, including null, can be stored here; callers must cast when
     * reading it.
     */
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Stays null until setRet_data is called, so readers should check before iterating.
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
     * Static, so entries can be created without an enclosing BuyResultBean instance.
     */
    public static class RetDataBean {

        private int TestId;

        public int getTestId() {
            return TestId;
        }

        public void setTestId(int testId) {
            TestId = testId;
        }
    }
}
