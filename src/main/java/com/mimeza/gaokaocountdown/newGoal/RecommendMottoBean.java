/*
 * Data holder for a recommended-motto response: the usual status fields plus ret_object, which
 * holds a single RetObjectBean, while ret_data stays untyped. MottoManger keeps a RetObjectBean as
 * its current motto.
 */
package com.mimeza.gaokaocountdown.newGoal;

public class RecommendMottoBean {
    private Object ret_data;
    private boolean ret_success;
    /**
     * The motto itself; it stays null if it is never set, so callers should check it.
     */
    private RetObjectBean ret_object;
    private int ret_code;
    private String ret_msg;
    private int ret_count;
    private Object ret_ticket;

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
     * One motto: id, content text, creation time as a string, nickname and image path. reqTime is
     * a plain long with no unit stated, and nothing here derives it from CreateTime.
     */
    public static class RetObjectBean {

        private int Mid;
        private String Content;
        private String CreateTime;
        private String NickName;
        private String RecMottoImg;
        private long reqTime;

        public String getRecMottoImg() {
            return RecMottoImg;
        }

        /**
         * The parameter differs from the field in case, so the field is assigned without this.
         */
        public void setRecMottoImg(String recMottoImg) {
            RecMottoImg = recMottoImg;
        }

        public long getReqTime() {
            return reqTime;
        }

        public void setReqTime(long reqTime) {
            this.reqTime = reqTime;
        }

        public int getMid() {
            return Mid;
        }

        public void setMid(int Mid) {
            this.Mid = Mid;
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

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
