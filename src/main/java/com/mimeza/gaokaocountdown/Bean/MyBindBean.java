/*
 * Holds the status envelope of a list response whose RetDataBean items each carry an id, a user
 * id, a type, a name and an account string. Access goes through plain getters and setters with no
 * checks, so a missing value reads 0 for ints and null for strings.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class MyBindBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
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
     * id is lower-case while the other fields are capitalised. The setters write through this.
     * because each parameter has the same name as its field; without it, the assignment would only
     * change the parameter.
     */
    public static class RetDataBean {

        private int id;
        private int Uid;
        /**
         * Type is a plain int, and no meaning is given to its values here.
         */
        private int Type;
        private String Name;
        /**
         * CashAccount is returned exactly as stored; nothing here masks or formats it.
         */
        private String CashAccount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getCashAccount() {
            return CashAccount;
        }

        public void setCashAccount(String CashAccount) {
            this.CashAccount = CashAccount;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
