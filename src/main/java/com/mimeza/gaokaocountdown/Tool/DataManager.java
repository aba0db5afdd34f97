/*
 * Holds the app's shared state in one eagerly created singleton: the signed-in user's profile
 * (UserInfo), local settings (UserConfig with its MyCountDown), and a map of home-screen widget
 * ids to countdowns. Each is stored as Gson JSON in its own SharedPreferences file. init loads
 * them once at startup. After that, callers change the in-memory objects and call the matching
 * save method to persist them. The login paths (onUserLoginOk, reLogin) refresh the profile, then
 * pull the server copy of the settings and the countdown list. getLeftTime, getCountDownLeftTime
 * and getOutHolidayLeftTime turn a "yyyy-MM-dd HH:mm" target into remaining time for dialogs and
 * widgets, and the class also bundles avatar, dialog and info-page helpers.
 */
package com.mimeza.gaokaocountdown.Tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.Bean.ScoreDif;
import com.mimeza.gaokaocountdown.Bean.SystemBean;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalRule;
import com.mimeza.gaokaocountdown.TabMe.ActivityBuyEvaluationPack;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.TabMe.ActivityWeb;
import com.mimeza.gaokaocountdown.TabMe.MyMsg;
import com.mimeza.gaokaocountdown.TabMe.UserLicenseActivity;
import com.mimeza.gaokaocountdown.newGoal.Config;
import com.mimeza.gaokaocountdown.newGoal.CountDownBean;
import com.mimeza.gaokaocountdown.newGoal.CountDownManger;
import com.mimeza.gaokaocountdown.newGoal.MottoManger;
import com.mimeza.gaokaocountdown.newGoal.MyCountDownListBean;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.newHome.ShareFormalData;
import com.mimeza.gaokaocountdown.newWallPaper.MainBgBean;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The constructor is private and ourInstance is created eagerly, so getInstance always returns the
 * same object. None of its mutable fields are synchronized, so reads and writes from different
 * threads are not coordinated.
 */
public class DataManager {
    public int _goal_planId = 0;
    /**
     * Starts as ShareMy, one of the share-type tags declared further down; callers overwrite it to
     * mark which share flow is in progress.
     */
    public String _currentShareType = ShareMy;
    public final static int GAOKAOYEAR = 2020;
    /**
     * Request codes for permission prompts. getPermissionReasonText maps each of these seven
     * values to the explanation shown to the user, and returns an empty string for any other
     * value.
     */
    public final static int PERMISSION_REASON_GOAL_SIGN = 1; // 目标签到
    public final static int PERMISSION_REASON_SAVE_TO_Gallery = 2; // 保存到相册
    public final static int PERMISSION_REASON_SELECT_HEAD = 3; // 选择头像
    public final static int PERMISSION_REASON_TAKE_HEAD = 4; // 拍照头像
    public final static int PERMISSION_REASON_GOAL_SIGN_TAKE_PHOTO = 5; // 目标拍照签到
    public final static int PERMISSION_REASON_SELECT_BG = 6; // 选壁纸
    public final static int PERMISSION_REASON_BG_TAKE_PHOTO = 7; // 拍照壁纸

    /**
     * The user profile, the user settings and the widget map each live in their own
     * SharedPreferences file, stored as a single JSON string under one key.
     */
    private static final String USER = "USER";
    private static final String USER_KEY = "USER_KEY";
    private static final String USERCONFIG = "USERCONFIG";
    private static final String USERCONFIG_KEY = "USERCONFIG_KEY";
    private static final String LOCALWIDGET_CONFIG = "LOCALWIDGET_CONFIG";
    private static final String LOCALWIDGET_KEY = "LOCALWIDGET_KEY";

    public static int daKaBeginTime = 5;
    public static int dakaEndTime = 23;
    public static String minPicFlag = "head_min";

    public static final int MAX_SCORE_SUBJECT_NUM = 15;

    public static final String ShareMy = "MyShare";
    public static final String ShareMotto = "MottoShare";
    public static final String ShareNews = "ShareNews";
    public static final String ShareEarlySign = "EarlySignShare";
    public static final String ShareAimsSign = "AimsSignShare";
    public static final String ShareSendMottoPic = "SendHimMotto";
    public static final String ShareQuestion = "ShareQuestion";
    public static final String ShareMottoDay = "ShareMottoDay";

    /**
     * Static, so it is shared by every caller of isFastDoubleClick. A tap on one control can make
     * a tap on a different control count as a double click if both fall within the window.
     */
    private static long lastClickTime = 0;

    /**
     * Returns true when less than timeD ms have passed since the last accepted click. A rejected
     * click does not move lastClickTime, so the window is measured from the last accepted click.
     * Example with timeD 1000: a tap at 5000 ms returns false and stores 5000; a tap at 5400
     * returns true; a tap at 6100 gives a gap of 1100 and returns false. A gap of exactly 0 ms
     * also returns false, because the check is strictly greater than 0.
     */
    public static boolean isFastDoubleClick(long timeD) {
        long time = System.currentTimeMillis();
        long timeD1 = time - lastClickTime;
        if (0 < timeD1 && timeD1 < timeD) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(1000);
    }

    /**
     * Replaced by parseLocalWidgetConfig only when the stored JSON yields an object with a
     * non-null map, so mInfo stays non-null for modifyLocalWidget and addLocalWidget, which use it
     * without checks.
     */
    private LocalWidgetCd mLocalWidgetCd = new LocalWidgetCd();
    /**
     * _isInitLoad turns init into a one-shot loader. _forceReloadRiLi is raised by onUserLoginOk
     * and onLoginOut and lowered only through cancleForceReloadRiLi.
     */
    private boolean _isInitLoad = false;
    private boolean _forceReloadRiLi = false;
    public String _channel = "";

    /**
     * Builds the parse pattern from the shape of the input: a 'T' separator and a '.' fraction
     * part are added only when the string contains them. This lets one method read both "date
     * time" and ISO-like server timestamps.
     */
    public static Date parseServerTime(String str) {// 2019-02-21T17:55:06.123
        Date nowTime = new Date();
        String t = "";
        String t1 = "";
        // The letter T has to be quoted in the pattern; SimpleDateFormat rejects an unquoted T as
        // an illegal pattern character.
        if(str.contains("T")) {
            t = "'T'";
        }
        if(str.contains(".")) {
            t1 = ".SSS";
        }

        // For input containing both markers the pattern becomes yyyy-MM-dd'T'HH:mm:ss.SSS; for
        // plain input it becomes yyyy-MM-dd HH:mm:ss.
        String mdateFormat1 = String.format("yyyy-MM-dd%sHH:mm:ss%s",t,t1);
        SimpleDateFormat format = new SimpleDateFormat(mdateFormat1);
        // If parsing fails, nowTime keeps the moment of the call, so the method never returns
        // null. A caller cannot tell a bad string from the present time.
        try {
            nowTime = format.parse(str);
        } catch (Exception e) {
            Log.d("e", "e");
        }
        return nowTime;
    }

    private DataManager() {
    }

    /**
     * Serializes the whole widget map and writes it with commit, which blocks until the write
     * finishes. Any exception is swallowed, which leaves the previously stored JSON in place.
     */
    public void saveLocalWidgetConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LOCALWIDGET_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = null;
        try {
            json = new Gson().toJson(mLocalWidgetCd);
            editor.putString(LOCALWIDGET_KEY, json);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * An empty stored string or JSON that will not parse leaves the current in-memory map
     * untouched, because the exception is caught and the null check below rejects empty results.
     */
    private void parseLocalWidgetConfig(Context context) {
        String t = context.getSharedPreferences(LOCALWIDGET_CONFIG, Context.MODE_PRIVATE).getString(LOCALWIDGET_KEY, "");
        try {
            LocalWidgetCd cd = new Gson().fromJson(t, LocalWidgetCd.class);
            if (cd != null && cd.mInfo != null) {
                mLocalWidgetCd = cd;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws one widget instance: it shows the countdown node, hides the add button, and fills in
     * the title and the bean's days left. A tap on the widget opens MainActivity with the widget
     * id as an extra, so the activity knows which widget launched it.
     */
    public void modifyLocalWidgetWithWidgetId(int id, CountDownBean countDownBean, Context context) {
        RemoteViews views = null;
        views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        views.setViewVisibility(R.id.showNode, View.VISIBLE);
        views.setViewVisibility(R.id.btAddNode, View.GONE);
        views.setTextViewText(R.id.time1, countDownBean.getTitle());

        int tt = countDownBean.getLeftDays();
        views.setTextViewText(R.id.time2, "" + tt);

        Intent intent1 = new Intent(context, MainActivity.class);
        Bundle bd = new Bundle();
        bd.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        intent1.putExtras(bd);
        // Using the widget id as the request code keeps each widget's PendingIntent distinct.
        // FLAG_CANCEL_CURRENT drops the previous intent for that id so that the new extras take
        // effect.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.showNode, pendingIntent);
        AppWidgetManager.getInstance(context).updateAppWidget(id, views);
    }

    /**
     * Propagates an edited countdown to the home-screen widget that shows it. The stored bean is
     * patched, the widget is redrawn, and the map is saved.
     */
    public void modifyLocalWidget(CountDownBean countDownBean, Context context) {
        Set<Map.Entry<Integer, CountDownBean>> set = mLocalWidgetCd.mInfo.entrySet();
        for (Map.Entry<Integer, CountDownBean> entry : set) {
            CountDownBean countDownBean1 = entry.getValue();
            // Entries are matched by countdown id, not by widget id. The loop stops at the first
            // match in HashMap order, so if several widgets show the same countdown, one call
            // refreshes only one of them.
            if (countDownBean1.getId() != countDownBean.getId()) continue;
            // The stored bean is updated in place so the saved JSON carries the new end time and
            // title. The widget itself is drawn from the bean passed in.
            countDownBean1.setEndTime(countDownBean.getEndTime());
            countDownBean1.setTitle(countDownBean.getTitle());
            modifyLocalWidgetWithWidgetId(entry.getKey(), countDownBean,context);
            saveLocalWidgetConfig(context);
            break;
        }

        int ll = mLocalWidgetCd.mInfo.size();
        for (int i = 0; i< ll; i++) {
        }

    }

    /**
     * Returns the live object, so changes made through getInfo affect the map that
     * saveLocalWidgetConfig writes.
     */
    public LocalWidgetCd getLocalWidget() {
        return mLocalWidgetCd;
    }

    /**
     * put replaces any countdown already mapped to this widget id, and the map is persisted at
     * once.
     */
    public void addLocalWidget(Integer id, CountDownBean countDownBean, Context context) {
        mLocalWidgetCd.mInfo.put(id, countDownBean);
        saveLocalWidgetConfig(context);
    }

    /**
     * Uploads the user info's Config as JSON together with the uid. This is a different object
     * from the MyCountDown that sendConfigToServer uploads. Both callbacks ignore the outcome, so
     * a failed upload is not retried or reported.
     */
    public void sendUserConfigToServer(){
        com.mimeza.gaokaocountdown.newGoal.net.Net.Req.ReqSaveUserConfig req = new com.mimeza.gaokaocountdown.newGoal.net.Net.Req.ReqSaveUserConfig();
        req.uid = ""+getInstance().getUserInfo().uid;
        Gson gson = new Gson();
        req.cfg = gson.toJson(_userInfo.getConfig());
        com.mimeza.gaokaocountdown.newGoal.net.NetManager.getInstance().create(com.mimeza.gaokaocountdown.newGoal.net.Net.Req.class).savaUserConfig(Net.java2Map(req)).enqueue(new NetManager.CallbackEx<CommonRetBean>() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {

            }
        });

    }

    /**
     * Wrapper so that Gson can persist the widget map. It serializes the private mInfo field,
     * which maps a widget id to the countdown it shows.
     */
    public static class LocalWidgetCd {
        private HashMap<Integer, CountDownBean> mInfo = new HashMap<>();

        public HashMap<Integer, CountDownBean> getInfo() {
            return mInfo;
        }
    }

    /**
     * Local settings persisted under USERCONFIG by saveConfig. Besides login flags and the saved
     * credentials, it holds the exam year that drives the default countdown and the MyCountDown
     * block that the server also stores.
     */
    public class UserConfig {
        public boolean isSanFang = false;
        public String authChannel = "";
        public boolean isShowTip = false;
        public int gaoKaoYear;
        public List<String> lPlanList = new ArrayList<>();
        public long lastLoginTime = 0;
        public String userName = "";
        public String userPass = "";
        public boolean isLogin = false;
        public boolean isQieHuan = true;
        public boolean isOld = false;
        public boolean isNewUser = false;
        public boolean bShowSplash= false;
        public long _lastGetWallPaperTime = 0;
        /**
         * Holds the day of month written by daka, or -1 when no check-in is recorded. onLogOut
         * resets it to -1.
         */
        public int _lastDaKaTime = -1;
        public String motoShareBg = "";
        public MyCountDown _myCountDown = new MyCountDown();
        public int _serverVersion = 0;
        public int shareGetPoint = 0;
        public int proportionPoint = 1000;
        private boolean isFirstVideo = true;
        private SystemBean systemBean = new SystemBean();
        public boolean bUserLockScreen = true; // 默认自动打开锁屏显示


        public boolean isShowTip() {
            return isShowTip;
        }

        public void setShowTip(boolean showTip) {
            isShowTip = showTip;
        }

        public boolean isShowSplash() {
            return bShowSplash;
        }

        /**
         * Picks the default exam year from today's date and the app type. Type 2 rolls over to
         * next year from June 12, type 3 from December 25, and any other type from June 10.
         * Example: for a type other than 2 or 3 on July 3, month 7 > 6, so gaoKaoYear becomes the
         * current year plus one. For type 3, January through December 24 keep the current year.
         */
        public UserConfig() {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
 
            boolean yearAdd = false;
            // ConfigManager's app type is read whenever a UserConfig is built, which includes
            // singleton creation and ClearConfig. The default year therefore depends on the type
            // set at those moments.
            if(ConfigManager.getInstance().getAppType() ==2) {
                if ((month == 6 && day >= 12) || month > 6) {
                    yearAdd = true;
                }
            }else if(ConfigManager.getInstance().getAppType() ==3) {
                if((month ==12 && day>=25)) {
                    yearAdd = true;
                }
            }
            else {
                if ((month == 6 && day >= 10) || month > 6) {
                    yearAdd = true;
                }
            }

            if (yearAdd) {
                year++;
            }

            // parseConfig replaces this object with the stored JSON when there is any, so this
            // computed year matters only for a first run or after ClearConfig.
            gaoKaoYear = year;

            lastLoginTime = 0;
            _myCountDown.widgetFontColor = Color.WHITE;
        }

        public boolean isFirstVideo(){
            return isFirstVideo;
        }

        public void setFirstVideo(boolean firstVideo) {
            isFirstVideo = firstVideo;
        }

        public SystemBean getSystemBean() {
            return systemBean;
        }

        public void setSystemBean(SystemBean systemBean) {
            this.systemBean = systemBean;
        }

        /**
         * Clears only the session flags. userName, userPass and authChannel remain in the config.
         */
        public void onLogOut() {
            isLogin = false;
            _lastDaKaTime = -1;
            lastLoginTime = 0;
            isSanFang = false;
        }

        public String getWidgetBg() {
            return _myCountDown._widgetBg;
        }

        /**
         * Storing a custom widget background also clears bWidgetBgClear, so the two fields stay
         * consistent.
         */
        public void setWidgetBg(String path) {
            _myCountDown._widgetBg = path;
            _myCountDown.bWidgetBgClear = false;
        }

        public String getMainBg() {
            return  _myCountDown._wallPaper;
        }

        public void setMainBg(String path) {
            _myCountDown._wallPaper = path;
        }

        /**
         * Returns true only when a check-in is allowed right now. The stored value must be
         * positive or -1, it must differ from today's day of month, and the current hour must be 5
         * through 8 inclusive. Example: stored 14, today the 15th at 06:30 gives true; the same
         * day at 09:00 gives false. A stored 0 always gives false.
         */
        public boolean isTodayCanDaKa() {
            // 是否可以打卡
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(System.currentTimeMillis()));
            int today = c.get(Calendar.DATE);
            int h = c.get(Calendar.HOUR_OF_DAY);

            boolean bCanDaka = false;
            if (_lastDaKaTime > 0 || _lastDaKaTime == -1) {
                c.setTime(new Date(_lastDaKaTime));
                int lastDay = c.get(Calendar.DATE);
                // _lastDaKaTime is compared directly with today's day of month, because daka
                // stores a day of month rather than a timestamp.
                if (today != _lastDaKaTime) {// 上次不相同了可以打卡了
                    if (h >= 5 && h <= 8) {
                        bCanDaka = true;
                    }
                }
            }

            return bCanDaka;
        }

        /**
         * Records today's day of month as the last check-in and persists the whole config through
         * the singleton. This instance must therefore be the one held by DataManager for the
         * change to be saved.
         */
        public void daka(Context c) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(new Date(System.currentTimeMillis()));
            _lastDaKaTime = ca.get(Calendar.DAY_OF_MONTH);

            DataManager.getInstance().saveConfig(c);
        }

    }

    /**
     * Custom-countdown and appearance settings. saveConfig persists it inside UserConfig, and
     * sendConfigToServer and the end-time dialog upload it as standalone JSON. GetConfigFromSever
     * reads it back from the server.
     */
    public static class MyCountDown {
        public final static int FIRST_PAGE_BG_CHANGE_USE_MY = 1;
        public final static int FIRST_PAGE_BG_CHANGE_RESTORE = 2;
        public final static int FIRST_PAGE_BG_CHANGE_USE_SYS = 3;
        public final static int FIRST_PAGE_BG_CHANGE_USE_VIDEO = 4;


        public boolean bEnableMy = false;
        public String tip = "";
        public String endTime = "";
        public boolean isSet = false;
        /**
         * Starts true and is cleared whenever UserConfig.setWidgetBg stores a path.
         */
        public boolean bWidgetBgClear = true;
        private MainBgBean mainBgBean = new MainBgBean();
        public MyMsg.MyMsgAllInfo newMsgInfo = new MyMsg.MyMsgAllInfo();
        public int firstPageBgChangeType = FIRST_PAGE_BG_CHANGE_RESTORE; // 1、用户自己设置了，2、恢复连老版本，3、恢复用系统的,4、恢复用视频壁纸的

        public String myFirstPageBg = "";
        public boolean mainGeYanFixed  = false;
        /**
         * 0 is treated as "unset": parseConfig turns a stored 0 back into white.
         */
        public int widgetFontColor = Color.WHITE;
        private String _widgetBg = "";
        private String _wallPaper = "";

        public MainBgBean getMainBgBean() {
            return mainBgBean;
        }

        public void setMainBgBean(MainBgBean mainBgBean) {
            this.mainBgBean = mainBgBean;
        }

        @Override
        public String toString() {
            return "CountDownManger{" +
                    "mainBgBean=" + mainBgBean +
                    '}';
        }

        /**
         * Pull-to-refresh of the first-page background is blocked when the user chose their own
         * image (type 1) or a system one (type 3). Any other value, including 2 and 4, allows it.
         */
        public boolean canXiaLaRefreshFirstPageBg(){
            if(firstPageBgChangeType == FIRST_PAGE_BG_CHANGE_USE_MY || firstPageBgChangeType == FIRST_PAGE_BG_CHANGE_USE_SYS){
                return  false;
            }
            return true;
        }
    }


    /**
     * Both fields are replaced wholesale by the parse and clear methods. A reference obtained
     * earlier from getUserInfo or getConfig keeps pointing at the old object after such a call.
     */
    private UserInfo _userInfo = new UserInfo();
    private UserConfig _userConfig = new UserConfig();

    /**
     * Profile of the signed-in user, filled by parse from the server response and persisted under
     * USER by saveUserInfo. It also carries the cached daily motto and the Config that owns the
     * countdown and motto managers.
     */
    public class UserInfo {
        public int uid = 0;
        public int userType = 0;
        public int score = 0;
        public int male = 0;
        private String openId = "";
        public String AuthChannel = "";

        private boolean isOldHome = false;

        /**
         * Stored in JSON as "userName", so saved data and any server field with that key map onto
         * name.
         */
        @SerializedName("userName")
        private String name = "";
        public String tel = "";
        public String ticket = "";
        public String Token = "";
        public String sex = "";
        public String hearUrl = "";
        public String location = "";
        public String wenLi = "";
        public int Attentions = 0;
        public int Fans  = 0;
        public int IntegralCount = 0;
        public String AimsSchool = "";
        public String Consignee = "";
        public String Address = "";
        public String Tel = "";
        public float Overage = 0;
        public String grade = "";
        public String SafeTel = "";
        /**
         * -1 is the initial value, distinct from any count of 0 or more.
         */
        private int goalNumber = -1;

        private boolean isVisiable = false;
        public boolean isOldHome() {
            return isOldHome;
        }

        public void setOldHome(boolean oldHome) {
            isOldHome = oldHome;
        }

        public int getGoalNumber() {
            return goalNumber;
        }

        public void setGoalNumber(int goalNumber) {
            this.goalNumber = goalNumber;
        }

        public boolean isVisiable() {
            return isVisiable;
        }

        public void setVisiable(boolean visiable) {
            isVisiable = visiable;
        }

        public List<Integer> getIsShowedTip() {
            return isShowedTip;
        }

        public void setIsShowedTip(List<Integer> isShowedTip) {
            this.isShowedTip = isShowedTip;
        }

        private List<Integer> isShowedTip = new ArrayList<>();
        public Net.mainPageGeYan todayGeYan = null;
        public boolean bUserMyGeYan = false;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        /**
         * Replaced by GetConfigFromSever with the server copy. parseUserInfo recreates it when the
         * stored JSON has none.
         */
        protected Config config = new Config();
        public Config getConfig() {
            return config;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        public MottoManger getMottoManger(){
            return  config.getMottoManger();
        }

        public CountDownManger getCountDownManger(){
            return config.getCountDownManger();
        }

        /**
         * Sets uid to -1 rather than 0 and wipes identity, token and motto cache, then resets
         * Config. score, male, openId and the address fields are not cleared here.
         */
        public void onLogOut() {
            uid = -1;
            userType = 0;
            name = "";
            tel = "";
            hearUrl = "";
            location = "";
            wenLi = "";
            Token = "";
            ticket = "";
            todayGeYan = null;
            bUserMyGeYan = false;
            grade = "";
            isShowedTip.clear();

            config.reset();
        }

        /**
         * When the main-page motto is not pinned, a new one may be fetched if none is cached or if
         * the cached one was requested on a different day of month. When it is pinned, a fetch is
         * allowed only while nothing is cached. Example: unpinned, cached reqTime on the 3rd and
         * today the 4th gives true.
         */
        public boolean canGetMainPageGeYan(){
            if(!DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed){
                if (todayGeYan == null) {
                    return true;
                }
                Calendar c = Calendar.getInstance();
                // Only the day of month is compared, which is why onGetMainGeYan stamps reqTime at
                // the moment a motto arrives.
                int today = c.get(Calendar.DATE);

                Calendar c1 = Calendar.getInstance();
                c1.setTime(new Date(todayGeYan.reqTime));
                int day = c1.get(Calendar.DATE);

                if (today != day) return true;
            }else {
                if(DataManager.getInstance().getUserInfo().todayGeYan == null ){
                    return true;
                }
            }
            return  false;
        }

        /**
         * Copies a server profile into this object. bSetToken false is used after a profile edit,
         * so the existing login Token is kept.
         */
        public void parse(Net.userInfo info, boolean bSetToken) {
            // Only Male == 2 maps to the female label; 0, 1 or any other value maps to male.
            boolean siteman = info.Male != 2;

            String sex = "男";
            if (!siteman) {
                sex = "女";
            }

            this.male = info.Male;
            this.sex = sex;
            this.userType = info.Type;
            this.uid = info.Uid;
            this.score = info.Score; // 积分

            // Null name, phone and avatar become empty strings so that getName and the avatar
            // loaders can call length/equals without null checks.
            if (info.NikeName != null) {
                this.name = info.NikeName;
            } else {
                this.name = "";
            }

            if (info.UserName != null) {
                this.tel = info.UserName;
            } else {
                this.tel = "";
            }

            if (info.Avator != null) {
                this.hearUrl = info.Avator;
            } else {
                this.hearUrl = "";
            }

            // A missing province or science/arts track falls back to a fixed default instead of
            // staying null.
            if (info.Province != null) {
                this.location = info.Province;
            } else {
                this.location = "重庆";
            }

            if (info.Wenli != null) {
                this.wenLi = info.Wenli;
            } else {
                this.wenLi = "理科";
            }

            // These fields are copied as they are, so null values from the server stay null here.
            this.Consignee = info.Consignee;
            this.Address = info.Address;
            this.Tel = info.Tel;
            this.Attentions = info.Attentions;
            this.Fans = info.Fans;
            this.IntegralCount = info.IntegralCount;
            this.AimsSchool = info.AimsSchool;
            AuthChannel = info.AuthChannel;
            grade = info.Grade;
            Overage = info.Overage;
            SafeTel = info.SafeTel;

            if (bSetToken) {
                this.Token = info.Token;
            }
        }

        public void parse(Net.userInfo info) {
            parse(info, true);
        }

        /**
         * Shows the nickname when there is one, otherwise the phone login name. Example: name ""
         * and tel "138..." returns the tel value.
         */
        public String getName() {
            String des = tel;
            if (name != null && name.length() > 0) {
                des = name;
            }
            return des;
        }

        public String getUserSex() {
            return sex;
        }

    }

    /**
     * Created when the class is first loaded. Its instance field initializers run at that moment,
     * including new UserConfig() and new Handler().
     */
    private static final DataManager ourInstance = new DataManager();

    /**
     * Pending calendar-edit request. setModifyRiLiInfo stores it and getRiLiModifyWithWriteDiay
     * adds the diary text to it later.
     */
    private Net.reqModifyRiLi _modifyRiLiData;

    public static DataManager getInstance() {
        return ourInstance;
    }

    public MainActivity _mainActivity;

    private boolean _isGoalSchoolAsk = false;
    private boolean _bForceNotSchoolAsk = false;
    private int _planId = 0;
    private String _planName = "";
    private int _classId = 0;

    /**
     * Score-gap target item, held only in memory and not persisted.
     */
    private ScoreDif.ScoreDifItem _goalPoint = new ScoreDif.ScoreDifItem();

    protected int testPerCost1 = 100;
    protected String payRealName = "";
    protected String payWx = "";
    protected String payZfb = "";
    protected String payTempWx = "";

    /**
     * Remaining evaluation counts, read by canEvaluationWithType.
     */
    public Net.ReqEvaluation.EvaluationTime _evalutionLeftCount = new Net.ReqEvaluation.EvaluationTime();

    public String _createAskPageStr = "";
    public boolean _refreshQuestionDetail = false;

    public void setGoalPoint(ScoreDif.ScoreDifItem goalPoint) {
        _goalPoint = goalPoint;
    }

    public ScoreDif.ScoreDifItem getGoalPoint() {
        return _goalPoint;
    }

    /**
     * setPlanGoal and setClassPlanGoal share _planName, so whichever ran last decides getPlanName.
     */
    public void setPlanGoal(int goal, String name) {
        _planId = goal;
        _planName = name;
    }

    public void setClassPlanGoal(int goal, String name) {
        _classId = goal;
        _planName = name;
    }

    public void clearAllPlanId() {
        _planId = 0;
        _classId = 0;
        _planName = "";
    }

    public int getPlanId() {
        return _planId;
    }

    public int getClassPlanId() {
        return _classId;
    }

    public String getPlanName() {
        return _planName;
    }

    public int getTestPerCost1() {
        return testPerCost1;
    }

    public void setTestPerCost1(int testPerCost1) {
        this.testPerCost1 = testPerCost1;
    }

    public String getPayRealName() {
        return payRealName;
    }

    public void setPayRealName(String payRealName) {
        this.payRealName = payRealName;
    }

    public String getPayWx() {
        return payWx;
    }

    public void setPayWx(String payWx) {
        this.payWx = payWx;
    }

    public String getPayZfb() {
        return payZfb;
    }

    public void setPayZfb(String payZfb) {
        this.payZfb = payZfb;
    }

    public String getPayTempWx() {
        return payTempWx;
    }

    public void setPayTempWx(String payTempWx) {
        this.payTempWx = payTempWx;
    }

    /**
     * payTempWx is not part of this reset.
     */
    public void resetPayInfo() {
        payRealName = "";
        payWx = "";
        payZfb = "";
    }

    /**
     * Maps the type to a remaining count: 1 uses HLD, 2 uses MTBI, and any other value uses
     * PressureNum. When that count is 0 or less it opens the purchase page as a side effect and
     * returns false, so callers only need to stop on false.
     */
    public boolean canEvaluationWithType(int type, Context context) {

        boolean bOk = false;
        if (1 == type) {
            if (_evalutionLeftCount.HLD > 0) {
                bOk = true;
            }
        } else if (2 == type) {
            if (_evalutionLeftCount.MTBI > 0) {
                bOk = true;
            }
        } else {
            if (_evalutionLeftCount.PressureNum > 0) {
                bOk = true;
            }
        }

        if (!bOk) {// 如果次数小于 0 就跳转到评测包购买页面
            context.startActivity(new Intent(context, ActivityBuyEvaluationPack.class));
        }

        return bOk;
    }

    public void setForceNotSchoolAsk(boolean flag) {
        _bForceNotSchoolAsk = flag;
    }

    public void onEnterGoalSchool(boolean bGoalSchool) {
        _isGoalSchoolAsk = bGoalSchool;
    }

    // 关于定目标请求加入是否是定目标国考请求
    public void addGoalSchoolAskFlag(Map<String, Object> mB) {
        // The force flag wins: while setForceNotSchoolAsk(true) is in effect, "isSchool" is never
        // added, whatever onEnterGoalSchool set. Otherwise the key is added only when the
        // goal-school flag is true.
        if (!_bForceNotSchoolAsk) {
            if (_isGoalSchoolAsk) {
                mB.put("isSchool", "1");
            }
        }
    }

    /**
     * Draft values for creating a goal: a 7-day challenge with 2 rest days, starting today (1).
     * resetGoalDay restores these defaults.
     */
    public int _goalTotalDay = 7;
    public int _goalRestDay = 2;
    public int _goalIsTodayBegin = 1;
    public String _goalName = "";
    public String _goalIntro = "";
    public int _goalEnterIndex = -1;

    /**
     * _goalEnterIndex is left as it is.
     */
    public void resetGoalDay() {
        _goalTotalDay = 7;
        _goalRestDay = 2;
        _goalIsTodayBegin = 1;
        _goalName = "";
        _goalIntro = "";
    }

    public boolean isForceReloadRiLi() {
        return _forceReloadRiLi;
    }

    public void cancleForceReloadRiLi() {
        _forceReloadRiLi = false;
    }

    /**
     * Loads the stored profile. A missing value or JSON that fails to parse leaves a fresh default
     * UserInfo in place.
     */
    public void parseUserInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        String t = sharedPreferences.getString(USER_KEY, "");
        // Assigning a new object before parsing means a parse exception still leaves a usable
        // default instead of the previous user's data.
        _userInfo = new UserInfo();
        if (t != null && t.length() > 0) {
            Gson gson = new Gson();
            try {
                _userInfo = gson.fromJson(t, UserInfo.class);
            } catch (Exception e) {

            }
        }
        // Fields that are missing from older stored JSON can come back null after Gson parsing, so
        // these two are rebuilt. Other code dereferences them without checks.
        if (_userInfo.config == null) {
            _userInfo.config = new Config();
        }
        if (_userInfo.isShowedTip == null) {
            _userInfo.isShowedTip = new ArrayList<>();
        }
    }

    public UserInfo getUserInfo() {
        return _userInfo;
    }

    /**
     * Builds a profile-update request from the in-memory profile. The year comes from
     * UserConfig.gaoKaoYear, not from UserInfo.
     */
    public Net.reqModifyUserInfo parseToReq() {
        Net.reqModifyUserInfo info = new Net.reqModifyUserInfo();
        info.uid = _userInfo.uid;
        info.nikename = _userInfo.name;
        info.male = _userInfo.male;
        info.year = "" + _userConfig.gaoKaoYear;
        info.province = _userInfo.location;
        info.wenli = _userInfo.wenLi;
        info.score = _userInfo.score;
        info.grade = _userInfo.grade;
        return info;
    }

    /**
     * commit writes synchronously, so the file is updated before the method returns.
     */
    public void saveUserInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String t = gson.toJson(_userInfo);
        editor.putString(USER_KEY, t);
        editor.commit();
    }

    /**
     * Not the same as clearInfo below: this resets only the profile, both in memory and on disk.
     */
    public void ClearInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        _userInfo = new UserInfo();
        String t = gson.toJson(_userInfo);
        editor.putString(USER_KEY, t);
        editor.commit();
    }

    /**
     * Stamps the motto with the current time so that canGetMainPageGeYan can later compare its
     * day. bUserMyGeYan is the inverse of holiday. The profile is saved at once.
     */
    public void onGetMainGeYan(boolean holiday, Net.mainPageGeYan geYan, Context c) {
        geYan.reqTime = System.currentTimeMillis();
        _userInfo.bUserMyGeYan = !holiday;
        _userInfo.todayGeYan = geYan;

        saveUserInfo(c);
    }

    /**
     * Loads the profile first, then the settings, then the widget map, and only on the first call.
     * Later calls return without re-reading, so changes written directly to the preference files
     * are not picked up.
     */
    public void init(Context context) {
        if (!_isInitLoad) {
            parseUserInfo(context);
            parseConfig(context);
            parseLocalWidgetConfig(context);
        }
        _isInitLoad = true;
    }

    /**
     * Replaces the in-memory settings with the stored JSON when there is any. On first run for app
     * type 2 it seeds a custom countdown to June 12 of the default year. It then repairs fields
     * that may be missing.
     */
    public void parseConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERCONFIG, Context.MODE_PRIVATE);
        String t = sharedPreferences.getString(USERCONFIG_KEY, "");
        if (t != null && t.length() > 0) {
            Gson gson = new Gson();
            try {
                _userConfig = gson.fromJson(t, UserConfig.class);
            } catch (Exception e) {

            }
        }else {
            // getInstance().getConfig() here is _userConfig itself, still holding the
            // constructor's default year because no stored JSON was found.
            if(ConfigManager.getInstance().getAppType() == 2)
            {
                if(_userConfig._myCountDown != null) {
                    _userConfig._myCountDown.bEnableMy = true;
                    _userConfig._myCountDown.endTime = String.format("%d-06-12 00:00",getInstance().getConfig().gaoKaoYear);
                    _userConfig._myCountDown.tip  = "距离"+getInstance().getConfig().gaoKaoYear+"中考仅有";
                }
            }
        }


        // Stored JSON without a MyCountDown block would otherwise leave this null;
        // getCountDownLeftTime and the dialogs dereference it directly.
        if(_userConfig._myCountDown == null) {
            _userConfig._myCountDown = new MyCountDown();
        }

        if(_userConfig._myCountDown.widgetFontColor == 0) {
            _userConfig._myCountDown.widgetFontColor = Color.WHITE;
        }

        // Hands the persisted message-state object to MyMsg, so MyMsg must be re-initialised
        // whenever _userConfig is replaced.
        MyMsg.init(_userConfig._myCountDown.newMsgInfo);
    }

    /**
     * Example: year 2030 gives "2030-06-07 00:00", in the same format that getLeftTime parses.
     */
    public String getCountDownDefaultEndTime(int year){
         return String.format("%d-06-07 00:00", year);
    }

    /**
     * Duplicate names are ignored, and nothing is written in that case.
     */
    public void addPlanList(String planName, Context context) {
        if (!_userConfig.lPlanList.contains(planName)) {
            _userConfig.lPlanList.add(planName);
            saveConfig(context);
        }
    }

    public UserConfig getConfig() {
        return _userConfig;
    }

    /**
     * Serializes the whole UserConfig, including MyCountDown, and commits synchronously.
     */
    public void saveConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String t = gson.toJson(_userConfig);
        editor.putString(USERCONFIG_KEY, t);
        editor.commit();
    }

    /**
     * Replaces the settings with a new UserConfig. Its constructor recomputes the default year
     * from today's date and the app type. The defaults are written straight to disk.
     */
    public void ClearConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USERCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        _userConfig = new UserConfig();
        String t = gson.toJson(_userConfig);
        editor.putString(USERCONFIG_KEY, t);
        editor.commit();
    }

    private final String ISAGREE = "ISAGREE";
    private final String ISAGREE_KEY = "ISAGREE_KEY";

    /**
     * Stored in its own preference file with apply, so the write is asynchronous, unlike the
     * commit calls used for the other files.
     */
    public void setAgreeUserAgreement(Context c) {
        SharedPreferences shared = c.getSharedPreferences(ISAGREE, Context.MODE_PRIVATE);
        shared.edit().putBoolean(ISAGREE_KEY, true).apply();
    }

    public boolean getAgreeUserAgreement(Context c) {
        SharedPreferences sharedPreferences = c.getSharedPreferences(ISAGREE, Context.MODE_PRIVATE);
        boolean isagree = sharedPreferences.getBoolean(ISAGREE_KEY, false);
        return isagree;
    }

    /**
     * Returns the time left to the active target: the custom endTime when bEnableMy is set,
     * otherwise a fixed exam date for gaoKaoYear. A target that passed at least a full day ago is
     * moved forward one year, and the change is saved.
     */
    public LeftTime getCountDownLeftTime(Context context){
        LeftTime lt = null;
        if(getConfig()._myCountDown.bEnableMy){
            lt = getLeftTime(getConfig()._myCountDown.endTime);
            // getLeftTime leaves every field at 0 for a past target and sets only realDay. realDay
            // <= -1 means at least 24 hours have passed. Example: 30 hours past gives -1 and
            // triggers the rollover; 20 hours past gives 0, so the countdown shows zero until the
            // next day.
            if(lt.day == 0 && lt.hour == 0 && lt.min == 0 && lt.second == 0 && lt.realDay <=-1){// 时间小于 0

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(simpleDateFormat.parse(getConfig()._myCountDown.endTime));
                    int year1 = cal.get(Calendar.YEAR);
                    year1++;
                    int month1 = cal.get(Calendar.MONTH);
                    month1++;
                    int day1 = cal.get(Calendar.DAY_OF_MONTH);

                    int hour1 = cal.get(Calendar.HOUR_OF_DAY);
                    int min1 = cal.get(Calendar.MINUTE);

                    // Keeps the month, day, hour and minute and adds one year, then recomputes.
                    // Only one year is added per call.
                    lt = getLeftTime(String.format("%d-%02d-%02d %02d:%02d", year1, month1, day1, hour1, min1));
                    // The year inside a custom tip is updated too. Example: a tip containing
                    // "2031" becomes "2032" when the target moves from 2031 to 2032.
                    String oldYear = "" + (year1 - 1);
                    if (getConfig()._myCountDown.tip.contains(oldYear)) {
                        getConfig()._myCountDown.tip = getConfig()._myCountDown.tip.replace(oldYear, "" + year1);
                    }

                    getConfig()._myCountDown.endTime = String.format("%d-%02d-%02d %02d:%02d", year1, month1, day1, hour1, min1);
                    saveConfig(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Built-in exam dates: June 22 for type 2, December 22 for type 3, June 7 otherwise.
            if( ConfigManager.getInstance().getAppType() == 2){
                lt = getLeftTime(String.format("%d-06-22 00:00",getConfig().gaoKaoYear));
            }else if(ConfigManager.getInstance().getAppType() == 3){
                lt = getLeftTime(String.format("%d-12-22 00:00",getConfig().gaoKaoYear));
            }else {
                lt = getLeftTime(String.format("%d-06-07 00:00",getConfig().gaoKaoYear));
            }


            // Incrementing gaoKaoYear also changes getCountDownTip and the dialogs, since they
            // read the same field.
            if(lt.day == 0 && lt.hour == 0 && lt.min == 0 && lt.second == 0 && lt.realDay <=-1){// 时间小于 0
                getConfig().gaoKaoYear ++ ;
                if( ConfigManager.getInstance().getAppType() == 2){
                    lt = getLeftTime(String.format("%d-06-22 00:00",getConfig().gaoKaoYear));
                }else if(ConfigManager.getInstance().getAppType() == 3){
                    lt = getLeftTime(String.format("%d-12-22 00:00",getConfig().gaoKaoYear));
                }else {
                    lt = getLeftTime(String.format("%d-06-07 00:00",getConfig().gaoKaoYear));
                }
                saveConfig(context);
            }
        }

        return lt;
    }

    /**
     * A custom tip is used only when the custom countdown is enabled and its tip passes
     * Tool.isStrOk. In every other case the label is built from gaoKaoYear and the app type (2, 3
     * or other).
     */
    public String getCountDownTip(){
        String tip = "";
        if(getConfig()._myCountDown !=null && getConfig()._myCountDown.bEnableMy){
            if(Tool.isStrOk(getConfig()._myCountDown.tip)) {
                tip = getConfig()._myCountDown.tip;
            }else {
                if (ConfigManager.getInstance().getAppType() == 2) {
                    tip = String.format("距离%d年中考仅剩", getConfig().gaoKaoYear);
                }else if(ConfigManager.getInstance().getAppType() == 3){
                    tip = String.format("距离%d年考研仅剩", getConfig().gaoKaoYear);
                } else {
                    tip = String.format("距离%d年高考仅剩", getConfig().gaoKaoYear);
                }
            }
        }else {
            if ( ConfigManager.getInstance().getAppType() == 2) {
                tip = String.format("距离%d年中考仅剩", getConfig().gaoKaoYear);
            }else if (ConfigManager.getInstance().getAppType() == 3) {
                tip = String.format("距离%d年考研仅剩", getConfig().gaoKaoYear);
            }
            else {
                tip = String.format("距离%d年高考仅剩", getConfig().gaoKaoYear);
            }
        }
        return tip;
    }

    /**
     * Counts the days left to the target that are neither weekend days nor listed holidays. With
     * no usable date argument, the target is the built-in exam date, or the custom endTime when
     * that is enabled. It returns 0 when the target cannot be parsed or is not in the future.
     */
    public int getOutHolidayLeftTime(String date) {// 日期必须是距离现在的未来时间
        String tDate = "";
        if (Tool.isStrOk(date)) {
            tDate = date;
        } else {
            // Priority runs from the plain default, to the app-type date, to the custom end time;
            // each later assignment overrides the earlier one.
            tDate = String.format("%d-06-07 00:00", getConfig().gaoKaoYear);

            if ( ConfigManager.getInstance().getAppType() == 2) {
                tDate = String.format("%d-06-22 00:00", getConfig().gaoKaoYear);
            }else if( ConfigManager.getInstance().getAppType() == 3) {
                tDate = String.format("%d-12-22 00:00", getConfig().gaoKaoYear);
            }
            if(getConfig()._myCountDown.bEnableMy){
                tDate = getConfig()._myCountDown.endTime;
            }

        }

        LeftTime lt = new LeftTime();
        int leftDay = 0;

        long curTime = System.currentTimeMillis();
        long endTime = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            // A parse failure leaves endTime at 0, so the check below fails and the method returns
            // 0.
            endTime = simpleDateFormat.parse(tDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (endTime > curTime) {
            int oneDay = 24 * 60 * 60;
            int all = (int) ((endTime - curTime) / 1000);

            lt.day = all / oneDay;

            int addWeekDay = 0;

            // 节假日为颗粒度，精确到7天为1周，算出周末放假的天数
            {
                // Counts today, so remian = day + 1. Each full week adds 2 weekend days, and the
                // leftover days are checked against today's weekday. Example: day 9 gives remian
                // 10, one week adds 2, and 3 days remain. On a Thursday (w = 4), 3 + 4 = 7 gives
                // shengyu 0, which adds 2 more, for 4 weekend days in total.
                int remian = lt.day + 1;
                int weekDay = remian / 7;
                addWeekDay += (weekDay * 2);
                remian = remian % 7;
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(System.currentTimeMillis()));
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so w runs from Sunday = 0 to
                // Saturday = 6.
                int w = c.get(Calendar.DAY_OF_WEEK) - 1;

                // 0~6
                int shengyu = remian + w;
                shengyu = 7 - shengyu; // 离周末的天数
                // shengyu 1 means the leftover days reach Saturday but not Sunday, which adds one
                // day. 0 or less means they reach Sunday as well, which adds two.
                if (shengyu == 1) {
                    addWeekDay++;
                } else if (shengyu <= 0) {
                    addWeekDay += 2;
                }
            }
            int holiDay = 0;
            {
                // 每年的放假日期，需要手动增加
                String[] dayList = {"2000-01-01",
                        "2019-01-01",
                        "2019-02-05", "2019-02-06", "2019-02-07",
                        "2019-04-05",
                        "2019-05-01",
                        "2019-06-07",
                        "2019-09-13",
                        "2019-10-01","2019-10-02","2019-10-03",

                        "2020-01-01",
                        "2020-01-27","2020-01-28","2020-01-29",
                        "2020-04-03",
                        "2020-05-01",
                        "2020-06-25",
                        "2020-09-30","2020-10-01","2020-10-02","2020-10-03",

                        "2021-01-01",
                        "2021-02-15","2021-02-16","2021-02-17",
                        "2021-04-02",
                        "2021-05-01",
                        "2021-06-14",
                        "2021-09-21",
                        "2021-10-01","2021-10-02","2021-10-03",

                        "2022-01-01",
                        "2022-02-01","2022-02-02","2022-02-03",
                        "2022-04-05",
                        "2022-05-01",
                        "2022-06-03",
                        "2022-09-09",
                        "2022-10-01","2022-10-02","2022-10-03",


                        "2023-01-01",
                        "2023-01-23","2023-01-24","2023-01-25",
                        "2023-04-05",
                        "2023-05-01",
                        "2023-06-22",
                        "2023-09-29",
                        "2023-10-01","2023-10-02","2023-10-03",

                        "2024-01-01",
                        "2024-02-12","2024-02-13","2024-02-14",
                        "2024-04-04",
                        "2024-05-01",
                        "2024-06-10",
                        "2024-09-17",
                        "2024-10-01","2024-10-02","2024-10-03",

                        "2025-01-01",
                        "2025-01-29","2025-01-30","2025-01-31",
                        "2025-04-04",
                        "2025-05-01",
                        "2025-05-30",
                        "2025-10-01","2025-10-02","2025-10-03","2025-10-06",

                        "2026-01-01",
                        "2026-02-17","2026-02-18","2026-02-19",
                        "2026-04-03",
                        "2026-05-01",
                        "2026-06-19",
                        "2026-09-25",
                        "2026-10-01","2026-10-02","2026-10-03",
                };
                // Each listed date is parsed at local midnight. The search below assumes the list
                // is in ascending order; a new entry added out of order would break the index
                // range.
                try {
                    List<Long> lLong = new ArrayList<>();
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                    for (int i = 0; i < dayList.length; i++) {
                        Date date1 = s.parse(dayList[i]);
                        lLong.add(date1.getTime());
                    }

                    // 放假 计算
                    int begin = lLong.size();
                    long time = curTime;
                    for (int i = 0; i < lLong.size(); i++) {
                        if (time < lLong.get(i)) {// 第一个晚于当前时间的节假日为开始
                            begin = i;
                            break;
                        }
                    }

                    // endl is one past the last holiday before the target, or the list size when
                    // none is before it.
                    int endl = lLong.size();
                    for (int i = lLong.size() - 1; i >= 0; i--) {
                        if (endTime > lLong.get(i)) {// 离考试最近的一个节假日时间 大于结束
                            endl = i + 1;
                            break;
                        }
                    }

                    // Example: now between entries 3 and 4 gives begin = 4; a target between
                    // entries 9 and 10 gives endl = 10, so 6 holidays are removed. A zero or
                    // negative difference removes none.
                    int binAndEnd = endl - begin;
                    if (binAndEnd > 0) {
                        holiDay = binAndEnd;
                    }
                } catch (Exception e) {

                }
            }

            // Example continued: 10 days minus 4 weekend days gives 6, and the holidays found are
            // subtracted from that.
            leftDay = lt.day + 1 - addWeekDay;
            leftDay -= holiDay;
        }
        return leftDay;
    }

    /**
     * Splits the time from now to a "yyyy-MM-dd HH:mm" target into whole days, hours, minutes and
     * seconds. Unpadded input such as "2030-6-7 0:00" also parses, because SimpleDateFormat reads
     * numeric fields by value. A string that cannot be parsed is treated as a target far in the
     * past.
     */
    public LeftTime getLeftTime(String date) {
        LeftTime lt = new LeftTime();
        long curTime = System.currentTimeMillis();
        long endTime = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            endTime = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (endTime > curTime) {
            // Example: 90061 seconds left gives 1 day, 1 hour, 1 minute and 1 second.
            int all = (int) ((endTime - curTime) / 1000);

            int oneDay = 24 * 60 * 60;

            lt.day = all / oneDay;
            lt.hour = (all % oneDay) / (60 * 60);
            lt.min = (all % (60 * 60)) / 60;
            lt.second = (all % 60);
        }else { // 负数
            // Only realDay is set for a past target, truncated toward zero. Example: 30 hours ago
            // gives -1; 20 hours ago gives 0. The other fields stay 0, which getCountDownLeftTime
            // relies on.
            lt.realDay = (int) ((endTime - curTime) / 1000) / (24 * 60 * 60);

        }

        return lt;
    }

    /**
     * Result of getLeftTime. day, hour, min and second describe a future target, and realDay is
     * the whole number of days since a past one.
     */
    public class LeftTime {
        private int day = 0;// 整天算
        public int hour = 0;
        public int min = 0;
        public int second = 0;
        public int realDay = 0;// 距离本地倒计时时间 负数时 直接取
        public int outWeekdayLeftDay =0;
        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        /**
         * Rounds a partial day up for display. Example: 122 days and 23 hours shows 123. When
         * every field is zero, as with a past target, it shows 0.
         */
        public int  getShowLeftDay (){
            int t = 0;
            if(day == 0 && hour ==0 && min == 0&& second == 0){

            }else {
                t = 1 ;
            }
            return  day + t;
        }
    }


    /**
     * Shows a one-button notice in a grey dialog. Tapping the button reopens MainActivity with the
     * position passed as the "sss" extra.
     */
    public static void failRecordDialog(Activity context,int position) {
        final CreateTimerDialog dialog = new CreateTimerDialog(context);
        dialog.show();
        dialog.setData(false, true, null, 0);
        dialog.setOneBtnTip("录屏功能暂不支持您的手机机型");
        dialog.setGray();
        dialog.setTipOnClick(new CreateTimerDialog.TipOnClick() {
            @Override
            public View.OnClickListener OneBtn() {
                View.OnClickListener btn = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("sss", position);
                        context.startActivity(intent);
                    }
                };
                return btn;
            }

        });
    }

    /**
     * Deferred action that checkLoginDoWork runs only for a signed-in user.
     */
    public interface IcallBack {
        void doWork();
    }

    /**
     * Loads someone else's avatar as a circle. An empty URL leaves the ImageView unchanged. isMale
     * does not affect the result.
     */
    public void refreshOtherHead(Context context, ImageView imgHead, String headUrl, boolean isMale) {
        if (Tool.isStrOk(headUrl)) {
            String url = headUrl;
            // URLs containing "thirdqq" or "thirdwx" are used as they are; any other value is
            // treated as a relative path and expanded through ConfigManager.
            if (!url.contains("thirdqq") && !url.contains("thirdwx")) {
                url = ConfigManager.getInstance().getFullUrl(url);
            }

            // 圆角
            float pix = context.getResources().getDimension(R.dimen.x10);

            RequestOptions myOptions = new RequestOptions()
                    .transforms(new CircleCrop());       // 圆形

            Glide.with(context).load(url).apply(myOptions).into(imgHead);
        }
    }

    public void refreshOtherHead(Context context, ImageView imgHead, String headUrl) {
        refreshOtherHead(context, imgHead, headUrl, false);
    }


    /**
     * Same loading as refreshOtherHead, but only while signed in. Signed out, it always shows the
     * default head, whatever the URL.
     */
    public void refreshHead(Context context, ImageView imgHead, String headUrl, boolean isMale) {
        if (_userConfig.isLogin) {

            boolean siteman = _userInfo.sex.equals("男");

            if (Tool.isStrOk(headUrl)) {
                String url = headUrl;
                if (!url.contains("thirdqq") && !url.contains("thirdwx")) {
                    url = ConfigManager.getInstance().getFullUrl(url);
                }

                // 圆角
                float pix = context.getResources().getDimension(R.dimen.x10);

                RequestOptions myOptions = new RequestOptions()
                        .transforms(new CircleCrop());       // 圆形

                Glide.with(context).load(url).apply(myOptions).into(imgHead);
            }
        } else {
            // 使用默认图片
            imgHead.setImageResource(R.drawable.default_head0_0);
        }
    }

    public void refreshHead(Context context, ImageView imgHead, String headUrl) {
        refreshHead(context, imgHead, headUrl, false);
    }

    /**
     * Loads the signed-in user's own avatar from the stored profile. The path is expanded through
     * NetManager rather than ConfigManager. An empty avatar path gives default_head3, and a
     * signed-out state gives default_head0_0.
     */
    public void refreshUserHead(Context context,ImageView imgHead){
        if (_userConfig.isLogin) {

            boolean siteman  = true;
            if (_userInfo.sex.equals("男")) {
                siteman = true;
            } else if (_userInfo.sex.equals("女")) {
                siteman = false;
            }

            if (_userInfo.hearUrl.length() > 0) {
                String url = _userInfo.hearUrl;

                int index = url.indexOf(".");

                RequestOptions options = new RequestOptions();

                options.circleCrop();

                // 系统默认头像
                options.placeholder(R.drawable.default_head3);// 图片加载出来前，显示的图片

                // The drawable is set by hand in onResourceReady. A failed load runs the empty
                // onLoadFailed and changes nothing.
                Glide.with(context).load(NetManager.getInstance().getFullUrl(url)).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imgHead.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
            } else {
                imgHead.setImageResource(R.drawable.default_head3);
            }
        } else {
            // 使用默认图片
            imgHead.setImageResource(R.drawable.default_head0_0);
        }
    }

    /**
     * Stores the login name, password, channel and third-party flag in UserConfig and writes them
     * with saveConfig. reLogin reads them back from there.
     */
    public void saveUserNameAndPass(String userName, String pass, String channel, boolean bFangSan, Context context) {
        _userConfig.userName = userName;
        _userConfig.userPass = pass;
        _userConfig.authChannel = channel;
        _userConfig.isSanFang = bFangSan;
        saveConfig(context);
    }

    /**
     * Null-safe, in case _userConfig is ever null.
     */
    public boolean isLogin() {
        return _userConfig != null ? _userConfig.isLogin : false;
    }

    public boolean isOld() {
        return _userConfig != null ? _userConfig.isOld : false;
    }

    /**
     * The order matters: isLogin is set before refreshLastLoginTime calls saveConfig, so the login
     * flag reaches disk together with the timestamp.
     */
    public void parseUserInfo(Net.userInfo data, String ticket, Context context) {
        _userInfo.parse(data);
        _userInfo.ticket = "BasicAuth " + ticket;
        _userConfig.isLogin = true;
        saveUserInfo(context);
        refreshLastLoginTime(context);
    }

    /**
     * Full login handler. It stores the profile and ticket, takes the exam year from the server
     * when one is sent, persists both files, flags the calendar for reload, then starts fetching
     * the server's settings and countdown list.
     */
    public void onUserLoginOk(Net.userInfo data, String ticket, Context context) {
        _userInfo.parse(data);
        _userInfo.ticket = "BasicAuth " + ticket;
        _userConfig.isLogin = true;

        // parseInt throws NumberFormatException on a non-numeric Year, which would abort this
        // method before the saves below.
        if (data.Year != null && data.Year.length() > 0) {
            _userConfig.gaoKaoYear = Integer.parseInt(data.Year);
        }

        saveUserInfo(context);
        refreshLastLoginTime(context);

        _forceReloadRiLi = true;
         GetConfigFromSever(context);
    }

    /**
     * Fetches the server copy of the settings. On HTTP 200 with at least one row, the first row's
     * Cfg JSON replaces both the local MyCountDown and the user's Config, then the countdown list
     * is synced. Network failures and empty results leave local data as it is.
     */
    public void GetConfigFromSever(Context context) {
        NetManager.getInstance().getUserConfig(new Callback<Net.reqUser.BackUserConfig>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {
                if (200 == response.code()) {
                    Net.reqUser.BackUserConfig back = response.body();
                    if (back.ret_data == null) return;
                    if (back.ret_data.size() > 0) {
                        if (back.ret_data.get(0).Cfg.length() > 0) {
                            String cfg = back.ret_data.get(0).Cfg;
                            if (Tool.isStrOk(cfg)) {
                                try {
                                    // The same JSON string is read as two types, so each picks out
                                    // only the fields it declares.
                                    MyCountDown cd = Tool.fromJson(cfg, MyCountDown.class);
                                    Config cf = Tool.fromJson(cfg, Config.class);
                                    _userConfig._myCountDown = cd;
                                    saveConfig(context);
                                    
                                    // The new Config is set in memory only here. It is not written
                                    // through saveUserInfo in this path.
                                    _userInfo.setConfig(cf);

                                    // getMyCountDown syncs into getCountDownManger(), which
                                    // belongs to the Config set just above, so it has to run after
                                    // setConfig.
                                    getMyCountDown(context);
                                } catch (Exception e) {
                                    Log.e("DataManager", "parse server config failed", e);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the first page (up to 50 entries) of the user's countdowns and hands them to the
     * CountDownManger for syncing with mode 1, then saves the settings. A failure does nothing.
     */
    private void  getMyCountDown( Context context ) {
        com.mimeza.gaokaocountdown.newGoal.net.Net.Req.ReqPage req = new com.mimeza.gaokaocountdown.newGoal.net.Net.Req.ReqPage();
        req.uid = ""+getInstance().getUserInfo().uid;
        req.limit = 50;
        req.page  = 1;

        com.mimeza.gaokaocountdown.newGoal.net.NetManager.getInstance().create(com.mimeza.gaokaocountdown.newGoal.net.Net.Req.class).getMyCountDownList(com.mimeza.gaokaocountdown.newGoal.net.Net.java2Map(req))
                .enqueue(new com.mimeza.gaokaocountdown.newGoal.net.NetManager.CallbackEx<MyCountDownListBean>() {
                    @Override
                    public void onOk(Call<MyCountDownListBean> call, Response<MyCountDownListBean> response) {
                        ArrayList<CountDownBean> l = CountDownBean.parse(response.body());
                        CountDownManger manger =  getInstance().getUserInfo().getCountDownManger();
                        if(manger!=null){
                            manger.synchCountDownWithServer(l, context, 1);
                        }

                        saveConfig(context);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }


    /**
     * Resets the session state in memory, then replaces the settings with defaults via
     * ClearConfig, which creates a new UserConfig and writes it. The logged-out profile and that
     * new config are then saved, the calendar is flagged for reload, and share data is cleared.
     */
    public void onLoginOut(Context context) {
        _userConfig.onLogOut();
        _userInfo.onLogOut();

        // After ClearConfig, _userConfig is a different object from the one onLogOut just changed,
        // so the saveConfig below writes the defaults.
        ClearConfig(context);
        saveUserInfo(context);
        saveConfig(context);

        _forceReloadRiLi = true;

        ShareFormalData.clearData(context);
    }

    /**
     * Resets both the settings and the profile to defaults, in memory and on disk.
     */
    public void clearInfo(Context context) {
        ClearConfig(context);
        ClearInfo(context);
    }

    /**
     * Confirms the share locally, then reports it to the server. On success it stores the new bean
     * total and calls onMe.onBack. On failure, or when the response does not report success,
     * nothing changes and onBack is not called.
     */
    public void onShareOK(Context context, NewMeFragment.OnMe onMe) {
        Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
        // IntegralCount
        NetManager.getInstance().share(new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if (200 == response.code()) {
                    Net.back data = response.body();
                    if (data.ret_success) {
                        int count = data.ret_count;
                        // The reward shown is the difference from the stored total. Example:
                        // stored 40 and ret_count 45 gives a toast for 5. A gain of 0 or less
                        // updates the total without a toast.
                        int vl = count - DataManager.getInstance().getUserInfo().IntegralCount;
                        if (vl > 0) {
                            Toast.makeText(context, "恭喜获得升学豆" + vl + "个！", Toast.LENGTH_SHORT).show();
                        }

                        DataManager.getInstance().getUserInfo().IntegralCount = count;
                        DataManager.getInstance().saveUserInfo(context);
                        onMe.onBack();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }

    /**
     * Silently logs in again with the saved credentials, but only while flagged as signed in. A
     * failed response or network error leaves the state unchanged.
     */
    public void reLogin(Context context) {
        Net.reqLogin reqLogin = new Net.reqLogin();
        if (DataManager.getInstance().isLogin()) {
            reqLogin.username = DataManager.getInstance().getConfig().userName;
            reqLogin.password = DataManager.getInstance().getConfig().userPass;
            reqLogin.authChannel = DataManager.getInstance().getConfig().authChannel;

            NetManager.getInstance().sendLogin(context, reqLogin, new Callback<Net.ackLogin>() {
                @Override
                public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                    if (response.code() == 200) {
                        Net.ackLogin ack = response.body();
                        String str = ack.ret_msg;

                        boolean success = false;
                        // ret_code 4 counts as a failure even when ret_success is set; otherwise
                        // the first returned profile goes through onUserLoginOk.
                        if (ack.ret_code != 4) {
                            success = ack.ret_success;
                            if (success) {
                                if (ack.ret_data.size() > 0) {
                                    DataManager.getInstance().onUserLoginOk(ack.ret_data.get(0), ack.ret_ticket, context);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.ackLogin> call, Throwable t) {

                }
            });
        }
    }

    private void refreshLastLoginTime(Context context) {
        _userConfig.lastLoginTime = System.currentTimeMillis();
        saveConfig(context);
    }

    /**
     * True when the last login was less than six days ago. After logout, lastLoginTime is 0, so
     * the difference is huge and the result is false.
     */
    public boolean isLoginSessionOk() {
        boolean bOk = false;

        // Evaluated in int arithmetic: 6 × 86,400 × 1000 = 518,400,000 ms, which fits below
        // Integer.MAX_VALUE.
        long time = 6 * 24 * 60 * 60 * 1000;

        long diff = System.currentTimeMillis() - _userConfig.lastLoginTime;

        if (diff < time) {
            bOk = true;
        }

        return bOk;
    }

    /**
     * Runs the action right away when signed in; otherwise opens the login screen and drops the
     * action.
     */
    public void checkLoginDoWork(IcallBack callBack, Context context) {
        if (isLogin()) {
            callBack.doWork();
        } else {
            context.startActivity(new Intent(context, ActivityLogin.class));
        }
    }

    public void setModifyRiLiInfo(Net.reqModifyRiLi data) {
        _modifyRiLiData = data;
    }

    /**
     * Attaches the diary text to the pending request and returns it. It returns null when
     * setModifyRiLiInfo was never called.
     */
    public Net.reqModifyRiLi getRiLiModifyWithWriteDiay(String diary) {
        if (_modifyRiLiData != null) {
            _modifyRiLiData.Diary = diary;
        }
        return _modifyRiLiData;
    }

    /**
     * Menu dialog. The first tab edits the built-in exam countdown (showModifyEndTime with true),
     * the second edits the custom countdown (false), and the third shows how the display is
     * calculated. Each tab closes this menu.
     */
    public void showModifyCountDown(final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_change_count_down, null);

        v.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setView(v).show();

        v.findViewById(R.id.tab1_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModifyEndTime(context, true);

                alertDialog.dismiss();
            }
        });

        // App type 2 hides the first node and relabels the second entry for its exam.
        if(ConfigManager.getInstance().getAppType() == 2){
            v.findViewById(R.id.node1).setVisibility(View.GONE);
            TextView text = v.findViewById(R.id.text1_2);
            text.setText("修改中考时间");
        }

        TextView gaoKaoYear = v.findViewById(R.id.gaoKaoYear);
        gaoKaoYear.setText(""+getInstance().getConfig().gaoKaoYear);

        v.findViewById(R.id.tab1_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModifyEndTime(context, false);

                alertDialog.dismiss();
            }
        });

        v.findViewById(R.id.tab1_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View tipView = LayoutInflater.from(context).inflate(R.layout.dlg_common, null);
                tipView.setBackgroundColor(Color.TRANSPARENT);
                ((TextView) tipView.findViewById(R.id.title)).setText(R.string.app_name);
                ((TextView) tipView.findViewById(R.id.content)).setText("计算规则：目标时间减去现在时间，不足24小时就用时分秒显示。\n\n" +
                        "如，122天23小时2分3秒，就显示为122天，23小时2分3秒不足24小时，就在122天下面直接显示。\n");

                final AlertDialog dlg = new AlertDialog.Builder(context).setView(tipView).show();
                tipView.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });

                dlg.setCancelable(true);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Uploads only the MyCountDown block, the same data that GetConfigFromSever reads back.
     * Results are ignored.
     */
    public void sendConfigToServer() {
        String cof = new Gson().toJson(getConfig()._myCountDown);
        NetManager.getInstance().saveUserConfig(cof, new Callback<Net.reqUser.BackUserConfig>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {

            }

            @Override
            public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {

            }
        });
    }


    /**
     * new Handler() binds to the Looper of the thread that creates the singleton, so the ticker in
     * showModifyEndTime runs on that thread.
     */
    private Handler _handler = new Handler();
    /**
     * A single field, so opening a second end-time dialog replaces the ticker reference.
     * Dismissing either dialog then removes only the current one.
     */
    private Runnable _runnable;

    /**
     * Re-entry guard for the date watcher; see afterTextChanged.
     */
    private boolean _textChangeFlag = false;

    /**
     * Bottom sheet for editing a countdown target. isGaoKaoCountDown true edits the built-in exam
     * year, with month, day and hour locked. false edits a custom tip and date. A ticker refreshes
     * the preview every second until the sheet is dismissed. Confirming saves locally, refreshes
     * the widgets and syncs with the server.
     */
    public void showModifyEndTime(final Context context, final boolean isGaoKaoCountDown) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dlg_change_end_time_ex, null);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        dialog.setContentView(v);
        // The back key does not close the sheet, but a touch outside does; both paths end in
        // onDismiss, which stops the ticker.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without this the ticker would keep re-posting itself after the sheet closes.
                _handler.removeCallbacks(_runnable);
            }
        });

        dialog.show();

        final EditText inputTip = v.findViewById(R.id.inputTip);
        final EditText inputYear = v.findViewById(R.id.inputYear);
        final EditText inputMonth = v.findViewById(R.id.inputMonth);
        final EditText inputDay = v.findViewById(R.id.inputDay);
        final EditText inputHour = v.findViewById(R.id.inputHour);

        final TextView showTip = v.findViewById(R.id.showTip);

        final TextView leftDay = v.findViewById(R.id.leftDay);
        final TextView leftHour = v.findViewById(R.id.leftHour);

        final TextView title = v.findViewById(R.id.title);

        // 处理事件
        v.findViewById(R.id.btCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        v.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only custom mode requires a tip; in exam mode the tip field is hidden.
                if( !isGaoKaoCountDown ) {
                    if(inputTip.getText().toString().length() <=0) {
                        Tool.Tip("提示语不能为空！", context);
                        return;
                    }
                }

                // Empty or invalid fields fall back to Tool.getOkInt defaults: year 2019, month 6,
                // day 12, hour 0.
                int y = Tool.getOkInt(inputYear.getText().toString(), 2019);
                int m = Tool.getOkInt(inputMonth.getText().toString(), 6);
                int day = Tool.getOkInt(inputDay.getText().toString(), 12);
                int hour = Tool.getOkInt(inputHour.getText().toString(), 0);

                // A custom tip that mentions the middle-school exam stores the entered year plus 3
                // as gaoKaoYear. Example: entered Y becomes Y + 3. Every other case stores Y.
                int kaoyan  = 0;
                if(!isGaoKaoCountDown && inputTip.getText().toString().contains("中考")){
                    kaoyan = 3;
                }

                getConfig().gaoKaoYear = y + kaoyan;

                // 修改用户信息告知一下
                Net.reqModifyUserInfo info = DataManager.getInstance().parseToReq();
                info.year = "" + getConfig().gaoKaoYear;

                getConfig()._myCountDown.bEnableMy = !isGaoKaoCountDown;
                // Written without zero padding, for example "Y-6-7 0:00"; getLeftTime still parses
                // it.
                getConfig()._myCountDown.endTime = String.format("%d-%d-%d %d:00", y, m, day,hour);
                getConfig()._myCountDown.tip = inputTip.getText().toString();

                saveConfig(context);

                // 修改倒计时时，及时修改主页小部件
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_count_down1);
                String showTip = DataManager.getInstance().getCountDownTip();
                String leftT = ""+DataManager.getInstance().getCountDownLeftTime(context).getShowLeftDay();
                remoteViews.setTextViewText(R.id.time1, showTip);
                remoteViews.setTextViewText(R.id.time2, leftT);

                AppWidgetManager instance = AppWidgetManager.getInstance(context);
                instance.updateAppWidget(new ComponentName(context, WidgetCountDown1.class), remoteViews);

                // 修改用户信息
                Tool.showLoading((Activity) context);
                NetManager.getInstance().sendModifyUserInfo(info, new Callback<Net.ackLogin>() {
                    @Override
                    public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                        Tool.hideLoading();
                        if (200 == response.code()) {
                            Net.ackLogin data = response.body();
                            Tool.Tip(data.ret_msg, context);
                            if (data.ret_code == 1) {
                                if (data.ret_data != null && data.ret_data.size() > 0) {
                                    // 修改内存数据
                                    DataManager.getInstance().getUserInfo().parse(data.ret_data.get(0), false);
                                    DataManager.getInstance().saveUserInfo(context);
                                    if (data.ret_data.get(0).Year != null && data.ret_data.get(0).Year.length() > 0) {
                                        // A year returned by the server overrides the year just
                                        // computed from the fields.
                                        getConfig().gaoKaoYear = Integer.parseInt(data.ret_data.get(0).Year);
                                        saveConfig(context);
                                    }

                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgChangeInfo));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                        Tool.hideLoading();
                    }
                });

                // Uploaded independently of the profile request above, and without waiting for it.
                String cof = new Gson().toJson(getConfig()._myCountDown);
                NetManager.getInstance().saveUserConfig(cof, new Callback<Net.reqUser.BackUserConfig>() {
                    @Override
                    public void onResponse(Call<Net.reqUser.BackUserConfig> call, Response<Net.reqUser.BackUserConfig> response) {

                    }

                    @Override
                    public void onFailure(Call<Net.reqUser.BackUserConfig> call, Throwable t) {

                    }
                });

                dialog.dismiss();
            }
        });

        TextWatcher dateChangeListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText on the fields inside this method fires the watcher again; the flag makes
                // those nested calls return at once.
                if (_textChangeFlag) return;
                _textChangeFlag = true;

                int showY = Tool.getOkInt(inputYear.getText().toString(), 2019);
                int showM = Tool.getOkInt(inputMonth.getText().toString(), 6);
                int showD = Tool.getOkInt(inputDay.getText().toString(), 12);
                int showH = Tool.getOkInt(inputHour.getText().toString(), 0);

                Calendar c = Calendar.getInstance();
                c.setTime(new Date(System.currentTimeMillis()));
                int y = c.get(Calendar.YEAR);

                int m = c.get(Calendar.MONTH)+1;
                int day = c.get(Calendar.DATE);

                // The upper limit is based on the next exam year, which rolls over on June 10 here
                // for every app type.
                int baseYear = y;
                if(m ==6 && day >= 10 || m >6) {
                    baseYear = y + 1;
                }

                int kaoYan = 3;
                if(!isGaoKaoCountDown && inputTip.getText().toString().contains("中考")){
                    kaoYan = 0;
                }

                // The year cap is baseYear + 6, or baseYear + 3 when a custom tip mentions the
                // middle-school exam. Example: in July, baseYear is the current year + 1, so the
                // cap is the current year + 7. There is no lower limit.
                int year = baseYear + 3+kaoYan;

                if (showY > year) {
                    showY = year;
                }

                // The year field is always rewritten and its cursor moved to the end, even when no
                // clamping happened.
                inputYear.setText(""+showY);
                inputYear.setSelection(inputYear.getText().toString().length());

                if (showM > 12) {
                    inputMonth.setText("12");
                    inputMonth.setSelection(inputMonth.getText().toString().length());
                    showM = 12;
                }

                // Days are clamped to the length of the chosen month in the chosen year. Example:
                // day 31 in month 4 becomes 30.
                int maxDay = Tool.getMonthDaysCount(showY, showM);
                if (showD > maxDay) {
                    showD = maxDay;
                    inputDay.setText("" + showD);
                    inputDay.setSelection(inputDay.getText().toString().length());
                }

                if(showH >23) {
                    inputHour.setText("23");
                    inputHour.setSelection(inputHour.getText().toString().length());
                }

                // Only exam mode builds the preview tip from the year; custom mode mirrors the tip
                // field through txChageListener instead.
                if( isGaoKaoCountDown ) {
                    showTip.setText(String.format("距离%d年高考还有",showY));
                }
                _textChangeFlag = false;
            }
        };

        // 文本改变 修改相关的控件
        TextWatcher txChageListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showTip.setText(inputTip.getText().toString());
            }
        };

        // The listeners are attached before the initial values are set below, so those values pass
        // through the same clamping and preview updates.
        inputTip.setSelection(inputTip.getText().toString().length());// 光标定位于最后
        inputTip.addTextChangedListener(txChageListener);// 修改联动监听

        inputYear.addTextChangedListener(dateChangeListener);
        inputMonth.addTextChangedListener(dateChangeListener);
        inputDay.addTextChangedListener(dateChangeListener);
        inputHour.addTextChangedListener(dateChangeListener);

        // Exam mode locks month 6, day 7 and hour 0, matching the default June 7 target, so only
        // the year can change.
        if (isGaoKaoCountDown) {
            v.findViewById(R.id.tipNode).setVisibility(View.GONE);
            title.setText("高考倒计时");

            inputYear.setText("" + getConfig().gaoKaoYear);
            inputYear.setSelection(inputYear.getText().toString().length());
            showTip.setText(String.format("距离%d年高考还有", getConfig().gaoKaoYear));

            inputMonth.setText("6");
            inputMonth.setEnabled( false);
            inputDay.setText("7");
            inputDay.setEnabled( false);
            inputHour.setText("0");
            inputHour.setEnabled( false);
        } else {
            title.setText("自定义倒计时");

            // Restores the saved tip and target only when the custom countdown is active. A parse
            // failure leaves the date fields empty, and the defaults are used.
            if (getConfig()._myCountDown.bEnableMy) {
                // 时间还原
                if(getConfig()._myCountDown.tip.length() >0)
                {
                    Tool.setEditText(inputTip,getConfig()._myCountDown.tip);
                }



                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = simpleDateFormat.parse(getConfig()._myCountDown.endTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);//日历使用目标时间
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);// 用24小时制

                    Tool.setEditText(inputYear,  year + "");
                    Tool.setEditText(inputMonth,  ""+month);
                    Tool.setEditText(inputDay,  ""+day);
                    Tool.setEditText(inputHour,  ""+hour);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cleared before the ticker starts so the first edit by the user is not swallowed.
        _textChangeFlag = false;
        // Reads the fields again every second and shows the remaining days plus hours, minutes and
        // seconds. A past or invalid date shows zeros.
        _runnable = new Runnable() {
            @Override
            public void run() {


                int showY = Tool.getOkInt(inputYear.getText().toString(), 2019);
                int showM = Tool.getOkInt(inputMonth.getText().toString(), 6);
                int showD = Tool.getOkInt(inputDay.getText().toString(), 12);
                int showH = Tool.getOkInt(inputHour.getText().toString(), 0);

                String endTime = String.format("%d-%d-%d %d:00", showY, showM, showD, showH);

                LeftTime lt = getLeftTime(endTime);

                leftDay.setText("" + lt.day);
                leftHour.setText(String.format("%d时：%d分：%d秒", lt.hour, lt.min, lt.second));
                // The ticker re-posts itself; only removeCallbacks in onDismiss stops it.
                _handler.postDelayed(_runnable, 1000);
            }
        };

        // A delay of 0 makes the first preview appear as soon as the handler processes it.
        _handler.postDelayed(_runnable, 0);
    }

    // 小部件添加教程
    public void enterSetToDeskTeach( Context c){
        // Opens the web page activity with type 1 for the widget tutorial; enterSetLockTeach uses
        // type 2 for the lock-screen tutorial.
        Intent intent = new Intent(c, ActivityWeb.class);
        intent.putExtra("type",1);
        intent.putExtra("title","小部件教程");
        c.startActivity(intent);
    }

    // 锁屏显示教程
    public void enterSetLockTeach( Context c){
        Intent intent = new Intent(c, ActivityWeb.class);
        intent.putExtra("type",2);
        intent.putExtra("title","锁屏教程");
        c.startActivity(intent);
    }

    //用OKHTTP来做请求数据
    public interface IOnGetMsg{
        public void onGet(Object msg);
    }

    /**
     * Fires an asynchronous GET with a new OkHttpClient. The body is parsed with Gson into
     * classOfT and passed to the callback; a network failure passes null.
     */
    public static void HttpGet(String url, final Type classOfT,final IOnGetMsg callBack){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        try {
            okhttp3.Call call = client.newCall(request);
            // OkHttp runs these callbacks on a background thread, so UI work inside onGet has to
            // be posted to the main thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    Log.d("HttpGet", "request failed", e);
                    if(callBack!=null){
                        callBack.onGet(null);
                    }
                }
                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    // Any HTTP status is parsed the same way; the response code is not checked.
                    String str = response.body().string();
                    if(callBack!=null){
                        Gson gson = new Gson();
                        callBack.onGet(gson.fromJson(str, classOfT));
                    }
                    Log.d("str", str);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the rules screen with formatted text; the isHtml flag tells the screen to render the
     * font tags.
     */
    public static void showGoalRule(Activity activity){
        Intent i = new Intent(activity, ActivityGoalRule.class);
        i.putExtra("content", "<font color='#000000'><big><b>1. 目标：</font></big></b>\n\n" +
                "1.1 目标的定义：在“定目标”页面发起的事件名称，即为所订立的目标。\n\n" +
                "1.2 目标签到：用户每天进行签到并成功发布，即视为当天成功完成目标。\n\n" +
                "1.3 目标挑战成功：用户签到天数大于或等于挑战天数减去休假天数，系统判断挑战成功。（注：当天未做任何操作，系统默认用户休假）\n\n" +
                "1.4 目标挑战失败：用户未签到天数超过最大休假天数，系统判断挑战失败。\n\n" +
                "1.5 目标签到时间：当天00:00--23:59(北京时间)。\n\n\n" +
                "<font color='#000000'><big><b>2. 挑战金：</font></big></b>\n\n" +
                "2.1 挑战金定义：在设定目标时，充值的金额即为挑战金。\n\n" +
                "2.2 设置感谢金：\n" +
                "　　在发起目标时，挑战者可以设置感谢金。当挑战者成功完成目标后，会将感谢金分给围观并互动了此目标的人，感谢金越多，越能得到更多人的支持和关注。\n\n" +
                "2.3 挑战金分配方式：\n" +
                "　　用户挑战成功，挑战金全额返还或者分配一定比例（该比例由用户在设定目标时设置）给围观用户。\n" +
                "　　用户挑战失败，挑战金全额分配给围观用户和平台，分配比例由系统自动计算，根据围观用户所给予挑战者的鼓励情况而定。\n" +
                "　　\n" +
                "　　\n" +
                "<font color='#000000'><big><b>3. 提现：</font></big></b>\n\n" +
                "3.1 平台提现规则：\n" +
                "用户满10元即可申请提现\n" +
                "用户提现将按照提现金额的1%收取手续费\n\n" +
                "3.2 提现到账时间：\n" +
                "用户申请提现后，我方将在1~2个工作日完成金额审核及到账工作\n" +
                "\n" +
                "\n" +
                "<font color='#000000'><big><b>4. 注意事项：</font></big></b>\n\n" +
                "用户发起目标时需谨慎设置。发起目标后，中途无法退出，直到目标挑战完成。用户发布违反国家法律法规的目标，平台有权将该目标停止，损失将由用户自行承担。用户遇到不可抗力（如地震、火灾等因素）以及网络无法连接、手机丢失等因素所导致的目标挑战失败，损失将由用户自行承担。\n" +
                "\n" +
                "如果你同意本协议中全部条款，即可发起目标。");

        i.putExtra("isHtml", true);
        i.putExtra("title", "目标规则");
        activity.startActivity(i);
    }

    /**
     * Opens the license screen with the privacy text and its title as extras.
     */
    public void gotToPrivate(Context c) {
        Intent i = new Intent(c, UserLicenseActivity.class);
        i.putExtra("title", "隐私声明");
        i.putExtra("content", "本隐私政策介绍本公司的隐私数据相关政策和惯例，这将涵盖我们如何收集、使用、处理、存储和/或披露那些通过本公司的移动App收集的关于您的个人信息。请你仔细阅读我们的隐私政策。\n" +
                "\n一、本公司如何收集您的个人信息\n" +
                "个人信息是可用于唯一地识别或联系某人的数据。\n" +
                "\n当您使用本公司的移动App，注册用户过程中我们将会收集您的个人信息，如：电子邮件地址、电话号码。为了保护个人隐私，您不应提供除本公司特别要求之外的任何其它信息。\n" +
                "二、本公司如何使用您的个人信息\n" +
                "1、通过您的个人信息，向您发送本公司移动App的服务信息。\n" +
                "\n2、通过您的个人信息实现密码找回功能。\n" +
                "\n3、除本公司发生重组、合并或出售，可将我们收集的一切个人信息转让给相关第三方外，本公司不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本公司单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些信息。\n" +
                "\n三、个人信息安全\n" +
                "保证您的个人数据的安全对我们来说至关重要。当您在本公司的移动App中注册输入个人数据时，我们会利用安全套接字层技术 (SSL) 对这些信息进行加密。\n" +
                "\n在数据传输和数据保管两个阶段里，我们会通过广为接受的行业标准（如防火墙、加密和数据隐私法律要求）来保护您向我们提交的信息。\n" +
                "\n然而，没有任何一种互联网传输或电子存储方法是100%安全的。因此，尽管我们通过商业上可接受的方式来保护您的个人信息，但仍无法保证信息的绝对安全。\n" +
                "\n四、本公司会将个人信息保存多久\n" +
                "一般来说，本公司仅保留您的个人信息至履行收集目的所需的期限，同时将遵守适用法律规定的数据保留期限。\n" +
                "\n五、法律免责声明\n" +
                "在法律要求的情况下，以及本公司认为必须披露与您有关的信息来保护本公司的法定权益和/或遵守司法程序、法院指令或适用于本公司的移动App的法律程序时，我们有权透露您的个人信息。\n" +
                "\n如果本公司确定为了执行本公司的条款和条件或保护我们的经营，披露是合理必须的，则我们可披露与您有关的信息。\n" +
                "\n六、本隐私政策的更改\n" +
                "如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                "\n本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
                "\n七、隐私问题\n" +
                "如果你对本公司的隐私政策或数据处理有任何问题或顾虑，请通过邮箱 privacy@company.example 与本公司联系。");
        c.startActivity(i);
    }

    /**
     * Maps a PERMISSION_REASON_* code to the explanation shown before asking for storage or camera
     * access. Any other code returns an empty string.
     */
    public String getPermissionReasonText(int permissionInt) {
        String resultStr = "";
        if (permissionInt == PERMISSION_REASON_GOAL_SIGN) {
            resultStr = "如您需要打卡签到发布图片，请开启写入外置存储器权限。";
        } else if (permissionInt == PERMISSION_REASON_SAVE_TO_Gallery) {
            resultStr = "如您需要下载壁纸功能，请开启写入外置存储器权限。";
        } else if (permissionInt == PERMISSION_REASON_SELECT_HEAD) {
            resultStr = "如您需要选择头像功能，请开启写入外置存储器权限。";
        } else if (permissionInt == PERMISSION_REASON_TAKE_HEAD) {
            resultStr = "如您需要拍照头像功能，请开启写入外置存储器权限和相机使用权限。";
        }  else if (permissionInt == PERMISSION_REASON_GOAL_SIGN_TAKE_PHOTO) {
            resultStr = "如您需要目标拍照签到功能，请开启写入外置存储器权限和相机使用权限。";
        }else if (permissionInt == PERMISSION_REASON_SELECT_BG) {
            resultStr = "如您需要选择壁纸功能，请开启写入外置存储器权限和相机使用权限。";
        }else if (permissionInt == PERMISSION_REASON_BG_TAKE_PHOTO) {
            resultStr = "如您需要选择拍照壁纸功能，请开启写入外置存储器权限和相机使用权限。";
        }

        return resultStr;
    }
}
