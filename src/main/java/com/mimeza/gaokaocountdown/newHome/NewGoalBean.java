/*
 * Holds a server reply: status fields (code, success flag, count, message, ticket), an untyped
 * ret_object and a list of RetDataBean items. Each field has a plain getter and setter with no
 * checks or conversions. RetDataBean carries a title and numbers for one item. Nothing in this
 * class fills the fields, so a new object holds zero, false and null until its setters run.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.List;

public class NewGoalBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private String ret_ticket;
    /**
     * Declared as Object, so any value can be stored, and callers must cast it to use it.
     */
    private Object ret_object;
    /**
     * Null until set, so callers that iterate it must check for null first.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    /**
     * ret_success defaults to false, so an object whose setter never ran reads as unsuccessful.
     */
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

    public String getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(String ret_ticket) {
        this.ret_ticket = ret_ticket;
    }

    public Object getRet_object() {
        return ret_object;
    }

    public void setRet_object(Object ret_object) {
        this.ret_object = ret_object;
    }

    /**
     * Returns the stored list itself, so changes made to it are seen by this object.
     */
    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * Static, so instances are made without a NewGoalBean; each one holds one entry of ret_data.
     */
    public static class RetDataBean {

        private int Aid;
        private String Title;
        private int challenDay;
        private int Integral;
        /**
         * Balance is the only double field; every other numeric field in both classes is an int.
         */
        private double Balance;
        private int remaning;
        private int remaDay;
        private int onlookNum;
        private int onlookNumToday;
        private int likeNum;
        private int likeNumToday;
        private int RemaVacaDay;
        private int state;

        public int getAid() {
            return Aid;
        }

        public void setAid(int Aid) {
            this.Aid = Aid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getChallenDay() {
            return challenDay;
        }

        public void setChallenDay(int challenDay) {
            this.challenDay = challenDay;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public int getRemaning() {
            return remaning;
        }

        public void setRemaning(int remaning) {
            this.remaning = remaning;
        }

        public int getRemaDay() {
            return remaDay;
        }

        public void setRemaDay(int remaDay) {
            this.remaDay = remaDay;
        }

        public int getOnlookNum() {
            return onlookNum;
        }

        public void setOnlookNum(int onlookNum) {
            this.onlookNum = onlookNum;
        }

        public int getOnlookNumToday() {
            return onlookNumToday;
        }

        public void setOnlookNumToday(int onlookNumToday) {
            this.onlookNumToday = onlookNumToday;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getLikeNumToday() {
            return likeNumToday;
        }

        public void setLikeNumToday(int likeNumToday) {
            this.likeNumToday = likeNumToday;
        }

        public int getRemaVacaDay() {
            return RemaVacaDay;
        }

        public void setRemaVacaDay(int RemaVacaDay) {
            this.RemaVacaDay = RemaVacaDay;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
        /**
         * These three fields are declared after the accessors above but belong to RetDataBean like
         * the rest; their position in the class does not affect them.
         */
        private int Pid;
        private int ClassId;
        private int Proportion;

        public int getPid() {
            return Pid;
        }
        /**
         * The parameter is lowercase and differs from the capitalized field, so the assignment
         * needs no this.
         */
        public void setPid(int pid) {
            Pid = pid;
        }
        public int getClassId() {
            return ClassId;
        }
        public void setClassId(int classId) {
            ClassId = classId;
        }
        public int getProportion() {
            return Proportion;
        }
        public void setProportion(int proportion) {
            Proportion = proportion;
        }
    }
}
