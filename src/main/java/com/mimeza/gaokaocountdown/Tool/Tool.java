package com.mimeza.gaokaocountdown.Tool;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mimeza.gaokaocountdown.LoadingDlg;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityShowBigPic;
import com.mimeza.gaokaocountdown.TabMe.ActivityLogin;
import com.mimeza.gaokaocountdown.baidu.NewBaiduTextCheckBean;
import com.mimeza.gaokaocountdown.newGoal.home.Share;
import com.mimeza.gaokaocountdown.newHome.NewActivityOtherInfo;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：字符串/数字检查、时间、对话框、分享、文件与图片、用户类型。
 * User types (server Type): 0 normal, 1 VIP, 3 客服, 4 老师, 5 学伴 (above 2 are staff).
 */
public class Tool {
    public static final int USER_VIP = 1, USER_KEFU = 3, USER_TEACHER = 4, USER_XUEBAN = 5;

    public interface IBaiDuCheck {
        void OnCheckBack(boolean isOk);
    }

    public interface IJbReason {
        void onSendJb(String reason);
    }

    /** begain runs before the shared view is captured, end after it was sent. */
    public interface OnCreateSharePic {
        void begain();

        void end();
    }

    // ---------- strings and numbers ----------

    /** Not null, not blank and not the text "null". */
    public static boolean isStrOk(String s) {
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    /** isStrOk, and not a server default date (0001-01-01 / 1900-01-01). */
    public static boolean isStrOkEx(String s) {
        return isStrOk(s) && !s.trim().startsWith("0001-01-01") && !s.trim().startsWith("1900-01-01");
    }

    /** The trimmed text, or "" when isStrOk rejects it. */
    public static String getOkStr(String s) {
        return isStrOk(s) ? s.trim() : "";
    }

    /** Like getOkStr but keeps the text untrimmed (diary text with its line breaks). */
    public static String getOkStrEx(String s) {
        return isStrOk(s) ? s : "";
    }

    /** A nickname to show: an 11-digit phone number is masked as 138****1234. */
    public static String getOkNick(String s) {
        String n = getOkStr(s);
        return n.matches("1\\d{10}") ? n.substring(0, 3) + "****" + n.substring(7) : n;
    }

    public static int getOkInt(String s) {
        return getOkInt(s, 0);
    }

    /** The integer in s (a decimal like "12.5" gives 12), or def when there is none. */
    public static int getOkInt(String s, int def) {
        if (!isStrOk(s)) return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** The digits of s as a number ("2001年" gives 2001, "08" gives 8), 0 when there are none. */
    public static int getInt(String s) {
        return getOkInt(s == null ? null : s.replaceAll("[^0-9]", ""), 0);
    }

    /** "3411221" gives "3,411,221"; text that is not a number comes back unchanged. */
    public static String addComma(String s) {
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(s.trim()));
        } catch (Exception e) {
            return s;
        }
    }

    /** 999 gives "999", 1234 gives "1.2k", 20000 gives "20k". */
    public static String getNumToK(int n) {
        if (n < 1000) return "" + n;
        return String.format(Locale.US, "%.1f", n / 1000f).replace(".0", "") + "k";
    }

    /** Author or singer line: "—— name". */
    public static String addOwnerFlag(String s) {
        return "—— " + getOkStr(s);
    }

    /** Topic tag "#topic#", or "" without a topic. */
    public static String addTopticFlag(String s) {
        return isStrOk(s) ? "#" + s.trim() + "#" : "";
    }

    /** Starts each numbered item ("2." "2、") that follows a sentence end on a new line. */
    public static String autoAddChangeLine(String s) {
        return s == null ? "" : s.replaceAll("([；;。.])\\s*(?=\\d+[.、．])", "$1\n");
    }

    /** Full-width letters, digits and punctuation to half-width, so text wraps evenly. */
    public static String ToDBC(String input) {
        if (input == null) return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) c[i] = ' ';
            else if (c[i] > 65280 && c[i] < 65375) c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static String listConnectWithFlag(List<String> list, String flag) {
        return list == null ? "" : TextUtils.join(flag, list);
    }

    /** Picture paths joined with "&" as the server stores them. */
    public static String createSignPicSrc(List<String> pics) {
        return listConnectWithFlag(pics, "&");
    }

    /** The non-empty paths of an "&"-joined picture field. */
    public static List<String> parseSingPic(String src) {
        List<String> list = new ArrayList<>();
        if (src != null) for (String p : src.split("&")) if (isStrOk(p)) list.add(p.trim());
        return list;
    }

    public static List<String> parseSignPic(String src) {
        return parseSingPic(src);
    }

    /** The first school of an AimsSchool field (schools separated by , ; & or |). */
    public static String getGoalSchool(String s) {
        for (String p : getOkStr(s).split("[,，;；&|]")) if (isStrOk(p)) return p.trim();
        return "";
    }

    /**
     * The grade to show: grade itself, else derived from the gaokao year (the school year
     * changes in July): 0 years left 高三, 1 高二, 2 高一; otherwise "".
     */
    public static String getGrade(String grade, String year) {
        if (isStrOk(grade) && !"0".equals(grade.trim())) return grade.trim();
        int y = getOkInt(year, 0);
        if (y <= 0) return "";
        Calendar now = Calendar.getInstance();
        int left = y - now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) >= Calendar.JULY ? 1 : 0);
        return left == 0 ? "高三" : left == 1 ? "高二" : left == 2 ? "高一" : "";
    }

    public static boolean isVip(int type) {
        return type == USER_VIP;
    }

    public static boolean isKeFu(int type) {
        return type == USER_KEFU;
    }

    public static boolean isTeacher(int type) {
        return type == USER_TEACHER;
    }

    public static boolean isXueBan(int type) {
        return type == USER_XUEBAN;
    }

    /** Nickname followed by the staff job, e.g. "张三(老师)". */
    public static String getNameAndJob(Net.ReqAsk.AskReplyContent c) {
        String job = isKeFu(c.Type) ? "(客服)" : isTeacher(c.Type) ? "(老师)" : isXueBan(c.Type) ? "(学伴)" : "";
        return getOkNick(c.NikeName) + job;
    }

    /** Avatar URL: QQ/WeChat avatars as they are, others on the server; big drops the thumbnail mark. */
    public static String getHeadUrl(String url, boolean big) {
        String u = getOkStr(url);
        if (big) u = u.replace(DataManager.minPicFlag, "");
        return u.contains("thirdqq") || u.contains("thirdwx") ? u : ConfigManager.getInstance().getFullUrl(u);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isFastDoubleClick() {
        return DataManager.isFastDoubleClick();
    }

    public static boolean isFastDoubleClick(int ms) {
        return DataManager.isFastDoubleClick(ms);
    }

    // ---------- time ----------

    /** Server time with 'T' or a space, with or without seconds and fraction; null if not a time. */
    private static Date parseDate(String s) {
        if (!isStrOk(s)) return null;
        s = s.trim().replace('T', ' ').replaceAll("(\\.\\d{3})\\d+", "$1");
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss.SS", "yyyy-MM-dd HH:mm:ss.S",
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"}) {
            ParsePosition pos = new ParsePosition(0);
            Date d = new SimpleDateFormat(f, Locale.CHINA).parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) return d;
        }
        return null;
    }

    private static String format(String fmt, Date d) {
        return new SimpleDateFormat(fmt, Locale.CHINA).format(d);
    }

    /** The server time as a Date; now when it cannot be read. */
    public static Date parseServerTime(String s) {
        Date d = parseDate(s);
        return d == null ? new Date() : d;
    }

    /** The server time in format fmt, or "" when it cannot be read. */
    public static String parseServerTime(String s, String fmt) {
        Date d = parseDate(s);
        return d == null ? "" : format(fmt, d);
    }

    public static String parserServerTimeWithFormat(String s, String fmt) {
        return parseServerTime(s, fmt);
    }

    /** "yyyy-MM-dd HH:mm": the day in the first 10 characters, the time from index 11. */
    public static String parserServerTime(String s) {
        return format("yyyy-MM-dd HH:mm", parseServerTime(s));
    }

    public static Date parserServerTimeToDate(String s) {
        return parseDate(s);
    }

    /** 刚刚 / N分钟前 / N小时前 within a day, MM-dd HH:mm this year, else yyyy-MM-dd. */
    public static String parseServerTimeToStr(String s) {
        Date d = parseDate(s);
        if (d == null) return "";
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff >= 0 && diff < 60000L) return "刚刚";
        if (diff >= 0 && diff < 3600000L) return diff / 60000L + "分钟前";
        if (diff >= 0 && diff < 86400000L) return diff / 3600000L + "小时前";
        return format(format("yyyy", d).equals(format("yyyy", new Date())) ? "MM-dd HH:mm" : "yyyy-MM-dd", d);
    }

    public static String getTimeStr(String fmt, long time) {
        return format(fmt, new Date(time));
    }

    /** Today as "6月7日 星期五". */
    public static String StringData() {
        return format("M月d日 EEEE", new Date());
    }

    /** Days in month (1-12) of year. */
    public static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // ---------- app, keyboard, views ----------

    /** A toast; from a thread without a looper it is posted to the main thread. */
    public static void Tip(final String s, final Context context) {
        if (context == null || !isStrOk(s)) return;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() != null) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static void showLoading(Context context) {
        LoadingDlg.showLoading(context);
    }

    /** The loading dialog for at most ms milliseconds. */
    public static void showLoading(Activity activity, int ms) {
        LoadingDlg.showLoading(activity, ms);
    }

    public static void hideLoading() {
        LoadingDlg.hideLoading();
    }

    public static boolean checkActivityIsOk(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    public static int getVerCode(Activity a) {
        try {
            return a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVerString(Activity a) {
        try {
            return a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Activity a) {
        return getOkStr(Settings.Secure.getString(a.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Transparent status bar with the layout drawn under it. */
    public static void stateBarClear(Activity a) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window w = a.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        w.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void closeKeyboard(Activity a) {
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity a) {
        closeKeyboard(a);
    }

    public static void showInput(EditText et, Activity a) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Sets the text and puts the cursor after it. */
    public static void setEditText(EditText et, CharSequence s) {
        et.setText(s == null ? "" : s);
        et.setSelection(et.getText().length());
    }

    public static List<String> getStringListFromArray(Resources res, int arrayId) {
        return new ArrayList<>(Arrays.asList(res.getStringArray(arrayId)));
    }

    public static void initSpinner(Activity a, Spinner spinner, List<String> list, AdapterView.OnItemSelectedListener l) {
        initSpinner(a, spinner, list, l, true);
    }

    /** Spinner over list in the green (or brown) style, item 0 selected. */
    public static void initSpinner(Activity a, Spinner spinner, List<String> list, AdapterView.OnItemSelectedListener l, boolean isGreen) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(a, isGreen ? R.layout.spinnerstyle : R.layout.spinnerstylebrown, list);
        adapter.setDropDownViewResource(R.layout.dropdown_style);
        spinner.setAdapter(adapter);
        if (adapter.getCount() > 0) spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(l);
    }

    /** Selects the item whose text equals s; nothing changes when there is none. */
    public static void setSpinnerChosedString(Spinner spinner, String s) {
        for (int i = 0; s != null && i < spinner.getCount(); i++) {
            if (s.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }

    /** Like setSpinnerChosedString, matching an item that contains s or is contained in it. */
    public static void setSpinnerChosedStringEx(Spinner spinner, String s) {
        for (int i = 0; isStrOk(s) && i < spinner.getCount(); i++) {
            String item = String.valueOf(spinner.getItemAtPosition(i));
            if (item.contains(s.trim()) || s.contains(item)) {
                spinner.setSelection(i, true);
                return;
            }
        }
    }

    private static void start(Context c, Intent intent) {
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /** Another user's profile page. */
    public static void showOtherInfo(int uid, Context c) {
        if (uid > 0) start(c, new Intent(c, NewActivityOtherInfo.class).putExtra("fid", uid));
    }

    /** One picture (a full URL or a local path) full screen. */
    public static void showPhoto(Context c, String url) {
        if (isStrOk(url)) start(c, new Intent(c, ActivityShowBigPic.class).putExtra("data", url).putExtra("isLocalPic", true));
    }

    /** Chat with customer service in QQ (number: system property gaokao.kefuQQ). */
    public static void goToQQ(Context c) {
        String qq = System.getProperty("gaokao.kefuQQ", "10000");
        try {
            start(c, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
            Tip("您还未安装QQ客户端", c);
        }
    }

    // ---------- dialogs ----------

    private static void bindButton(final AlertDialog dlg, int which, View.OnClickListener l) {
        Button b = dlg.getButton(which);
        if (b == null) return;
        b.setTag(dlg);
        b.setOnClickListener(l != null ? l : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Shown dialog with title, content and two buttons. Each button's tag is the dialog, and a
     * listener closes it itself. leftAlign is for long notices (left-aligned text).
     */
    public static AlertDialog createCommonDlgTwoButton(boolean leftAlign, Activity a, String content, String leftText,
                                                       View.OnClickListener left, String rightText, View.OnClickListener right, String title) {
        AlertDialog dlg = new AlertDialog.Builder(a).setTitle(title).setMessage(content)
                .setNegativeButton(leftText, null).setPositiveButton(rightText, null).create();
        dlg.show();
        bindButton(dlg, AlertDialog.BUTTON_NEGATIVE, left);
        bindButton(dlg, AlertDialog.BUTTON_POSITIVE, right);
        TextView msg = dlg.findViewById(android.R.id.message);
        if (msg != null) msg.setGravity(leftAlign ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        return dlg;
    }

    /** "Please log in" prompt: 登录 opens the login screen, 注册 its registration. */
    public static void wantUserToRegist(final Context c) {
        if (!(c instanceof Activity)) {
            start(c, new Intent(c, ActivityLogin.class));
            return;
        }
        new AlertDialog.Builder(c).setTitle("温馨提示").setMessage("登录后才能使用此功能，是否现在登录？")
                .setNegativeButton("取消", null)
                .setNeutralButton("注册", (d, w) -> c.startActivity(new Intent(c, ActivityLogin.class).putExtra("goToRegist", true)))
                .setPositiveButton("登录", (d, w) -> c.startActivity(new Intent(c, ActivityLogin.class))).show();
    }

    /** Asks to update when the server has a newer version; 立即更新 opens the download page. */
    public static void showGetNewVersionAppDlg(final Activity a) {
        new AlertDialog.Builder(a).setTitle("版本更新").setMessage("发现新版本，是否立即更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (d, w) -> {
                    try {
                        a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigManager.getInstance().getAppDownUrl())));
                    } catch (Exception e) {
                        Tip("无法打开下载页面", a);
                    }
                }).show();
    }

    /** Report: pick a reason, which goes to call.onSendJb. */
    public static void showJbReasonDlg(final IJbReason call, Context c) {
        final String[] reasons = {"垃圾广告", "色情低俗", "政治敏感", "人身攻击", "虚假信息", "其他"};
        new AlertDialog.Builder(c).setTitle("举报原因").setItems(reasons, (d, w) -> call.onSendJb(reasons[w]))
                .setNegativeButton("取消", null).show();
    }

    /** Explains the thank-you money of a money-staked goal. */
    public static void showThankTip(Context c) {
        new AlertDialog.Builder(c).setTitle("感谢金").setPositiveButton("知道了", null)
                .setMessage("目标发起人完成挑战后，会按设定的比例拿出部分挑战金作为感谢金，分给每天给Ta评论、点赞鼓励的围观者。").show();
    }

    // ---------- content check ----------

    /**
     * Checks text with the Baidu text censor (Net.ReqBaiDu: token, then check) and answers call on
     * the main thread: true when it passes. An unreachable service does not block the user; a
     * rejected text shows the reason.
     */
    public static void baiDuCheckStr(final String str, final Activity a, final IBaiDuCheck call) {
        if (!isStrOk(str)) {
            call.OnCheckBack(true);
            return;
        }
        final NetManager nm = NetManager.getInstance();
        nm.getToken(new NetManager.CallbackEx<Net.ReqBaiDu.BackBaiDuToken>() {
            @Override
            public void onOk(retrofit2.Call<Net.ReqBaiDu.BackBaiDuToken> c, retrofit2.Response<Net.ReqBaiDu.BackBaiDuToken> r) {
                nm.baiDuCheckText(str, r.body().access_token, new NetManager.CallbackEx<NewBaiduTextCheckBean>() {
                    @Override
                    public void onOk(retrofit2.Call<NewBaiduTextCheckBean> c2, retrofit2.Response<NewBaiduTextCheckBean> r2) {
                        NewBaiduTextCheckBean b = r2.body();
                        String reject = b.getError_code() == 0 && b.getConclusionType() != 1
                                ? (b.getData() != null && b.getData().size() > 0 && isStrOk(b.getData().get(0).getMsg()) ? b.getData().get(0).getMsg() : "内容含有违规信息") : null;
                        if (reject != null) Tip(reject + "，请修改后再提交！", a);
                        if (checkActivityIsOk(a)) call.OnCheckBack(reject == null);
                    }

                    @Override
                    public void onFailed() {
                        if (checkActivityIsOk(a)) call.OnCheckBack(true);
                    }
                });
            }

            @Override
            public void onFailed() {
                if (checkActivityIsOk(a)) call.OnCheckBack(true);
            }
        });
    }

    // ---------- share (newGoal.home.Share does the sending) ----------

    private static OnCreateSharePic sShareCall;

    public static void setShareCallBack(OnCreateSharePic call) {
        sShareCall = call;
    }

    /** Whether picture shares get the app's QR badge. */
    public static void setWxShareAddPic(boolean add) {
        Share.setAddErPic(add);
    }

    /** Share counts the share under the type the screen set in DataManager._currentShareType. */
    private static void setShareType() {
        Share.setCurrentShareType(DataManager.getInstance()._currentShareType);
    }

    private static Share.ICreateSharePic toShare(final OnCreateSharePic call) {
        setShareType();
        return call == null ? null : new Share.ICreateSharePic() {
            @Override
            public void begin() {
                call.begain();
            }

            @Override
            public void end() {
                call.end();
            }
        };
    }

    /**
     * Share dialog for a picture of view (WeChat friend/timeline, QQ/QZone). Share points are
     * asked for by Share itself, so onMe is not called here.
     */
    public static void showShareDlg(Context c, View view, OnCreateSharePic call, NewMeFragment.OnMe onMe) {
        Share.showSharePicDlg(c, view, toShare(call));
    }

    /** Like showShareDlg, sharing picUrl instead when it is set, plus "set as wallpaper". */
    public static void showShareDlgEx(Context c, View view, OnCreateSharePic call, String picUrl, NewMeFragment.OnMe onMe) {
        Share.showSharePicDlgEx(c, view, toShare(call), picUrl);
    }

    /** Shares a picture of view at once, around the callback given to setShareCallBack. */
    public static void wxShareWithType(Activity a, LinearLayout view, boolean friendCircle, boolean isQQ, NewMeFragment.OnMe onMe) {
        Share.shareWithType(a, view, toShare(sShareCall), friendCircle, isQQ ? Share.SHARE_TYPE_QQ : Share.SHARE_TYPE_WX);
    }

    /** Shares the app: its name, the configured share tip and the download page. */
    public static void share(Context c, NewMeFragment.OnMe onMe) {
        showShareTextExDlg(c, c.getString(R.string.app_name), ConfigManager.getInstance().getShareTip(),
                ConfigManager.getInstance().getAppDownUrl(), onMe);
    }

    /**
     * Share dialog for a link (title, text, url). 5 s after a target is chosen, while sharing
     * earns points, the user is asked whether it worked; yes credits them and calls onMe.
     */
    public static void showShareTextExDlg(final Context c, final String title, final String text, final String url, final NewMeFragment.OnMe onMe) {
        View v = LayoutInflater.from(c).inflate(R.layout.dlg_chose_share_type, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        final AlertDialog dlg = new AlertDialog.Builder(c).setView(v).show();
        v.findViewById(R.id.btCancleShare).setOnClickListener(x -> dlg.dismiss());
        int[] ids = {R.id.btShareType1, R.id.btShareType2, R.id.btShareType3, R.id.btShareType4};
        for (int i = 0; i < ids.length; i++) {
            final boolean circle = i % 2 == 1;
            final int type = i < 2 ? Share.SHARE_TYPE_WX : Share.SHARE_TYPE_QQ;
            v.findViewById(ids[i]).setOnClickListener(x -> {
                dlg.dismiss();
                setShareType();
                Share.shareTextEx(c, circle, type, title, text, url);
                new Handler().postDelayed(() -> askSharePoint(c, onMe), 5000);
            });
        }
    }

    private static void askSharePoint(final Context c, final NewMeFragment.OnMe onMe) {
        int point = DataManager.getInstance().getConfig().shareGetPoint;
        if (point <= 0 || !(c instanceof Activity) || !checkActivityIsOk((Activity) c)) return;
        createCommonDlgTwoButton(false, (Activity) c, "每天首次分享成功后可得" + point + "个升学豆，您是否分享成功？",
                "否", null, "是", x -> {
                    ((AlertDialog) x.getTag()).dismiss();
                    DataManager.getInstance().onShareOK(c, onMe);
                }, c.getString(R.string.app_name)).setCancelable(false);
    }

    // ---------- files and pictures ----------

    /** Folder dir under the app's external cache (internal cache without one), created if missing. */
    public static String GetPath(Context c, String dir) {
        File root = c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
        File f = new File(root, dir);
        f.mkdirs();
        return f.getAbsolutePath();
    }

    /** A new file name in folder dir: <millis>.png. */
    public static File CreateFile(Activity a, String dir) {
        return new File(GetPath(a, dir), System.currentTimeMillis() + ".png");
    }

    /** A new file name in folder dir: <millis><flag>.jpeg. */
    public static String getRaondomFilePath(Activity a, String dir, String flag) {
        return GetPath(a, dir) + "/" + System.currentTimeMillis() + flag + ".jpeg";
    }

    /** Deletes the files in folder dir. */
    public static void DeleteTempFile(Activity a, String dir) {
        File[] files = new File(GetPath(a, dir)).listFiles();
        if (files != null) for (File f : files) if (f.isFile()) f.delete();
    }

    /**
     * Writes src scaled to fit within w x h (never enlarged) to dst, PNG for ".png" else JPEG.
     * With w == h the picture is first cut to its centre square (thumbnails, avatars).
     */
    public static void compressPicToFile(String src, String dst, int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return;
        int sample = 1;
        while (o.outWidth / (sample * 2) >= w && o.outHeight / (sample * 2) >= h) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap b = BitmapFactory.decodeFile(src, o);
        if (b == null) return;
        if (w == h && b.getWidth() != b.getHeight()) {
            int side = Math.min(b.getWidth(), b.getHeight());
            b = Bitmap.createBitmap(b, (b.getWidth() - side) / 2, (b.getHeight() - side) / 2, side, side);
        }
        float scale = Math.min(1f, Math.min(w / (float) b.getWidth(), h / (float) b.getHeight()));
        if (scale < 1f) b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)), Math.max(1, Math.round(b.getHeight() * scale)), true);
        new File(dst).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(dst)) {
            b.compress(dst.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A copy of src with 10dp round corners. */
    public static Bitmap createRoundConerImage(Bitmap src, Context c) {
        float r = 10 * c.getResources().getDisplayMetrics().density;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), r, r, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, p);
        return out;
    }

    /** Downloads url into the temp folder (call it off the main thread); the path, or "" on failure. */
    public static String downloadPicture(String url, Activity a) {
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(20000);
            if (con.getResponseCode() != 200) return "";
            File f = File.createTempFile("pic", ".jpg", new File(GetPath(a, "temp")));
            try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return f.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            if (con != null) con.disconnect();
        }
    }

    /** Writes bitmap as a JPEG to the phone's Pictures folder, has the gallery scan it, and says whether it worked. */
    public static void saveImageToGallery(Activity a, Bitmap bitmap) {
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gaokao" + System.currentTimeMillis() + ".jpg");
        boolean ok = false;
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            ok = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ok) MediaScannerConnection.scanFile(a, new String[]{f.getAbsolutePath()}, null, null);
        Tip(ok ? "图片已保存到相册" : "保存失败，请检查存储权限", a);
    }

    /** Uses the picture at path as the lock-screen wallpaper (the wallpaper before Android 7). */
    public static void setLockWallPaper(String path, Activity a) {
        Bitmap b = BitmapFactory.decodeFile(path);
        if (b == null) return;
        try {
            WallpaperManager wm = WallpaperManager.getInstance(a);
            if (Build.VERSION.SDK_INT >= 24) wm.setBitmap(b, null, true, WallpaperManager.FLAG_LOCK);
            else wm.setBitmap(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------- stored self-evaluation results ----------

    private static SharedPreferences evaluation(Activity a) {
        return a.getSharedPreferences("EVALUATION_RESULT", Context.MODE_PRIVATE);
    }

    /** The stored result of test type for the current user, or "". */
    public static String getEvaluationResult(Activity a, String type) {
        return evaluation(a).getString(DataManager.getInstance().getUserInfo().uid + "_" + type, "");
    }

    public static void putEvaluationResult(Activity a, String type, String result) {
        evaluation(a).edit().putString(DataManager.getInstance().getUserInfo().uid + "_" + type, result).apply();
    }
}
