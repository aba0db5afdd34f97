package com.mimeza.gaokaocountdown.newGoal.home;

import android.content.Context;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.newGoal.RecommendMottoBean;

import java.util.Calendar;
import java.util.Date;

/**
 * Caches the recommended motto together with the time it was fetched.
 */
public class MottoManger {

    protected boolean fixed;
    protected long lastReqTime;
    protected RecommendMottoBean.RetObjectBean info;

    /**
     * True when no motto is cached. It is also true when the motto is not fixed and was fetched on
     * another calendar day (year and day of year are compared), for example 5 March and 5 April.
     */
    public boolean canGetMotto(){

        boolean b = false;
        if(!fixed && null != info){
            Calendar calendar = Calendar.getInstance();

            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            Date date = new Date(lastReqTime);
            calendar.setTime(date);
            if(day != calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)){
                b = true;
            }
        }

        if(null == info){
            b = true;
        }

        return b;
    }

    /**
     * Stamps the fetch time, stores the motto and persists the config.
     */
    public void onGetMotto(RecommendMottoBean.RetObjectBean info, boolean fixed, Context context){
        lastReqTime = System.currentTimeMillis();
        this.info = info;
        setFixed(fixed);
        DataManager.getInstance().saveConfig(context);
    }

    public RecommendMottoBean.RetObjectBean getMotto(){
        return info;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
