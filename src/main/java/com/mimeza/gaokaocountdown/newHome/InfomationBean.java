/*
 * Data holder shaped as a response envelope: status code, success flag, count, message, two
 * untyped fields and a list of RetObjectBean entries, each wrapping a count, a string message type
 * and a DataBean. Every member is a plain field with a getter and setter, with no logic or
 * validation. Field names such as ret_code and MsgType are kept exactly as written, so any
 * name-based mapping into this class depends on them staying unchanged.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.List;

public class InfomationBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, so a caller must cast whatever was stored here.
     */
    private Object ret_ticket;
    private Object ret_data;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<RetObjectBean> ret_object;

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

    public Object getRet_data() {
        return ret_data;
    }

    public void setRet_data(Object ret_data) {
        this.ret_data = ret_data;
    }

    public List<RetObjectBean> getRet_object() {
        return ret_object;
    }

    public void setRet_object(List<RetObjectBean> ret_object) {
        this.ret_object = ret_object;
    }

    public static class RetObjectBean {

        private int count;
        private DataBean data;
        /**
         * Here MsgType is a String, while DataBean's MsgType field is an int.
         */
        private String MsgType;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }

        /**
         * Per-message payload: sender and target ids, nickname, creation time as text, content,
         * read flag and action or type codes.
         */
        public static class DataBean {

            private int MsgType;
            private int Type;
            private String CreateTime;
            private int FromUid;
            private String NikeName;
            /**
             * Avator is untyped here, unlike the String field of the same name in MsgDetailBean.
             */
            private Object Avator;
            private int TargetId;
            private String Content;
            private boolean IsRead;
            private int MsgAction;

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

            public Object getAvator() {
                return Avator;
            }

            public void setAvator(Object Avator) {
                this.Avator = Avator;
            }

            /**
             * The boolean field IsRead yields the accessor name isIsRead.
             */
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

            public int getMsgType() {
                return MsgType;
            }

            public void setMsgType(int MsgType) {
                this.MsgType = MsgType;
            }
        }
    }
}
