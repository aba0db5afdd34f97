package com.mimeza.gaokaocountdown.newGoal;

import android.content.Context;

import com.mimeza.gaokaocountdown.Tool.DataManager;

import java.util.Calendar;
import java.util.Date;

public class MottoManger {
    protected long lastReqTime;
    protected boolean fixed;
    protected RecommendMottoBean.RetObjectBean info;

    /**
     * The year and the day of year are compared, so each calendar day allows a new request.
     * Because && binds tighter than ||, a missing motto always allows a request.
     */
    public boolean canGetMotto() {
        // Compares the calendar date of now and of the last request
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(new Date(lastReqTime));
        return !fixed && info != null && today != calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR) || info == null;
    }

    /**
     * When isTemp is false the motto becomes fixed, and canGetMotto stops allowing new requests
     * while info is set. The state is persisted through DataManager.
     */
    public void onGetMotto(RecommendMottoBean.RetObjectBean retObjectBean, boolean isTemp, Context context) {
        lastReqTime = System.currentTimeMillis();
        info = retObjectBean;
        setFixed(!isTemp);
        DataManager.getInstance().saveConfig(context);
    }

    public RecommendMottoBean.RetObjectBean getMotto() {
        return info;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
