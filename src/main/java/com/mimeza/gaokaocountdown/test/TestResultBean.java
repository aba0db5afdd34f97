/*
 * Plain holder for the test-result response: an outer envelope of ret_* status fields and a nested
 * RetObjectBean with the result content, each field exposed through a getter and setter.
 * TestResultActivity reads only isRet_success and, when that is true, the Result and Suggestion
 * strings of the nested object, which it treats as escaped HTML.
 */
package com.mimeza.gaokaocountdown.test;

public class TestResultBean {

    private int ret_code;
    /**
     * Gates the activity: when false, the activity ignores ret_object entirely.
     */
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, so it holds whatever value is assigned, with no fixed structure.
     */
    private Object ret_ticket;
    private Object ret_data;
    /**
     * Null until set; the activity reads it only when ret_success is true.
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
     * Static, so instances need no enclosing TestResultBean and can be built on their own.
     */
    public static class RetObjectBean {

        private int Id;
        private int OrderId;
        private int Uid;
        private String Source;
        private int Point;
        /**
         * Markup that may be entity-escaped and percent-encoded. The activity unescapes it twice
         * and URL-decodes it before rendering, and shows a tip instead when it fails the string
         * check.
         */
        private String Result;
        /**
         * Handled like Result, except that failing the check hides the suggestion section rather
         * than showing a tip.
         */
        private String Suggestion;
        private String CreateTime;
        private String PointJson;


        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getSuggestion() {
            return Suggestion;
        }

        public void setSuggestion(String Suggestion) {
            this.Suggestion = Suggestion;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPointJson() {
            return PointJson;
        }

        public void setPointJson(String PointJson) {
            this.PointJson = PointJson;
        }
    }
}
