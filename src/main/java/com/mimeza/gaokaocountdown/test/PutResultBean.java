/*
 * Holds a response envelope: status fields ret_code, ret_success, ret_count and ret_msg, two
 * untyped slots, and a RetObjectBean with id, name, uid, source, creation time, two prices and a
 * test id. Every member is a plain getter or setter with no checks, so any value, null included,
 * is stored as given.
 */
package com.mimeza.gaokaocountdown.test;

public class PutResultBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, these two slots keep whatever value is set, so readers must cast and check
     * for null themselves.
     */
    private Object ret_ticket;
    private Object ret_data;
    /**
     * Null until set, so read its fields only after a null check.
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
     * Unset numbers read as 0 or 0.0 and strings as null, so an Id of 0 looks the same as a
     * missing Id.
     */
    public static class RetObjectBean {

        private int Id;
        private String Name;
        private int Uid;
        private String Source;
        /**
         * Kept as a string; nothing here parses or checks its format.
         */
        private String CreateTime;
        /**
         * Both prices are doubles, so a value such as 0.1 is kept as the nearest binary fraction;
         * compare or sum them with that in mind.
         */
        private double PriceDec;
        private double PriceBuy;
        private int TestId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getPriceDec() {
            return PriceDec;
        }

        public void setPriceDec(double PriceDec) {
            this.PriceDec = PriceDec;
        }

        public double getPriceBuy() {
            return PriceBuy;
        }

        public void setPriceBuy(double PriceBuy) {
            this.PriceBuy = PriceBuy;
        }

        public int getTestId() {
            return TestId;
        }

        public void setTestId(int TestId) {
            this.TestId = TestId;
        }
    }
}
