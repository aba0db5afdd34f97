/*
 * Holds the status envelope of a list response whose RetDataBean items each describe one exam
 * record: ids, a type, exam name, grade, date, a total and a rank, plus per-subject scores. The
 * per-subject list reuses MyNowScore.RetDataBean.ScoreBean, so this bean depends on that nested
 * type and any change to it reaches here too. All access goes through plain getters and setters,
 * and nothing checks that sum matches the subject scores.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class MyHistoryScore {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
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

        private int Eid;
        private int Uid;
        private int Type;
        private String ExamName;
        private String Grade;
        /**
         * ExamDate is kept as text, with no parsing here.
         */
        private String ExamDate;
        /**
         * sum is lower-case while its neighbours are capitalised; getSum and setSum read and write
         * it as an int that starts at 0.
         */
        private int sum;
        /**
         * ExamRank is a String, not a number, so callers must parse it before any numeric use.
         */
        private String ExamRank;
        /**
         * sub_score holds the stored list reference. getSub_score returns it as is, and it is null
         * until set.
         */
        private List<MyNowScore.RetDataBean.ScoreBean> sub_score;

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

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public String getExamDate() {
            return ExamDate;
        }

        public void setExamDate(String ExamDate) {
            this.ExamDate = ExamDate;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<MyNowScore.RetDataBean.ScoreBean> getSub_score() {
            return sub_score;
        }

        public void setSub_score(List<MyNowScore.RetDataBean.ScoreBean> sub_score) {
            this.sub_score = sub_score;
        }

        public String getExamRank() {
            return ExamRank;
        }

        public void setExamRank(String ExamRank) {
            this.ExamRank = ExamRank;
        }
    }
}
