/*
 * Holds the parsed response for the conversation list: a status wrapper whose ret_data carries one
 * RetDataBean per conversation. ChatInfoListAdapter reads the row fields; every accessor here just
 * reads or writes its field.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.List;

public class ChatListBean {

    private int ret_code;
    private int ret_count;
    private boolean ret_success;
    private String ret_msg;
    private String ret_ticket;
    private int ret_object;
    /**
     * getRet_data returns this list itself, not a copy, or null when nothing was set.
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

    public String getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(String ret_ticket) {
        this.ret_ticket = ret_ticket;
    }

    public int getRet_object() {
        return ret_object;
    }

    public void setRet_object(int ret_object) {
        this.ret_object = ret_object;
    }

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * One conversation row, with the fields ChatInfoListAdapter reads to fill the avatar, badge,
     * time, text and tags.
     */
    public static class RetDataBean {
        private int FromUid;
        /**
         * Unread count; ChatInfoListAdapter shows it as a badge, replaces it with a marker above
         * 99, and hides the badge at 0 or below.
         */
        private int Num;
        /**
         * Raw server time string. It is formatted by Tool.parserServerTime before display, and the
         * adapter expects a date in the first 10 characters of the result.
         */
        private String LastTime;
        private String Content;
        private String NickName;
        private int Type;
        /**
         * Avatar address; the adapter loads it only when Tool.isStrOk accepts it.
         */
        private String Avator;
        /**
         * Only the value 1 is treated specially by the adapter; every other value gets the second
         * gender tag.
         */
        private int Male;
        /**
         * Province and Grade become extra tags only when they are non-empty.
         */
        private String Province;
        private String Grade;

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }

        public int getFromUid() {
            return FromUid;
        }

        public void setFromUid(int FromUid) {
            this.FromUid = FromUid;
        }

        public String getLastTime() {
            return LastTime;
        }

        public void setLastTime(String LastTime) {
            this.LastTime = LastTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String Avator) {
            this.Avator = Avator;
        }

        public int getMale() {
            return Male;
        }

        public void setMale(int Male) {
            this.Male = Male;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }
    }
}
