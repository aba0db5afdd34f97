/*
 * Holds a response made of a status part (code, success flag, count, message and two untyped
 * values) and a list of records, each record nesting one more object. The three classes form a
 * tree: the outer object owns a list of RetDataBean, and each RetDataBean owns one GoodTypeBean.
 * No method computes anything; each getter returns its field and each setter overwrites it without
 * checks, so values stay exactly as the caller set them. Fields never set keep Java defaults: zero
 * for numbers, false for booleans, and null for strings, objects and the list.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class StudyCenterToolItemBean
{
    /**
     * Status number with no meaning given by this class, which never reads it itself, so callers
     * decide which codes count as failure and whether it agrees with ret_success.
     */
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    /**
     * Typed as Object, so whatever is stored here and in ret_object comes back uncast; a caller
     * must check its runtime type before casting.
     */
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Null until setRet_data is called, so callers that iterate it need a null check; a null list
     * and an empty list are separate states here.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code()
    {
        return ret_code;
    }

    public void setRet_code(int ret_code)
    {
        this.ret_code = ret_code;
    }

    public boolean isRet_success()
    {
        return ret_success;
    }

    public void setRet_success(boolean ret_success)
    {
        this.ret_success = ret_success;
    }

    public int getRet_count()
    {
        return ret_count;
    }

    public void setRet_count(int ret_count)
    {
        this.ret_count = ret_count;
    }

    public String getRet_msg()
    {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg)
    {
        this.ret_msg = ret_msg;
    }

    public Object getRet_ticket()
    {
        return ret_ticket;
    }

    public void setRet_ticket(Object ret_ticket)
    {
        this.ret_ticket = ret_ticket;
    }

    public Object getRet_object()
    {
        return ret_object;
    }

    public void setRet_object(Object ret_object)
    {
        this.ret_object = ret_object;
    }

    public List<RetDataBean> getRet_data()
    {
        return ret_data;
    }

    /**
     * Stores the given list reference itself without copying, so later changes the caller makes to
     * that list show through getRet_data, and the reverse.
     */
    public void setRet_data(List<RetDataBean> ret_data)
    {
        this.ret_data = ret_data;
    }

    /**
     * One record of ret_data: strings, two money amounts, an int count and a single nested
     * GoodTypeBean reached through getGoodType.
     */
    public static class RetDataBean
    {
        private int ID;
        private String ShipNum;
        private String Msg;
        /**
         * Money amounts here and in Price are doubles, so sums of them can carry binary rounding
         * error; for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double PayCash;
        private int PayNum;
        private String Tel;
        private String Consignee;
        private String Address;
        private double Price;
        private String Src;
        private String SrcThumb;
        /**
         * Null unless setGoodType is called, so a chained call such as getGoodType().getTitle()
         * throws NullPointerException on a record whose nested object was never set.
         */
        private GoodTypeBean goodType;

        public double getPayCash()
        {
            return PayCash;
        }

        /**
         * Assigns through the bare field name because the lowercase parameter payCash does not
         * shadow PayCash; the setters below take same-cased parameters and therefore need this.
         */
        public void setPayCash(double payCash)
        {
            PayCash = payCash;
        }

        public int getID()
        {
            return ID;
        }

        public void setID(int ID)
        {
            this.ID = ID;
        }

        public String getShipNum()
        {
            return ShipNum;
        }

        public void setShipNum(String ShipNum)
        {
            this.ShipNum = ShipNum;
        }

        public String getMsg()
        {
            return Msg;
        }

        public void setMsg(String Msg)
        {
            this.Msg = Msg;
        }

        public int getPayNum()
        {
            return PayNum;
        }

        public void setPayNum(int PayNum)
        {
            this.PayNum = PayNum;
        }

        public String getTel()
        {
            return Tel;
        }

        public void setTel(String Tel)
        {
            this.Tel = Tel;
        }

        public String getConsignee()
        {
            return Consignee;
        }

        public void setConsignee(String Consignee)
        {
            this.Consignee = Consignee;
        }

        public String getAddress()
        {
            return Address;
        }

        public void setAddress(String Address)
        {
            this.Address = Address;
        }

        public double getPrice()
        {
            return Price;
        }

        public void setPrice(double Price)
        {
            this.Price = Price;
        }

        public String getSrc()
        {
            return Src;
        }

        public void setSrc(String Src)
        {
            this.Src = Src;
        }

        public String getSrcThumb()
        {
            return SrcThumb;
        }

        public void setSrcThumb(String SrcThumb)
        {
            this.SrcThumb = SrcThumb;
        }

        public GoodTypeBean getGoodType()
        {
            return goodType;
        }

        public void setGoodType(GoodTypeBean goodType)
        {
            this.goodType = goodType;
        }

        /**
         * Nested object held by one RetDataBean, with two price fields and several int counters;
         * no relation between them is enforced, so PriceNow may exceed PriceOld or SellNum exceed
         * Num.
         */
        public static class GoodTypeBean
        {
            private int Id;
            private int ClassId;
            private String Title;
            private String Src;
            private String SrcMini;
            private double PriceNow;
            private double PriceOld;
            private int Num;
            private int SellNum;
            private int MaxPointNum;
            /**
             * The boolean field's name already starts with Is, so its getter is isIsEnabled and
             * its setter setIsEnabled; it defaults to false until set.
             */
            private boolean IsEnabled;

            public int getId()
            {
                return Id;
            }

            public void setId(int Id)
            {
                this.Id = Id;
            }

            public int getClassId()
            {
                return ClassId;
            }

            public void setClassId(int ClassId)
            {
                this.ClassId = ClassId;
            }

            public String getTitle()
            {
                return Title;
            }

            public void setTitle(String Title)
            {
                this.Title = Title;
            }

            public String getSrc()
            {
                return Src;
            }

            public void setSrc(String Src)
            {
                this.Src = Src;
            }

            public String getSrcMini()
            {
                return SrcMini;
            }

            public void setSrcMini(String SrcMini)
            {
                this.SrcMini = SrcMini;
            }

            public double getPriceNow()
            {
                return PriceNow;
            }

            public void setPriceNow(double PriceNow)
            {
                this.PriceNow = PriceNow;
            }

            public double getPriceOld()
            {
                return PriceOld;
            }

            public void setPriceOld(double PriceOld)
            {
                this.PriceOld = PriceOld;
            }

            public int getNum()
            {
                return Num;
            }

            public void setNum(int Num)
            {
                this.Num = Num;
            }

            public int getSellNum()
            {
                return SellNum;
            }

            public void setSellNum(int SellNum)
            {
                this.SellNum = SellNum;
            }

            public int getMaxPointNum()
            {
                return MaxPointNum;
            }

            public void setMaxPointNum(int MaxPointNum)
            {
                this.MaxPointNum = MaxPointNum;
            }

            public boolean isIsEnabled()
            {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled)
            {
                this.IsEnabled = IsEnabled;
            }
        }
    }
}
