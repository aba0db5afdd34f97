/*
 * Returns a location string from a static builder shared by all instances, or the fixed fallback
 * text when that builder is null.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;

public class LocationUtil {

    private static StringBuilder location;
    private Context context;

    public LocationUtil(Context context) {
        this.context = context;
    }

    public String getLocation(){
        if (location!=null){
            stop();
            return location.toString();
        }
        return "神秘地区";
    }

    public void stop(){
    }
}
