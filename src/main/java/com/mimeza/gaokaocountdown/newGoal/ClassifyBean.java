/*
 * Carries a result envelope whose ret_data is a typed list of category entries. Each entry pairs
 * data fields (Id, Uid, Category) with local view flags. ClassifyAdapter reads Category and
 * isClick from each entry to draw a row, so toggling isClick and refreshing the adapter changes
 * that row's look.
 */
package com.mimeza.gaokaocountdown.newGoal;

import java.util.List;

public class ClassifyBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Null until set, so callers that iterate it need to check first.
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
     * One category entry: the first three fields hold its data, and the three boolean flags hold
     * view state that starts at fixed defaults.
     */
    public static class RetDataBean {

        private int Id;
        private int Uid;
        private String Category;
        /**
         * Selected state, false by default; ClassifyAdapter draws the pressed background when it
         * is true and the unpressed one otherwise.
         */
        private boolean isClick;
        /**
         * Starts false, while isSetbg starts true; this class only reads and writes these two
         * flags through their accessors.
         */
        private  boolean isEdit=false;
        /**
         * Because it defaults to true, a new entry reports isSetbg() true until setSetbg(false) is
         * called.
         */
        private boolean isSetbg=true;

        public boolean isSetbg() {
            return isSetbg;
        }

        public void setSetbg(boolean setbg) {
            isSetbg = setbg;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }
    }
}
