/*
 * Holds one response whose ret_data list contains RetDataBean records, each made of ids, two
 * double amounts, int method and state codes, text remarks, six Object-typed fields and a warning
 * flag. The envelope matches the other ret_ classes: a code, a success flag, a count, a message,
 * and ticket and object slots typed Object. Every accessor reads or writes one field directly with
 * no checks, so unset ints read 0, booleans false and references null.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class CashDetailBean {

    /**
     * ret_code and ret_success are stored independently, and nothing here checks that they agree.
     */
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Null until set; the getter returns this same list reference.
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
     * One record per ret_data element. Plain getters and setters cover every field, with no
     * validation and no derived values.
     */
    public static class RetDataBean {
        private int id;
        private int Uid;
        /**
         * UserName, CashName, CashAccount, ExamRemark, AppSource and CompleteTime are typed
         * Object, so whatever is assigned keeps its runtime type. Callers must check for null and
         * test the type before treating any of them as text or a number.
         */
        private Object UserName;
        /**
         * CashBalance and HanFee are doubles and keep binary floating-point error, so 0.1 is not
         * stored exactly; round when displaying them.
         */
        private double CashBalance;
        private double HanFee;
        /**
         * CashMethod, CashState and ExamState are plain int codes with no named constants or range
         * checks here, so any int is accepted and an unset code reads 0.
         */
        private int CashMethod;
        private Object CashName;
        private Object CashAccount;
        private int CashState;
        private String CashRemark;
        private String CreateTime;
        /**
         * OEid and TEid are separate ints that default to 0 when unset.
         */
        private int OEid;
        private int TEid;
        private int ExamState;
        private Object ExamRemark;
        private Object AppSource;
        private Object CompleteTime;
        private boolean IsWarning;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public double getCashBalance() {
            return CashBalance;
        }

        public void setCashBalance(double CashBalance) {
            this.CashBalance = CashBalance;
        }

        public double getHanFee() {
            return HanFee;
        }

        public void setHanFee(double HanFee) {
            this.HanFee = HanFee;
        }

        public int getCashMethod() {
            return CashMethod;
        }

        public void setCashMethod(int CashMethod) {
            this.CashMethod = CashMethod;
        }

        public Object getCashName() {
            return CashName;
        }

        public void setCashName(Object CashName) {
            this.CashName = CashName;
        }

        public Object getCashAccount() {
            return CashAccount;
        }

        public void setCashAccount(Object CashAccount) {
            this.CashAccount = CashAccount;
        }

        public int getCashState() {
            return CashState;
        }

        public void setCashState(int CashState) {
            this.CashState = CashState;
        }

        public String getCashRemark() {
            return CashRemark;
        }

        public void setCashRemark(String CashRemark) {
            this.CashRemark = CashRemark;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getOEid() {
            return OEid;
        }

        public void setOEid(int OEid) {
            this.OEid = OEid;
        }

        public int getTEid() {
            return TEid;
        }

        public void setTEid(int TEid) {
            this.TEid = TEid;
        }

        public int getExamState() {
            return ExamState;
        }

        public void setExamState(int ExamState) {
            this.ExamState = ExamState;
        }

        public Object getExamRemark() {
            return ExamRemark;
        }

        public void setExamRemark(Object ExamRemark) {
            this.ExamRemark = ExamRemark;
        }

        public Object getAppSource() {
            return AppSource;
        }

        public void setAppSource(Object AppSource) {
            this.AppSource = AppSource;
        }

        public Object getCompleteTime() {
            return CompleteTime;
        }

        public void setCompleteTime(Object CompleteTime) {
            this.CompleteTime = CompleteTime;
        }

        /**
         * The getter is named isIsWarning because the JavaBean boolean prefix is added to a field
         * name that already begins with Is.
         */
        public boolean isIsWarning() {
            return IsWarning;
        }

        public void setIsWarning(boolean IsWarning) {
            this.IsWarning = IsWarning;
        }
    }
}
