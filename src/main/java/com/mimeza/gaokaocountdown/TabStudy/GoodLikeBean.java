/*
 * Holds one reply: the ret_ envelope fields (code, success flag, count, message and two untyped
 * slots) and a list of RetDataBean entries. Every member is a plain getter or setter with no
 * checks, so unset object fields stay null and numbers stay 0. getRet_data can therefore return
 * null, and a caller must check it before iterating.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import java.util.List;

public class GoodLikeBean {

    private int ret_code;
    private boolean ret_success;
    /**
     * Kept separately from ret_data, so this count and the list's size may differ.
     */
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
     * One entry of ret_data: a target id, a creation time kept as an unparsed string, two user
     * ids, a title, and two user name strings. All are stored exactly as set.
     */
    public static class RetDataBean {

        private int TargetId;
        private String CreateTime;
        private int Uid;
        private int SrcUid;
        private String Title;
        private String FromUser;
        private String ToUser;

        public int getUid() {
            return Uid;
        }

        public void setUid(int uid) {
            Uid = uid;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int targetId) {
            TargetId = targetId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getSrcUid() {
            return SrcUid;
        }

        public void setSrcUid(int srcUid) {
            SrcUid = srcUid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getFromUser() {
            return FromUser;
        }

        public void setFromUser(String fromUser) {
            FromUser = fromUser;
        }

        public String getToUser() {
            return ToUser;
        }

        public void setToUser(String toUser) {
            ToUser = toUser;
        }
    }
}
