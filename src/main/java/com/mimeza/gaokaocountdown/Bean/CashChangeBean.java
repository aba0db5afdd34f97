/*
 * Holds one response listing balance changes: the usual envelope fields (code, success flag,
 * count, message, ticket) and a ret_data list of RetDataBean entries. Each entry carries an id, a
 * Uid, a float OverageCount, a Source string and a CreateTime string. Unlike the sibling response
 * classes, this one has no ret_object field. Getters return fields as stored and setters overwrite
 * them, so unset numbers read 0 and unset references read null.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class CashChangeBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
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

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    public static class RetDataBean {
        /**
         * A float keeps only about seven significant decimal digits; 123456.78, for example, is
         * stored as 123456.78125, so round when formatting and expect drift if such values are
         * summed.
         */
        private float OverageCount;
        private String Source;
        private String CreateTime;
        private int id;
        private int Uid;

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

        public float getOverageCount() {
            return OverageCount;
        }

        public void setOverageCount(float OverageCount) {
            this.OverageCount = OverageCount;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
