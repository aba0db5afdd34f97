/*
 * Holds a test-detail response: the status fields, an untyped ret_data, and a RetObjectBean with
 * the test's detail record, its title texts, a bought flag, and order and result ids. The detail
 * record has every field of TestChildBean.RetDataBean except Title and Tips, and adds creation
 * time, an answer-mode flag, a test type, a large icon and an enabled flag. The title texts sit in
 * TitleBean, and both records carry a TestTitleId. All members are plain getters and setters that
 * store values as given.
 */
package com.mimeza.gaokaocountdown.test;

public class TestDetailLocalBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_data;
    /**
     * Null until set, so callers reach testDetail and title only after checking this object and
     * then each of them.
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

    public static class RetObjectBean {

        private TestDetailBean testDetail;
        private TitleBean title;
        /**
         * The getter is named isBBuy because the field is bBuy; since boolean fields start false,
         * an unset value reads as not bought.
         */
        private boolean bBuy;
        /**
         * Unset ints read as 0, so an id of 0 cannot be told apart from a missing one.
         */
        private int orderId;
        private int resultId;

        public TestDetailBean getTestDetail() {
            return testDetail;
        }

        public void setTestDetail(TestDetailBean testDetail) {
            this.testDetail = testDetail;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        public boolean isBBuy() {
            return bBuy;
        }

        public void setBBuy(boolean bBuy) {
            this.bBuy = bBuy;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getResultId() {
            return resultId;
        }

        public void setResultId(int resultId) {
            this.resultId = resultId;
        }

        /**
         * Holds the detail of one test. Prices are doubles: with PriceOld 29.9 and PriceNow 19.9,
         * the difference is not guaranteed to be exactly 10.0, because neither value is exact in
         * binary, so round before showing or comparing.
         */
        public static class TestDetailBean {

            private int Tid;
            private int TestTitleId;
            private String Category;
            /**
             * Kept as a string; nothing here parses or checks the date format.
             */
            private String CreateTime;
            private double PriceOld;
            private double PriceNow;
            private boolean Free;
            private double PriceDec;
            private boolean Pro;
            private int TestNum;
            private String Icon;
            private boolean AllSameAnswer;
            /**
             * A free string; this class defines no set of allowed values for it.
             */
            private String TestType;
            private String IconBig;
            /**
             * Starts false, so a record whose flag was never set reads as not enabled.
             */
            private boolean Enabled;

            public int getTid() {
                return Tid;
            }

            public void setTid(int Tid) {
                this.Tid = Tid;
            }

            public int getTestTitleId() {
                return TestTitleId;
            }

            public void setTestTitleId(int TestTitleId) {
                this.TestTitleId = TestTitleId;
            }

            public boolean isEnabled() {
                return Enabled;
            }

            /**
             * The lower-case parameter is assigned to the capitalized field, the same as the other
             * setters.
             */
            public void setEnabled(boolean enabled) {
                Enabled = enabled;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getCategory() {
                return Category;
            }

            public void setCategory(String Category) {
                this.Category = Category;
            }


            public double getPriceOld() {
                return PriceOld;
            }

            public void setPriceOld(double PriceOld) {
                this.PriceOld = PriceOld;
            }

            public double getPriceNow() {
                return PriceNow;
            }

            public void setPriceNow(double PriceNow) {
                this.PriceNow = PriceNow;
            }

            public boolean isFree() {
                return Free;
            }

            public void setFree(boolean Free) {
                this.Free = Free;
            }

            public double getPriceDec() {
                return PriceDec;
            }

            public void setPriceDec(double PriceDec) {
                this.PriceDec = PriceDec;
            }

            public boolean isPro() {
                return Pro;
            }

            public void setPro(boolean Pro) {
                this.Pro = Pro;
            }

            public int getTestNum() {
                return TestNum;
            }

            public void setTestNum(int TestNum) {
                this.TestNum = TestNum;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public boolean isAllSameAnswer() {
                return AllSameAnswer;
            }

            public void setAllSameAnswer(boolean AllSameAnswer) {
                this.AllSameAnswer = AllSameAnswer;
            }

            public String getTestType() {
                return TestType;
            }

            public void setTestType(String TestType) {
                this.TestType = TestType;
            }

            public String getIconBig() {
                return IconBig;
            }

            public void setIconBig(String IconBig) {
                this.IconBig = IconBig;
            }


        }

        /**
         * Every text field stays null until set, so code that shows these strings must allow for
         * null.
         */
        public static class TitleBean {

            private int TestTitleId;
            private String Title;
            private String Introduction;
            private String Tips;
            private String DescOneLine;



            private String IntroductionEx;

            /**
             * This id and the one in TestDetailBean are separate fields; nothing here checks that
             * they match.
             */
            public int getTestTitleId() {
                return TestTitleId;
            }

            public void setTestTitleId(int TestTitleId) {
                this.TestTitleId = TestTitleId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public String getTips() {
                return Tips;
            }

            public void setTips(String Tips) {
                this.Tips = Tips;
            }

            public String getDescOneLine() {
                return DescOneLine;
            }

            public void setDescOneLine(String DescOneLine) {
                this.DescOneLine = DescOneLine;
            }

            public String getIntroductionEx() {
                return IntroductionEx;
            }

            public void setIntroductionEx(String IntroductionEx) {
                this.IntroductionEx = IntroductionEx;
            }
        }
    }
}
