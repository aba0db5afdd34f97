/*
 * Holds a response envelope with the status fields, an untyped ret_data and a RetObjectBean record
 * of id, target type, target id, user id, creation time, source user id and title. All members are
 * plain getters and setters with no checks, so values are stored exactly as given.
 */
package com.mimeza.gaokaocountdown.test;

public class TestIsLikeBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_data;
    /**
     * Null until set, so test it for null before reading any of its fields.
     */
    private RetObjectBean ret_object;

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

    public RetObjectBean getRet_object() {
        return ret_object;
    }

    public void setRet_object(RetObjectBean ret_object) {
        this.ret_object = ret_object;
    }

    /**
     * Every int here starts at 0 when unset, so an Id of 0 cannot be told apart from a missing Id.
     */
    public static class RetObjectBean {

        private int Id;
        /**
         * Stored as plain ints; this class defines no allowed values or ranges for them.
         */
        private int TargetType;
        private int TargetId;
        private int Uid;
        /**
         * Kept as a string; nothing here parses or checks its format.
         */
        private String CreateTime;
        /**
         * A separate int from Uid; nothing in this class relates the two.
         */
        private int SrcUid;
        private String Title;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTargetType() {
            return TargetType;
        }

        public void setTargetType(int TargetType) {
            this.TargetType = TargetType;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int TargetId) {
            this.TargetId = TargetId;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getSrcUid() {
            return SrcUid;
        }

        public void setSrcUid(int SrcUid) {
            this.SrcUid = SrcUid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
