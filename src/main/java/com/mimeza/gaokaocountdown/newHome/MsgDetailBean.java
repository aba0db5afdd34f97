/*
 * Response envelope similar to InfomationBean, but with the roles of the two list and untyped
 * fields swapped. ret_data holds a typed list of RetDataBean messages, and ret_object is untyped.
 * Each RetDataBean carries message id, sender and receiver ids, nickname, avatar as a String,
 * content, read flag and type codes. All members are plain fields with getters and setters.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.List;

public class MsgDetailBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    /**
     * Untyped, so a caller must cast whatever was stored here.
     */
    private Object ret_object;
    /**
     * Stored and returned by reference, and null until set.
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

    public static class RetDataBean {

        private int MsgId;
        private int Type;
        private String CreateTime;
        private int FromUid;
        private int ToUid;
        private String NikeName;
        private String Avator;
        private int TargetId;
        private String Content;
        private boolean IsRead;
        private int MsgAction;
        private int MsgType;

        /**
         * isRead/setRead and isIsRead/setIsRead read and write the same IsRead field, so a change
         * through either pair is seen by the other.
         */
        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        /**
         * ToUid and MsgId exist only in this message type, not in InfomationBean's DataBean.
         */
        public int getToUid() {
            return ToUid;
        }

        public void setToUid(int toUid) {
            ToUid = toUid;
        }

        public int getMsgId() {
            return MsgId;
        }

        public void setMsgId(int MsgId) {
            this.MsgId = MsgId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }


        public int getFromUid() {
            return FromUid;
        }

        public void setFromUid(int FromUid) {
            this.FromUid = FromUid;
        }


        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int TargetId) {
            this.TargetId = TargetId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getNikeName() {
            return NikeName;
        }

        public void setNikeName(String NikeName) {
            this.NikeName = NikeName;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String Avator) {
            this.Avator = Avator;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public int getMsgAction() {
            return MsgAction;
        }

        public void setMsgAction(int MsgAction) {
            this.MsgAction = MsgAction;
        }

        /**
         * MsgType is an int here, matching DataBean but not RetObjectBean's String MsgType.
         */
        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }
    }
}
