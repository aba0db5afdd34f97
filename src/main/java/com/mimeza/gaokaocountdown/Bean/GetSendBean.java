/*
 * Holds the status envelope of one response whose payload sits in ret_object as a RetObjectBean
 * with two int fields, while ret_data is left as an untyped Object; all access goes through plain
 * getters and setters with no checks.
 */
package com.mimeza.gaokaocountdown.Bean;

public class GetSendBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    /**
     * Unlike the list-bearing beans beside it, this one leaves ret_data untyped and types
     * ret_object instead.
     */
    private Object ret_data;
    private RetObjectBean ret_object;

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

    public Object getRet_data() {
        return ret_data;
    }

    public void setRet_data(Object ret_data) {
        this.ret_data = ret_data;
    }

    public RetObjectBean getRet_object() {
        return ret_object;
    }

    public void setRet_object(RetObjectBean ret_object) {
        this.ret_object = ret_object;
    }

    /**
     * signature and state default to 0, so reading 0 here cannot by itself tell an explicit zero
     * from a value that was never set.
     */
    public static class RetObjectBean {

        private int signature;
        private int state;

        public int getSignature() {
            return signature;
        }

        public void setSignature(int signature) {
            this.signature = signature;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
