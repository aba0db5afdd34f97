/*
 * Holds a response of status fields plus a list of entries, each an int Mid, a Src string and two
 * int fields. Getters return fields and setters overwrite them with no checks; unlike the other
 * response classes here it has no ret_object. Unset fields keep Java defaults, so ret_data is null
 * until set.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class WallPaperListBean
{
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    /**
     * Null until setRet_data runs; the setter keeps the caller's list reference rather than a
     * copy, so changes to that list appear here.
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

    public List<RetDataBean> getRet_data()
    {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data)
    {
        this.ret_data = ret_data;
    }

    public static class RetDataBean
    {
        private int Mid;
        private String Src;
        /**
         * Plain int with default 0; any value is accepted.
         */
        private int Type;
        /**
         * Stored as an int rather than a boolean, so callers compare it to a number themselves;
         * nothing limits it to 0 or 1.
         */
        private int IsVip;

        public int getMid()
        {
            return Mid;
        }

        public void setMid(int Mid)
        {
            this.Mid = Mid;
        }

        public String getSrc()
        {
            return Src;
        }

        public void setSrc(String Src)
        {
            this.Src = Src;
        }

        public int getType()
        {
            return Type;
        }

        public void setType(int Type)
        {
            this.Type = Type;
        }

        public int getIsVip()
        {
            return IsVip;
        }

        public void setIsVip(int IsVip)
        {
            this.IsVip = IsVip;
        }
    }
}
