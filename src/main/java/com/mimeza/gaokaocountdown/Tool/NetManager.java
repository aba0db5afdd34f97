/*
 * Turns each app-level request into a Retrofit call on a service interface declared in Net and
 * enqueues it, so every result arrives asynchronously through the caller's Callback. All calls
 * share one OkHttpClient, whose interceptor adds the login ticket, and one Retrofit instance
 * cached per base URL. Private helpers read the live user from DataManager, fill a request bean's
 * uid or token fields by reflection, and turn beans or key/value lists into the maps, JSON bodies
 * or multipart parts the interfaces take. The Retrofit instance is the only thing kept between
 * calls, so a login change takes effect on the next request.
 */
package com.mimeza.gaokaocountdown.Tool;

import android.content.Context;

import com.google.gson.Gson;
import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.Bean.CashChangeBean;
import com.mimeza.gaokaocountdown.Bean.CashDetailBean;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.Bean.ConfigDataBean;
import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.Bean.MyBindBean;
import com.mimeza.gaokaocountdown.Bean.MyGeYanHistoryBean;
import com.mimeza.gaokaocountdown.Bean.MyHistoryScore;
import com.mimeza.gaokaocountdown.Bean.MyNowScore;
import com.mimeza.gaokaocountdown.Bean.PointRecordBean;
import com.mimeza.gaokaocountdown.Bean.StudyCenterToolItemBean;
import com.mimeza.gaokaocountdown.Bean.SystemBean;
import com.mimeza.gaokaocountdown.Bean.WallPaperListBean;
import com.mimeza.gaokaocountdown.TabMe.BuyResultBean;
import com.mimeza.gaokaocountdown.TabMe.EvaluationBean;
import com.mimeza.gaokaocountdown.TabMe.PointBean;
import com.mimeza.gaokaocountdown.TabStudy.GoodLikeBean;
import com.mimeza.gaokaocountdown.TabStudy.LikeViewsBean;
import com.mimeza.gaokaocountdown.baidu.CheckBean;
import com.mimeza.gaokaocountdown.baidu.NewBaiduTextCheckBean;
import com.mimeza.gaokaocountdown.newHome.ChatListBean;
import com.mimeza.gaokaocountdown.newHome.ChattingBean;
import com.mimeza.gaokaocountdown.newHome.InfomationBean;
import com.mimeza.gaokaocountdown.newHome.MsgDetailBean;
import com.mimeza.gaokaocountdown.newHome.TagsBean;
import com.mimeza.gaokaocountdown.shop.GoodsBean;
import com.mimeza.gaokaocountdown.test.PutResultBean;
import com.mimeza.gaokaocountdown.test.TestChildBean;
import com.mimeza.gaokaocountdown.test.TestClassifyBean;
import com.mimeza.gaokaocountdown.test.TestDetailLocalBean;
import com.mimeza.gaokaocountdown.test.TestIsLikeBean;
import com.mimeza.gaokaocountdown.test.TestResultBean;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One method per server call: builds the request the matching Retrofit interface of {@link Net}
 * declares and enqueues it with the caller's Callback. A request bean's unset "uid" ("token") is
 * filled with the logged-in user's; "Authorization" is the ticket DataManager keeps after login.
 */
public class NetManager {
    /**
     * Created eagerly when the class loads; getInstance returns this one object.
     */
    private static final NetManager ourInstance = new NetManager();
    /** Every request carries the login ticket as "Authorization" (the server tells the user by it where a call has no uid). */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        okhttp3.Request r = chain.request();
        // Read per request rather than captured when the client is built, so the ticket after a
        // later login or logout is the one sent.
        String t = ticket();
        // The header is added only when a ticket exists and the request has none; a request
        // already carrying Authorization keeps its own value, and an empty ticket sends the
        // request unchanged.
        return chain.proceed(t == null || t.isEmpty() || r.header("Authorization") != null ? r : r.newBuilder().header("Authorization", t).build());
    }).build();
    /**
     * Read and replaced only inside the synchronized getRetrofit, so concurrent callers never
     * build two instances at once.
     */
    private Retrofit retrofit;

    public static NetManager getInstance() {
        return ourInstance;
    }

    /** Callback whose onOk gets an HTTP 2xx reply with a body; anything else calls onFailed. */
    public static abstract class CallbackEx<T> implements Callback<T> {
        /**
         * Implementations may use response.body() without a null check.
         */
        public abstract void onOk(Call<T> call, Response<T> response);

        /**
         * Does nothing by default; the failure cause and the response are not passed in, so an
         * override can only react to the fact of failure.
         */
        public void onFailed() {
        }

        /**
         * Retrofit calls onResponse for any HTTP reply, error codes included, so the split into
         * onOk and onFailed happens here.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // isSuccessful covers codes 200 to 299, so a 204 with no body and a 500 both end in
            // onFailed.
            if (response.isSuccessful() && response.body() != null) onOk(call, response);
            else onFailed();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network errors, cancellations and body conversion failures all come here and fold
            // into the same onFailed.
            onFailed();
        }
    }

    /** Retrofit over url, built on first use and again when the configured address changes. */
    public synchronized Retrofit getRetrofit(String url) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url))
            retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(client).build();
        return retrofit;
    }

    /**
     * Every public method goes through here, so all share the cached Retrofit and its
     * OkHttpClient.
     */
    public <T> T create(Class<T> service) {
        // A new service proxy is made per call on the Retrofit for the current base URL, so a
        // changed gaokao.baseUrl property applies from the next request.
        return getRetrofit(ConfigManager.getInstance().getBaseUrl()).create(service);
    }

    /** The Retrofit of the goal host (Net.Req.getMottoImg). */
    public Retrofit getGoalReq() {
        // ConfigManager returns the same base URL for the goal host, so this is the instance
        // create uses.
        return getRetrofit(ConfigManager.getInstance().getGoalBaseUrl());
    }

    /**
     * Resolves through ConfigManager, e.g. "/img/a.png" becomes the base URL plus "img/a.png",
     * while full http or https URLs pass unchanged.
     */
    public String getFullUrl(String path) {
        return ConfigManager.getInstance().getFullUrl(path);
    }

    /** School badges, served by the same server. */
    public String getFullUrlZx(String path) {
        // Same result as getFullUrl: the path is resolved against the one base URL.
        return ConfigManager.getInstance().getFullUrl(path);
    }

    // ---- helpers ----
    private static DataManager.UserInfo me() {
        // Fetched on every call and never stored, so uid, ticket and Token reflect the current
        // login.
        return DataManager.getInstance().getUserInfo();
    }

    private static int uid() {
        // The int uid of the current user info, used as is in maps and path arguments.
        return me().uid;
    }

    private static String ticket() {
        // The login ticket, also the value the interceptor sends as Authorization.
        return me().ticket;
    }

    private static String channel() {
        // The distribution channel stored on DataManager, sent with login and the config calls.
        return DataManager.getInstance()._channel;
    }

    private static String appType() {
        // The app variant as text, e.g. variant 2 gives "2".
        return "" + ConfigManager.getInstance().getAppType();
    }

    private static int ver() {
        try {
            // ReqVersion is "3" until setAppVersion changes it, e.g. setAppVersion(5) makes this
            // 5; text that is not a number falls back to 3.
            return Integer.parseInt(ConfigManager.ReqVersion);
        } catch (NumberFormatException e) {
            return 3;
        }
    }

    /** Sets the public "uid" / "token" field of a request bean to the logged-in user's when unset. */
    private static <R> R fill(R req) {
        // getFields lists public fields only, inherited public ones included, so a private or
        // package-level uid or token is never filled.
        for (Field f : req.getClass().getFields()) {
            try {
                f.setAccessible(true);
                Object v = f.get(req);
                // Unset means null, an empty string or a boxed Integer 0, so an int uid of 0
                // counts as unset while a Long 0 does not.
                boolean unset = v == null || "".equals(v) || Integer.valueOf(0).equals(v);
                // An int field gets the number and any other type its text, e.g. uid 42 becomes
                // "42"; if the field's type accepts neither, the set throws and the catch below
                // leaves the field as it was.
                if (unset && f.getName().equals("uid")) f.set(req, f.getType() == int.class ? (Object) uid() : "" + uid());
                else if (unset && f.getName().equals("token")) f.set(req, me().Token);
            } catch (Exception e) {
            }
        }
        // The same bean comes back after being changed in place, so the caller's object now holds
        // the filled values.
        return req;
    }

    /** Form/query map of a request bean (Net.java2Map keys), uid/token filled. */
    private static Map<String, String> s(Object req) {
        // Filling happens before conversion, so the map carries the filled uid and token.
        return Net.java2Map(fill(req));
    }

    private static Map<String, Object> o(Object req) {
        // Copies into an Object-valued map for the calls that take Map<String, Object>; the values
        // stay strings.
        return new HashMap<String, Object>(s(req));
    }

    /** Map of key, value pairs (null values left out: Retrofit refuses them). */
    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> kv(Object... a) {
        Map<String, V> m = new HashMap<String, V>();
        // Steps two at a time, so a trailing key with no value is ignored, e.g. kv("a", 1, "b")
        // gives only a; a non-String key throws ClassCastException.
        for (int i = 0; i + 1 < a.length; i += 2) if (a[i + 1] != null) m.put((String) a[i], (V) a[i + 1]);
        return m;
    }

    /**
     * Used by the school, major and score-line calls, which take a JSON body instead of a form.
     */
    private static RequestBody json(Object body) {
        // A new Gson serializes the body on each call, sent as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    /** Multipart upload of one picture ("file") and the user ("uid"). */
    private static List<MultipartBody.Part> pic(String path, int uid) {
        // The file is not checked here; a missing path shows up only when the request body is
        // written.
        File f = new File(path);
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        // The uid part comes from the argument, which may differ from the logged-in user, and the
        // file part is always labeled image/jpeg.
        parts.add(MultipartBody.Part.createFormData("uid", "" + uid));
        parts.add(MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/jpeg"), f)));
        return parts;
    }

    // ---- users, login, account, config ----
    public void sendRegist(Net.reqRegist req, Callback<Net.ackRegist> cb) { create(Net.reqRegistData.class).getResult(o(req)).enqueue(cb); }
    /**
     * Sends the same registration bean as sendRegist to another endpoint of the same interface.
     */
    public void CheckUser(Net.reqRegist req, Callback<Net.back> cb) { create(Net.reqRegistData.class).CheckUser(o(req)).enqueue(cb); }

    /** Login with the stored name/password; channel and auth channel default to the app's. */
    public void sendLogin(Context context, Net.reqLogin req, Callback<Net.ackLogin> cb) {
        // Only null fields take the defaults; an empty string set by the caller is kept and sent.
        if (req.channel == null) req.channel = channel();
        // The auth channel comes from the config DataManager holds at the time of the call.
        if (req.authChannel == null) req.authChannel = DataManager.getInstance().getConfig().authChannel;
        // o fills uid and token after the defaults are set, then the whole bean goes as the form.
        create(Net.reqLoginData.class).getResult(o(req)).enqueue(cb);
    }

    /**
     * The third-party login bean goes through o like the password login, without the channel
     * defaults.
     */
    public void LoginWithQQ(Net.ReqUserLogin req, Callback<Net.ackLogin> cb) { create(Net.reqLoginData.class).LoginWithQQ(o(req)).enqueue(cb); }
    /**
     * uid goes into the map as an Integer, and the ticket is a separate argument to the interface.
     */
    public void GetPoint(Callback<PointBean> cb) { create(Net.reqLoginData.class).GetPoint(kv("uid", uid()), ticket()).enqueue(cb); }
    public void ClearUser(Callback<Net.back> cb) { create(Net.reqLoginData.class).ClearUser(kv("uid", uid()), ticket()).enqueue(cb); }
    /**
     * Sends the filled modify bean with no separate ticket argument; the interceptor still adds
     * Authorization.
     */
    public void BindTel(Net.reqLoginModify req, Callback<Net.back> cb) { create(Net.reqLoginData.class).BindTel(o(req)).enqueue(cb); }
    /**
     * The modify bean is filled and sent with the ticket; the reply has the login reply type.
     */
    public void sendModifyUserInfo(Net.reqModifyUserInfo req, Callback<Net.ackLogin> cb) { create(Net.reqModifyUserInfoData.class).getResult(o(req), ticket()).enqueue(cb); }
    /**
     * The caller supplies uid; sendPicMini below differs only in its service interface.
     */
    public void sendPic(String path, int uid, Callback<Net.ackHead> cb) { create(Net.reqSendPicData.class).myUpload(pic(path, uid), ticket()).enqueue(cb); }
    public void sendPicMini(String path, int uid, Callback<Net.ackHead> cb) { create(Net.reqSendPicDataMini.class).myUpload(pic(path, uid), ticket()).enqueue(cb); }
    /**
     * o fills uid only if this bean has a public uid field that is unset.
     */
    public void sendForgetPass(Net.reqUser.reqForgetPass req, Callback<Net.back> cb) { create(Net.reqUser.class).forgetPass(o(req)).enqueue(cb); }
    /** One purchase (id) gets the address. */
    public void modifyAddress(Net.reqUser.ReqModifyAddress req, Callback<Net.back> cb) { create(Net.reqUser.class).modifyHomeAddress(o(req)).enqueue(cb); }
    /** The purchases of a cart (idArray) get the address. */
    public void modifyAddressE(Net.reqUser.ReqModifyAddress req, Callback<Net.back> cb) { create(Net.reqUser.class).modifyHomeAddress(o(req)).enqueue(cb); }
    /** Share reward; type = app variant. */
    public void share(Callback<Net.back> cb) { create(Net.reqUser.class).share(uid(), appType()).enqueue(cb); }
    /**
     * Only the logged-in uid is sent; the stored settings come back in BackUserConfig.
     */
    public void getUserConfig(Callback<Net.reqUser.BackUserConfig> cb) { create(Net.reqUser.class).getUserConfig(kv("uid", uid())).enqueue(cb); }
    /**
     * cfg is sent as given; a null cfg is dropped by kv, leaving only uid.
     */
    public void saveUserConfig(String cfg, Callback<Net.reqUser.BackUserConfig> cb) { create(Net.reqUser.class).savaUserConfig(kv("uid", uid(), "cfg", cfg)).enqueue(cb); }

    // ---- follow / social ----
    /** Follows (or unfollows) user fuid. */
    public void attentionUser(int fuid, Callback<Net.back> cb) { create(Net.reqUser.class).attentionUser(kv("uid", "" + uid(), "fuid", "" + fuid)).enqueue(cb); }
    /**
     * getWatch and getFans take the same bean and reply types and differ only in endpoint.
     */
    public void getWatch(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.reqUser.BackGetGoalSchoolUserList> cb) { create(Net.reqUser.class).getWatch(o(req)).enqueue(cb); }
    public void getFans(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.reqUser.BackGetGoalSchoolUserList> cb) { create(Net.reqUser.class).getFans(o(req)).enqueue(cb); }
    /**
     * Unlike its neighbors this sends a String-valued map from s.
     */
    public void getFriendInfo(Net.reqUser.reqFriendInfo req, Callback<Net.reqUser.BackFriendInfo> cb) { create(Net.reqUser.class).getFriendInfo(s(req)).enqueue(cb); }

    // ---- mottos (GeYan) ----
    public void sendGetTodayGeYan(Net.reqTodayGeYan r, Callback<Net.ackTodayGeYan> cb) { create(Net.reqGetTodayGeYan.class).getResult(r.id, r.limit, r.page, r.datetime, ver()).enqueue(cb); }
    public void sendSubmitGeYan(String content, Callback<Net.back> cb) {
        Net.reqSubmitGeYan r = new Net.reqSubmitGeYan();
        // id, not uid, carries the user here, so fill leaves it alone and it is set by hand; the
        // version from ver() goes along.
        r.id = uid();
        r.content = content;
        create(Net.reqSubmitGeYanData.class).getResult(o(r), ticket(), ver()).enqueue(cb);
    }
    public void sendLoveGeYan(int mid, Callback<Net.back> cb) {
        Net.reqLoveGeYan r = new Net.reqLoveGeYan();
        // Same pattern: id is the user and mid is passed as given.
        r.id = uid();
        r.mid = mid;
        create(Net.reqLoveGeYanData.class).myUpload(o(r), ticket()).enqueue(cb);
    }
    /**
     * Sends no user data at all.
     */
    public void sendGetMainPageGeYan(Callback<Net.ackMainPageGeYan> cb) { create(Net.reqGetMainPageGeYan.class).getResult().enqueue(cb); }
    /**
     * Paging comes from r while the ticket and version are added here.
     */
    public void sendGetHistoryGeYan(Net.reqTodayGeYan r, Callback<Net.ackHistoryGeYan> cb) { create(Net.reqGetHistoryGeYan.class).getResult(r.id, r.limit, r.page, ticket(), ver()).enqueue(cb); }
    public void getMyHistroyGeYan(Net.ReqStudyCenter.ReqStudyCenterMy req, Callback<MyGeYanHistoryBean> cb) { create(Net.reqUser.class).getMyHistoryGeYan(o(req)).enqueue(cb); }
    public void modifyMyHistoryGeYan(Net.reqUser.ReqModifyMyHistoryGeYan req, Callback<Net.back> cb) { create(Net.reqUser.class).modifyMyHistoryGeYan(o(req)).enqueue(cb); }

    // ---- early-rise sign-in (DaKa) ----
    public void sendGetDaKaInfo(Net.reqDaKaInfo r, Callback<Net.ackGetDaKaInfo> cb) { create(Net.reqGetDaKaInfo.class).getResult(r.id, r.limit, r.page, ticket()).enqueue(cb); }
    /**
     * The bean goes through o, so an unset uid or token field is filled.
     */
    public void sendDaKa(Net.reqDaKa req, Callback<Net.back> cb) { create(Net.reqDaKaData.class).getResult(o(req), ticket()).enqueue(cb); }
    /** Days of a month, yearMonth "yyyy-MM". */
    public void sendGetRiLiData(int year, int month, Callback<Net.ackGetRiLiData> cb) { create(Net.reqGetRiLiData.class).getResult(uid(), String.format("%d-%02d", year, month), ticket()).enqueue(cb); }
    /** One day, date "yyyy-MM-dd". */
    public void sendGetRiLiDetailData(int year, int month, int day, Callback<Net.ackGetRiLiData> cb) { create(Net.reqGetRiLiDetailData.class).getResult(uid(), String.format("%d-%02d-%02d", year, month, day), ticket()).enqueue(cb); }
    public void sendModifyRiLi(Net.reqModifyRiLi req, Callback<Net.ackGetRiLiData> cb) { create(Net.reqModifyRiLiData.class).getResult(o(req), ticket()).enqueue(cb); }
    /**
     * Only type, limit and page are read from r; the user is always the logged-in uid.
     */
    public void sendGetDaKaRank(Net.reqGetDaKaRank r, Callback<Net.ackDaKaRank> cb) { create(Net.reqGetDaKaRankData.class).getResult(uid(), r.type, r.limit, r.page, ticket()).enqueue(cb); }
    /**
     * Takes no bean: uid and ticket are the only arguments.
     */
    public void sendGetMyDaKaRank(Callback<Net.ackMyDaKaRank> cb) { create(Net.reqMyDaKaRankData.class).getResult(uid(), ticket()).enqueue(cb); }
    /** The logged-in user (Uid) likes the rank entry eid. */
    public void sendZanDaKaRank(int eid, Callback<Net.back> cb) { create(Net.reqZanDaKaRankData.class).getResult(uid(), eid, ticket()).enqueue(cb); }

    // ---- plans ----
    public void getUserPlanList(Net.reqUser.ReqGetUserPlan req, Callback<Net.reqUser.BackUsePlanList> cb) { create(Net.reqUser.class).getUserPlan(o(req)).enqueue(cb); }
    /**
     * Plan calls send filled beans through o and pass no separate ticket; the interceptor still
     * adds Authorization.
     */
    public void getUserPlanHistoryList(Net.reqUser.ReqGetUserPlan req, Callback<Net.reqUser.BackUsePlanList> cb) { create(Net.reqUser.class).getUserPlanHistory(o(req)).enqueue(cb); }
    public void addUserPlan(Net.reqUser.ReqAddPlan req, Callback<Net.back> cb) { create(Net.reqUser.class).addUserPlan(o(req)).enqueue(cb); }
    public void modifyUserPlan(Net.reqUser.ReqModifyPlan req, Callback<Net.back> cb) { create(Net.reqUser.class).modifyUserPlan(o(req)).enqueue(cb); }
    public void endUserPlan(Net.reqUser.ReqEndPlan req, Callback<Net.back> cb) { create(Net.reqUser.class).endUserPlan(o(req)).enqueue(cb); }
    public void ImplementPlan(Net.reqUser.ReqDoUserPlan req, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { create(Net.reqUser.class).ImplementPlan(o(req)).enqueue(cb); }
    public void doUserClassPlan(Net.reqUser.ReqDoUserClassPlan req, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { create(Net.reqUser.class).doUserClassPlan(o(req)).enqueue(cb); }
    public void modifyStudyCenteLearnResult(Net.ReqStudyCenter.ReqStudyCenterModifyLearnResult req, Callback<Net.back> cb) { create(Net.ReqStudyCenter.class).studyCenterModifyLearnResult(o(req)).enqueue(cb); }

    // ---- study center and shop ----
    public void getStudyCenterGoodsListTop(Callback<Net.ReqStudyCenter.BackStudyCenterList> cb) { create(Net.ReqStudyCenter.class).getStudyCenterListTop().enqueue(cb); }
    /**
     * Unlike the top list above, this sends a filled bean.
     */
    public void getStudyCenterGoodsList(Net.ReqStudyCenter.ReqStudyCenterList req, Callback<Net.ReqStudyCenter.BackStudyCenterList> cb) { create(Net.ReqStudyCenter.class).getStudyCenterList(o(req)).enqueue(cb); }
    public void getStudyCenterGoodsDetail(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<Net.ReqStudyCenter.BackStudyCenterGoodsDetail> cb) { create(Net.ReqStudyCenter.class).getStudyCenterGoodsDetail(o(req)).enqueue(cb); }
    /**
     * classId is passed as given, with no user data.
     */
    public void getStudyCenterBuyer(int classId, Callback<Net.ReqStudyCenter.BackStudyCenterBuyer> cb) { create(Net.ReqStudyCenter.class).getStudyCenterBuyer(classId).enqueue(cb); }
    public void getStudyCenterPingJia(Net.ReqStudyCenter.ReqStudyCenterPingJia req, Callback<Net.ReqStudyCenter.BackStudyCenterPingJia> cb) { create(Net.ReqStudyCenter.class).getStudyCenterPingJia(o(req)).enqueue(cb); }
    public void pingJiaStudyCenterPlan(Net.ReqStudyCenter.ReqPingJiaPlan req, Callback<Net.back> cb) { create(Net.ReqStudyCenter.class).pingJiaPlan(o(req)).enqueue(cb); }
    /** Pays with points. */
    public void buyStudyCenterPlan(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<Net.back> cb) { create(Net.ReqStudyCenter.class).buyPlan(o(req)).enqueue(cb); }
    /** Pays from the balance. */
    public void buyStudyCenterPlanEx(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<Net.back> cb) { create(Net.ReqStudyCenter.class).buyPlanEx(o(req)).enqueue(cb); }
    /**
     * These variants take the same detail bean and differ in endpoint and reply type.
     */
    public void getStudyCenterBuyItemInfo(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<Net.ReqStudyCenter.BackStudyCenterBuyItemInfo> cb) { create(Net.ReqStudyCenter.class).getBuyItemInfo(o(req)).enqueue(cb); }
    public void getStudyCenterBuyItemInfoVideo(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo> cb) { create(Net.ReqStudyCenter.class).getBuyItemInfoVideo(o(req)).enqueue(cb); }
    public void getStudyCenterMy(Net.ReqStudyCenter.ReqStudyCenterMy req, Callback<Net.ReqStudyCenter.BackStudyCenterMy> cb) { create(Net.ReqStudyCenter.class).getStudyCenterMy(o(req)).enqueue(cb); }
    public void getStudyCenterBuyItemInfoEx(Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req, Callback<StudyCenterToolItemBean> cb) { create(Net.ReqStudyCenter.class).getBuyItemInfoEx(o(req)).enqueue(cb); }
    public void BuyGoods(Net.ReqStudyCenter.BuyGoods req, Callback<Net.back> cb) { create(Net.ReqStudyCenter.class).BuyGoods(o(req)).enqueue(cb); }
    /**
     * The shop box list sends a String map through s.
     */
    public void GetGoodsBoxList(Net.Shop.GetGoodsBoxList req, Callback<GoodsBean> cb) { create(Net.Shop.class).GetGoodsBoxList(s(req)).enqueue(cb); }

    // ---- goals (Aims) ----
    public void AimsSignShareList(Callback<GeYanListBean> cb) { create(Net.ReqGoal.class).AimsSignShareList().enqueue(cb); }
    /**
     * fill is called for its side effect: the fields are read one by one afterwards, so r.uid must
     * be filled before it is passed.
     */
    public void Create(Net.ReqGoal.ReqCreateGoal r, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { fill(r); create(Net.ReqGoal.class).Create(r.uid, r.title, r.challenDay, r.sumVacaDay, r.integral, r.isSignToday, r.proportion, r.intro, ver()).enqueue(cb); }
    /** Stakes points. */
    public void createGoal(Net.ReqGoal.ReqCreateGoal r, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { fill(r); create(Net.ReqGoal.class).createGoal(r.uid, r.title, r.challenDay, r.sumVacaDay, r.integral, r.isSignToday, r.proportion, r.intro, ver()).enqueue(cb); }
    /** Stakes money (balance). */
    public void createGoalGold(Net.ReqGoal.ReqCreateGoal r, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { fill(r); create(Net.ReqGoal.class).createGoalGold(r.uid, r.title, r.challenDay, r.sumVacaDay, "" + r.balance, r.isSignToday, r.proportion, r.intro, ver()).enqueue(cb); }
    /**
     * Same as Create: fill first, then the uid is read from the bean.
     */
    public void getMyGoalList(Net.ReqGoal.ReqMyGoalList r, Callback<Net.ReqGoal.BackMyGoalList> cb) { fill(r); create(Net.ReqGoal.class).getMyGoalList(r.uid, r.limit, r.page).enqueue(cb); }
    public void goalSign(Net.ReqGoal.ReqSign req, Callback<Net.ReqGoal.BackSign> cb) { create(Net.ReqGoal.class).sign(o(req)).enqueue(cb); }
    public void getGoalSignTip(Callback<Net.ReqGoal.BackHotGoal> cb) { create(Net.ReqGoal.class).getShareTip().enqueue(cb); }
    /**
     * aid and sid are passed as given; the user is always the logged-in uid.
     */
    public void sendWatchGoal(int aid, int sid, Callback<Net.back> cb) { create(Net.ReqGoal.class).watchGoal(uid(), aid, sid).enqueue(cb); }
    public void sendCancleWatchGoal(int aid, Callback<Net.back> cb) { create(Net.ReqGoal.class).cancelWatchGoal(uid(), aid).enqueue(cb); }
    public void delHistoryGoal(int aid, Callback<Net.back> cb) { create(Net.ReqGoal.class).delHistoryGoal(uid(), aid).enqueue(cb); }
    /** A sign with its comments. */
    public void getGoalSignDetail(int sid, int limit, int page, Callback<Net.ReqGoal.BackGoalSignInfo> cb) { create(Net.ReqGoal.class).getSignDetail(uid(), sid, limit, page).enqueue(cb); }
    /**
     * Talk, like and report each send a filled bean with no ticket argument.
     */
    public void goalTalk(Net.ReqGoal.ReqGoalTalk req, Callback<Net.back> cb) { create(Net.ReqGoal.class).talk(o(req)).enqueue(cb); }
    public void goalLike(Net.ReqGoal.ReqGoalLike req, Callback<Net.back> cb) { create(Net.ReqGoal.class).like(o(req)).enqueue(cb); }
    public void goalReport(Net.ReqGoal.ReqReport req, Callback<Net.back> cb) { create(Net.ReqGoal.class).report(o(req)).enqueue(cb); }
    public void getHotGoal(Callback<Net.ReqGoal.BackHotGoal> cb) { create(Net.ReqGoal.class).getHotGoal().enqueue(cb); }
    public void sendGetGoalMainList(Net.ReqGoal.ReqGoalMainItem req, Callback<Net.ReqGoal.BackGoalMainItem> cb) { create(Net.ReqGoal.class).getMainList(o(req)).enqueue(cb); }
    /**
     * fill runs before r.uid is read, as in Create.
     */
    public void sendGetGoalDetail(Net.ReqGoal.ReqGoalDetailInfo r, Callback<Net.ReqGoal.BackGoalDetailInfo> cb) { fill(r); create(Net.ReqGoal.class).getGoalDetailInfo(r.uid, r.aid).enqueue(cb); }
    /** Onlookers of the goal whose id the caller puts in uid. */
    public void getGoalWatchList(Net.ReqGoal.ReqMyGoalList req, Callback<Net.reqUser.BackGetGoalSchoolUserList> cb) { create(Net.ReqGoal.class).getGoalWatchList(o(req)).enqueue(cb); }
    public void getWatchGoalGain(Net.ReqMsg.ReqGetMsg req, Callback<Net.ReqMsg.BackAskReplyMsg> cb) { create(Net.ReqGoal.class).getWatchGoalGain(o(req)).enqueue(cb); }
    public void getWatchGoalMsg(Net.ReqMsg.ReqGetMsg req, Callback<Net.ReqMsg.BackAskReplyMsg> cb) { create(Net.ReqGoal.class).getWatchGoalMsg(o(req)).enqueue(cb); }
    public void goalMoreInfo(Net.ReqGoal.ReqGoalMoreInfo req, Callback<Net.back> cb) { create(Net.ReqGoal.class).goalMoreInfo(o(req)).enqueue(cb); }
    /**
     * Unlike sendPic, the uploader is always the logged-in user.
     */
    public void sendGoalSignPic(String path, Callback<Net.ackHead> cb) { create(Net.ReqGoal.class).signPic(pic(path, uid()), ticket()).enqueue(cb); }
    public void isAimOver(int aid, Callback<Net.back> cb) { create(Net.reqUser.class).isAimIsOver(aid).enqueue(cb); }
    /**
     * The cash ledger is paged with the message request bean.
     */
    public void cashDetail(Net.ReqMsg.ReqGetMsg req, Callback<CashDetailBean> cb) { create(Net.ReqGoal.class).cashDetail(o(req)).enqueue(cb); }

    // ---- universities ----
    public void getMyGoalSchool(Callback<Net.reqUser.BackMyGoalSchool> cb) { create(Net.reqUser.class).getMyGoalSchool(uid()).enqueue(cb); }
    /**
     * shid is sent with the logged-in uid.
     */
    public void setMyGoalSchool(int shid, Callback<Net.back> cb) { create(Net.reqUser.class).setMyGoalSchool(uid(), shid).enqueue(cb); }
    public void searchSchoolWithCondition(Net.reqUser.ReqSeachSchoolWithCondition req, Callback<Net.reqUser.BackSearchSchoolWithConditon> cb) { create(Net.reqUser.class).searhSchoolWithCondition(o(req)).enqueue(cb); }
    public void searchSchoolWithName(Net.reqUser.ReqSeachSchoolWithName req, Callback<Net.reqUser.BackSearchSchoolWithConditon> cb) { create(Net.reqUser.class).searhSchoolWithName(o(req)).enqueue(cb); }
    public void getGoalSchoolGoal(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.ReqGoal.BackGoalMainItem> cb) { create(Net.reqUser.class).getGoalSchoolGoalWithId(o(req)).enqueue(cb); }
    public void getGoalSchoolHotQa(Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.reqUser.class).getGoalSchoolHotQa().enqueue(cb); }
    public void getGoalSchoolUserList(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.reqUser.BackGetGoalSchoolUserList> cb) { create(Net.reqUser.class).getGoalSchoolUserList(o(req)).enqueue(cb); }
    public void getGoalSchoolAsk(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.reqUser.class).getGoalSchoolAskWithId(o(req)).enqueue(cb); }
    /**
     * The code is wrapped as JSON {"SchoolCode": ...}; a null code is dropped by kv and the body
     * becomes {}.
     */
    public void getSchoolDetailInfo(String schoolCode, Callback<Net.reqUser.BackSchoolDetailInfo> cb) { create(Net.reqUser.class).getSchoolDetailInfo(json(kv("SchoolCode", schoolCode))).enqueue(cb); }
    public void getSchoolMajorInfo(String schoolCode, Callback<Net.reqUser.BackSchoolMarjor> cb) { create(Net.reqUser.class).getSchoolMarjorInfo(json(kv("SchoolCode", schoolCode))).enqueue(cb); }
    /**
     * json skips fill, so the bean is sent exactly as the caller set it.
     */
    public void getSchoolScoreLine(Net.reqUser.ReqSchoolScoreLine req, Callback<Net.reqUser.BackSchoolScoreInfo> cb) { create(Net.reqUser.class).getSchoolScoreLine(json(req)).enqueue(cb); }
    /** Admission probability of a score (Province = area). */
    public void getSchooPer(String schoolCode, int score, String area, String wenli, Callback<Net.reqUser.BackSchoolPer> cb) { create(Net.reqUser.class).getSchoolPer(json(kv("SchoolCode", schoolCode, "Score", score, "Province", area, "wenli", wenli))).enqueue(cb); }
    /**
     * As with the school calls, a null majorId yields an empty JSON object.
     */
    public void getMajorInfo(String majorId, Callback<Net.reqUser.BackMajorInfo> cb) { create(Net.reqUser.class).getMarjorInfo(json(kv("major_id", majorId))).enqueue(cb); }
    /** Charges one probability query; type "1" points, else money. */
    public void testPerCost(String uid, String type, Callback<Net.ackLogin> cb) { create(Net.reqUser.class).testPerCost(uid, type).enqueue(cb); }
    /**
     * Price calls send no user data.
     */
    public void getVipPrice(Callback<Net.back> cb) { create(Net.reqUser.class).getVipPrice().enqueue(cb); }
    public void getPrice(String type, Callback<Net.back> cb) { create(Net.reqUser.class).getPrice(type).enqueue(cb); }

    // ---- questions, answers, study-friend posts ----
    public void sendAskMainList(Map<String, String> query, Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.ReqAsk.class).getMainList(query).enqueue(cb); }
    /**
     * Caller-built maps go straight to the interface without uid or token filling, here and in the
     * list calls around it.
     */
    public void GetList(Map<String, Object> query, Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.ReqAsk.class).GetList(query).enqueue(cb); }
    public void GetHotList(Map<String, String> query, Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.ReqAsk.class).GetHotList(query).enqueue(cb); }
    public void GetFollowQuestion(Map<String, String> query, Callback<Net.ReqAsk.AckAskMainList> cb) { create(Net.ReqAsk.class).GetFollowQuestion(query).enqueue(cb); }
    public void GetQuestionTag(Callback<TagsBean> cb) { create(Net.ReqAsk.class).GetQuestionTag(kv("uid", uid())).enqueue(cb); }
    /**
     * The String map is copied into an Object map because getAskDetail is called with Map<String,
     * Object>.
     */
    public void sendGetAskDetail(Map<String, String> query, Callback<AskReplyDetailBean> cb) { create(Net.ReqAsk.class).getAskDetail(new HashMap<String, Object>(query)).enqueue(cb); }
    /**
     * o fills the bean, and the ticket goes as a separate argument, as in all the question and
     * reply calls below.
     */
    public void sendCreateAsk(Net.ReqAsk.ReqAakCreate req, Callback<Net.back> cb) { create(Net.ReqAsk.class).createAsk(o(req), ticket()).enqueue(cb); }
    /** A question about a goal school (uid, question, topic, schcode, shid, isSchool). */
    public void sendCreateGoalSchoolAsk(Map<String, Object> form, Callback<Net.back> cb) { create(Net.ReqAsk.class).createAsk(form, ticket()).enqueue(cb); }
    public void sendAnswerQuestion(Net.ReqAsk.ReqAskAnswerQuestion req, Callback<Net.back> cb) { create(Net.ReqAsk.class).answerQuestion(o(req), ticket()).enqueue(cb); }
    public void sendAnswerReply(Net.ReqAsk.ReqAskAnswerReply req, Callback<Net.back> cb) { create(Net.ReqAsk.class).answerReplyUser(o(req), ticket()).enqueue(cb); }
    public void sendLikeQuestion(Net.ReqAsk.ReqAskLikeQuestion req, Callback<Net.back> cb) { create(Net.ReqAsk.class).likeQuestion(o(req), ticket()).enqueue(cb); }
    public void sendLikeReply(Net.ReqAsk.ReqAskLikeReply req, Callback<Net.back> cb) { create(Net.ReqAsk.class).likeReply(o(req), ticket()).enqueue(cb); }
    /**
     * Deletion takes the same bean types as the like calls above.
     */
    public void sendDelQuestion(Net.ReqAsk.ReqAskLikeQuestion req, Callback<Net.back> cb) { create(Net.ReqAsk.class).delQuestion(o(req), ticket()).enqueue(cb); }
    public void sendDelReply(Net.ReqAsk.ReqAskLikeReply req, Callback<Net.back> cb) { create(Net.ReqAsk.class).delReply(o(req), ticket()).enqueue(cb); }
    public void sendReportQuestion(Net.ReqAsk.ReqAskReportQuestion req, Callback<Net.back> cb) { create(Net.ReqAsk.class).reportQuestion(o(req), ticket()).enqueue(cb); }
    public void sendReportReply(Net.ReqAsk.ReqAskReportReply req, Callback<Net.back> cb) { create(Net.ReqAsk.class).reportReply(o(req), ticket()).enqueue(cb); }
    /** The questions (reply false) or the replies (reply true) of the user in query "uid". */
    public void sendMyAsk(Map<String, String> query, Callback<Net.ReqAsk.AckAskMainList> cb, boolean reply) {
        // One service proxy serves both branches; only the chosen call is created and enqueued.
        Net.ReqAsk api = create(Net.ReqAsk.class);
        (reply ? api.getMyReply(query, ticket()) : api.getMyAsk(query, ticket())).enqueue(cb);
    }
    public void sendAskSignPic(String path, Callback<Net.ackHead> cb) { create(Net.ReqGoal.class).signPicAsk(pic(path, uid()), ticket()).enqueue(cb); }

    // ---- news and banners ----
    public void GetNewsData(Net.ReqGoal.ReqViewsBean req, Callback<GoalAdBean> cb) { create(Net.ReqGoal.class).GetNews(s(req)).enqueue(cb); }
    /**
     * Like GetNewsData, each call here sends a filled String-valued map.
     */
    public void GetHot(Net.ReqGoal.ReqGetHotBean req, Callback<GoalAdBean> cb) { create(Net.ReqGoal.class).GetHot(s(req)).enqueue(cb); }
    public void GetStudyFriendLikeList(Net.ReqGoal.ReqStudyFriendLikeList req, Callback<GoodLikeBean> cb) { create(Net.ReqGoal.class).GetStudyFriendLikeList(s(req)).enqueue(cb); }
    public void Like(Net.ReqGoal.ReqLikeViewsBean req, Callback<LikeViewsBean> cb) { create(Net.ReqGoal.class).Like(s(req)).enqueue(cb); }
    public void GetNewsReply(Net.ReqAsk.ReqNewsReply req, Callback<CommonRetBean> cb) { create(Net.ReqAsk.class).newsReply(s(req)).enqueue(cb); }

    // ---- messages and chat ----
    public void getSystemMsg(Net.ReqMsg.ReqGetMsg req, Callback<Net.ReqMsg.BackAskReplyMsg> cb) { create(Net.ReqMsg.class).systemMsg(o(req)).enqueue(cb); }
    public void getAskReplyMsg(Net.ReqMsg.ReqGetMsg req, Callback<Net.ReqMsg.BackAskReplyMsg> cb) { create(Net.ReqMsg.class).askReplyMsg(o(req)).enqueue(cb); }
    public void getGoalReplyMsg(Net.ReqMsg.ReqGetMsg req, Callback<Net.ReqMsg.BackAskReplyMsg> cb) { create(Net.ReqMsg.class).goalReplyMsg(o(req)).enqueue(cb); }
    /**
     * A fresh bean is filled, so the request holds only what fill sets and the bean's own
     * defaults.
     */
    public void GetMainMsg(Callback<InfomationBean> cb) { create(Net.Msg.class).GetMainMsg(s(new Net.Msg.GetMainMsg())).enqueue(cb); }
    public void GetMsgList(Net.Msg.GetMsgList req, Callback<MsgDetailBean> cb) { create(Net.Msg.class).GetMsgList(s(req)).enqueue(cb); }
    public void GetChatList(Net.Msg.ReqChatting req, Callback<ChatListBean> cb) { create(Net.Msg.class).GetChatList(s(req)).enqueue(cb); }
    public void ChatToSb(Net.Msg.ReqChatting req, Callback<ChattingBean> cb) { create(Net.Msg.class).ChatToSb(s(req)).enqueue(cb); }
    public void Chat(Net.Msg.ReqChatting req, Callback<CommonRetBean> cb) { create(Net.Msg.class).Chat(s(req)).enqueue(cb); }
    public void BlackList(Net.Msg.ReqChatting req, Callback<CommonRetBean> cb) { create(Net.Msg.class).BlackList(s(req)).enqueue(cb); }
    public void IsBlack(Net.Msg.ReqChatting req, Callback<CommonRetBean> cb) { create(Net.Msg.class).IsBlack(s(req)).enqueue(cb); }
    /**
     * Unlike the chat calls around it, this sends an Object-valued map built from a school-list
     * request bean.
     */
    public void GetBlackList(Net.reqUser.ReqGetGoalSchoolGoalWithId req, Callback<Net.reqUser.BackGetGoalSchoolUserList> cb) { create(Net.Msg.class).GetBlackList(o(req)).enqueue(cb); }

    // ---- scores ----
    public void createScore(Net.reqUser.ReqCreateScore req, Callback<Net.back> cb) { create(Net.reqUser.class).createScore(o(req)).enqueue(cb); }
    /**
     * Modify reuses the create bean type, so both fill the same way.
     */
    public void modifyScore(Net.reqUser.ReqCreateScore req, Callback<Net.back> cb) { create(Net.reqUser.class).modifyScore(o(req)).enqueue(cb); }
    /**
     * uid comes from the caller here and in the two history calls below, not from the login.
     */
    public void delScore(int uid, int eid, Callback<Net.back> cb) { create(Net.reqUser.class).delScore(uid, eid).enqueue(cb); }
    public void getHistoryScore(int uid, Callback<MyHistoryScore> cb) { create(Net.reqUser.class).historyScore(uid).enqueue(cb); }
    public void getNowScore(int uid, Callback<MyNowScore> cb) { create(Net.reqUser.class).nowScore(uid).enqueue(cb); }

    // ---- evaluations and tests ----
    public void getEvaluationTestLeftCount(Callback<Net.ReqEvaluation.BackEvaluationTime> cb) { create(Net.ReqEvaluation.class).testLeftCount("" + uid()).enqueue(cb); }
    /** Buys an evaluation pack; payType 1 points, 2 money. */
    public void buyEvaluationPack(int payType, Callback<Net.ReqEvaluation.BackEvaluationTime> cb) { create(Net.ReqEvaluation.class).testBuy("" + uid(), payType).enqueue(cb); }
    /** Questions of a self evaluation: type 1 HLD, 2 MBTI, else pressure. */
    public void getSelfEvaluation(int type, Callback<Net.ReqEvaluation.BackEvaluationResult> cb) {
        // Picks one of three calls by type: 1, 2, or any other value; the uid goes as text.
        Net.ReqEvaluation api = create(Net.ReqEvaluation.class);
        String u = "" + uid();
        (type == 1 ? api.testHld(u) : type == 2 ? api.testMbti(u) : api.testPress(u)).enqueue(cb);
    }
    public void GetCategory(Callback<TestClassifyBean> cb) { create(Net.reqUser.class).GetCategory().enqueue(cb); }
    /**
     * This GetList takes a bean and sends a String map; the GetList above takes a caller's Object
     * map.
     */
    public void GetList(Net.reqUser.GetList req, Callback<TestChildBean> cb) { create(Net.reqUser.class).GetList(s(req)).enqueue(cb); }
    /**
     * Lower-case getList sends only the category string and returns EvaluationBean.
     */
    public void getList(String category, Callback<EvaluationBean> cb) { create(Net.reqUser.class).getList(category).enqueue(cb); }
    /**
     * tid and category go as text; a null category is dropped by kv.
     */
    public void GetRecommendList(int tid, String category, Callback<TestChildBean> cb) { create(Net.reqUser.class).GetRecommendList(kv("tid", "" + tid, "category", category)).enqueue(cb); }
    public void GetTestInfo(int testId, Callback<TestDetailLocalBean> cb) { create(Net.reqUser.class).GetTestInfo(testId).enqueue(cb); }
    /**
     * Same endpoint name as GetTestInfo, but sent as a filled map holding testId instead of a bare
     * int.
     */
    public void GetTestInfo1(int testId, Callback<TestDetailLocalBean> cb) {
        Net.reqUser.GetTestInfo r = new Net.reqUser.GetTestInfo();
        r.testId = testId;
        create(Net.reqUser.class).GetTestInfo(s(r)).enqueue(cb);
    }
    /**
     * orderId goes as text, e.g. 12 becomes "12".
     */
    public void GetMyTestResult(int orderId, Callback<TestResultBean> cb) { create(Net.reqUser.class).GetMyTestResult(kv("orderId", "" + orderId)).enqueue(cb); }
    /** Creates the test order (its Id goes to the test page); the buyer is the logged-in user. */
    public void buy(Net.reqUser.ReqBuyTest req, Callback<PutResultBean> cb) { Map<String, Object> m = o(req); m.put("uid", uid()); create(Net.reqUser.class).buy(m).enqueue(cb); }
    /** Pays test testId (title) with points (0 = with money). */
    public void BuyTest(int testId, String title, int points, Callback<CommonRetBean> cb) { create(Net.reqLoginData.class).BuyTest(kv("uid", uid(), "testId", testId, "title", title, "points", points), ticket()).enqueue(cb); }
    /**
     * Two overloads share this name: this one sends only the logged-in uid, the next a filled
     * LikeTest map.
     */
    public void GetUserTestBuyList(Callback<BuyResultBean> cb) { create(Net.reqLoginData.class).GetUserTestBuyList(kv("uid", uid()), ticket()).enqueue(cb); }
    public void GetUserTestBuyList(Net.ReqMsg.LikeTest req, Callback<TestChildBean> cb) { create(Net.ReqMsg.class).GetUserTestBuyList(s(req), ticket()).enqueue(cb); }
    public void LikeTest(Net.ReqMsg.LikeTest req, Callback<CommonRetBean> cb) { create(Net.ReqMsg.class).LikeTest(s(req), ticket()).enqueue(cb); }
    public void GetLikeTest(Net.ReqMsg.LikeTest req, Callback<TestChildBean> cb) { create(Net.ReqMsg.class).GetLikeTest(s(req), ticket()).enqueue(cb); }
    /**
     * The like, list and check calls all send a filled String map plus the ticket.
     */
    public void CheckTestLiked(Net.ReqMsg.LikeTest req, Callback<TestIsLikeBean> cb) { create(Net.ReqMsg.class).CheckTestLiked(s(req), ticket()).enqueue(cb); }

    // ---- points, balance, cash-out, orders ----
    public void GetRewardIntegralRecord(Net.ReqStudyCenter.ReqStudyCenterMy req, Callback<PointRecordBean> cb) { create(Net.reqUser.class).GetRewardIntegralRecord(o(req)).enqueue(cb); }
    /**
     * Balance changes use the same paging bean as the points record above.
     */
    public void cashChange(Net.ReqStudyCenter.ReqStudyCenterMy req, Callback<CashChangeBean> cb) { create(Net.reqUser.class).cashChange(o(req)).enqueue(cb); }
    public void cashApply(Net.reqUser.RerCashApply req, Callback<Net.back> cb) { create(Net.reqUser.class).cashApply(o(req)).enqueue(cb); }
    public void bindInfo(Net.reqUser.ReqBindInfo req, Callback<Net.back> cb) { create(Net.reqUser.class).bindInfo(o(req)).enqueue(cb); }
    public void getUserBindInfo(Callback<MyBindBean> cb) { create(Net.reqUser.class).getUserBindInfo("" + uid()).enqueue(cb); }
    /**
     * The order bean goes through o, so an unset uid becomes the logged-in one.
     */
    public void createOrder(Net.reqUser.ReqCreateOrder req, Callback<Net.back> cb) { create(Net.reqUser.class).createOrder(o(req)).enqueue(cb); }

    // ---- wallpapers ----
    public void sendGetWallPaper(Callback<Net.ackGetWallPaper> cb) { create(Net.reqGetWallPaperData.class).getResult().enqueue(cb); }
    public void getWallPaper(Callback<WallPaperListBean> cb) { create(Net.reqUser.class).getWallPaper().enqueue(cb); }
    public void getWidgetWallPaper(Callback<WallPaperListBean> cb) { create(Net.reqUser.class).getWidgetWallPaper().enqueue(cb); }
    public void getMottSharePaper(Callback<WallPaperListBean> cb) { create(Net.reqUser.class).getMottoSharePaper().enqueue(cb); }

    // ---- system, version, help, feedback ----
    /** Latest version of this app variant. */
    public void getAppVersion(Callback<SystemBean> cb) { create(Net.reqUser.class).getAppNewVersion(appType()).enqueue(cb); }
    /**
     * The channel comes from DataManager, read at the call.
     */
    public void SystemConfig(Callback<ConfigDataBean> cb) { create(Net.ReqAsk.class).SystemConfig(channel()).enqueue(cb); }
    /**
     * uid is the caller's string, not the logged-in uid.
     */
    public void GoodAppTalk(String uid, Callback<ConfigDataBean> cb) { create(Net.ReqAsk.class).GoodAppTalk(uid, channel()).enqueue(cb); }
    /**
     * The reply is a plain ArrayList of help items, not a wrapper bean.
     */
    public void getHelpList(Callback<ArrayList<HelpListBean>> cb) { create(Net.reqUser.class).getHelpList().enqueue(cb); }
    public void getGoalHelpList(Callback<ArrayList<HelpListBean>> cb) { create(Net.reqUser.class).getGoalHelpList().enqueue(cb); }
    public void sendFeedBack(String content, String tel, Callback<Net.back> cb) {
        Net.reqFeedBack r = new Net.reqFeedBack();
        // id carries the user, set by hand as in sendSubmitGeYan.
        r.content = content;
        r.tel = tel;
        r.id = uid();
        create(Net.reqFeedBackData.class).getResult(o(r)).enqueue(cb);
    }
    public void getFeedBackHistory(Callback<Net.BackFeedBackHistory> cb) { create(Net.reqGetFeedBackHistory.class).getFeedBackHistory(uid()).enqueue(cb); }

    // ---- content check (outside service, stand-in on the same server) ----
    public void getToken(Callback<Net.ReqBaiDu.BackBaiDuToken> cb) {
        // Client credentials come from the gaokao.checkApiKey and gaokao.checkSecretKey system
        // properties, read on each call, with fixed fallbacks.
        create(Net.ReqBaiDu.class).getToken(kv("grant_type", "client_credentials", "client_id", System.getProperty("gaokao.checkApiKey", "check-api-key"),
                "client_secret", System.getProperty("gaokao.checkSecretKey", "check-secret-key"))).enqueue(cb);
    }
    /** Checks a text with the access token. */
    public void baiDuCheckText(String text, String token, Callback<NewBaiduTextCheckBean> cb) {
        // The same content type is used for the request body and passed as a separate argument to
        // the interface.
        String type = "application/x-www-form-urlencoded", form = "";
        try {
            // URL-encoding lets the text travel as one form field, e.g. "a b&c" becomes "a+b%26c";
            // a null text makes encode throw, the catch keeps form empty, and an empty body is
            // still sent.
            form = "text=" + URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
        }
        create(Net.ReqBaiDu.class).check(RequestBody.create(MediaType.parse(type), form), token, type).enqueue(cb);
    }
    /** Checks a base64 picture with the access token. */
    public void baiDuCheckPic(String base64, String token, Callback<CheckBean> cb) {
        String form = "";
        try {
            // Base64 uses "+", "/" and "=", which encode as %2B, %2F and %3D so the field decodes
            // intact; a null base64 leaves an empty body as above.
            form = "image=" + URLEncoder.encode(base64, "UTF-8");
        } catch (Exception e) {
        }
        String type = "application/x-www-form-urlencoded";
        create(Net.ReqBaiDu.class).checkPic(RequestBody.create(MediaType.parse(type), form), token, type).enqueue(cb);
    }
}
