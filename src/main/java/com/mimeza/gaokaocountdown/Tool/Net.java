/*
 * Declares the client side of the app's HTTP API: Retrofit service interfaces whose methods each
 * map to one server command, plus the plain classes that carry request fields and parsed
 * responses. Callers fill a request class, flatten it with java2Map into the string map that a
 * @FieldMap or @QueryMap parameter expects, and get back a Call whose body is one of the response
 * classes. Many responses extend back, whose ret_code is read by isParseOk to decide success, and
 * put their records in a ret_data list. Most commands are chosen by a cmd query value fixed in the
 * path, and a session token travels per call in an Authorization header wherever a method declares
 * one. The interfaces keep no state; the shared mutable state is the static fields of
 * ackDaKaRankItem and ReqAakMainList.
 */
package com.mimeza.gaokaocountdown.Tool;

import com.mimeza.gaokaocountdown.Bean.AskReplyDetailBean;
import com.mimeza.gaokaocountdown.Bean.CashChangeBean;
import com.mimeza.gaokaocountdown.Bean.CashDetailBean;
import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.Bean.ConfigDataBean;
import com.mimeza.gaokaocountdown.Bean.FeedBackInfo;
import com.mimeza.gaokaocountdown.Bean.GeYanListBean;
import com.mimeza.gaokaocountdown.Bean.GetGoodsListBean;
import com.mimeza.gaokaocountdown.Bean.GetSendBean;
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.Bean.MottoPicBean;
import com.mimeza.gaokaocountdown.Bean.MyBindBean;
import com.mimeza.gaokaocountdown.Bean.MyGeYanHistoryBean;
import com.mimeza.gaokaocountdown.Bean.MyHistoryScore;
import com.mimeza.gaokaocountdown.Bean.MyNowScore;
import com.mimeza.gaokaocountdown.Bean.PointRecordBean;
import com.mimeza.gaokaocountdown.Bean.StudyCenterToolItemBean;
import com.mimeza.gaokaocountdown.Bean.SystemBean;
import com.mimeza.gaokaocountdown.Bean.WallPaperListBean;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx;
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
import com.mimeza.gaokaocountdown.test.PutResultBean;
import com.mimeza.gaokaocountdown.test.TestChildBean;
import com.mimeza.gaokaocountdown.test.TestClassifyBean;
import com.mimeza.gaokaocountdown.test.TestDetailLocalBean;
import com.mimeza.gaokaocountdown.test.TestIsLikeBean;
import com.mimeza.gaokaocountdown.test.TestResultBean;
import com.mimeza.gaokaocountdown.wx.MD5;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Outer holder, so every type is used as Net.Something. Most nested classes are static; userHead
 * and BackFeedBackHistory are declared without static, so building one with new needs an enclosing
 * Net instance, and reflection over such an object also meets the synthetic field that refers to
 * that instance.
 */
public class Net {

    /**
     * Registration form fields. When passed through java2Map the field names become the form keys
     * exactly as spelled, andoidId included, and any field left null is dropped from the map.
     */
    public static class reqRegist {
        public String username;
        public String password;
        public String channel;

        public String andoidId;
    }

    /**
     * Login form fields; all four are strings with no defaults, so any the caller leaves unset are
     * null and are dropped by java2Map rather than sent empty.
     */
    public static class reqLogin {
        public String authChannel;
        public String username;
        public String password;
        public String channel;
    }

    /**
     * Request to change login data for an existing uid. Being a primitive, uid can never be null,
     * so unlike the string fields it is never dropped for being null; whether a value of 0 is sent
     * depends only on Tool.isStrOk.
     */
    public static class reqLoginModify {
        public int uid;
        public String authChannel;
        public String safetel;
        public String username;
    }

    /**
     * Third-party login payload. Every string defaults to "" and age to 0, so no field starts out
     * null; what reaches the server then depends on how Tool.isStrOk treats empty strings inside
     * java2Map.
     */
    public static class ReqUserLogin {
        public String username = "";
        public String nickname = "";
        public String avator = "";
        public String authChannel = "";
        public String gender = "";
        public int age = 0;
        public String province = "";
        public String channel = "";
        public String imei = "";
        /**
         * Read from the ConfigManager singleton once, when the object is constructed; a grade
         * changed in the config afterwards is not seen by an instance that already exists.
         */
        public String grade = ConfigManager.getInstance().getGrade();
    }


    /**
     * Profile-edit fields sent to EditUserInfo. score and male are ints and default to 0, so they
     * come out as "0" when the caller does not set them.
     */
    public static class reqModifyUserInfo {
        public String grade;
        public String year;
        public int score;
        public String province;
        public String wenli;
        public int uid;
        public String nikename;
        public int male;

        /**
         * A declared field like the others, so if the object is flattened through java2Map it is
         * serialized too, as isChangeNick=true or isChangeNick=false.
         */
        public boolean isChangeNick = false;
    }

    public static class reqSubmitGeYan {
        public int id;
        public String content;
    }

    public static class reqTodayGeYan {
        public int id;
        public int limit = 20;
        public int page = 1;
        public String datetime = "";
    }

    /**
     * Identifies the user (id) and the item (mid) for a like request.
     */
    public static class reqLoveGeYan {
        public int id;
        public int mid;
    }

    /**
     * Check-in payload: the user id plus the day string the server records it under.
     */
    public static class reqDaKa {
        public int id;
        public String today;
    }

    /**
     * Paging defaults for the check-in history: 10 items from page 1.
     */
    public static class reqDaKaInfo {

        public int id;
        public int limit = 10;
        public int page = 1;
    }

    /**
     * Calendar-entry update. The capitalised names PlanToday, Diary and State are sent with that
     * exact case because java2Map uses field names verbatim; mood and State default to 0.
     */
    public static class reqModifyRiLi {

        public int id;
        public String PlanToday = "";
        public String today = "";
        public String Diary = "";
        public int mood = 0;
        public int State = 0;
    }

    /**
     * Ranking query defaults: type 1, 10 per page, page 1, matching the type, limit and page
     * arguments of reqGetDaKaRankData.
     */
    public static class reqGetDaKaRank {

        public int type = 1;
        public int limit = 10;
        public int page = 1;
    }

    /**
     * Uid and Eid for a like on a ranking entry; they are passed as the Uid and Eid query values
     * of reqZanDaKaRankData.
     */
    public static class reqZanDaKaRank {

        public int Uid = 0;
        public int Eid = 0;
    }

    /**
     * Feedback form; id defaults to -1 rather than 0, so a request built without a user id is
     * distinguishable from one for user 0.
     */
    public static class reqFeedBack {
        public String content = "";
        public String tel = "";
        public int id = -1;
    }

    /**
     * Common response envelope. Subclasses add a typed ret_data, so each response class inherits
     * these status fields from here.
     */
    public static class back {
        public int ret_code;
        public String ret_msg;
        public String ret_ticket;
        public int ret_count;
        public boolean ret_success;

        /**
         * Success test used on parsed responses: true only when ret_code is exactly 1. A code of
         * 0, 2 or -1 gives false, and so does a response that never set ret_code, since an int
         * field left unset is 0; ret_success is not consulted.
         */
        public boolean isParseOk() {
            boolean ret;

            ret = (ret_code == 1) ? true : false;
            return ret;
        }
    }


    /**
     * Login-style response. ret_data has no initializer, so it stays null unless the response
     * fills it; callers must check before indexing. Several commands reuse this type: Login,
     * LoginWithQQ, EditUserInfo and testPerCost.
     */
    public static class ackLogin extends back {
        public ArrayList<userInfo> ret_data;
    }

    /**
     * User record as the server returns it; the capitalised names must match the response keys for
     * a name-based parser to fill them. Strings default to "" and counters to 0, so missing keys
     * read as empty or zero rather than null.
     */
    public static class userInfo {
        public String NikeName = "";
        public String UserName = "";
        public String Avator = "";
        public String Grade = "";
        public String Province = "";
        public String Wenli = "";
        public String Year = "";
        public String AimsSchool = "";
        public int Type;
        public int Male;
        public int Score;
        public int Uid;
        public int Attentions = 0;
        public int Fans = 0;
        public int IntegralCount = 0;

        public float Overage = 0;
        public String Consignee = "";
        public String Address = "";
        public String Tel = "";
        public String SafeTel = "";

        public String AuthChannel = "";

        /**
         * Session token. The endpoints below take an Authorization header argument, and this is
         * the value a logged-in record carries for it.
         */
        public String Token = "";
    }

    /**
     * Registration response, adding one integer code beside the inherited status fields.
     */
    public static class ackRegist extends back {
        public int code;
    }

    /**
     * Returned by every upload endpoint here (avatar, thumbnail and check-in image uploads); it
     * holds both a list form, ret_data, and a single object form, data, so either response shape
     * can be read.
     */
    public static class ackHead extends back {
        public ArrayList<userHead> ret_data;
        public userHead data;
    }

    /**
     * Carries only the src string returned after an upload or a like.
     */
    public class userHead {
        public String src;
    }

    /**
     * Single recommended item; reqTime is a long defaulting to 0, unlike the string CreateTime.
     */
    public static class mainPageGeYan extends back {
        public String NikeName;
        public String CreateTime;
        public String Content;
        public long reqTime = 0;
    }

    /**
     * Past-item record; Today holds a nested summary with its own avatar, name and count.
     */
    public static class historyGeYanItem {
        public String Src = "";
        public historyGeYanItemMy Today;
        public String Content = "";
        public int Mid;
        public String CreateTime = "";
        public String NikeName = "";
    }

    /**
     * Nested summary used as historyGeYanItem.Today.
     */
    public static class historyGeYanItemMy {
        public String Avator = "";
        public int Count;
        public String NikeName = "";
    }

    public static class ackMainPageGeYan extends back {
        public ArrayList<mainPageGeYan> ret_data;
    }

    public static class ackHistoryGeYan extends back {
        public ArrayList<historyGeYanItem> ret_data;
    }

    /**
     * List entry with flags IsLike and IsTop both false by default and Type defaulting to 1, so an
     * entry missing those keys reads as not liked, not pinned, type 1.
     */
    public static class todayGeYanItem {
        public String Avator = "";
        public String Content = "";
        public int Mid;
        public String CreateTime = "";
        public String NikeName = "";
        public boolean IsLike = false;
        public boolean IsTop = false;
        public int Uid;

        public int LikeCount = 0;

        public String Src = "";

        public int Type = 1;
    }

    /**
     * Result page made of one recommended item plus two lists. All three start non-null (a fresh
     * item and two empty lists), so a freshly constructed instance can be read without null
     * checks.
     */
    public static class todayGeYan {
        public todayGeYanItem recommend = new todayGeYanItem();

        public ArrayList<todayGeYanItem> MyMotto = new ArrayList<todayGeYanItem>();
        public ArrayList<todayGeYanItem> AllMotto = new ArrayList<todayGeYanItem>();
    }

    /**
     * Wraps a list of todayGeYan pages; the endpoint response normally carries them in ret_data.
     */
    public static class ackTodayGeYan extends back {
        public ArrayList<todayGeYan> ret_data;
    }

    /**
     * Like response; reuses userHead, so any returned payload is read as a src string.
     */
    public static class ackLoveGeYan extends back {
        public ArrayList<userHead> ret_data;
    }

    /**
     * The caller's own rank entries, each with Rank and CreateTime as strings.
     */
    public static class ackMyDaKaRank extends back {
        public ArrayList<ackMyDaKaRankItem> ret_data;
    }

    /**
     * Rank kept as a string here, unlike the int Rank of ackDaKaRankItem.
     */
    public static class ackMyDaKaRankItem {
        public String Rank = "";
        public String CreateTime = "";
    }

    /**
     * Ranking page response; items carry a per-entry IsLike for the liking UI.
     */
    public static class ackDaKaRank extends back {
        public ArrayList<ackDaKaRankItem> ret_data;
    }

    public static class ackDaKaRankItem {
        /**
         * These three lists are static, so they are shared by every instance and every screen in
         * the process and keep their contents across responses until code clears them.
         */
        public static ArrayList<ackDaKaRankItem> sTopThree1 = new ArrayList<ackDaKaRankItem>();
        public static ArrayList<ackDaKaRankItem> sTopThree2 = new ArrayList<ackDaKaRankItem>();
        public static ArrayList<ackDaKaRankItem> sTopThree3 = new ArrayList<ackDaKaRankItem>();

        public int Rank = 0;
        public int Eid = 0;
        public int Uid = 0;
        public int LikeNum = 0;
        public String NikeName = "";
        public String CreateTime = "";
        public String Avator = "";
        public boolean IsLike = false;

        public int Type = 1;
    }

    /**
     * Check-in history response; each daKaInfo bundles the list of days, the caller's summary and
     * the streak counters.
     */
    public static class ackGetDaKaInfo extends back {
        public ArrayList<daKaInfo> ret_data;
    }

    /**
     * List, Info and Punch have no initializers and stay null when the matching key is absent.
     */
    public static class daKaInfo {
        public ArrayList<daKaItem> List;
        public daKaMyInfo Info;
        public daKaRankInfo Punch;
    }

    public static class daKaItem {
        public String CreateTime = "";
        public int Rank = 0;
    }

    /**
     * Four integer counters from the Punch object, each 0 when not sent.
     */
    public static class daKaRankInfo {
        public int bzdaka = 0;
        public int lxdaka = 0;
        public int bydaka = 0;
        public int ljdaka = 0;
    }

    /**
     * Summary of the caller, with time and rank as strings.
     */
    public static class daKaMyInfo {
        public String NikeName = "";
        public String time = "";
        public String rank = "";
        public String Avator = "";
    }

    /**
     * Shared by three calendar commands, GetSignStatu, GetSignPlan and UpdateSign, so it must hold
     * the fields of all three replies.
     */
    public static class ackGetRiLiData extends back {
        public ArrayList<riLiDataItem> ret_data;
    }

    /**
     * Union record for month status, day detail and update replies; fields a given reply omits
     * keep their defaults ("" or 0).
     */
    public static class riLiDataItem {
        public String CreateTime = "";
        public String TodayTime = "";
        public int Rank;
        public String PlanToday = "";
        public String Diary = "";
        public int Mood;
        public int State;
        public int LikeNum;
        public int Uid;
        public int Eid;

        /**
         * Lower-case day, unlike the capitalised server fields around it; int, 0 when absent.
         */
        public int day;

        public String Src = "";

        public String Source = "";

        public String Src1 = "";
        public String Src2 = "";
        public String Src3 = "";
        public String Src4 = "";
        public String Text1 = "";
        public String Text2 = "";
        public String Text3 = "";

        public String SongName = "";
        public String SongSrc = "";

    }

    /**
     * Feedback history response used by reqGetFeedBackHistory; it is non-static, see the note on
     * the outer class.
     */
    public class BackFeedBackHistory extends back {
        public ArrayList<FeedBackInfo> ret_data;
    }

    /**
     * Wallpaper list response; each item carries only a Src string.
     */
    public static class ackGetWallPaper extends back {
        public ArrayList<ackGetWallPaperItem> ret_data;
    }

    public static class ackGetWallPaperItem {
        public String Src = "";
    }

    /**
     * Interfaces declared without public, like this one, are reachable only from this package. Its
     * paths have no leading slash, so Retrofit resolves them against the full base URL rather than
     * the host root.
     */
    interface reqRegistData {
        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=Register")
        Call<ackRegist> getResult(@FieldMap Map<String, Object> mapArg);

        /**
         * Returns the bare envelope, so the result is read from ret_code via isParseOk alone.
         */
        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=CheckUser")
        Call<back> CheckUser(@FieldMap Map<String, Object> mapArg);
    }

    /**
     * Paths here start with "/", which Retrofit resolves against the host root, discarding any
     * path segment of the base URL; the unslashed paths elsewhere keep it.
     */
    interface reqLoginData {
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=Login")
        Call<ackLogin> getResult(@FieldMap Map<String, Object> mapArg);

        /**
         * Same response shape as plain Login; only the cmd value differs.
         */
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=LoginWithQQ")
        Call<ackLogin> LoginWithQQ(@FieldMap Map<String, Object> mapArg);

        /**
         * Needs the session token in the Authorization header; the form map carries the other
         * arguments.
         */
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=GetPoint")
        Call<PointBean> GetPoint(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String authorization);

        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=ClearUser")
        Call<back> ClearUser(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String authorization);

        /**
         * Binds a phone number; no Authorization header is declared, so any identifying data has
         * to be in the form map.
         */
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=BindTel")
        Call<back> BindTel(@FieldMap Map<String, Object> mapArg);

        /**
         * Same command as ReqMsg.GetUserTestBuyList but parsed into BuyResultBean and sent with an
         * Object-valued map from the host root.
         */
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=GetUserTestBuyList")
        Call<BuyResultBean> GetUserTestBuyList(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String authorization);

        /**
         * Purchase call authorised by header; the outcome is read from CommonRetBean rather than
         * from back.
         */
        @FormUrlEncoded
        @POST("/Ajax/UsersHandler.ashx?cmd=BuyTest")
        Call<CommonRetBean> BuyTest(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String authorization);
    }

    /**
     * Profile edit; the reply reuses ackLogin, so the updated user record arrives in ret_data.
     */
    public interface reqModifyUserInfoData {
        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=EditUserInfo")
        Call<ackLogin> getResult(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String mylogin);
    }

    /**
     * Multipart upload; the caller builds the list of parts, and the token goes in the header.
     */
    public interface reqSendPicData {
        @Multipart
        @POST("Ajax/UsersHandler.ashx?cmd=UpdateAvator")
        Call<ackHead> myUpload(@Part List<MultipartBody.Part> parts, @Header("Authorization") String mylogin);
    }


    /**
     * Same part list and reply type as reqSendPicData, but addressed by a resource path with no
     * cmd query.
     */
    public interface reqSendPicDataMini {
        @Multipart
        @POST("Api/Users/UpdateThumbnailAvator/")
        Call<ackHead> myUpload(@Part List<MultipartBody.Part> parts, @Header("Authorization") String mylogin);
    }

    public interface reqGetTodayGeYan {
        @GET("Ajax/MottoHandler.ashx?cmd=GetTodayMotto")
        Call<ackTodayGeYan> getResult(@Query("id") int id, @Query("limit") int limit, @Query("page") int page, @Query("datetime") String datetime, @Query("version") int version);
    }

    /**
     * Mixes a form body with a version value in the query string; both go in the same request.
     */
    interface reqSubmitGeYanData {
        @FormUrlEncoded
        @POST("Ajax/MottoHandler.ashx?cmd=PutMotto")
        Call<back> getResult(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String mylogin, @Query("version") int version);
    }

    /**
     * Like toggle sent as a form with the token header; the method is named myUpload though it
     * uploads no file.
     */
    public interface reqLoveGeYanData {
        @FormUrlEncoded
        @POST("Ajax/MottoHandler.ashx?cmd=MottoLike")
        Call<back> myUpload(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String mylogin);
    }

    /**
     * Takes no arguments; version=2 is fixed inside the path itself.
     */
    public interface reqGetMainPageGeYan {
        @GET("Ajax/MottoHandler.ashx?cmd=GetRecommendMotto&version=2")
        Call<ackMainPageGeYan> getResult();
    }

    /**
     * Past items paged by limit and page, authorised by header, with the version as a query value.
     */
    public interface reqGetHistoryGeYan {
        @GET("Ajax/MottoHandler.ashx?cmd=GetPastMotto")
        Call<ackHistoryGeYan> getResult(@Query("id") int id, @Query("limit") int limit, @Query("page") int page, @Header("Authorization") String mylogin, @Query("version") int version);
    }

    /**
     * Check-in history, returned as ackGetDaKaInfo; the arguments mirror reqDaKaInfo.
     */
    public interface reqGetDaKaInfo {
        @GET("Ajax/EarlySignHandler.ashx?cmd=GetSignNotes")
        Call<ackGetDaKaInfo> getResult(@Query("id") int id, @Query("limit") int limit, @Query("page") int page, @Header("Authorization") String mylogin);
    }

    /**
     * Posts a check-in from a form map such as one flattened from reqDaKa.
     */
    public interface reqDaKaData {
        @FormUrlEncoded
        @POST("Ajax/EarlySignHandler.ashx?cmd=PutPunch")
        Call<back> getResult(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String mylogin);
    }

    /**
     * Month status query; yearMonth is passed as given, so its format must match what the server
     * parses.
     */
    public interface reqGetRiLiData {
        @GET("Ajax/EarlySignHandler.ashx?cmd=GetSignStatu")
        Call<ackGetRiLiData> getResult(@Query("id") int id, @Query("yearMonth") String yearMonth, @Header("Authorization") String mylogin);
    }

    /**
     * Day detail query, returning the same ackGetRiLiData as the month query.
     */
    public interface reqGetRiLiDetailData {
        @GET("Ajax/EarlySignHandler.ashx?cmd=GetSignPlan")
        Call<ackGetRiLiData> getResult(@Query("id") int id, @Query("date") String date, @Header("Authorization") String mylogin);
    }

    /**
     * Update of a calendar entry from a form map (see reqModifyRiLi); the reply is parsed as
     * ackGetRiLiData.
     */
    public interface reqModifyRiLiData {
        @FormUrlEncoded
        @POST("Ajax/EarlySignHandler.ashx?cmd=UpdateSign")
        Call<ackGetRiLiData> getResult(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String mylogin);
    }

    /**
     * Ranking page, with type selecting which ranking and limit/page selecting the slice.
     */
    public interface reqGetDaKaRankData {
        @GET("Ajax/EarlySignHandler.ashx?cmd=GetRank")
        Call<ackDaKaRank> getResult(@Query("id") int id, @Query("type") int type, @Query("limit") int limit, @Query("page") int page, @Header("Authorization") String mylogin);
    }

    /**
     * The caller's own ranks for the given id.
     */
    public interface reqMyDaKaRankData {
        @GET("Ajax/EarlySignHandler.ashx?cmd=GetMyRank")
        Call<ackMyDaKaRank> getResult(@Query("id") int id, @Header("Authorization") String mylogin);
    }

    /**
     * The Java parameter named id is sent as the Uid query value and the one named type as Eid;
     * callers must pass the uid first and the eid second.
     */
    public interface reqZanDaKaRankData {
        @GET("Ajax/EarlySignHandler.ashx?cmd=RankLike")
        Call<back> getResult(@Query("Uid") int id, @Query("Eid") int type, @Header("Authorization") String mylogin);
    }

    /**
     * Feedback is posted without an Authorization header.
     */
    public interface reqFeedBackData {
        @FormUrlEncoded
        @POST("Ajax/FeedbackHandler.ashx?cmd=Add")
        Call<back> getResult(@FieldMap Map<String, Object> mapArg);
    }

    /**
     * Feedback history is a GET keyed by id alone, with no header.
     */
    public interface reqGetFeedBackHistory {
        @GET("Ajax/FeedbackHandler.ashx?cmd=GetMyFeedback")
        Call<BackFeedBackHistory> getFeedBackHistory(@Query("id") int id);
    }

    public interface reqGetWallPaperData {
        @GET("Ajax/MottoHandler.ashx?cmd=GetWallpaper")
        Call<ackGetWallPaper> getResult();
    }

    /**
     * Classes nested in an interface, like ReqGetMottoImg, are implicitly public and static, so
     * they need no outer instance. This endpoint takes Map<String, String>, the exact type
     * java2Map returns.
     */
    public interface Req {
        @FormUrlEncoded
        @POST("Ajax/MottoHandler.ashx?target=GetMottoImg")
        Call<MottoPicBean> getMottoImg(@FieldMap Map<String, String> mapArg);

        /**
         * Form fields for the picture request; isvip is an int flag that defaults to 0.
         */
        class ReqGetMottoImg {
            public String date = "";
            public int isvip = 0;
        }
    }

    /**
     * Message endpoints; the three list commands share one reply type, BackAskReplyMsg.
     */
    public interface ReqMsg {
        /**
         * pretime defaults to a fixed timestamp string, so a request built without setting it asks
         * for everything after that point; paging starts at 10 items, page 1.
         */
        public class ReqGetMsg {
            public int uid = 0;

            public String pretime = "2018-01-01 00:00:00";

            public int limit = 10;
            public int page = 1;
        }

        /**
         * One item shape for question replies, goal comments, system notices and watch messages;
         * fields a message kind does not carry keep their defaults (0, "" or false).
         */
        public class AskReplyMsgItem {
            public int Qid = 0;
            public String Question = "";
            public int Qrid = 0;

            public String Content = "";
            public String CreateTime = "";

            public int Uid = 0;
            public String Avator = "";
            public String NikeName = "";
            public int UType = 0;
            public String Grade = "";
            public int Male = 0;
            public String Year = "";

            public int Cid = 0;

            public int Sid = 0;
            public int Aid = 0;
            public String Title = "";
            public int Today = 0;
            public boolean isNew = false;

            /**
             * Unlike the other fields it has no initializer; as a double it reads 0.0 when absent.
             */
            public double Balance;
        }

        /**
         * Reply type also reused by ReqGoal.getWatchGoalGain and getWatchGoalMsg.
         */
        public class BackAskReplyMsg extends back {
            public ArrayList<AskReplyMsgItem> ret_data;
        }

        /**
         * Reply notices for questions, sent as a form map without a header.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=QuestionReplyMsg")
        Call<BackAskReplyMsg> askReplyMsg(@FieldMap Map<String, Object> mapArg);

        /**
         * Comment notices for goals, served by the goal handler.
         */
        @FormUrlEncoded
        @POST("Ajax/Aims/AimsHandler.ashx?cmd=AimsCommentMsg")
        Call<BackAskReplyMsg> goalReplyMsg(@FieldMap Map<String, Object> mapArg);

        /**
         * System notices, parsed into the same list type.
         */
        @FormUrlEncoded
        @POST("Ajax/SystemHandler.ashx?cmd=SystemMsg")
        Call<BackAskReplyMsg> systemMsg(@FieldMap Map<String, Object> mapArg);

        //    添加评测收藏
        @FormUrlEncoded
        @POST("ajax/UsersHandler.ashx?cmd=LikeTest")
        Call<CommonRetBean> LikeTest(@FieldMap Map<String, String> mapArg, @Header("Authorization") String authorization);

        /**
         * Form fields for LikeTest and the related test-list calls. It carries a token field even
         * though the endpoint also takes the token as a header; isDel defaults to 0.
         */
        class LikeTest {
            public String token;
            public String testName;
            public int testId;
            public int page;
            public int limit;
            public int isDel = 0;
        }

        /**
         * Liked-test list, returned as TestChildBean and authorised by header.
         */
        @FormUrlEncoded
        @POST("ajax/UsersHandler.ashx?cmd=GetLikeTest")
        Call<TestChildBean> GetLikeTest(@FieldMap Map<String, String> mapArg, @Header("Authorization") String authorization);

        /**
         * Relative, lower-case path variant of reqLoginData.GetUserTestBuyList with a String map
         * and a different reply type.
         */
        @FormUrlEncoded
        @POST("ajax/UsersHandler.ashx?cmd=GetUserTestBuyList")
        Call<TestChildBean> GetUserTestBuyList(@FieldMap Map<String, String> mapArg, @Header("Authorization") String authorization);

        /**
         * Asks whether a test is already liked; the answer comes back as TestIsLikeBean.
         */
        @FormUrlEncoded
        @POST("ajax/UsersHandler.ashx?cmd=CheckTestLiked")
        Call<TestIsLikeBean> CheckTestLiked(@FieldMap Map<String, String> mapArg, @Header("Authorization") String authorization);
    }

    /**
     * Goal endpoints and the request and response classes they use; several replies here are also
     * used by reqUser.
     */
    public interface ReqGoal {

        /**
         * No parameters; the list comes back as GeYanListBean.
         */
        @GET("Ajax/Aims/AimsHandler.ashx?cmd=AimsSignShareList")
        Call<GeYanListBean> AimsSignShareList();

        /**
         * GetNews and GetHot share the same reply type, GoalAdBean.
         */
        @FormUrlEncoded
        @POST("Ajax/NewsHandler.ashx?cmd=GetNews")
        Call<GoalAdBean> GetNews(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/NewsHandler.ashx?cmd=GetHot")
        Call<GoalAdBean> GetHot(@FieldMap Map<String, String> mapArg);

        /**
         * Like list for the study feed, taking a String map such as one built from
         * ReqStudyFriendLikeList.
         */
        @FormUrlEncoded
        @POST("Ajax/NewsHandler.ashx?cmd=GetStudyFriendLikeList")
        Call<GoodLikeBean> GetStudyFriendLikeList(@FieldMap Map<String, String> mapArg);

        /**
         * Like toggle returning LikeViewsBean; the map typically comes from ReqLikeViewsBean.
         */
        @FormUrlEncoded
        @POST("Ajax/NewsHandler.ashx?cmd=Like")
        Call<LikeViewsBean> Like(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=Create")
        Call<BackGoalSignInfo> Create(@retrofit2.http.Field("uid") int uid, @retrofit2.http.Field("title") String title, @retrofit2.http.Field("challenDay") int challenDay
                , @retrofit2.http.Field("sumVacaDay") int sumVacaDay, @retrofit2.http.Field("integral") int integral, @retrofit2.http.Field("isSignToday") int isSignToday
                , @retrofit2.http.Field("proportion") int proportion, @retrofit2.http.Field("intro") String intro, @retrofit2.http.Field("version") int version);

        /**
         * Same nine-field signature as Create, sent to the Target command.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=Target")
        Call<BackGoalSignInfo> createGoal(@retrofit2.http.Field("uid") int uid, @retrofit2.http.Field("title") String title, @retrofit2.http.Field("challenDay") int challenDay
                , @retrofit2.http.Field("sumVacaDay") int sumVacaDay, @retrofit2.http.Field("integral") int integral, @retrofit2.http.Field("isSignToday") int isSignToday
                , @retrofit2.http.Field("proportion") int proportion, @retrofit2.http.Field("intro") String intro, @retrofit2.http.Field("version") int version);

        /**
         * Same as createGoal but with balance, a String, in place of the integer integral, sent to
         * TargetToBalance.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=TargetToBalance")
        Call<BackGoalSignInfo> createGoalGold(@retrofit2.http.Field("uid") int uid, @retrofit2.http.Field("title") String title, @retrofit2.http.Field("challenDay") int challenDay
                , @retrofit2.http.Field("sumVacaDay") int sumVacaDay, @retrofit2.http.Field("balance") String balance, @retrofit2.http.Field("isSignToday") int isSignToday
                , @retrofit2.http.Field("proportion") int proportion, @retrofit2.http.Field("intro") String intro, @retrofit2.http.Field("version") int version);

        /**
         * Cash detail, sent as an Object-valued form map.
         */
        @FormUrlEncoded
        @POST("Ajax/CashHandler.ashx?cmd=CashDetail")
        Call<CashDetailBean> cashDetail(@FieldMap Map<String, Object> mapArg);

        /**
         * Paged list of the user's own goals, all three values sent as query parameters.
         */
        @GET("/Ajax/Aims/AimsHandler.ashx?cmd=MyTarget")
        Call<BackMyGoalList> getMyGoalList(@Query("uid") int uid, @Query("limit") int limit, @Query("page") int page);

        /**
         * Check-in post; the map usually comes from ReqSign, and the reply lists the resulting day
         * counts.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsSign")
        Call<BackSign> sign(@FieldMap Map<String, Object> mapArg);

        /**
         * Shares BackHotGoal with getHotGoal, so the reply is read as a list of titles.
         */
        @GET("Ajax/Aims/AimsHandler.ashx?cmd=AimsSignShare")
        Call<BackHotGoal> getShareTip();

        /**
         * Starts watching a goal; it needs uid, aid and sid.
         */
        @GET("Ajax/Aims/AimsHandler.ashx?cmd=AimsOnlook")
        Call<back> watchGoal(@Query("uid") int uid, @Query("aid") int aid, @Query("sid") int sid);

        /**
         * Stops watching a goal; unlike watchGoal it takes no sid.
         */
        @GET("Ajax/Aims/AimsHandler.ashx?cmd=CancelAimsOnlook")
        Call<back> cancelWatchGoal(@Query("uid") int uid, @Query("aid") int aid);

        /**
         * Deletes a goal from history by uid and aid.
         */
        @GET("Ajax/Aims/AimsHandler.ashx?cmd=DelAims")
        Call<back> delHistoryGoal(@Query("uid") int uid, @Query("aid") int aid);

        /**
         * Check-in detail paged by limit/page; the reply reuses BackGoalSignInfo.
         */
        @GET("/Ajax/Aims/AimsHandler.ashx?cmd=AimsSignDetail")
        Call<BackGoalSignInfo> getSignDetail(@Query("uid") int uid, @Query("sid") int sid, @Query("limit") int limit, @Query("page") int page);

        /**
         * Comment post; fields match ReqGoalTalk.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsComment")
        Call<back> talk(@FieldMap Map<String, Object> mapArg);

        /**
         * Like with a form body; the map usually comes from ReqGoalLike.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsCommentLike")
        Call<back> like(@FieldMap Map<String, Object> mapArg);

        /**
         * Overload for the same command with no parameters; Retrofit sends the POST with an empty
         * body.
         */
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsCommentLike")
        Call<back> like();

        /**
         * Report post; fields match ReqReport.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsReport")
        Call<back> report(@FieldMap Map<String, Object> mapArg);

        /**
         * Takes no parameters.
         */
        @GET("/Ajax/Aims/AimsHandler.ashx?cmd=RandomAims")
        Call<BackHotGoal> getHotGoal();

        /**
         * Main goal feed, driven by a form built from ReqGoalMainItem.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=GetAimsList")
        Call<BackGoalMainItem> getMainList(@FieldMap Map<String, Object> mapArg);

        /**
         * uid is passed as a String here, while most other calls take an int.
         */
        @GET("/Ajax/Aims/AimsHandler.ashx?cmd=AimsDetail")
        Call<BackGoalDetailInfo> getGoalDetailInfo(@Query("uid") String uid, @Query("aid") int aid);

        /**
         * Reply type comes from reqUser, shared with the fans, watch and blacklist lists.
         */
        @FormUrlEncoded
        @POST("Ajax/Aims/AimsHandler.ashx?cmd=GetAimsOnLookUsers")
        Call<reqUser.BackGetGoalSchoolUserList> getGoalWatchList(@FieldMap Map<String, Object> mapArg);

        /**
         * Served by the users handler, not the goal handler, yet parsed into the message reply
         * type.
         */
        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=GetAimsRewardDetail")
        Call<ReqMsg.BackAskReplyMsg> getWatchGoalGain(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsOnLookMsg")
        Call<ReqMsg.BackAskReplyMsg> getWatchGoalMsg(@FieldMap Map<String, Object> mapArg);

        /**
         * Sends goal description text from ReqGoalMoreInfo.
         */
        @FormUrlEncoded
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=AimsIntro")
        Call<back> goalMoreInfo(@FieldMap Map<String, Object> mapArg);

        /**
         * Multipart upload to a file handler; id=4 is fixed in the query of the path.
         */
        @Multipart
        @POST("ajax/FileUploadHandler.ashx?id=4")
        Call<ackHead> signPicAsk(@Part List<MultipartBody.Part> parts, @Header("Authorization") String mylogin);

        /**
         * Multipart upload of a goal image to the goal handler; token goes in the header.
         */
        @Multipart
        @POST("/Ajax/Aims/AimsHandler.ashx?cmd=UploadsAimsSrc")
        Call<ackHead> signPic(@Part List<MultipartBody.Part> parts, @Header("Authorization") String mylogin);

        /**
         * Form fields for goalMoreInfo.
         */
        public class ReqGoalMoreInfo {
            public int aid;
            public int uid;
            public String intro;
        }

        /**
         * Main feed reply; items are GoalMainItem.
         */
        public class BackGoalMainItem extends back {
            public ArrayList<GoalMainItem> ret_data;
        }

        /**
         * Feed item. adMap has no initializer and stays null unless filled; IsEnd and isOnLook
         * default to false.
         */
        public class GoalMainItem {
            public int Aid;

            public String Avator = "";
            public int Type = 0;

            public boolean isOnLook = false;

            public int Uid;
            public String Grade;
            public int Male;
            public String NikeName;
            public int Sid;
            public String Title;
            public int Today;
            public String Src;
            public String SrcMin;
            public String Content;
            public int State;
            public int Comment;
            public int Onlook;
            public int Likes;
            public String SignTime;

            public boolean isLike;

            public String Year = "";

            public String Province = "";

            public Map<String, String> adMap;

            public boolean IsEnd = false;
        }

        /**
         * Feed query; uid is a String here, paging defaults to 10 per page from page 1, and
         * isHistory 0.
         */
        public class ReqGoalMainItem {
            public int type;
            public String uid;
            public int limit = 10;
            public int page = 1;
            public int isHistory = 0;
        }

        /**
         * Shared by the Create, createGoal and createGoalGold calls, getSignDetail, and reqUser's
         * ImplementPlan and doUserClassPlan. ret_object is untyped and holds whatever structure
         * the response puts there.
         */
        public class BackGoalSignInfo extends back {
            public ArrayList<GoalSignInfo> ret_data;

            public Object ret_object;
        }

        /**
         * Goal with its check-ins. Integral, Type and Proportion default to 0 and the flags to
         * false; Overage has no initializer.
         */
        public class GoalSignInfo {
            //    目标ID
            public int Aid;

            public String Avator = "";

            public int Uid;
            //            等级
            public String Grade;

            public int Male;
            public String NikeName;

            //            目标标题
            public String Title;
            //            总打卡天数
            public int SignNum;

            //    评论数
            public int CommentNum;
            public String Content;
            public String Motto;
//            点赞数
            public int Likes;
            public String SignTime;
            public String Src;
            public String SrcMin;
            public int Sid;
            public int Today;
            public boolean IsLike;


            /**
             * Spelled Commemt as declared; a name-based parser fills it only from a key spelled
             * the same way.
             */
            public ArrayList<SignCommemtInfo> Commemt;

            //    积分
            public int Integral = 0;

            //    类型

            public int Type = 0;

            public boolean isOnLook = false;

            public String Year = "";
            public String Province = "";
            public int Feel = 0;


            public boolean IsEnd = false;
            public int Overage;

            public int Proportion = 0;


            //    目标天数
            public int ChallenDay;
        }

        /**
         * Comment on a check-in; Comment holds the quoted reply, and the R-prefixed fields belong
         * to a second user distinct from Uid.
         */
        public class SignCommemtInfo {
            public int Uid = 0;
            public String RNikeName;
            public String RAvator;
            public int RUType;

            public int ReplyLikes = 0;

            public String Content;
            public String CreateTime;
            public int Cid;
            public int CUid = 0;

            public SignCommentReply Comment;

            public int Type = 0;

            public boolean RLike;
        }

        /**
         * Quoted reply shown inside a comment; NickName is spelled differently from the NikeName
         * used elsewhere.
         */
        public class SignCommentReply {
            public String NickName;
            public String Content;
        }

        /**
         * Check-in reply; ret_data is a List, not an ArrayList as in most envelopes.
         */
        public class BackSign extends back {
            public List<SignItem> ret_data;
        }

        public class SignItem {
            public int Onlooks;
            public int SignDay;
            public String Title;
        }

        /**
         * Check-in form. Motto defaults to a fixed sentence and Feel to 2, so both are sent even
         * when the caller leaves them alone; IsEnd defaults to false.
         */
        public class ReqSign {
            public int uid;
            public int aid;

            public String src;
            public String srcmin;

            public boolean IsEnd = false;

            public String Motto = "如果你的面前有阴影，那是因为你的背后有阳光。";

            public String context;

            public int type;

            public int Feel = 2;
        }


        /**
         * Reply for getShareTip and getHotGoal.
         */
        public class BackHotGoal extends back {
            public ArrayList<HotGoalItem> ret_data;
        }

        public class HotGoalItem {
            public String Title;
        }

        /**
         * Report form; oid names the object being reported and type selects its kind.
         */
        public class ReqReport {
            public int uid;
            public int oid;

            public int type;

            public String reason;

        }

        /**
         * Comment form; rcid and cuid stay 0 for a top-level comment unless the caller sets them.
         */
        public class ReqGoalTalk {
            public int aid;
            public int sid;

            public int type;
            public String context;
            public int rcid;
            public int cuid;
        }

        /**
         * Like form identifying goal (aid) and check-in (sid).
         */
        public class ReqGoalLike {
            public int uid;
            public int aid;
            public int sid;
            public int type;
        }

        /**
         * Check-in detail query, 10 per page from page 1.
         */
        public class ReqGoalSignInfo {
            public int uid;
            public int sid;

            public int limit = 10;
            public int page = 1;
        }

        /**
         * Goal creation values. Its fields match the parameters of Create, createGoal and
         * createGoalGold, including both integral and balance; the caller picks which endpoint to
         * use.
         */
        public class ReqCreateGoal {
            public int uid;
            public String title;
            //            挑战
            public int challenDay;
            //            周休
            public int sumVacaDay;

            public int integral;

            //            第一次是否打卡
            public int isSignToday = 1;
            //            完善程度
            public int proportion = 100;
            //            打卡金额
            public float balance = 0;

            //            目标描述
            public String intro = "";
        }

        /**
         * Reply for getMyGoalList.
         */
        public class BackMyGoalList extends back {
            public ArrayList<MyGoalItem> ret_data;
        }

        /**
         * Query for getMyGoalList, 10 per page from page 1.
         */
        public class ReqMyGoalList {
            public int uid;

            public int limit = 10;
            public int page = 1;
        }

        /**
         * The user's goal. remaning is spelled as declared and defaults to 0; challenDay has no
         * initializer.
         */
        public class MyGoalItem {
            public int remaning = 0;
            public int Aid;

            public String Title;

            public int state = 0;

            //        计划Id
            public int Pid = 0;

            //          分类Id
            public int ClassId = 0;

            public int likeNum = 0;
            public int onlookNum = 0;
            public int likeNumToday = 0;
            public int onlookNumToday = 0;

            //        完善度
            public int Proportion = 0;

            //        奖励积分
            public int Integral = 0;

            //        奖励金额
            public float Balance = 0;

            //    剩余天数
            public int remaDay = 0;

            //    总共天数
            public int challenDay;
        }

        /**
         * aid defaults to 1, not 0, so a query sent without setting it asks for goal 1.
         */
        public class ReqGoalDetailInfo {
            public String uid;
            public int aid = 1;
        }

        /**
         * Reply for getGoalDetailInfo.
         */
        public class BackGoalDetailInfo extends back {
            public ArrayList<GoalDetailInfo> ret_data;
        }


        /**
         * Goal detail. signInfo is explicitly null until filled, and Proportion and Integral
         * default to 100 rather than 0.
         */
        public class GoalDetailInfo {
            //    用户ID
            public int Uid;
            public int Aid;
            //            目标天数
            public int challenDay;
            //            标题
            public String Title;
            //            用户名
            public String NikeName;
            public int Male;
            //            等级
            public String Grade;
            //            坚持天数
            public int adhereDay = 0;
            //            是否监督
            public boolean isOnLook = false;
            //            监督人数
            public int onlookNum = 0;

            //    开始时间
            public String StartTime;
            public String EndTime;
            //                占比
            public int completion = 0;
            //            签到信息
            public ArrayList<SignSimpleInfo> signInfo = null;

            public String Avator = "";
            public int Type = 0;

            public String Intro = "";
            public String Year = "";
            public String Province = "";

            public int Proportion = 100;
            public int Integral = 100;

            /**
             * A double here, while userInfo.Overage is a float.
             */
            public double Overage = 0;
        }

        /**
         * Compact check-in entry. SignType defaults to 1 and is the only field with a
         * getter/setter pair; the rest are public.
         */
        public class SignSimpleInfo {
            public int Aid;
            public int Sid;
            public String SignTime;
            public String Src;
            public String SrcMin;
            public String Content;
            public int Feel = 0;
            public String Motto  = "";
            public int Comment = 0;
            public boolean isLike = false;
            public int Today = 0;
            public int SignType = 1;
            //            评论
            public int ReplyNum = 0;
            public int Likes = 0;
            public int State = 0;


            public int getSignType() {
                return SignType;
            }

            public void setSignType(int signType) {
                SignType = signType;
            }

            /**
             * Debug text of the entry's values, one key=value pair each, with strings in quotes.
             */
            @Override
            public String toString() {
                return "SignSimpleInfo{" +
                        "Aid=" + Aid +
                        ", Sid=" + Sid +
                        ", isLike=" + isLike +
                        ", Likes=" + Likes +
                        ", Today=" + Today +
                        ", SignType=" + SignType +
                        ", ReplyNum=" + ReplyNum +
                        ", State=" + State +
                        ", Comment=" + Comment +
                        ", Content='" + Content + '\'' +
                        ", Src='" + Src + '\'' +
                        ", SrcMin='" + SrcMin + '\'' +
                        ", SignTime='" + SignTime + '\'' +
                        ", Feel=" + Feel +
                        ", Motto='" + Motto + '\'' +
                        '}';
            }
        }

        /**
         * Feed paging with limit 1000 on page 1, so a single request takes up to 1000 entries;
         * appVersion defaults to 0.
         */
        public class ReqStudyFriendLikeList {
            public int appVersion = 0;
            public int limit = 1000;
            public int page = 1;
        }

        /**
         * Hot-list query by category, with the same large default page size.
         */
        public class ReqGetHotBean {
            public String category;
            public int appVersion = 0;
            public int limit = 1000;
            public int page = 1;
        }

        /**
         * nid and uid are both strings, matching the String map of ReqGoal.Like.
         */
        public class ReqLikeViewsBean {
            public String nid;
            public String uid;
        }

        /**
         * Same as ReqGetHotBean plus pro, defaulting to 0.
         */
        public class ReqViewsBean {
            public String category;
            public int appVersion = 0;
            public int limit = 1000;
            public int page = 1;
            public int pro = 0;
        }
    }

    /**
     * Text and image censoring calls. The body is a ready RequestBody, the access token is a query
     * value and Content-Type is passed by hand, so the caller chooses the encoding of the body.
     */
    public interface ReqBaiDu {
        @POST("rest/2.0/solution/v1/text_censor/v2/user_defined")
        Call<NewBaiduTextCheckBean> check(@Body RequestBody body, @Query("access_token") String accessToken, @Header("Content-Type") String contentType);

        @POST("rest/2.0/solution/v1/img_censor/v2/user_defined")
        Call<CheckBean> checkPic(@Body RequestBody body, @Query("access_token") String accessToken, @Header("Content-Type") String contentType);

        /**
         * Token request built from a query map; the reply gives access_token and expires_in.
         */
        @GET("oauth/2.0/token")
        Call<BackBaiDuToken> getToken(@QueryMap Map<String, String> mapArg);

        /**
         * Error shape: error_code defaults to -1, so a reply without that key is distinguishable
         * from a code of 0.
         */
        class BackBaiDuCheck {
            public BackBaiDuCheckResult result;
            public String error_msg = "";
            public int error_code = -1;
        }

        /**
         * spam is an int with no initializer, 0 when absent.
         */
        class BackBaiDuCheckResult {
            public int spam;
        }

        class ReqBaiDuCheckResult {
            public String content;
        }

        /**
         * expires_in is an int count, 0 when absent.
         */
        class BackBaiDuToken {
            public String access_token = "";
            public int expires_in = 0;
        }
    }

    /**
     * Question-and-answer endpoints; several list commands share the AckAskMainList reply.
     */
    public interface ReqAsk {
        @GET("/Ajax/QuestionHandler.ashx?cmd=GetFollowQuestion")
        Call<AckAskMainList> GetFollowQuestion(@QueryMap Map<String, String> mapArg);

        @GET("/Ajax/QuestionHandler.ashx?cmd=GetHotList")
        Call<AckAskMainList> GetHotList(@QueryMap Map<String, String> mapArg);

        /**
         * Unlike GetFollowQuestion and GetHotList this takes Object values, so non-string values
         * are accepted and Retrofit converts them to strings.
         */
        @GET("/Ajax/QuestionHandler.ashx?cmd=GetList")
        Call<AckAskMainList> GetList(@QueryMap Map<String, Object> mapArg);

        /**
         * Tag list for questions, sent as a form and parsed into TagsBean.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=GetQuestionTag")
        Call<TagsBean> GetQuestionTag(@FieldMap Map<String, Object> mapArg);

        /**
         * Both this and SystemConfig return ConfigDataBean; uid is passed as a String.
         */
        @GET("/Ajax/SystemHandler.ashx?cmd=GoodAppTalk")
        Call<ConfigDataBean> GoodAppTalk(@Query("uid") String uid, @Query("channel") String channel);

        @GET("/Ajax/SystemHandler.ashx?cmd=SystemConfig")
        Call<ConfigDataBean> SystemConfig(@Query("channel") String channel);

        /**
         * News reply; the String map typically comes from ReqNewsReply.
         */
        @FormUrlEncoded
        @POST("/Ajax/NewsHandler.ashx?cmd=Reply")
        Call<CommonRetBean> newsReply(@FieldMap Map<String, String> mapArg);

        /**
         * Answer to a question; the map mirrors ReqAskAnswerQuestion and the token goes in the
         * header.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=ReplyQuestion")
        Call<back> answerQuestion(@FieldMap Map<String, Object> params, @Header("Authorization") String token);

        /**
         * Reply to a user's answer; the map mirrors ReqAskAnswerReply.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=ReplyUser")
        Call<back> answerReplyUser(@FieldMap Map<String, Object> params, @Header("Authorization") String token);

        /**
         * Question feed with String query values from the keys in ReqAakMainList.
         */
        @GET("/Ajax/QuestionHandler.ashx?cmd=GetQuestion")
        Call<AckAskMainList> getMainList(@QueryMap Map<String, String> params);

        /**
         * Detail with answers, parsed into AskReplyDetailBean.
         */
        @GET("Ajax/QuestionHandler.ashx?cmd=GetQuestionReply")
        Call<AskReplyDetailBean> getAskDetail(@QueryMap Map<String, Object> params);

        /**
         * The like, delete and report calls below all send a form plus the token header and reply
         * with the bare envelope.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=QuestionLike")
        Call<back> likeQuestion(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=DelQuestionReply")
        Call<back> delReply(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=QuestionReplyReport")
        Call<back> reportReply(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=ReplyLike")
        Call<back> likeReply(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        /**
         * New question; the map typically comes from ReqAakCreate.
         */
        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=AskQuestion")
        Call<back> createAsk(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=QuestionReport")
        Call<back> reportQuestion(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        @FormUrlEncoded
        @POST("Ajax/QuestionHandler.ashx?cmd=DelQuestion")
        Call<back> delQuestion(@FieldMap Map<String, Object> mapArg, @Header("Authorization") String token);

        /**
         * getMyAsk and getMyReply are authenticated GETs that reuse AckAskMainList.
         */
        @GET("/Ajax/QuestionHandler.ashx?cmd=MyQuestion")
        Call<AckAskMainList> getMyAsk(@QueryMap Map<String, String> params, @Header("Authorization") String token);

        @GET("/Ajax/QuestionHandler.ashx?cmd=MyQuestionReply")
        Call<AckAskMainList> getMyReply(@QueryMap Map<String, String> params, @Header("Authorization") String token);

        /**
         * Reply to an answer: qid names the question, qrid the answer.
         */
        public class ReqAskAnswerReply {
            public String content;
            public int qid;
            public int qrid;
            public int uid;
        }

        /**
         * Answer to a question.
         */
        public class ReqAskAnswerQuestion {
            public String content;
            public int qid;
            public int uid;
        }

        /**
         * ret_data starts as an empty list rather than null.
         */
        public class AckAskDetail extends back {
            public ArrayList<AskReplyContent> ret_data = new ArrayList<>();
        }

        /**
         * Has no declared fields, so java2Map returns its immutable empty map for it.
         */
        public class ReqAakGetDetail {
        }

        /**
         * New-question form. isPublic and type default to 1 while other values default to empty or
         * 0; src and srcmin have no default and are dropped by java2Map while null.
         */
        public class ReqAakCreate {
            public int uid;

            public String question = "";

            public String topic = "";

            public String title = "";
            public int integral = 0;

            public int isPublic = 1;

            //            文章类型
            public int type = 1;

            public String location = "";

            public String src;

            public String srcmin;

            public String topicIds = "";

            /**
             * Debug text; it omits location and topicIds, so those do not show up when logging
             * this object.
             */
            @Override
            public String toString() {
                return "ReqAakCreate{" +
                        "uid=" + uid +
                        ", question='" + question + '\'' +
                        ", topic='" + topic + '\'' +
                        ", title='" + title + '\'' +
                        ", integral=" + integral +
                        ", isPublic=" + isPublic +
                        ", type=" + type +
                        ", src='" + src + '\'' +
                        ", srcmin='" + srcmin + '\'' +
                        '}';
            }
        }

        /**
         * Report of an answer by qrid, with uid as a String.
         */
        public class ReqAskReportReply {
            public String content;
            public int qrid;
            public String uid;
        }

        /**
         * Report of a question by qid.
         */
        public class ReqAskReportQuestion {
            public String content;
            public int qid;
            public String uid;
        }

        /**
         * Like of an answer.
         */
        public class ReqAskLikeReply {
            public int qrid;
            public String uid;
        }

        /**
         * Like of a question.
         */
        public class ReqAskLikeQuestion {
            public int qid;
            public String uid;
        }

        /**
         * News reply form; nid defaults to 0.
         */
        public class ReqNewsReply {
            public String uid = "";
            public String content = "";
            public int nid = 0;
        }

        /**
         * Main list reply whose ret_data starts empty instead of null.
         */
        public class AckAskMainList extends back {
            public ArrayList<AskMainList> ret_data = new ArrayList<>();

            /**
             * Prints the list, which delegates to each element's toString.
             */
            @Override
            public String toString() {
                return "AckAskMainList{" +
                        "ret_data=" + ret_data +
                        '}';
            }
        }

        /**
         * Question entry. It keeps both qid and Qid and both uid and Uid as separate fields; a
         * response fills whichever spelling it uses and the other keeps its default (0 for
         * qid/Qid, -1 for uid/Uid).
         */
        public class AskMainList {
            public String Src;
            public String SrcMin;
            public String Avator = "";
            public String Grade = "";
            public int QANum = 0;
            public int qid = 0;
            public int Qid = 0;
            public String Question = "";
            public String NikeName = "";
            public String Topic = "";
            public String CreateTime = "";
            public boolean isTop = false;
            public int Likes = 0;
            public int Type = 0;
            public int UserType = 0;
            public String Title = "";
            public int uid = -1;
            public int Uid = -1;
            public int State = 0;
            /**
             * Two reply lists, both starting empty.
             */
            public ArrayList<AskReplyContent> QAReply = new ArrayList<>();
            public ArrayList<AskReplyContent> Reply = new ArrayList<>();
            public String Year = "";
            public int Integral = 0;
            public String Html = "";
            public String Tid = "";

            /**
             * Omits isTop, UserType, Title, Html and Tid. The reply lists are printed with
             * AskReplyContent's inherited toString, so their elements show as class name and hash
             * rather than values.
             */
            @Override
            public String toString() {
                return "AskMainList{" +
                        "Avator='" + Avator + '\'' +
                        ", Grade='" + Grade + '\'' +
                        ", QANum=" + QANum +
                        ", qid=" + qid +
                        ", Qid=" + Qid +
                        ", Question='" + Question + '\'' +
                        ", NikeName='" + NikeName + '\'' +
                        ", Topic='" + Topic + '\'' +
                        ", CreateTime='" + CreateTime + '\'' +
                        ", Likes=" + Likes +
                        ", Type=" + Type +
                        ", uid=" + uid +
                        ", Uid=" + Uid +
                        ", State=" + State +
                        ", QAReply=" + QAReply +
                        ", Reply=" + Reply +
                        ", Year='" + Year + '\'' +
                        ", Integral=" + Integral +
                        ", Src='" + Src + '\'' +
                        ", SrcMin='" + SrcMin + '\'' +
                        '}';
            }
        }

        /**
         * Answer entry; Uid defaults to -1 and Comment holds a quoted reply.
         */
        public class AskReplyContent {
            public AskReplyComment Comment;
            public String Src;
            public String SrcMin;
            public String Avator = "";
            public String Content = "";
            public String NikeName = "";
            public int UserType = 0;
            public int Type = 0;
            public int qrid = 0;
            public int Likes = 0;
            public int State = 0;
            public String CreateTime = "";
            public int Uid = -1;
            public String topic = "";
            public String Grade = "";
            public String Year = "";
            public int Integral = 0;
        }

        /**
         * Quoted text shown under an answer.
         */
        public class AskReplyComment {
            public String Content;
            public String NickName;
        }

        // Query parameter keys for the question list
        public class ReqAakMainList {
            /**
             * These keys are static and not final, so assigning one changes the key for every
             * caller for the rest of the process.
             */
            public static String limit = "limit";
            public static String page = "page";
            public static String pro = "pro";
            public static String question = "question";
            public static String tid = "tid";
            public static String topic = "topic";
        }
    }

    /**
     * Test quota and question endpoints, all GETs keyed by a String uid.
     */
    public interface ReqEvaluation {
        /**
         * testBuy, testLeftCount and testUse all reply with the per-user counters in
         * EvaluationTime.
         */
        @GET("Ajax/TestHandler.ashx?cmd=RechargeTestCount")
        Call<BackEvaluationTime> testBuy(@Query("uid") String uid, @Query("type") int type);

        /**
         * The three question calls share BackEvaluationResult.
         */
        @GET("Ajax/TestHandler.ashx?cmd=GetHLDQuestion")
        Call<BackEvaluationResult> testHld(@Query("uid") String uid);

        @GET("Ajax/TestHandler.ashx?cmd=GetUserTestCount")
        Call<BackEvaluationTime> testLeftCount(@Query("uid") String uid);

        @GET("Ajax/TestHandler.ashx?cmd=GetMTBIQuestion")
        Call<BackEvaluationResult> testMbti(@Query("uid") String uid);

        @GET("Ajax/TestHandler.ashx?cmd=GetPQuestion")
        Call<BackEvaluationResult> testPress(@Query("uid") String uid);

        @GET("Ajax/TestHandler.ashx?cmd=LessTestCount")
        Call<BackEvaluationTime> testUse(@Query("uid") String uid, @Query("type") int type);

        public class BackEvaluationTime extends back {
            public ArrayList<EvaluationTime> ret_data;
        }

        /**
         * Remaining counts for the three test kinds, HLD, MTBI and PressureNum.
         */
        public class EvaluationTime {
            public int id = 0;
            public int Uid = 0;
            public int HLD = 0;
            public int MTBI = 0;
            public int PressureNum = 0;

            /**
             * Zeroes only the three counters; id and Uid keep their values.
             */
            public void reset() {
                HLD = 0;
                MTBI = 0;
                PressureNum = 0;
            }
        }

        public class BackEvaluationResult extends back {
            public ArrayList<EvaluationResultItem> ret_data;
        }

        /**
         * One question with up to five answer strings; unused slots keep "".
         */
        public class EvaluationResultItem {
            public String Question = "";
            public String Answer = "";
            public String Answer2 = "";
            public String Answer3 = "";
            public String Answer4 = "";
            public String Answer5 = "";
            public String Type = "";
        }
    }

    /**
     * Grab-bag of user, test, plan, school and cash endpoints together with their request and
     * response classes.
     */
    public interface reqUser {
        /**
         * POST declared without any parameter, so Retrofit sends an empty body.
         */
        @POST("ajax/testhandler.ashx?cmd=GetCategory")
        Call<TestClassifyBean> GetCategory();

        @GET("/Ajax/CurstormHandler.ashx?cmd=GetGoodsList")
        Call<GetGoodsListBean> GetGoodsList();

        @FormUrlEncoded
        @POST("ajax/testhandler.ashx?cmd=GetList")
        Call<TestChildBean> GetList(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("ajax/testhandler.ashx?cmd=GetMyTestResult")
        Call<TestResultBean> GetMyTestResult(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("ajax/testhandler.ashx?cmd=GetRecommendList")
        Call<TestChildBean> GetRecommendList(@FieldMap Map<String, String> mapArg);

        @GET("Ajax/UsersHandler.ashx?cmd=GetRewardIntegralRecord")
        Call<PointRecordBean> GetRewardIntegralRecord(@QueryMap Map<String, Object> mapArg);

        /**
         * Single-value overload; only testId is sent.
         */
        @FormUrlEncoded
        @POST("ajax/testhandler.ashx?cmd=GetTestInfo")
        Call<TestDetailLocalBean> GetTestInfo(@retrofit2.http.Field("testId") int testId);

        /**
         * Map overload of the same command; built from the GetTestInfo class it also sends source.
         */
        @FormUrlEncoded
        @POST("ajax/testhandler.ashx?cmd=GetTestInfo")
        Call<TestDetailLocalBean> GetTestInfo(@FieldMap Map<String, String> mapArg);

        /**
         * Reply reuses ReqGoal.BackGoalSignInfo.
         */
        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=ImplementPlan")
        Call<ReqGoal.BackGoalSignInfo> ImplementPlan(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=AddPlanAims")
        Call<back> addUserPlan(@FieldMap Map<String, Object> mapArg);

        /**
         * Follow action sent as a GET with String query values.
         */
        @GET("/Ajax/AttentionHandler.ashx?cmd=AttentionUser")
        Call<back> attentionUser(@QueryMap Map<String, String> mapArg);

        @GET("Ajax/UsersHandler.ashx?cmd=CashBindInfo")
        Call<back> bindInfo(@QueryMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/TestHandler.ashx?cmd=Buy")
        Call<PutResultBean> buy(@FieldMap Map<String, Object> mapArg);

        /**
         * Cash withdrawal as a GET; the map usually comes from RerCashApply after getSign has
         * filled timestamp and sign.
         */
        @GET("Ajax/CashHandler.ashx?cmd=CommitCash")
        Call<back> cashApply(@QueryMap Map<String, Object> mapArg);

        @GET("Ajax/UsersHandler.ashx?cmd=GetBalanceDetail")
        Call<CashChangeBean> cashChange(@QueryMap Map<String, Object> mapArg);

        @GET("/Ajax/CurstormHandler.ashx?cmd=Create")
        Call<back> createOrder(@QueryMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/UserScoreHandler.ashx?cmd=AddExamDate")
        Call<back> createScore(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/UserScoreHandler.ashx?cmd=DelExamDate")
        Call<back> delScore(@retrofit2.http.Field("uid") int uid, @retrofit2.http.Field("eid") int eid);

        /**
         * Class plan start; reply parsed like ImplementPlan.
         */
        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=ImplementClassPlan")
        Call<ReqGoal.BackGoalSignInfo> doUserClassPlan(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=EndPlanAims")
        Call<back> endUserPlan(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=ForgetPwd")
        Call<back> forgetPass(@FieldMap Map<String, Object> mapArg);

        /**
         * Version check keyed by a type string.
         */
        @FormUrlEncoded
        @POST("Ajax/SystemHandler.ashx?cmd=GetClientVersion")
        Call<SystemBean> getAppNewVersion(@retrofit2.http.Field("type") String type);

        /**
         * Fans list; getWatch, getFans, GetBlackList and the goal watcher list all reuse
         * BackGetGoalSchoolUserList.
         */
        @GET("/Ajax/AttentionHandler.ashx?cmd=MyFans")
        Call<BackGetGoalSchoolUserList> getFans(@QueryMap Map<String, Object> params);

        @GET("/Ajax/AttentionHandler.ashx?cmd=FriendInfo")
        Call<BackFriendInfo> getFriendInfo(@QueryMap Map<String, String> params);

        /**
         * Returns a bare ArrayList with no back envelope, so isParseOk is not available on this
         * reply.
         */
        @GET("Help/GetAimsBanner")
        Call<ArrayList<HelpListBean>> getGoalHelpList();

        /**
         * isSchool=1 is fixed in the path; the map supplies the rest.
         */
        @GET("Ajax/QuestionHandler.ashx?cmd=GetQuestion&isSchool=1")
        Call<ReqAsk.AckAskMainList> getGoalSchoolAskWithId(@QueryMap Map<String, Object> mapArg);

        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=IdealSchoolAims")
        Call<ReqGoal.BackGoalMainItem> getGoalSchoolGoalWithId(@QueryMap Map<String, Object> mapArg);

        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=IdealSchoolHotQA")
        Call<ReqAsk.AckAskMainList> getGoalSchoolHotQa();

        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=IdealSchoolUser")
        Call<BackGetGoalSchoolUserList> getGoalSchoolUserList(@QueryMap Map<String, Object> mapArg);

        //        新手帮助列表
        @GET("Help/GetUseHelpList")
        Call<ArrayList<HelpListBean>> getHelpList();

        @FormUrlEncoded
        @POST("Ajax/TestHandler.ashx?cmd=getList")
        Call<EvaluationBean> getList(@retrofit2.http.Field("category") String category);

        /**
         * The api/ calls send a ready RequestBody, with type fixed in the path choosing the data
         * set.
         */
        @POST("api/MajorInfoHandler.ashx?type=1")
        Call<BackMajorInfo> getMarjorInfo(@Body RequestBody body);

        @GET("/Ajax/MottoHandler.ashx?cmd=GetMottoShareImgList")
        Call<WallPaperListBean> getMottoSharePaper();

        /**
         * Current target school for a uid.
         */
        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=GetMySchool")
        Call<BackMyGoalSchool> getMyGoalSchool(@Query("uid") int uid);

        @FormUrlEncoded
        @POST("Ajax/MottoHandler.ashx?cmd=GetMyMotto")
        Call<MyGeYanHistoryBean> getMyHistoryGeYan(@FieldMap Map<String, Object> mapArg);

        /**
         * Price lookup by type; getVipPrice fixes type=VipPrice in the path instead.
         */
        @FormUrlEncoded
        @POST("Ajax/SystemHandler.ashx?cmd=GetPrice")
        Call<back> getPrice(@retrofit2.http.Field("type") String type);

        @POST("api/SchoolInfoHandler.ashx?type=1")
        Call<BackSchoolDetailInfo> getSchoolDetailInfo(@Body RequestBody body);

        @POST("api/SchoolInfoHandler.ashx?type=3")
        Call<BackSchoolMarjor> getSchoolMarjorInfo(@Body RequestBody body);

        @POST("api/VolunteerHandler.ashx?type=3")
        Call<BackSchoolPer> getSchoolPer(@Body RequestBody body);

        @POST("api/SchoolInfoHandler.ashx?type=4")
        Call<BackSchoolScoreInfo> getSchoolScoreLine(@Body RequestBody body);

        @GET("Ajax/UsersHandler.ashx?cmd=GetUserCashBindInfo")
        Call<MyBindBean> getUserBindInfo(@Query("uid") String uid);

        /**
         * Reads the stored config; savaUserConfig writes it and returns the same shape.
         */
        @FormUrlEncoded
        @POST("Ajax/UsersConfigHandler.ashx?cmd=GetUserCfg")
        Call<BackUserConfig> getUserConfig(@FieldMap Map<String, Object> mapArg);

        /**
         * The three plan lists share BackUsePlanList.
         */
        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=GetPlanAims")
        Call<BackUsePlanList> getUserPlan(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=GetPlanAimsWithId")
        Call<BackUsePlanList> getUserPlanById(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=GetHistoryPlanAims")
        Call<BackUsePlanList> getUserPlanHistory(@FieldMap Map<String, Object> mapArg);

        @GET("/Ajax/SystemHandler.ashx?cmd=GetPrice&type=VipPrice")
        Call<back> getVipPrice();

        @GET("/Ajax/MottoHandler.ashx?cmd=GetWallpaperList")
        Call<WallPaperListBean> getWallPaper();

        @GET("/Ajax/AttentionHandler.ashx?cmd=MyAttention")
        Call<BackGetGoalSchoolUserList> getWatch(@QueryMap Map<String, Object> params);

        @GET("/Ajax/MottoHandler.ashx?cmd=GetWidgetWallpaperList")
        Call<WallPaperListBean> getWidgetWallPaper();

        /**
         * historyScore and nowScore each send only uid.
         */
        @FormUrlEncoded
        @POST("Ajax/UserScoreHandler.ashx?cmd=GetOldExamScore")
        Call<MyHistoryScore> historyScore(@retrofit2.http.Field("uid") int uid);

        @GET("Ajax/Aims/AimsHandler.ashx?cmd=AimsIsEnd")
        Call<back> isAimIsOver(@Query("aid") int aid);

        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?cmd=EditUserAddress")
        Call<back> modifyHomeAddress(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MottoHandler.ashx?cmd=UpdateMotto")
        Call<back> modifyMyHistoryGeYan(@FieldMap Map<String, Object> mapArg);

        @POST("Ajax/UsersHandler.ashx?cmd=UpdatePwd")
        Call<back> modifyPass(@Body reqModifyPass body);

        @FormUrlEncoded
        @POST("Ajax/UserScoreHandler.ashx?cmd=UpdateExamDate")
        Call<back> modifyScore(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=UpdatePlanAims")
        Call<back> modifyUserPlan(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/UserScoreHandler.ashx?cmd=GetNewExamScore")
        Call<MyNowScore> nowScore(@retrofit2.http.Field("uid") int uid);

        @FormUrlEncoded
        @POST("Ajax/UsersConfigHandler.ashx?cmd=SaveUserCfg")
        Call<BackUserConfig> savaUserConfig(@FieldMap Map<String, Object> mapArg);

        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=GetDetailSchool")
        Call<BackSearchSchoolWithConditon> searhSchoolWithCondition(@QueryMap Map<String, Object> mapArg);

        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=GetVagueSchool")
        Call<BackSearchSchoolWithConditon> searhSchoolWithName(@QueryMap Map<String, Object> mapArg);

        /**
         * Sets the target school: shid selects it, uid the user.
         */
        @GET("/Ajax/IdealSchoolHandler.ashx?cmd=SetIdealSchool")
        Call<back> setMyGoalSchool(@Query("uid") int uid, @Query("shid") int shid);

        /**
         * Share event keyed by a type string.
         */
        @GET("Ajax/UsersHandler.ashx?cmd=UserShare")
        Call<back> share(@Query("uid") int uid, @Query("type") String type);

        /**
         * Test cost call that replies in the login shape, ackLogin.
         */
        @FormUrlEncoded
        @POST("Ajax/TestHandler.ashx?cmd=LessTestPerIntegral")
        Call<ackLogin> testPerCost(@retrofit2.http.Field("uid") String uid, @retrofit2.http.Field("type") String type);

        /**
         * Address edit form with every field defaulting to 0 or "".
         */
        public class ReqModifyAddress {
            public int uid = 0;
            public int id = 0;
            public String address = "";
            public String consignee = "";
            public String tel = "";
            public String msg = "";
            public String idArray = "";
        }

        /**
         * Score record; eid is the record id used by update and delete and defaults to 0.
         */
        public class ReqCreateScore {
            public int uid = 0;
            public int eid = 0;
            public String grade = "";
            public String examname = "";
            public String examdate = "";
            public String rank = "";
            public int type = 0;
            public String subscore = "";
        }

        /**
         * Query for the map form of GetTestInfo; source defaults to a fixed label written as
         * Unicode escapes.
         */
        public class GetTestInfo {
            public int testId = 0;
            public String source = "\u9ad8\u8003\u5012\u8ba1\u65f6";
        }

        /**
         * Test list paging; limit and page default to 0, so callers must set them.
         */
        public class GetList {
            public String category = "";
            public int limit = 0;
            public int page = 0;
            public int pro = 0;
        }

        /**
         * Prices as doubles for a test purchase.
         */
        public class ReqBuyTest {
            public double priceDec = 0;
            public double priceBuy = 0;
            public int testId = 0;
        }

        public class ReqModifyMyHistoryGeYan {
            public int uid = 0;
            public int mid = 0;
            public String content = "";
        }

        /**
         * Admission probability per school.
         */
        public class BackSchoolPer extends back {
            public ArrayList<Per> ret_data;
        }

        public class Per {
            public String SchoolName = "";
            public String batch_line = "";
            public int Probability = 0;
        }

        public class BackSchoolScoreInfo extends back {
            public ArrayList<SchoolScoreInfo> ret_data;
        }

        /**
         * Score line per year; numbers such as min and avg are kept as strings.
         */
        public class SchoolScoreInfo {
            public String Year = "";

            public String min = "";

            public String min_rank = "";

            public String avg = "";
            public String avg_rank = "";

            public String batch = "";
        }

        /**
         * Query fields for a score line.
         */
        public class ReqSchoolScoreLine {
            public String SchoolCode = "";
            public String Province = "";
            public String wenli = "";
        }

        public class BackMajorInfo extends back {
            public ArrayList<MajorInfo> ret_data;
        }

        /**
         * Major description; every field but major_id is a string.
         */
        public class MajorInfo {
            public int major_id = 0;

            //            专业
            public String major_name = "";

            public String major_code = "";

            //            授予学历
            public String xuewei = "";

            public String year = "";

            //            专业简介
            public String intro = "";

            //            专业能力要求
            public String ability = "";

            public String major_object = "";
        }

        public class BackSchoolMarjor extends back {
            public ArrayList<SchoolMarjor> ret_data;
        }

        /**
         * Major offered by a school.
         */
        public class SchoolMarjor {
            public int id = 0;
            public String xueketype = "";
            public String major_name = "";
            public String major_code = "";
            public String xueli = "";
            public String year = "";
        }

        public class BackSchoolDetailInfo extends back {
            public ArrayList<SchoolDetailInfo> ret_data;
        }

        /**
         * School profile with counts as ints and everything else as strings.
         */
        public class SchoolDetailInfo {
            public int id = 0;
            public String SchoolCode = "";
            public String SchoolName = "";
            public String SchoolBadge = "";
            public String Type = "";
            public String Nature = "";
            public String Degree = "";
            public String Dependency = "";
            public String City = "";
            public String CreateYear = "";
            public String Levels = "";
            public int Acad_number = 0;
            public int Impo_number = 0;
            public int DoctoralDegree = 0;
            public int MasterDegree = 0;
            public String CampusIntroduction = "";
            public String Url = "";
            public String Tel = "";
            public String Conditions = "";
            public String ChargeStandard = "";
        }

        /**
         * Withdrawal form whose sign must be computed by getSign after the other fields are set,
         * since the signature covers uid, cashbalance, cashmethod and appsource; changing any of
         * them later leaves a stale sign. cashbalance defaults to 10 and cashmethod to 1.
         */
        public class RerCashApply {
            public int uid = 0;
            public float cashbalance = 10;
            public int cashmethod = 1;
            public String appsource = "";
            public String timestamp = "";
            public String sign = "";

            // Builds the request signature from the fields and the current timestamp
            public void getSign() {
                // Seconds since the epoch, as a string: 1234567 ms gives "1234". Each call
                // overwrites timestamp, so the value sent is the one from the last call.
                timestamp = "" + System.currentTimeMillis() / 1000;
                // Per-request key formed from a fixed prefix and the timestamp; it is hashed first
                // and its upper-cased digest goes into the main string.
                String timeKey = "\u5012\u8ba1\u65f6" + timestamp;
                // Joins the fields with "_"; the float prints with a decimal, so uid 5,
                // cashbalance 10, cashmethod 1 and empty appsource give
                // "5_10.0_1__<timestamp>_<digest>", which is hashed and upper-cased.
                sign = MD5.getMessageDigest((uid + "_" + cashbalance + "_" + cashmethod + "_" + appsource + "_"
                        + timestamp + "_" + MD5.getMessageDigest(timeKey.getBytes()).toUpperCase()).getBytes()).toUpperCase();
                // Appends a fixed suffix to the first digest.
                sign = sign + "JXU1OTI3JXU1NEU1JXU0RjYwJXU3NzFGJXU3MzFCJXVGRjAx";
                // Second hash over digest plus suffix, upper-cased; this final value is the sign
                // sent with the request.
                sign = MD5.getMessageDigest(sign.getBytes()).toUpperCase();
            }
        }

        /**
         * Payout account binding, with type defaulting to 1.
         */
        public class ReqBindInfo {
            public int uid = 0;
            public String cashAccount = "";
            public String name = "";
            public int type = 1;
        }

        /**
         * Order with price as an int and type and paytype defaulting to 0.
         */
        public class ReqCreateOrder {
            public int uid = 0;
            public int type = 0;
            public int paytype = 0;
            public int price = 0;
        }

        /**
         * Shared user list reply, see getFans.
         */
        public class BackGetGoalSchoolUserList extends back {
            public ArrayList<UserSimpleInfo> ret_data;
        }

        /**
         * Minimal user card used in the shared user lists.
         */
        public class UserSimpleInfo {
            public int Uid = 0;
            public String Avator = "";
            public String NikeName = "";
            public String Grade = "";
            public int Male = 0;
            public int Type = 0;
            public String Province = "";
            public String Year = "";
        }

        /**
         * Goals of a school, by shid.
         */
        public class ReqGetGoalSchoolGoalWithId {
            public int shid = 0;
            public int uid = 0;
            public int limit = 0;
            public int page = 0;
        }

        /**
         * School search by name, with paging defaulting to 0.
         */
        public class ReqSeachSchoolWithName {
            public String schoolname = "";
            public int uid = 0;
            public int limit = 0;
            public int page = 0;
        }

        /**
         * School search by filters; empty strings leave a filter unset only if java2Map drops
         * empties.
         */
        public class ReqSeachSchoolWithCondition {
            public String province = "";
            public String type = "";
            public String level = "";
            public String degree = "";
            public int uid = 0;
            public int limit = 0;
            public int page = 0;
        }

        /**
         * Reply shared by the name and condition searches; IsIdeal marks the target school.
         */
        public class BackSearchSchoolWithConditon extends back {
            public ArrayList<SearchSchoolInfo> ret_data;
        }

        public class SearchSchoolInfo {
            public int id = 0;
            public String SchoolCode = "";
            public String SchoolName = "";
            public String SchoolBadge = "";
            public String Type = "";
            public String Degree = "";
            public String Levels = "";
            public boolean IsIdeal = false;
        }

        /**
         * ret_data is a List<Object>, so elements are untyped and the caller converts them.
         */
        public class BackMyGoalSchool extends back {
            public List<Object> ret_data;
        }

        /**
         * Target-school record; it has both ID and id as separate int fields.
         */
        public class GoalSchoolItem {
            public int ID = 0;
            public int Uid = 0;
            public int School_ID = 0;
            public String SchoolCode = "";
            public String SchoolName = "";
            public String SchoolBadge = "";
            public String Type = "";
            public String Degree = "";
            public String Levels = "";
            public String CreateTime = "";
            public String Dependency = "";
            public int id = 0;
            public boolean IsIdeal = false;
        }

        /**
         * Also untyped, like BackMyGoalSchool.
         */
        public class BackFriendInfo extends back {
            public List<Object> ret_data;
        }

        /**
         * Friend summary; Male defaults to 1 and Year to the string "0".
         */
        public class FriendInfoHead {
            public String AimsSchool = "";
            public int Attentions = 0;
            public String Avator = "";
            public int Fans = 0;
            public int FUid = 0;
            public String Grade = "";
            public int Male = 1;
            public String NikeName = "";
            public String Province = "";
            public int Type = 0;
            public String Year = "0";
        }

        /**
         * Friend info query: fuid is the friend, uid the caller.
         */
        public class reqFriendInfo {
            public int fuid = 0;
            public int uid = 0;
            public int limit = 0;
            public int page = 0;
        }

        /**
         * Password reset fields.
         */
        public class reqForgetPass {
            public String newpassword;
            public String username;
        }

        /**
         * Body of modifyPass, serialized as a whole object.
         */
        public class reqModifyPass {
            public String newpassword;
            public String oldpassword;
            public String username;
        }

        /**
         * Starts a plan by classid; same goal fields as ReqCreateGoal but all default to 0 or "".
         */
        public class ReqDoUserClassPlan {
            public int uid = 0;
            public int classid = 0;
            public String title = "";
            public int challenDay = 0;
            public int sumVacaDay = 0;

            public int integral = 0;
            public int isSignToday = 0;
            public int proportion = 0;
            public String intro = "";
        }

        /**
         * Same as the class variant but keyed by pid, plus an isGold flag.
         */
        public class ReqDoUserPlan {
            public int uid = 0;
            public int pid = 0;
            public String title = "";
            public int challenDay = 0;
            public int sumVacaDay = 0;

            public int integral = 0;
            public int isSignToday = 0;
            public int proportion = 0;
            public String intro = "";

            public boolean isGold = false;
        }

        /**
         * Ends a plan by pid.
         */
        public class ReqEndPlan {
            public int uid = 0;
            public int pid = 0;
        }

        /**
         * Plan edit; isrepeat defaults to true, ispublic and isnew to false.
         */
        public class ReqModifyPlan {
            public int uid = 0;
            public int pid = 0;
            public String title = "";
            public String plandate = "";
            public String plancontent = "";
            public boolean isrepeat = true;
            public boolean ispublic = false;

            public boolean isnew = false;
        }

        /**
         * New plan; aimsid links it to a goal and defaults to 0.
         */
        public class ReqAddPlan {
            public int uid = 0;
            public int classid = 0;
            public String aimsname = "";
            public String plandate = "";
            public String plancontent = "";
            public boolean isrepeat = true;
            public boolean ispublic = false;

            public int aimsid = 0;
        }

        /**
         * Reply for the three plan-list calls.
         */
        public class BackUsePlanList extends back {
            public ArrayList<UserPlanItem> ret_data;
        }

        /**
         * Plan record with its stage and study text fields, all "" or false by default.
         */
        public class UserPlanItem {
            public int Pid = 0;
            public int Uid = 0;
            public int ClassId = 0;
            public String AimsName = "";
            public String PlanDate = "";
            public String StageName = "";
            public String PlanContent = "";
            public int AimsId = 0;
            public boolean IsPublic = false;
            public boolean IsRepeat = false;
            public String PlanImportant = "";
            public String StudyDemand = "";
            public String StudyWay = "";
            public String StudyMaterial = "";
            public String ExpectedResult = "";
            public String StageOne = "";
            public String StageTwo = "";
            public String StudySummary = "";
            public boolean IsEnd = false;
            public String CreateTime = "";
            public boolean IsEnabled = false;
        }

        /**
         * Plan query; ispublic defaults to true and nowdate to "".
         */
        public class ReqGetUserPlan {
            public int uid = 0;
            public int limit = 0;
            public int page = 0;
            public String nowdate = "";

            public boolean ispublic = true;
        }

        /**
         * Config reply; each item holds the config text in Cfg.
         */
        public class BackUserConfig extends back {
            public ArrayList<UserConfigItem> ret_data;
        }

        public class UserConfigItem {
            public int id = 0;
            public int Uid = 0;
            public String Cfg = "";
        }
    }

    //    学习中心
    public interface ReqStudyCenter {

        /**
         * Saves a learning summary; fields match ReqStudyCenterModifyLearnResult.
         */
        @FormUrlEncoded
        @POST("Ajax/PlanAimsHandler.ashx?cmd=UpdateStudySummary")
        Call<back> studyCenterModifyLearnResult(@FieldMap Map<String, Object> mapArg);

        /**
         * Summary form keyed by uid, classid and stagename.
         */
        public class ReqStudyCenterModifyLearnResult {
            public int uid = 0;
            public int classid = 0;
            public String stagename = "";
            public String studysummary = "";
        }

        /**
         * Video entry returned by getBuyItemInfoVideo.
         */
        public class StudyCenterBuyItemInfoVideo {
            public String SrcThumb = "";

            public int ID = 0;

            public String VName = "";

            public String VLink = "";

            public String Source = "";
            public String CreateTime = "";

            public String Src = "";
        }

        /**
         * Video list that starts empty.
         */
        public class BackStudyCenterBuyItemInfoVideo extends back {
            public ArrayList<StudyCenterBuyItemInfoVideo> ret_data = new ArrayList<>();
        }

        //首页学习中心
        @POST("Ajax/GoodsHandler.ashx?cmd=GetStudyCentertTop")
        Call<BackStudyCenterList> getStudyCenterListTop();

        /**
         * Paging for getStudyCenterList; limit and page default to 0.
         */
        public class ReqStudyCenterList {
            public String category = "";
            public int limit = 0;
            public int page = 0;
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetStudyCentert")
        Call<BackStudyCenterList> getStudyCenterList(@FieldMap Map<String, Object> mapArg);

        /**
         * getBuyItemInfoEx, getBuyItemInfo and getBuyItemInfoVideo all post GetShopDetail and
         * differ only in the type the reply is parsed into.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopDetail")
        Call<StudyCenterToolItemBean> getBuyItemInfoEx(@FieldMap Map<String, Object> mapArg);

        /**
         * List that starts empty.
         */
        public class BackStudyCenterList extends back {
            public ArrayList<StudyCenterListItem> ret_data = new ArrayList<>();
        }

        /**
         * Shop entry with Price as a double.
         */
        public class StudyCenterListItem {
            public int ClassId = 0;
            public String ShopName = "";
            public String StageName = "";
            public String Intro = "";
            public String Schedule = "";
            public String Category = "";
            public double Price = 0;
            public int PayCount = 0;
            public boolean IsEnabled = false;
            public String CreateTime = "";
            public String Src = "";
            public String SrcThumb = "";
            public int Type = 0;
            public int Oid = 0;
        }

        /**
         * My-goods query, 10 per page from page 1; justBox defaults to false.
         */
        public class ReqStudyCenterMy {
            public int uid = 0;
            public int limit = 10;
            public int page = 1;

            public boolean justBox = false;
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetMyGoods")
        Call<BackStudyCenterMy> getStudyCenterMy(@FieldMap Map<String, Object> mapArg);

        /**
         * My-goods list that starts empty.
         */
        public class BackStudyCenterMy extends back {
            public ArrayList<StudyCenterMyItem> ret_data = new ArrayList<>();
        }

        /**
         * Owned item. Its accessor pair uses StudyCenterToolItemBean.RetDataBean.GoodTypeBean, a
         * different type from the nested GoodTypeBean declared below.
         */
        public class StudyCenterMyItem {

            public int ClassId = 0;
            public String ShopName = "";
            public String StageName = "";
            public int Type = 0;
            public String Src = "";
            public int ID = 0;

            /**
             * Private with a getter/setter, unlike the public fields beside it.
             */
            private StudyCenterToolItemBean.RetDataBean.GoodTypeBean goodType;

            public StudyCenterToolItemBean.RetDataBean.GoodTypeBean getGoodType() {
                return goodType;
            }

            public void setGoodType(StudyCenterToolItemBean.RetDataBean.GoodTypeBean goodType) {
                this.goodType = goodType;
            }

            /**
             * Standalone bean with private fields and an accessor for each; it is not the type of
             * goodType above.
             */
            public static class GoodTypeBean {
                private int Id;
                private int ClassId;
                private String Title;
                private String Src;
                private String SrcMini;
                private double PriceNow;
                private double PriceOld;
                private int Num;
                private int SellNum;
                private int MaxPointNum;
                private boolean IsEnabled;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }

                public String getSrcMini() {
                    return SrcMini;
                }

                public void setSrcMini(String SrcMini) {
                    this.SrcMini = SrcMini;
                }

                public double getPriceNow() {
                    return PriceNow;
                }

                public void setPriceNow(double PriceNow) {
                    this.PriceNow = PriceNow;
                }

                public double getPriceOld() {
                    return PriceOld;
                }

                public void setPriceOld(double PriceOld) {
                    this.PriceOld = PriceOld;
                }

                public int getNum() {
                    return Num;
                }

                public void setNum(int Num) {
                    this.Num = Num;
                }

                public int getSellNum() {
                    return SellNum;
                }

                public void setSellNum(int SellNum) {
                    this.SellNum = SellNum;
                }

                public int getMaxPointNum() {
                    return MaxPointNum;
                }

                public void setMaxPointNum(int MaxPointNum) {
                    this.MaxPointNum = MaxPointNum;
                }

                public boolean isIsEnabled() {
                    return IsEnabled;
                }

                public void setIsEnabled(boolean IsEnabled) {
                    this.IsEnabled = IsEnabled;
                }
            }
        }

        /**
         * Goods detail with its list of GoodsBean; toString prints each element through
         * GoodsBean.toString.
         */
        public class StudyCenterGoodsDetailItem {

            @Override
            public String toString() {
                return "StudyCenterGoodsDetailItem{" +
                        "ClassId=" + ClassId +
                        ", Oid=" + Oid +
                        ", Type=" + Type +
                        ", ShopName='" + ShopName + '\'' +
                        ", StageName='" + StageName + '\'' +
                        ", Intro='" + Intro + '\'' +
                        ", Schedule='" + Schedule + '\'' +
                        ", Price=" + Price +
                        ", PayCount=" + PayCount +
                        ", Src='" + Src + '\'' +
                        ", SrcThumb='" + SrcThumb + '\'' +
                        ", list=" + list +
                        ", IsPay=" + IsPay +
                        '}';
            }

            /**
             * No initializer, so it is null until filled.
             */
            public List<GoodsBean> list;

            public int ClassId = 0;
            public int Oid = 0;
            public int Type = 0;
            public String ShopName = "";
            public String StageName = "";
            public String Intro = "";
            public String Schedule = "";
            /**
             * A float, while StudyCenterListItem.Price is a double.
             */
            public float Price = 0;
            public int PayCount = 0;
            public String Src = "";
            public String SrcThumb = "";
            public boolean IsPay = false;
        }

        /**
         * Purchasable option with private fields; wantNum and isDiKou hold the chosen quantity and
         * a flag.
         */
        public class GoodsBean {
            /**
             * Prints the stored mapKey field, not the value getMapKey computes, so the two can
             * differ.
             */
            @Override
            public String toString() {
                return "GoodsBean{" +
                        "ClassId=" + ClassId +
                        ", Num=" + Num +
                        ", MaxPointNum=" + MaxPointNum +
                        ", Id=" + Id +
                        ", wantNum=" + wantNum +
                        ", PriceNow=" + PriceNow +
                        ", PriceOld=" + PriceOld +
                        ", Title='" + Title + '\'' +
                        ", Src='" + Src + '\'' +
                        ", SrcMini='" + SrcMini + '\'' +
                        ", mapKey='" + mapKey + '\'' +
                        ", isDiKou=" + isDiKou +
                        '}';
            }

            private int ClassId;
            private int Num;
            private int MaxPointNum;
            private int Id;
            private int wantNum;
            private float PriceNow;
            private float PriceOld;
            private String Title;
            private String Src;
            private String SrcMini;
            private String mapKey;

            public boolean isDiKou() {
                return isDiKou;
            }

            public void setDiKou(boolean diKou) {
                isDiKou = diKou;
            }

            /**
             * Declared after its accessors; defaults to false.
             */
            private boolean isDiKou;


            /**
             * Derived from ClassId and Id, not from the stored field: ClassId 12, Id 3 gives
             * "123". ClassId 1 with Id 23 also gives "123".
             */
            public String getMapKey() {
                return ClassId + "" + Id + "";
            }

            /**
             * Stores a value that getMapKey does not read; only toString shows it.
             */
            public void setMapKey(String mapKey) {
                this.mapKey = mapKey;
            }

            public int getWantNum() {
                return wantNum;
            }


            public void setWantNum(int wantNum) {
                this.wantNum = wantNum;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getClassId() {
                return ClassId;
            }


            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public int getMaxPointNum() {
                return MaxPointNum;
            }

            public void setMaxPointNum(int MaxPointNum) {
                this.MaxPointNum = MaxPointNum;
            }

            public float getPriceNow() {
                return PriceNow;
            }

            public void setPriceNow(float PriceNow) {
                this.PriceNow = PriceNow;
            }

            public float getPriceOld() {
                return PriceOld;
            }

            public void setPriceOld(float PriceOld) {
                this.PriceOld = PriceOld;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getSrc() {
                return Src;
            }

            public void setSrc(String Src) {
                this.Src = Src;
            }

            public String getSrcMini() {
                return SrcMini;
            }

            public void setSrcMini(String SrcMini) {
                this.SrcMini = SrcMini;
            }
        }


        /**
         * Goods detail query; ClassId is capitalised while the other keys are lower case, and
         * userpoint defaults to false.
         */
        public class ReqStudyCenterGoodsDetail {
            public int uid = 0;
            public int ClassId = 0;
            public int paynum = 1;// 购买数量
            public int id = 0;
            public int typeid = 0;

            public boolean userpoint = false;
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopPlanInfo")
        Call<BackStudyCenterGoodsDetail> getStudyCenterGoodsDetail(@FieldMap Map<String, Object> mapArg);

        /**
         * Detail list that starts empty.
         */
        public class BackStudyCenterGoodsDetail extends back {
            public ArrayList<StudyCenterGoodsDetailItem> ret_data = new ArrayList<>();
        }

        /**
         * Buyer list; the Java argument ClassId is sent under the key classid.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopPlanBuyer")
        Call<BackStudyCenterBuyer> getStudyCenterBuyer(@retrofit2.http.Field("classid") int ClassId);

        /**
         * Buyer list that starts empty.
         */
        public class BackStudyCenterBuyer extends back {
            public ArrayList<BackStudyCenterBuyerItem> ret_data = new ArrayList<>();
        }

        public class BackStudyCenterBuyerItem {
            public String NikeName = "";
            public String Avator = "";
            public String CreateTime = "";
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopPlanEvaluate")
        Call<BackStudyCenterPingJia> getStudyCenterPingJia(@FieldMap Map<String, Object> mapArg);

        /**
         * Review paging by classid; limit and page default to 0.
         */
        public class ReqStudyCenterPingJia {
            public int classid = 0;
            public int limit = 0;
            public int page = 0;
        }

        /**
         * Review list that starts empty.
         */
        public class BackStudyCenterPingJia extends back {
            public ArrayList<StudyCenterPingJiaItem> ret_data = new ArrayList<>();
        }

        public class StudyCenterPingJiaItem {
            public int Uid = 0;
            public String Content = "";
            public String CreateTime = "";
            public String NikeName = "";
            public String Avator = "";
            public String AvatorMin = "";
        }

        /**
         * Review form for pingJiaPlan.
         */
        public class ReqPingJiaPlan {
            public int uid = 0;
            public int ClassId = 0;
            public String content = "";
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=CommentClassPlan")
        Call<back> pingJiaPlan(@FieldMap Map<String, Object> mapArg);

        /**
         * Plan purchase; buyPlanEx below is the same call against PayShopClassToBalance.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=PayShopClass")
        Call<back> buyPlan(@FieldMap Map<String, Object> mapArg);

        //         计划购买（余额购买）
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=PayShopClassToBalance")
        Call<back> buyPlanEx(@FieldMap Map<String, Object> mapArg);

        /**
         * Reply for getBuyItemInfo.
         */
        public class BackStudyCenterBuyItemInfo extends back {
            public ArrayList<StudyCenterBuyItemInfo> ret_data = new ArrayList<>();
        }

        /**
         * Plan record like UserPlanItem plus QQGroups and list; list holds a type from
         * ActivityMakePlanEx and is null until set.
         */
        public class StudyCenterBuyItemInfo {
            public int Pid = 0;
            public int Uid = 0;
            public int ClassId = 0;
            public String AimsName = "";
            public String PlanDate = "";
            public String StageName = "";
            public String PlanContent = "";
            public int AimsId = 0;
            public boolean IsPublic = false;
            public boolean IsRepeat = false;
            public String PlanImportant = "";
            public String StudyDemand = "";
            public String StudyWay = "";
            public String StudyMaterial = "";
            public String ExpectedResult = "";
            public String StageOne = "";
            public String StageTwo = "";
            public String StudySummary = "";
            public boolean IsEnd = false;
            public String CreateTime = "";
            public boolean IsEnabled = false;

            public String QQGroups = "";

            public ActivityMakePlanEx.PlanItemList list = null;
        }

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopDetail")
        Call<BackStudyCenterBuyItemInfo> getBuyItemInfo(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetShopDetail")
        Call<BackStudyCenterBuyItemInfoVideo> getBuyItemInfoVideo(@FieldMap Map<String, Object> mapArg);

        /**
         * Goods purchase; the map typically comes from BuyGoods below.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=BuyGoods")
        Call<back> BuyGoods(@FieldMap Map<String, Object> mapArg);

        /**
         * Purchase form; classId, typeId and goodsNum are strings and userPoint defaults to false.
         */
        public class BuyGoods {
            public int uid = 0;
            public String classId;
            public String typeId;
            public String goodsNum;
            public String info;
            public boolean userPoint = false;

        }
    }

    /**
     * Shop endpoints taking String maps.
     */
    public interface Shop {
        /**
         * The reply type is the fully qualified shop GoodsBean, a different class from
         * ReqStudyCenter.GoodsBean.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetGoodsBoxList")
        Call<com.mimeza.gaokaocountdown.shop.GoodsBean> GetGoodsBoxList(@FieldMap Map<String, String> mapArg);

        /**
         * Delivery info; the token is sent both as a form value from GetSend.token and as the
         * header.
         */
        @FormUrlEncoded
        @POST("Ajax/GoodsHandler.ashx?cmd=GetSend")
        Call<GetSendBean> GetSend(@FieldMap Map<String, String> mapArg, @Header("Authorization") String authorization);

        class GetSend {
            public String uid = "";
            public String oid = "";
            public String token = "";
        }

        /**
         * Box list paging, 10 from page 1.
         */
        class GetGoodsBoxList {
            public int page = 1;
            public int limit = 10;
            public String category = "";
            public int appVersion = 0;
        }
    }

    /**
     * Chat and block-list endpoints.
     */
    public interface Msg {
        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=BlackList")
        Call<CommonRetBean> BlackList(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=Chat")
        Call<CommonRetBean> Chat(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=ChatToSb")
        Call<ChattingBean> ChatToSb(@FieldMap Map<String, String> mapArg);

        /**
         * Unlike the other Msg calls it takes Object values, and it reuses the shared user list
         * reply.
         */
        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=GetBlackList")
        Call<reqUser.BackGetGoalSchoolUserList> GetBlackList(@FieldMap Map<String, Object> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=GetChatList")
        Call<ChatListBean> GetChatList(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=GetMainMsg")
        Call<InfomationBean> GetMainMsg(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=GetMsgList")
        Call<MsgDetailBean> GetMsgList(@FieldMap Map<String, String> mapArg);

        @FormUrlEncoded
        @POST("Ajax/MsgHandler.ashx?cmd=IsBlack")
        Call<CommonRetBean> IsBlack(@FieldMap Map<String, String> mapArg);

        /**
         * Chat form; isDel defaults to false and paging to 10 from page 1.
         */
        class ReqChatting {
            public int fromUid;
            public int toUid;
            public int uid;
            public int page = 1;
            public int limit = 10;
            public String content = "";
            public boolean isDel = false;
        }

        /**
         * Message list query; type selects which list and defaults to "".
         */
        class GetMsgList {
            public int uid;
            public int page = 1;
            public int limit = 10;
            public String type = "";
        }

        /**
         * Main message summary keyed by uid.
         */
        class GetMainMsg {
            public int uid;
        }
    }

    public static Map<String, String> java2Map(Object obj) {

        // Result map; a HashMap, so entry order follows hashing rather than declaration order.
        Map<String, String> params = new HashMap<String, String>();
        String strTemp = "";

        // Only the object's own class and its direct superclass are read; fields declared further
        // up the hierarchy are not included.
        Class<?> cls = obj.getClass();
        Class<?> superCls = cls.getSuperclass();

        // getDeclaredFields returns fields of every access level, static fields too, so a static
        // field such as those in ReqAakMainList would be added with its current value.
        Field[] fs = cls.getDeclaredFields();
        Field[] fsSuper = superCls.getDeclaredFields();

        // Checks only the object's own class: a class with no declared fields, such as
        // ReqAakCreate's empty sibling ReqAakGetDetail, returns Collections.emptyMap(), which is
        // immutable, even when its superclass has fields.
        if (fs == null || fs.length == 0) {
            return Collections.emptyMap();

        }

        // One try covers both loops, so an exception from any field ends the copying and the map
        // returned holds only the fields copied before it.
        try {
            for (Field f : fs) {
                // Needed so private fields can be read with get.
                f.setAccessible(true); // 设置些属性是可以访问的
                // String.valueOf turns null into "null" and primitives into text: 0 becomes "0",
                // false "false" and a float 10 "10.0".
                strTemp = String.valueOf(f.get(obj));
                // Skips values Tool.isStrOk rejects, any field whose Field.toString contains
                // "shadow", and the text "null" or "NULL", which covers null fields and also a
                // real string with those exact values.
                if (Tool.isStrOk(strTemp) && !f.toString().contains("shadow") && !strTemp.equals("null") && !strTemp.equals("NULL")) {
                    params.put(f.getName(), strTemp);
                }
            }

            // Superclass fields go in second, so on a name clash the superclass value replaces the
            // one from the subclass.
            for (Field f2 : fsSuper) {
                f2.setAccessible(true); // 设置些属性是可以访问的
                strTemp = String.valueOf(f2.get(obj));
                if (Tool.isStrOk(strTemp) && !f2.toString().contains("shadow") && !strTemp.equals("null") && !strTemp.equals("NULL")) {
                    params.put(f2.getName(), strTemp);
                }
            }

        } catch (Exception e) {
        }

        // Returned even after an exception, since the catch above does nothing; callers cannot
        // tell a partial map from a complete one.
        return params;
    }
}
