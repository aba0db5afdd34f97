/*
 * Holds a response of status fields, an untyped ret_object and a list of RetDataBean entries, each
 * mixing int ids, an int State, a double Balance and two strings. Every method only reads or
 * overwrites its own field, with no validation or derived values. Fields never set keep Java
 * defaults, so ret_data stays null and numbers stay zero until their setters run.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class goalGainBean
{
    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    /**
     * Untyped, so callers must check its runtime type before casting what comes back.
     */
    private Object ret_object;
    /**
     * Null until setRet_data is called; setRet_data stores the given list itself, not a copy, so
     * the caller and this object share it.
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

    public void setRet_data(List<RetDataBean> ret_data)
    {
        this.ret_data = ret_data;
    }

    public static class RetDataBean
    {
        private int Id;
        private int Aid;
        private int State;
        private int Uid;
        /**
         * A double, so repeated additions can drift; for example adding 0.1 ten times gives
         * 0.9999999999999999, not 1.0.
         */
        private double Balance;
        private String Title;
        /**
         * Spelled NikeName, and its accessors are getNikeName and setNikeName, so code reaching it
         * must use that spelling.
         */
        private String NikeName;
        private int R;

        public int getR() {
            return R;
        }

        public void setR(int r) {
            R = r;
        }

        public int getId()
        {
            return Id;
        }

        public void setId(int Id)
        {
            this.Id = Id;
        }

        public int getAid()
        {
            return Aid;
        }

        public void setAid(int Aid)
        {
            this.Aid = Aid;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Assigns through the bare field name because the lowercase parameter title does not
         * shadow Title.
         */
        public void setTitle(String title) {
            Title = title;
        }

        public int getState()
        {
            return State;
        }

        public void setState(int State)
        {
            this.State = State;
        }

        public int getUid()
        {
            return Uid;
        }

        public void setUid(int Uid)
        {
            this.Uid = Uid;
        }

        public String getNikeName()
        {
            return NikeName;
        }

        /**
         * Same pattern: the lowercase parameter nikeName is distinct from the field NikeName, so
         * no this. prefix is needed.
         */
        public void setNikeName(String nikeName)
        {
            NikeName = nikeName;
        }

        public double getBalance()
        {
            return Balance;
        }

        public void setBalance(double Balance)
        {
            this.Balance = Balance;
        }
    }
}
