/*
 * Holds a result made of status fields (ret_code, ret_success, ret_count, ret_msg, ret_ticket) and
 * a list of RetDataBean entries. Each entry pairs a new_exam record and a past_exam record with
 * one list of per-subject ScoreBean values. parseNew and parsePast each flatten one of the two
 * records, plus that score list, into a MyHistoryScore.RetDataBean, which is the shape
 * ScoreDif.push groups by exam name. Apart from those two methods the classes only hold data: no
 * field is checked or derived when it is set.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class MyNowScore {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket is typed as Object, so whatever value is stored is kept without conversion and
     * callers have to cast it themselves.
     */
    private Object ret_ticket;
    /**
     * ret_data stays null until setRet_data is called, so code reading getRet_data has to handle
     * null as well as an empty list.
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

    /**
     * One entry of ret_data. Both exam records share the single score list below, so nothing in
     * the structure ties that list to either record.
     */
    public static class RetDataBean {

        private NewExamBean new_exam;
        private PastExamBean past_exam;
        private List<ScoreBean> score;

        /**
         * Builds a fresh MyHistoryScore.RetDataBean from new_exam. If new_exam is null, no setter
         * is called and the bean comes back as constructed, not null, so a null check can't detect
         * the missing record. Seven values are copied: Eid, Type, Grade, ExamRank, ExamDate,
         * ExamName and this entry's score list. Uid, CreateTime and IsEnabled are not carried
         * over.
         */
        public MyHistoryScore.RetDataBean parseNew() {
            MyHistoryScore.RetDataBean bean = new MyHistoryScore.RetDataBean();
            if (null != new_exam) {
                bean.setEid(new_exam.getEid());
                bean.setSub_score(getScore());
                bean.setType(new_exam.getType());
                bean.setGrade(new_exam.getGrade());
                bean.setExamRank(new_exam.getExamRank());
                bean.setExamDate(new_exam.getExamDate());
                bean.setExamName(new_exam.getExamName());
            }
            return bean;
        }
        /**
         * Mirrors parseNew but reads past_exam instead. It passes the same score list from this
         * entry, so the new and past results carry identical subject scores. A field added to one
         * method should be added to the other to keep them alike.
         */
        public MyHistoryScore.RetDataBean parsePast() {
            MyHistoryScore.RetDataBean bean = new MyHistoryScore.RetDataBean();
            if (null != past_exam) {
                bean.setEid(past_exam.getEid());
                bean.setSub_score(getScore());
                bean.setType(past_exam.getType());
                bean.setGrade(past_exam.getGrade());
                bean.setExamRank(past_exam.getExamRank());
                bean.setExamDate(past_exam.getExamDate());
                bean.setExamName(past_exam.getExamName());
            }
            return bean;
        }
        public NewExamBean getNew_exam() {
            return new_exam;
        }

        public void setNew_exam(NewExamBean new_exam) {
            this.new_exam = new_exam;
        }

        public PastExamBean getPast_exam() {
            return past_exam;
        }

        public void setPast_exam(PastExamBean past_exam) {
            this.past_exam = past_exam;
        }

        public List<ScoreBean> getScore() {
            return score;
        }

        public void setScore(List<ScoreBean> score) {
            this.score = score;
        }



        /**
         * Exam record read by parseNew. Its fields and accessors match PastExamBean one for one,
         * and the getter and setter names keep each field's capitals, e.g. getEid for Eid and
         * isIsEnabled for IsEnabled.
         */
        public static class NewExamBean {

            private int Eid;
            private int Uid;
            private String Grade;
            private String ExamName;
            private String ExamDate;
            private String ExamRank;
            /**
             * Type is an int that the parse methods copy unchanged; nothing here gives its values
             * a meaning.
             */
            private int Type;
            private String CreateTime;
            private boolean IsEnabled;

            public int getEid() {
                return Eid;
            }

            public void setEid(int Eid) {
                this.Eid = Eid;
            }

            public int getUid() {
                return Uid;
            }

            public void setUid(int Uid) {
                this.Uid = Uid;
            }

            public String getGrade() {
                return Grade;
            }

            public void setGrade(String Grade) {
                this.Grade = Grade;
            }

            public String getExamName() {
                return ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamDate() {
                return ExamDate;
            }

            public void setExamDate(String ExamDate) {
                this.ExamDate = ExamDate;
            }

            public String getExamRank() {
                return ExamRank;
            }

            public void setExamRank(String ExamRank) {
                this.ExamRank = ExamRank;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }
        }

        /**
         * Exam record read by parsePast. It has the same fields as NewExamBean but is a separate
         * type, so one can't be passed where the other is expected.
         */
        public static class PastExamBean {

            private int Eid;
            private int Uid;
            private String Grade;
            private String ExamName;
            private String ExamDate;
            private String ExamRank;
            private int Type;
            private String CreateTime;
            private boolean IsEnabled;

            public int getEid() {
                return Eid;
            }

            public void setEid(int Eid) {
                this.Eid = Eid;
            }

            public int getUid() {
                return Uid;
            }

            public void setUid(int Uid) {
                this.Uid = Uid;
            }

            public String getGrade() {
                return Grade;
            }

            public void setGrade(String Grade) {
                this.Grade = Grade;
            }

            public String getExamName() {
                return ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamDate() {
                return ExamDate;
            }

            public void setExamDate(String ExamDate) {
                this.ExamDate = ExamDate;
            }

            public String getExamRank() {
                return ExamRank;
            }

            public void setExamRank(String ExamRank) {
                this.ExamRank = ExamRank;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }
        }

        /**
         * One subject's result. ScoreDif uses SubName as the map key and hands Score to
         * ScoreDifItem.push, which turns it into an int through Tool.getOkInt with 0 as the
         * fallback argument.
         */
        public static class ScoreBean {

            private int Sid;
            /**
             * Eid is stored with each score, but the parse methods never compare it with the exam
             * record's Eid.
             */
            private int Eid;
            private String SubName;
            /**
             * Score is kept as text, not a number. If one list holds two entries with the same
             * SubName, both reach ScoreDif, and in ScoreDifItem the later one overwrites the
             * earlier.
             */
            private String Score;

            public int getSid() {
                return Sid;
            }

            public void setSid(int Sid) {
                this.Sid = Sid;
            }

            public int getEid() {
                return Eid;
            }

            public void setEid(int Eid) {
                this.Eid = Eid;
            }

            public String getSubName() {
                return SubName;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }
        }
    }
}
