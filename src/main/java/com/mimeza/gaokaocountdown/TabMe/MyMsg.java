/*
 * Keeps, per message type, the time in epoch milliseconds at which that type was last requested,
 * in one static map that every caller shares. init installs a stored map or an empty one,
 * refreshReqTime stamps a type with the current time, and save writes the map into the DataManager
 * config, saves it and sends it to the server. parseSystemMsg compares each item's server creation
 * time with the stamp to flag and count new items, and getLastReqTimeStr gives the stamp as the
 * text sent as a request's pretime.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyMsg {
    /**
     * Keys are the Msg* type constants and values are epoch milliseconds; this object is what gets
     * stored in the config as newMsgInfo.
     */
    public static class  MyMsgAllInfo{
        public Map<Integer, Long> data = new HashMap<Integer, Long>();
    }
    private static MyMsgAllInfo sInfo = new MyMsgAllInfo();

    public static final int MsgGoalReply = 1;
    public static final int MsgAskReply = 2;
    public static final int MsgSystem = 3;
    public static final int MsgGoalWatchCash = 4;
    public static final int MsgGoalWatch = 5;

    public long _lastReqTime = 0;
    public int _currentMsgType = 2;
    /**
     * A type never stamped gives 0, so any item with a parsed creation time after the epoch counts
     * as new.
     */
    public static  long getLastReqTime(int msgType){
        if(sInfo.data.containsKey(msgType)){
            return sInfo.data.get(msgType);
        }
        else{
            return 0;
        }
    }

    /**
     * A null argument means there is no saved state, so the map starts empty; either way the
     * earlier shared object and its stamps are dropped.
     */
    public static  void init(MyMsgAllInfo info){
        if(info == null) {
            sInfo = new MyMsgAllInfo();
        }
        else{
            sInfo = info;
        }
    }

    public static void save(Context context){
        // The shared object itself goes into the config, so later stamps change what the config
        // holds even before the next save.
        DataManager.getInstance().getConfig()._myCountDown.newMsgInfo = sInfo;
        DataManager.getInstance().saveConfig(context);
        DataManager.getInstance().sendConfigToServer();
    }

    public static String getLastReqTimeStr(int msgType){
         Long date = getLastReqTime(msgType);
         // The pattern uses the device's default time zone, so stamp 0 formats as the epoch in
         // local time, for example "1970-01-01 08:00:00" at UTC+8.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         return format.format(new Date(date));
    }

    public static  void refreshReqTime(int msgType){
        sInfo.data.put(msgType, System.currentTimeMillis());
    }

    public static long parserServerTime(String time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A 'T' between date and time selects the ISO-style pattern. Any text after the seconds is
        // ignored by parse, and the result is read in the device's time zone.
        if(time.contains("T")){
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        }
        long date = 0;
        try {
            date = format.parse(time).getTime();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns 0, which is never later than a stamp, so such an item is not
        // counted as new.
        return date;
    }

    /**
     * Only items created strictly after the stamp count; this method neither refreshes nor saves
     * the stamp. A null list gives 0.
     */
    public static int parseSystemMsg(ArrayList<Net.ReqMsg.AskReplyMsgItem> listItems ,int msgType){
        int count = 0;
        if(listItems == null)return count;
        long last = getLastReqTime(msgType);
        for(int i = 0; i < listItems.size(); ++i){
            Net.ReqMsg.AskReplyMsgItem temp = listItems.get(i);
            long currentCreate = parserServerTime(temp.CreateTime);
            if(last < currentCreate){
                count++;
                temp.isNew = true;
            }
            else{
                temp.isNew = false;
            }
        }
        return count;
    }
}
