/*
 * Holds the status envelope of a list response whose RetDataBean items each carry an id, a user
 * id, text content, a creation time string, a like count and three boolean flags. Unlike most
 * envelopes beside it, this one has no ret_object field, only ret_ticket and ret_data. All access
 * goes through plain getters and setters.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class MyGeYanHistoryBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    /**
     * Null until setRet_data runs; the getter returns this same list, not a copy.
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

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    public static class RetDataBean {

        private int Mid;
        private int Uid;
        private String Content;
        /**
         * CreateTime stays a String, so any ordering or date arithmetic must parse it first.
         */
        private String CreateTime;
        /**
         * LikeCount starts at 0 and, being private, is changed only through setLikeCount.
         */
        private int LikeCount;
        /**
         * The boolean getters are named isIsTop, isIsEnabled and isIsShare because the is prefix
         * is added on top of field names that already begin with Is.
         */
        private boolean IsTop;
        private boolean IsEnabled;
        private boolean IsShare;

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public void setLikeCount(int LikeCount) {
            this.LikeCount = LikeCount;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public boolean isIsShare() {
            return IsShare;
        }

        public void setIsShare(boolean IsShare) {
            this.IsShare = IsShare;
        }
    }
}
