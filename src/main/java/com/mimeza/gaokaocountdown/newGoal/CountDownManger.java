/*
 * Keeps the in-memory countdown items and sends create, modify and delete requests for them to the
 * server. synchCountDownWithServer fills the full list sorted by days left, and justSynch splits
 * it into one main (top) item and the rest. getServerCountDownNum reads that list so that add and
 * modify either change the user's own items or first create a top item. Network replies never
 * change the lists here; their handlers post MsgOnModifyCountDown on EventBus or call a callback.
 * When the edited item is top, the config is saved and the home-screen widget redrawn at once,
 * before any reply arrives.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.home.CallHome;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CountDownManger {
    /**
     * Counts the items held in _listCountDown. It is zero after reset or after syncing an empty
     * list, and the add and modify paths then send a create request for a top item.
     */
    public int getServerCountDownNum() {
        return _listCountDown.size();
    }

    private String mainBg;
    public String getMainBg() {
        return mainBg;
    }
    public void setMainBg(String mainBg) {
        this.mainBg = mainBg;
    }

    /**
     * Public as well as exposed through the getter and setter below; it starts as black and reset
     * does not restore it.
     */
    public int _textColor = Color.BLACK;
    public int getTextColor() { return _textColor;}
    public void setTextColor(int c) {_textColor = c;}
    /**
     * Drops all synced items and puts in a local main item with id 1, marked top, whose end is
     * midnight on month 12 day 22 of the chosen year.
     */
    public void reset() {
        CountDownBean n = new CountDownBean();
        n.setId(1);
        n.setTitle("距离考研还有");
        n.setTop(true);
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to compare against plain month numbers
        // such as 6 and 12.
        int m = calendar.get(Calendar.MONTH)+1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Picks the target year by app type. Type 3 moves to next year from month 12 day 25, type
        // 2 from month 6 day 12, and others from month 6 day 10. Example for the last case: month
        // 6 day 9 keeps year y, while day 10 or any day in month 7 gives y+1.
        if(ConfigManager.getInstance().getAppType() == 3) {
            if((m == 12 && d >= 25)){
                y += 1;
            }
        }else if(ConfigManager.getInstance().getAppType() == 2){
            if((m == 6 && d >= 12) || m > 6){
                y += 1;
            }
        }else {
            if((m == 6 && d >= 10) || m > 6){
                y += 1;
            }
        }
        try {
            // If parsing fails the exception is swallowed and the bean keeps whatever end time it
            // was built with.
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.format("%d-12-22 00:00:00", y)).getTime();
            n.setEndTime(t);
        } catch (Exception e) {
        }

        _localMainCountDown = n;
        _listCountDown.clear();
        _localOtherCountDown.clear();

        // Empty rather than null, so callers reading getMainBg after reset get a non-null string.
        mainBg = "";

    }

    /**
     * A null list leaves everything untouched. Type 1 replaces the stored items, and any other
     * type appends to them. Only the incoming batch is sorted, and it is sorted in place, so the
     * caller's list is reordered too.
     */
    public void synchCountDownWithServer(ArrayList<CountDownBean> l, Context c, int type) {
        if(l != null) {
            //1全部覆盖
            if(1 == type) {
                _listCountDown.clear();
            }

            Collections.sort(l, new Comparator<CountDownBean>() {
                @Override
                public int compare(CountDownBean o1, CountDownBean o2) {
                    // Ascending by days left, so an item 3 days away comes before one 10 days
                    // away.
                    return o1.getLeftDays() - o2.getLeftDays();
                }
            });

            _listCountDown.addAll(l);

            justSynch();
        }
    }

    /**
     * Rebuilds the main and other views from _listCountDown. If several items are top, the last
     * one in list order wins. If none is top, the previous main item, such as the one from reset,
     * stays.
     */
    public void justSynch() {
        _localOtherCountDown.clear();
        for(int i=0; i<_listCountDown.size(); ++i) {
            if(_listCountDown.get(i).isTop()) {
                _localMainCountDown = _listCountDown.get(i);
            }else {
                _localOtherCountDown.add(_listCountDown.get(i));
            }
        }
    }

    public CountDownBean getMainCountDown() {
        return _localMainCountDown;
    }
    /**
     * Returns the field itself, so callers that change it change the manager's state until the
     * next justSynch.
     */
    public ArrayList<CountDownBean> getOtherCountDown() {
        return _localOtherCountDown;
    }
    public ArrayList<CountDownBean> getAllCountDown() {return _listCountDown;}


    /**
     * With no synced items, a top item is created first from the stored config, and only after
     * that reply does the bean itself go up when isSet is true, so the two requests reach the
     * server in that order. With synced items, only the bean is created, and only if isSet is
     * true.
     */
    public void onAddCountDown(final CountDownBean bean, final long timestream, final boolean isSet, final CallHome callback, final Context c) {
        if(getServerCountDownNum() <= 0) {
            DataManager.MyCountDown my = DataManager.getInstance().getConfig()._myCountDown;

            Net.Req.ReqCreateCountDown req = new Net.Req.ReqCreateCountDown();
            req.uid = "" + DataManager.getInstance().getUserInfo().uid;
            req.istop = true;
            req.title = DataManager.getInstance().getCountDownTip();
            req.isLunar = false;
            req.repeatType = 0;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String ddl = String.format("%d-%d-%d %d:%d:%d",
                    DataManager.getInstance().getConfig().gaoKaoYear, 12, 22, 0, 0, 0);

            // The stored endTime gets ":00" appended before parsing; when it is unset, the default
            // is month 12 day 22 of gaoKaoYear. For year Y that default is "Y-12-22 0:0:0", which
            // the pattern still parses because numeric fields accept single digits. On a parse
            // failure, targettime stays unset and the request is still sent.
            if (Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.endTime)) {
                ddl = DataManager.getInstance().getConfig()._myCountDown.endTime + ":00";

                try {
                    req.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", sdf.parse(ddl).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    req.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", sdf.parse(ddl).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            Call<CommonRetBean> call = NetManager.getInstance().create(Net.Req.class).createCountDown(Net.java2Map(req));
            call.enqueue(new NetManager.CallbackEx<CommonRetBean>(){

                @Override
                public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                    // callback runs only when the server reports success, but the second create
                    // below is sent either way once a reply arrives.
                    if(response.body().isRet_success()) {
                        callback.back();
                    }

                    if (isSet) {
                        Net.Req.ReqCreateCountDown req = new Net.Req.ReqCreateCountDown();
                        req.uid = "" + DataManager.getInstance().getUserInfo().uid;
                        req.istop = bean.isTop();
                        req.title = bean.getTitle();
                        req.isLunar = bean.isLunar();
                        req.repeatType = bean.getRepeatType();
                        req.eachDays = bean.getEachDays();
                        req.eachType = bean.getEachType();
                        req.category = bean.getCategory();
                        req.isLeapMonth = bean.isLeapMonth();

                        req.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", timestream);

                        Call<CommonRetBean> call2 = NetManager.getInstance().create(Net.Req.class).createCountDown(Net.java2Map(req));
                        call2.enqueue(new NetManager.CallbackEx<CommonRetBean>(){

                            @Override
                            public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                                // Posting the event is how the rest of the app learns to refresh;
                                // the lists here are not updated.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnModifyCountDown, null));
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }

                }

                @Override
                public void onFailed() {

                }
            });

        }  else {
            if (isSet) {
                Net.Req.ReqCreateCountDown req = new Net.Req.ReqCreateCountDown();
                req.uid = "" + DataManager.getInstance().getUserInfo().uid;
                req.istop = bean.isTop();
                req.title = bean.getTitle();
                req.isLunar = bean.isLunar();
                req.repeatType = bean.getRepeatType();
                req.eachDays = bean.getEachDays();
                req.eachType = bean.getEachType();
                req.category = bean.getCategory();
                req.isLeapMonth = bean.isLeapMonth();

                req.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", timestream);

                Call<CommonRetBean> call = NetManager.getInstance().create(Net.Req.class).createCountDown(Net.java2Map(req));
                call.enqueue(new NetManager.CallbackEx<CommonRetBean>(){

                    @Override
                    public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnModifyCountDown, null));
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }


        // Runs straight after the requests are queued, whether or not they succeed. A top item's
        // time and title become the local config, which is saved, and then the widget's two text
        // views are refreshed.
        if(bean.isTop()) {
            DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
            DataManager.getInstance().getConfig()._myCountDown.endTime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", timestream);
            DataManager.getInstance().getConfig()._myCountDown.tip = bean.getTitle();

            DataManager.getInstance().saveConfig(c);

            RemoteViews remoteViews = new RemoteViews(c.getPackageName(), R.layout.widget_count_down1);
            remoteViews.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
            // The days figure is computed from the config just saved, so it reflects the new
            // endTime.
            remoteViews.setTextViewText(R.id.time2, DataManager.getInstance().getCountDownLeftTime(c).getShowLeftDay() + "");

            AppWidgetManager.getInstance(c).updateAppWidget(new ComponentName(c, WidgetCountDown1.class), remoteViews);
        }
    }

    /**
     * With no server items there is nothing to modify, so a top item is created instead. Its
     * target time comes from the stored endTime, or the default date when that is unset, not from
     * timestamp, which is only written to local config below.
     */
    public void onModifyCountDown(CountDownBean bean, final long timestamp, Context c) {

        if(getServerCountDownNum() <= 0) {
            Net.Req.ReqCreateCountDown req = new Net.Req.ReqCreateCountDown();
            req.istop = true;
            req.title = bean.getTitle();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String ddl = String.format("%d-%d-%d %d:%d:%d",
                    DataManager.getInstance().getConfig().gaoKaoYear, 12, 22, 0, 0, 0);
            if (Tool.isStrOk(DataManager.getInstance().getConfig()._myCountDown.endTime)) {
                ddl = DataManager.getInstance().getConfig()._myCountDown.endTime + ":00";
            }

            try {
                req.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", sdf.parse(ddl).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            req.uid = "" + DataManager.getInstance().getUserInfo().uid;
            req.isLunar = bean.isLunar();
            req.repeatType = bean.getRepeatType();
            req.eachDays = bean.getEachDays();
            req.eachType = bean.getEachType();
            req.category = bean.getCategory();
            req.isLeapMonth = bean.isLeapMonth();
            Call<CommonRetBean> call = NetManager.getInstance().create(Net.Req.class).createCountDown(Net.java2Map(req));
            call.enqueue(new NetManager.CallbackEx<CommonRetBean>(){
                @Override
                public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnModifyCountDown, null));
                }

                @Override
                public void onFailed() {

                }
            });
        }else {
            // Items exist, so the bean is changed in place by its id, using the timestamp given
            // rather than the stored endTime.
            Net.Req.ReqModifyCountDown ss = new Net.Req.ReqModifyCountDown();
            ss.uid = "" + DataManager.getInstance().getUserInfo().uid;
            ss.id = bean.getId();
            ss.istop = bean.isTop();
            ss.title = bean.getTitle();
            ss.isLunar = bean.isLunar();
            ss.repeatType = bean.getRepeatType();
            ss.eachDays = bean.getEachDays();
            ss.eachType = bean.getEachType();
            ss.category = bean.getCategory();
            ss.isLeapMonth = bean.isLeapMonth();
            ss.targettime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", timestamp);
            Call<CommonRetBean> call = NetManager.getInstance().create(Net.Req.class).modifyCountDown(Net.java2Map(ss));
            call.enqueue(new NetManager.CallbackEx<CommonRetBean>(){
                @Override
                public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnModifyCountDown, null));
                }

                @Override
                public void onFailed() {

                }
            });
        }

        // Same local config save and widget refresh as in onAddCountDown, done without waiting for
        // the server.
        if(bean.isTop()) {
            DataManager.getInstance().getConfig()._myCountDown.bEnableMy = true;
            DataManager.getInstance().getConfig()._myCountDown.endTime = Tool.getTimeStr("yyyy-MM-dd HH:mm:ss", timestamp);
            DataManager.getInstance().getConfig()._myCountDown.tip = bean.getTitle();

            DataManager.getInstance().saveConfig(c);

            RemoteViews remoteViews = new RemoteViews(c.getPackageName(), R.layout.widget_count_down1);
            remoteViews.setTextViewText(R.id.time1, DataManager.getInstance().getConfig()._myCountDown.tip);
            remoteViews.setTextViewText(R.id.time2, DataManager.getInstance().getCountDownLeftTime(c).getShowLeftDay() + "");

            AppWidgetManager.getInstance(c).updateAppWidget(new ComponentName(c, WidgetCountDown1.class), remoteViews);
        }
    }

    /**
     * Only items in the other list can be deleted. The main item's id and unknown ids both return
     * false with no request sent.
     */
    public boolean onDelCountDown(int id) {
        if(id == _localMainCountDown.getId()) {

        } else {
            for(int i=0; i<_localOtherCountDown.size(); ++i) {
                if(_localOtherCountDown.get(i).getId() == id) {

                    Net.Req.ReqId s = new Net.Req.ReqId();
                    s.uid = "" + DataManager.getInstance().getUserInfo().uid;
                    s.id = id;
                    Call<CommonRetBean> call = NetManager.getInstance().create(Net.Req.class).delCountDown(Net.java2Map(s));
                    call.enqueue(new NetManager.CallbackEx<CommonRetBean>(){

                        @Override
                        public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnModifyCountDown, null));
                        }

                        @Override
                        public void onFailed() {

                        }
                    });

                    // true means the request was queued, not that the server removed the item; the
                    // list is left as is until the next sync.
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * The synced items in the order they were added, each batch sorted by days left; the main and
     * other views are built from it.
     */
    private ArrayList<CountDownBean> _listCountDown = new ArrayList<>();
    public ArrayList<String> get_title() {
        return _title;
    }

    public void set_title(ArrayList<String> _title) {
        this._title = _title;
    }

    /**
     * Read and replaced only through the accessors above; nothing else in this class uses it.
     */
    private ArrayList<String> _title = new ArrayList<>();
    private CountDownBean _localMainCountDown = new CountDownBean();
    /**
     * Marked transient so serializers that honor the modifier skip it; justSynch can rebuild it
     * from _listCountDown.
     */
    private transient ArrayList<CountDownBean> _localOtherCountDown = new ArrayList<>();

    /**
     * Calling reset here means a main item exists before any sync, so getMainCountDown and
     * onDelCountDown never see null unless a synced top item was null.
     */
    public CountDownManger() {
        reset();
    }

    public class SortCountDown implements Comparator<CountDownBean> {
        @Override
        public int compare(CountDownBean o1, CountDownBean o2) {
            // Orders by end time, earliest first. Long.compare avoids the overflow that
            // subtracting two long values and casting to int could cause.
            return Long.compare(o1.getEndTime(), o2.getEndTime());
        }
    }
}
