/*
 * A started service that polls three message feeds at random times inside three daily windows and
 * posts a notification for the newest item of each. Each start cancels the pending alarm and runs
 * a MessageThread, which schedules the next alarm broadcast to AlarmReceiver and then passes the
 * current hour and minute to checkReq. checkReq uses three TimeReq windows, opening at 7, 12 and
 * 18 o'clock plus a random 0 to 119 minutes, and calls checkNewMsg at most once per window per
 * day. checkNewMsg sends three requests whose responses reach showMsg.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNewMsgService extends Service{
    /**
     * Null only before this instance's first start; onStartCommand reads it to tell a first start
     * from later ones.
     */
    private MessageThread messageThread = null;

    /**
     * Raised after each notification, so each new one is added beside the earlier ones rather than
     * replacing them.
     */
    private int messageNotificationID = 1000;

    private NotificationManager messageNotificatioManager = null;

    /**
     * Each window picks a target between its hour and 119 minutes later, so the first lies between
     * 7:00 and 8:59.
     */
    private TimeReq _req1 = new TimeReq( 7);
    private TimeReq _req2 = new TimeReq( 12);
    private TimeReq _req3 = new TimeReq( 18);

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // showMsg and createChannelId use this manager, so notifications can only be posted after
        // a start has set it.
        messageNotificatioManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        DataManager.getInstance().init(this);

        Calendar calendar = Calendar.getInstance();
        Date d = new Date(System.currentTimeMillis());
        calendar.setTime(d);
        // HOUR_OF_DAY is 0 to 23 in local time, the same scale as the window hours.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        // Windows already due when the service starts are marked sent, so a restart does not
        // notify for them again; only later windows stay pending. The alarm's own starts (a
        // thread has run before) skip this, or every due window would be marked before its check.
        if (messageThread == null) {
        if(_req1.isTimeOk(hour, min)) {
            _req1.setSendReq();
        }
        if(_req2.isTimeOk(hour, min)){
            _req2.setSendReq();
        }
        if(_req3.isTimeOk(hour, min)) {
            _req3.setSendReq();
        }
        }

        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 999 and the AlarmReceiver intent match those the thread uses, so cancel
        // removes an alarm an earlier thread set before a new one is scheduled.
        int requestCode = 999;
        Intent ALintent = new Intent( this,AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, ALintent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingIntent);

        messageThread = new MessageThread();
        messageThread.start();
        // START_STICKY asks the system to recreate the service if it is killed, calling this
        // method again with a null intent.
        return START_STICKY;
    }

    /**
     * A time before the first window's target, such as just after midnight, counts as a new day:
     * all three windows get new random targets and are marked unsent. The first check then uses
     * the new target, so a call at 7:50 whose old target was 8:10 still sends if the new draw is
     * 7:50 or earlier. Only the first unsent window is examined per call, so with targets 7:45,
     * 12:30 and 18:10 and none sent at 13:00, one call sends for window 1 and the next alarm's
     * call for window 2.
     */
    private void checkReq(int hour, int min){
        if(!_req1.isTimeOk(hour, min)){
            _req1.reset();
            _req2.reset();
            _req3.reset();
        }
        if(!_req1.isSendReq()){
            if(_req1.isTimeOk(hour, min)) {
                checkNewMsg();
                _req1.setSendReq();
            }
        }
        else if(!_req2.isSendReq()){
            if(_req2.isTimeOk(hour, min)) {
                checkNewMsg();
                _req2.setSendReq();
            }
        }
        else if(!_req3.isSendReq()){
            if(_req3.isTimeOk(hour, min)) {
                checkNewMsg();
                _req3.setSendReq();
            }
        }
    }

    /**
     * Asks each feed for one item (page 1, limit 1) created after that type's stamp. Stamps are
     * not refreshed here, so an item still later than its stamp is reported again at the next
     * window.
     */
    private void checkNewMsg(){
        Net.ReqMsg.ReqGetMsg req = new Net.ReqMsg.ReqGetMsg();
        req.limit = 1;
        req.page = 1;
        req.pretime = MyMsg.getLastReqTimeStr(MyMsg.MsgSystem);
        NetManager.getInstance().getSystemMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                // Only HTTP 200 shows anything; onFailure does nothing, so a failed poll simply
                // waits for the next window.
                if(200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    if(back.ret_count > 0 && back.ret_data != null && back.ret_data.size() > 0){
                        // System messages use the item's own title; the two reply feeds below use
                        // fixed titles.
                        Net.ReqMsg.AskReplyMsgItem item = back.ret_data.get(0);
                        String content = "收到新的消息啦O(∩_∩)O！";
                        showMsg(content, item.Title, item.Content);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });

        req.pretime = MyMsg.getLastReqTimeStr(MyMsg.MsgAskReply);
        NetManager.getInstance().getAskReplyMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if(200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    if(back.ret_count > 0 && back.ret_data != null && back.ret_data.size() > 0){
                        Net.ReqMsg.AskReplyMsgItem item = back.ret_data.get(0);
                        String content = "收到新的回复啦O(∩_∩)O！";
                        showMsg(content, "新的回复", item.Content);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });

        req.pretime = MyMsg.getLastReqTimeStr(MyMsg.MsgGoalReply);
        NetManager.getInstance().getGoalReplyMsg(req, new Callback<Net.ReqMsg.BackAskReplyMsg>() {
            @Override
            public void onResponse(Call<Net.ReqMsg.BackAskReplyMsg> call, Response<Net.ReqMsg.BackAskReplyMsg> response) {
                if(200 == response.code()){
                    Net.ReqMsg.BackAskReplyMsg back = response.body();
                    if(back.ret_count > 0 && back.ret_data != null && back.ret_data.size() > 0){
                        Net.ReqMsg.AskReplyMsgItem item = back.ret_data.get(0);
                        String content = "收到新的目标评论啦O(∩_∩)O！";
                        showMsg(content, "新的评论", item.Content);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqMsg.BackAskReplyMsg> call, Throwable t) {

            }
        });
    }

    public String getServerMessage() {
        return "NEWS!";
    }
    class MessageThread extends Thread{
        @Override
        public void run() {

            Random rand = new Random();
            // Draws 0 to 29; draws below 5 become 7, so the next alarm comes 5 to 29 minutes
            // later.
            int value = rand.nextInt(30);
            if(value < 5)value = 7;

            AlarmManager manager =
                    (AlarmManager) getSystemService(ALARM_SERVICE);
            // Elapsed realtime keeps counting while the device sleeps, and the WAKEUP type wakes
            // the device to deliver the broadcast.
            long triggerAtTime = SystemClock.elapsedRealtime() + 60 * 1000 * value;
            Intent i = new Intent( MyNewMsgService.this,AlarmReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast( MyNewMsgService.this, 999, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // From API 23 the alarm may fire in Doze idle, from API 19 setExact keeps it exact,
            // and before 19 plain set was already exact.
            if (Build.VERSION.SDK_INT >= 23) {
                manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
            }
            else if (Build.VERSION.SDK_INT >= 19) {
                manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
            }
            else {
                manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pi);
            }

            Calendar calendar = Calendar.getInstance();
            Date d = new Date(System.currentTimeMillis());
            calendar.setTime(d);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);

            // The alarm is set before the check, so the next poll is already scheduled whatever
            // the check does.
            checkReq(hour, min);
        }
    }

    /**
     * Only called on API 26 and later. Creating a channel whose id already exists does not make a
     * second one, so calling this before each notification is allowed.
     */
    public void createChannelId(String id) {
        NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup("group_second", "通知渠道组2");
        messageNotificatioManager.createNotificationChannelGroup(notificationChannelGroup);

        NotificationChannel channel = new NotificationChannel(id,
                "通知渠道2", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLightColor(Color.GREEN); //小红点颜色
        channel.setGroup("group_second"); //设置属于哪个组
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); //设置是否显示在锁屏界面
        //创建channel
        messageNotificatioManager.createNotificationChannel(channel);
    }

    private void showMsg(String content, String title, String text){
        // Any null text skips the notification. Tapping it opens ActivityMyMsg, and auto-cancel
        // removes it once tapped.
        if(content == null || title == null || text == null)return;
        PendingIntent pi = PendingIntent.getActivity(MyNewMsgService.this, 0, new Intent(MyNewMsgService.this, ActivityMyMsg.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(MyNewMsgService.this);
        builder.setContentTitle(title).setContentText(text).setTicker(content).setAutoCancel(true).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentIntent(pi).setSmallIcon(R.mipmap.round);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "channel_second";
            createChannelId(id);
            builder.setChannelId(id);
        }
        messageNotificatioManager.notify(messageNotificationID, builder.build());
        messageNotificationID++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One daily window: a target hour and minute drawn from a start hour plus a random offset, and
     * a flag for whether its poll has run.
     */
    public class  TimeReq{
        private int _begainHour = 7;
        private int _range = 120;

        private int _addMin = 0;
        private int _reqHour = 0;
        private int _reqMin = 0;
        /**
         * Cleared only by reset, so a window sends at most once between resets.
         */
        private boolean _bSendReq = false;

        public TimeReq(int beg){
            _begainHour = beg;
            reset();
        }

        public void reset(){
            Random rand = new Random();
            // nextInt(120) gives 0 to 119; for example 95 minutes after 7 gives hour 8 and minute
            // 35.
            _addMin = rand.nextInt(_range);

            _reqHour = _begainHour + _addMin / 60;
            _reqMin = _addMin % 60;
            _bSendReq = false;
        }

        public  boolean isSendReq(){return  _bSendReq;}
        public void setSendReq(){_bSendReq = true;}

        /**
         * Compares clock time only, with no date, so after midnight it is false again; checkReq
         * relies on this to start a new day.
         */
        public boolean isTimeOk(int curHour, int curMin){
            if(curHour > _reqHour)return true;

            if(curHour == _reqHour){
                if(curMin >= _reqMin){
                    return  true;
                }
            }
            return false;
        }
    }
}
