/*
 * Holds a response envelope whose payload is left untyped: ret_data and ret_object, like
 * ret_ticket, are Object, so this class fixes no shape for them. A caller that needs fields inside
 * them must cast or convert. The code, success flag, count and message are read and written
 * directly with no checks, so unset ones read 0, false or null.
 */
package com.mimeza.gaokaocountdown.Bean;

public class CommonRetBean {
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_data;
    private Object ret_object;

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

    /**
     * Any value is accepted, including a list or a map, and the getter returns the same reference
     * that was set.
     */
    public Object getRet_data() {
        return ret_data;
    }

    public void setRet_data(Object ret_data) {
        this.ret_data = ret_data;
    }

    public Object getRet_object() {
        return ret_object;
    }

    public void setRet_object(Object ret_object) {
        this.ret_object = ret_object;
    }

}
