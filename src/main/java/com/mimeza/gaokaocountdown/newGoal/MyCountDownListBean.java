/*
 * Data holder for a list response: status fields (ret_code, ret_success, ret_count, ret_msg), two
 * untyped fields, and ret_data, a list of countdown records. It has getters and setters only, with
 * no checks or logic.
 */
package com.mimeza.gaokaocountdown.newGoal;

import java.util.List;

public class MyCountDownListBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, so any value is held without structure; callers must cast it to use it.
     */
    private Object ret_ticket;
    /**
     * Also untyped, unlike RecommendMottoBean, where ret_object is a typed bean.
     */
    private Object ret_object;
    /**
     * Stays null until set, so callers should check it before iterating.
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

    /**
     * One countdown record: ids, title, category, times, a pin flag, a lunar flag and repeat
     * settings. The times are kept as strings and are not parsed here.
     */
    public static class RetDataBean {

        private int ID;
        private int Uid;
        private String Title;
        /**
         * Target moment as text; any date format is left to the code that reads it.
         */
        private String TargetTime;
        private String Category;
        /**
         * Pin flag paired with TopTime; the getter is named isIsTop because the field name itself
         * starts with Is.
         */
        private boolean IsTop;
        private String TopTime;
        private int Version;
        private String CreateTime;
        /**
         * Lunar flag; it and IsLeapMonth are stored independently, with nothing here tying them
         * together.
         */
        private boolean IsLunar;
        /**
         * RepeatType, EachDays and EachType are plain ints with no range checks here, so any value
         * passes through.
         */
        private int RepeatType;
        private int EachDays;
        private int EachType;
        private boolean IsLeapMonth;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTargetTime() {
            return TargetTime;
        }

        public void setTargetTime(String TargetTime) {
            this.TargetTime = TargetTime;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public String getTopTime() {
            return TopTime;
        }

        public void setTopTime(String TopTime) {
            this.TopTime = TopTime;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isIsLunar() {
            return IsLunar;
        }

        public void setIsLunar(boolean IsLunar) {
            this.IsLunar = IsLunar;
        }

        public int getRepeatType() {
            return RepeatType;
        }

        public void setRepeatType(int RepeatType) {
            this.RepeatType = RepeatType;
        }

        public int getEachDays() {
            return EachDays;
        }

        public void setEachDays(int EachDays) {
            this.EachDays = EachDays;
        }

        public int getEachType() {
            return EachType;
        }

        public void setEachType(int EachType) {
            this.EachType = EachType;
        }

        public boolean isIsLeapMonth() {
            return IsLeapMonth;
        }

        public void setIsLeapMonth(boolean IsLeapMonth) {
            this.IsLeapMonth = IsLeapMonth;
        }
    }
}
