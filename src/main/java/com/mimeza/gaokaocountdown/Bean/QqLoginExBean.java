/*
 * Holds a result made of the usual status fields plus one RetObjectBean carrying a user's profile,
 * account and counter values. Unlike MyNowScore and PointRecordBean, the typed payload sits in
 * ret_object while ret_data is a bare Object, and ret_ticket is a String rather than an Object.
 * Every member is a plain field with a getter and setter. Nothing is checked, converted or
 * derived, so each value is exactly what was last set, or the Java default (null, 0, false, 0.0f)
 * before that.
 */
package com.mimeza.gaokaocountdown.Bean;

public class QqLoginExBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket is a String here, while the other beans type it as Object, so values can't be
     * assigned between them without a cast or conversion.
     */
    private String ret_ticket;
    /**
     * ret_data is untyped; getRet_data returns whatever value it holds as is.
     */
    private Object ret_data;
    /**
     * ret_object is null until setRet_object is called, so reading its fields needs a null check
     * first.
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

    public String getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(String ret_ticket) {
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
     * User record mixing Strings, ints, booleans and one float. The accessor names keep each
     * field's capitals, e.g. getIP, getIMEI and isIsDelete.
     */
    public static class RetObjectBean {
        private int Uid;
        private String UserName;
        private String Password;
        private String NikeName;
        private String Avator;
        private String AvatorMin;
        private String Tel;
        /**
         * Male is an int, as in PointRecordBean, not a boolean, and no value range is enforced.
         */
        private int Male;
        private String Grade;
        private String Province;
        private String School;
        /**
         * Grade, Province, School, Wenli and Year are free text. Grade is not checked against the
         * grade labels that ScoreDif.ScoreHistory sorts by.
         */
        private String Wenli;
        private String Year;
        /**
         * Score is an int here, while ScoreBean in MyNowScore keeps scores as Strings.
         */
        private int Score;
        /**
         * Type is an int passed through unchanged; its values are not interpreted here.
         */
        private int Type;
        private String Honor;
        /**
         * CreateTime, PreTime and VipTime are kept as text; this class does no date parsing and no
         * ordering check.
         */
        private String CreateTime;
        private String PreTime;
        private String VipTime;
        private String Token;
        /**
         * IsEnabled and IsDelete are separate flags that are both false by default, so an unset
         * record reads as neither enabled nor deleted.
         */
        private boolean IsEnabled;
        private boolean IsDelete;
        /**
         * IntegralCount has the same name and int type as the field in
         * PointRecordBean.RetDataBean, so values can move between the two without conversion.
         */
        private int IntegralCount;
        /**
         * Overage is the only float in the record. It defaults to 0.0f and carries float rounding,
         * so exact comparisons on it need care.
         */
        private float Overage;
        /**
         * Fans, Attentions and PayQaNum are int counters with no lower bound enforced here.
         */
        private int Fans;
        private int Attentions;
        private String AimsSchool;
        private String Channel;
        private String IP;
        private String Consignee;
        private String Address;
        private int PayQaNum;
        private String SafePwd;
        private String SafeTel;
        /**
         * IMEI and AuthChannel are Strings with no format checks.
         */
        private String IMEI;
        private String AuthChannel;

        public int getUid() {
            return Uid;
        }

        public void setUid(int Uid) {
            this.Uid = Uid;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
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


        public int getMale() {
            return Male;
        }

        public void setMale(int Male) {
            this.Male = Male;
        }

        public String getGrade() {
            return Grade;
        }

        public void setGrade(String Grade) {
            this.Grade = Grade;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String School) {
            this.School = School;
        }

        public String getWenli() {
            return Wenli;
        }

        public void setWenli(String Wenli) {
            this.Wenli = Wenli;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getHonor() {
            return Honor;
        }

        public void setHonor(String Honor) {
            this.Honor = Honor;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPreTime() {
            return PreTime;
        }

        public void setPreTime(String PreTime) {
            this.PreTime = PreTime;
        }

        public String getVipTime() {
            return VipTime;
        }

        public void setVipTime(String VipTime) {
            this.VipTime = VipTime;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        /**
         * Boolean getters add the is prefix on top of the field's own Is, which gives isIsEnabled
         * and isIsDelete.
         */
        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getIntegralCount() {
            return IntegralCount;
        }

        public void setIntegralCount(int IntegralCount) {
            this.IntegralCount = IntegralCount;
        }

        public float getOverage() {
            return Overage;
        }

        public void setOverage(float Overage) {
            this.Overage = Overage;
        }

        public int getFans() {
            return Fans;
        }

        public void setFans(int Fans) {
            this.Fans = Fans;
        }

        public int getAttentions() {
            return Attentions;
        }

        public void setAttentions(int Attentions) {
            this.Attentions = Attentions;
        }

        public String getAimsSchool() {
            return AimsSchool;
        }

        public void setAimsSchool(String AimsSchool) {
            this.AimsSchool = AimsSchool;
        }

        public String getChannel() {
            return Channel;
        }

        public void setChannel(String Channel) {
            this.Channel = Channel;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        /**
         * Tel's accessors sit after Address rather than next to the field. setTel's parameter is
         * the lower-case tel, so the assignment needs no this.
         */
        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public int getPayQaNum() {
            return PayQaNum;
        }

        public void setPayQaNum(int PayQaNum) {
            this.PayQaNum = PayQaNum;
        }

        public String getSafePwd() {
            return SafePwd;
        }

        public void setSafePwd(String SafePwd) {
            this.SafePwd = SafePwd;
        }

        public String getSafeTel() {
            return SafeTel;
        }

        public void setSafeTel(String SafeTel) {
            this.SafeTel = SafeTel;
        }

        public String getIMEI() {
            return IMEI;
        }

        public void setIMEI(String IMEI) {
            this.IMEI = IMEI;
        }

        public String getAuthChannel() {
            return AuthChannel;
        }

        public void setAuthChannel(String AuthChannel) {
            this.AuthChannel = AuthChannel;
        }
    }
}
