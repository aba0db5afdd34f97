/*
 * Holds a result made of status fields and a list of RetDataBean point records, each with a count,
 * a source text, a time and user display fields. Only the toString methods do any work. The outer
 * one prints every field and lets the list print itself, which calls RetDataBean.toString for each
 * element.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class PointRecordBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket and ret_object are both plain Object values; toString prints them with their own
     * toString, or as null when unset.
     */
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
     * String values are wrapped in single quotes, while numbers and booleans are not. For example,
     * ret_code 0 with ret_msg "ok" prints as ret_code=0, ret_msg='ok', and an unset ret_msg prints
     * as ret_msg='null'. ret_data prints as [] for an empty list and as null when it was never
     * set.
     */
    @Override
    public String toString() {
        return "PointRecordBean{" +
                "ret_code=" + ret_code +
                ", ret_success=" + ret_success +
                ", ret_count=" + ret_count +
                ", ret_msg='" + ret_msg + '\'' +
                ", ret_ticket=" + ret_ticket +
                ", ret_object=" + ret_object +
                ", ret_data=" + ret_data +
                '}';
    }

    /**
     * One point record. id is the only lower-case field, so its accessors are getId and setId,
     * while the rest keep their capitals, as in getIntegralCount.
     */
    public static class RetDataBean {

        private int id;
        /**
         * IntegralCount is an int, so it is 0 when never set, and an absent count can't be told
         * apart from a real zero.
         */
        private int IntegralCount;
        private String Source;
        private String CreateTime;
        private int Uid;
        private String NikeName;
        private String Avator;
        private String AvatorMin;
        private String Year;
        /**
         * Male is an int, not a boolean, and no value range is checked here.
         */
        private int Male;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIntegralCount() {
            return IntegralCount;
        }

        public void setIntegralCount(int IntegralCount) {
            this.IntegralCount = IntegralCount;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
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

        public String getAvatorMin() {
            return AvatorMin;
        }

        public void setAvatorMin(String AvatorMin) {
            this.AvatorMin = AvatorMin;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public int getMale() {
            return Male;
        }

        public void setMale(int Male) {
            this.Male = Male;
        }

        /**
         * Uses the same quoting rule as the outer toString: id, IntegralCount, Uid and Male print
         * bare, and the six String fields print in single quotes.
         */
        @Override
        public String toString() {
            return "RetDataBean{" +
                    "id=" + id +
                    ", IntegralCount=" + IntegralCount +
                    ", Source='" + Source + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Uid=" + Uid +
                    ", NikeName='" + NikeName + '\'' +
                    ", Avator='" + Avator + '\'' +
                    ", AvatorMin='" + AvatorMin + '\'' +
                    ", Year='" + Year + '\'' +
                    ", Male=" + Male +
                    '}';
        }
    }
}
