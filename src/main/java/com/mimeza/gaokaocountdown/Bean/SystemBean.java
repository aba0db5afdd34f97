/*
 * Holds a response with status fields, an untyped ret_data and a RetObjectBean of int settings.
 * Unlike the other fields, ret_object starts as a fresh RetObjectBean whose own fields start with
 * set values, so a SystemBean built with nothing set still yields numbers from getRet_object().
 * The getters and setters only read and overwrite fields.
 */
package com.mimeza.gaokaocountdown.Bean;

public class SystemBean
{
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_data;

    /**
     * Created eagerly, so getRet_object returns null only after setRet_object(null) has been
     * called.
     */
    private RetObjectBean ret_object = new RetObjectBean();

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

    public Object getRet_data()
    {
        return ret_data;
    }

    public void setRet_data(Object ret_data)
    {
        this.ret_data = ret_data;
    }

    public RetObjectBean getRet_object()
    {
        return ret_object;
    }

    /**
     * Replaces the whole settings object; nothing from the old one is merged in, so the new object
     * supplies every value.
     */
    public void setRet_object(RetObjectBean ret_object)
    {
        this.ret_object = ret_object;
    }

    /**
     * Int settings, each with its own starting value that stays in place until its setter runs.
     */
    public static class RetObjectBean
    {
        /**
         * Starting values are 0, 1, 0, 1000 and 1 for these five fields in order, which is what a
         * freshly built RetObjectBean reports.
         */
        private int ShowShareBt = 0;
        private int ShowClearBt = 1;
        private int ShowZy = 0;
        private int PointPer = 1000;
        private int CheckPic = 1;

        public int getCheckPic() {
            return CheckPic;
        }

        public void setCheckPic(int checkPic) {
            CheckPic = checkPic;
        }

        public int getPointPer() {
            return PointPer;
        }

        /**
         * Accepts any int, including zero or a negative, since no range check is made.
         */
        public void setPointPer(int pointPer) {
            PointPer = pointPer;
        }

        public int getShowZy() {
            return ShowZy;
        }

        public void setShowZy(int showZy) {
            ShowZy = showZy;
        }

        public int getShowClearBt() {
            return ShowClearBt;
        }

        public void setShowClearBt(int showClearBt) {
            ShowClearBt = showClearBt;
        }

        public int getShowShareBt()
        {
            return ShowShareBt;
        }

        public void setShowShareBt(int showShareBt)
        {
            ShowShareBt = showShareBt;
        }
    }
}
