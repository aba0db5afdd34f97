/*
 * Holds the status envelope of a list response whose RetDataBean items share one wide set of
 * fields: ids, title and intro text, counters, media sources, question and user details, and
 * flags. Some fields are private behind getters and setters, while many are public and also have
 * accessors, so a value can be changed either way. Several public fields start with non-null
 * defaults (empty strings, 0, 1, -1) that hold until something overwrites them, while Src and
 * SrcMin start null.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class GoalAdBean {

    private int ret_code;
    private boolean ret_success;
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
     * Two pairs of field names differ only by case, qid/Qid and uid/Uid. Java keeps each pair as
     * two separate fields, and the accessors touch only the lower-case one.
     */
    public static class RetDataBean {

        private int Nid;

        private int ActionId=0;
        //判断是否是试题
        private boolean IsTest;
        private int GoodsId;
        /**
         * itemType starts at 1, not 0, so a fresh item reads 1 from getItemType until setItemType
         * is called.
         */
        public int itemType=1;

        public int getActionId() {
            return ActionId;
        }

        public void setActionId(int actionId) {
            ActionId = actionId;
        }

        /**
         * The getter and setter for the IsTest field drop the Is prefix, so they are named isTest
         * and setTest.
         */
        public boolean isTest() {
            return IsTest;
        }

        public void setTest(boolean test) {
            IsTest = test;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }


        private String Logo;
        private String Title;
        private String Intro;
        private String Category;
        private String CreateTime;
        private int Likes;
        private int ReplyNum;
        private int WatchNum;
        /**
         * html starts as an empty string, so getHtml returns "" rather than null for an item where
         * it was never set.
         */
        public String html="";

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public boolean isVideo = false;//是否是视频

        /**
         * Src and SrcMin have no initialiser, so unlike the strings below them they read null
         * until set.
         */
        public String Src;
        public String SrcMin;

        public String Avator = "";
        public String Grade = "";
        public int QANum = 0;

        /**
         * getQid and setQid read and write this lower-case qid. Qid below is reachable only as a
         * public field, so a value put in Qid is never seen by getQid.
         */
        public int qid = 0;

        public int Qid = 0;

        public String Question = "";
        public String NikeName = "";
        public String Topic = "";
        public boolean isTop = false;
        /**
         * Type defaults to 0, and Uid and uid both default to -1, so -1 is what an unset user id
         * reads as.
         */
        public int Type = 0;
        public int Uid = -1;
        public int uid = -1;


        /**
         * getUid and setUid use the lower-case uid, while the upper-case Uid field keeps its own
         * value; for example, after setUid(5) Uid still reads -1.
         */
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * A field and a method can share the name isVideo because Java keeps fields and methods in
         * separate namespaces; this method returns the field.
         */
        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String avator) {
            Avator = avator;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public int getQANum() {
            return QANum;
        }

        public void setQANum(int QANum) {
            this.QANum = QANum;
        }

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String question) {
            Question = question;
        }

        public String getNikeName() {
            return NikeName;
        }

        public void setNikeName(String nikeName) {
            NikeName = nikeName;
        }

        public String getTopic() {
            return Topic;
        }

        public void setTopic(String topic) {
            Topic = topic;
        }

        /**
         * Follows the same pattern as isVideo and returns the isTop field of the same name.
         */
        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        /**
         * Year, Integral and State are public with defaults "", 0 and 0, and their accessors below
         * add no logic.
         */
        public String Year = "";
        public int Integral = 0;
        public int State = 0;

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String src) {
            Src = src;
        }

        public String getSrcMin() {
            return SrcMin;
        }

        public void setSrcMin(String srcMin) {
            SrcMin = srcMin;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public int getNid() {
            return Nid;
        }

        public void setNid(int Nid) {
            this.Nid = Nid;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getLikes() {
            return Likes;
        }

        public void setLikes(int Likes) {
            this.Likes = Likes;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(int ReplyNum) {
            this.ReplyNum = ReplyNum;
        }

        public int getWatchNum() {
            return WatchNum;
        }

        public void setWatchNum(int WatchNum) {
            this.WatchNum = WatchNum;
        }
    }
}
