/*
 * Holds a category response: the status fields, two untyped slots, ret_data as a list of category
 * strings, and a separate retDataBeans list of RetDataBean wrappers that pair a category with a
 * selection flag. Nothing in the class builds one list from the other; each is set only through
 * its own setter.
 */
package com.mimeza.gaokaocountdown.test;

import java.util.List;

public class TestClassifyBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    private List<String> ret_data;

    /**
     * Unlike the ret_ fields, this list holds the wrapper items that NewTestTitleAdapter takes; it
     * stays null until setRetDataBeans is called.
     */
    private List<RetDataBean> retDataBeans;

    public List<RetDataBean> getRetDataBeans() {
        return retDataBeans;
    }

    public void setRetDataBeans(List<RetDataBean> retDataBeans) {
        this.retDataBeans = retDataBeans;
    }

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

    public List<String> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<String> ret_data) {
        this.ret_data = ret_data;
    }

    public static class RetDataBean {

        private String Category;

        /**
         * Starts false for every new wrapper. NewTestTitleAdapter highlights an item only when
         * this is true, and nothing here stops several items from being true at once.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }
    }
}
