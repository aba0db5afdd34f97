/*
 * Builds form-field maps from request objects by reflection and declares the Retrofit calls that
 * send them to the server's handler pages. A caller fills one of the request classes nested in
 * Req, turns it into a string map with java2Map or java2MapEx, and passes that map to a Req method
 * marked @FieldMap. Retrofit then form-encodes the map as the POST body. The `target` query
 * parameter in each path names the server action. getHelpList and getHomeMotto take no map.
 */
package com.mimeza.gaokaocountdown.newGoal.net;

import com.mimeza.gaokaocountdown.Bean.CommonRetBean;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.newGoal.AddClassBean;
import com.mimeza.gaokaocountdown.newGoal.ClassifyBean;
import com.mimeza.gaokaocountdown.newGoal.MyCountDownListBean;
import com.mimeza.gaokaocountdown.newGoal.RecommendMottoBean;
import com.mimeza.gaokaocountdown.newWallPaper.VideoListBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class Net {

    // Collects the non-empty field values of the object and its direct superclass, skipping shadow fields.
    public static Map<String, String> java2Map(Object object) {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> clz = object.getClass();
        Class superClz = clz.getSuperclass();
        Field[] fs = clz.getDeclaredFields();
        Field[] fsSup = superClz.getDeclaredFields();
        // This check runs only on the class's own fields. A class that declares none returns an
        // empty map even if its superclass has fields. That empty map is immutable, unlike the
        // HashMap returned otherwise.
        if (fs == null || fs.length == 0) return Collections.emptyMap();
        try {

            for (Field field : fs) {
                field.setAccessible(true);
                // String.valueOf turns a null field into the text "null", which the condition
                // below filters out. Ints become decimal text and booleans become "true" or
                // "false".
                String vlue = String.valueOf(field.get(object));
                // Field.toString includes modifiers, type and the fully qualified name, so any
                // field whose declaration text contains "shadow" is dropped, not only fields with
                // that exact name.
                if (Tool.isStrOk(vlue) && !field.toString().contains("shadow") && !vlue.equals("null")&&!vlue.equals("NULL"))
                    map.put(field.getName(), vlue);
            }
            // Only the direct superclass is read, never classes further up. This loop runs second,
            // so a superclass field with the same name as a subclass field overwrites the subclass
            // value in the map.
            for (Field field : fsSup) {
                field.setAccessible(true);
                String vlue = String.valueOf(field.get(object));
                if (Tool.isStrOk(vlue) && !field.toString().contains("shadow") && !vlue.equals("null")&&!vlue.equals("NULL"))
                    map.put(field.getName(), vlue);
            }
        } catch (Exception e) {

        }
        return map;
    }


    // Like java2Map, but also keeps empty values.
    public static Map<String, String> java2MapEx(Object object) {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> clz = object.getClass();
        Class superClz = clz.getSuperclass();
        Field[] fs = clz.getDeclaredFields();
        Field[] fsSup = superClz.getDeclaredFields();
        if (fs == null || fs.length == 0) return Collections.emptyMap();
        try {

            for (Field field : fs) {
                field.setAccessible(true);
                String vlue = String.valueOf(field.get(object));
                // Empty strings pass this check. For a ReqClassChild with uid "", category "math"
                // and limit 100, the result is {uid="", category="math", limit="100"}.
                if (  !field.toString().contains("shadow") && !vlue.equals("null")&&!vlue.equals("NULL"))
                    map.put(field.getName(), vlue);
            }
            for (Field field : fsSup) {
                field.setAccessible(true);
                String vlue = String.valueOf(field.get(object));
                if (  !field.toString().contains("shadow") && !vlue.equals("null")&&!vlue.equals("NULL"))
                    map.put(field.getName(), vlue);
            }
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * Paths are resolved against the Retrofit base URL. getMyCountDownList and
     * childClassifyCountDown post to the same target and differ only in the fields the caller
     * sends.
     */
    public interface Req {
        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=GetMyCdCategory")
        Call<ClassifyBean> classifyCountDown(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=GetMyCountDown")
        Call<MyCountDownListBean> getMyCountDownList(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=UpdateCountDown")
        Call<CommonRetBean> modifyCountDown(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=DelCountDown")
        Call<CommonRetBean> delCountDown(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=GetMyCountDown")
        Call<MyCountDownListBean> childClassifyCountDown(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=CreateCountDown")
        Call<CommonRetBean> createCountDown(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=AddCountDownCategory")
        Call<AddClassBean> AddCountDownCategory(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/CountDownHandler.ashx?target=ModifyCountDownCategory")
        Call<AddClassBean> ModifyCountDownCategory(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("Ajax/UsersHandler.ashx?target=GetShareBg")
        Call<VideoListBean> GetShareBg(@FieldMap Map<String, String> fields);

        /**
         * The Type query parameter is appended after the target already in the path.
         */
        @GET("Ajax/UsersConfigHandler.ashx?target=GetHelp")
        Call<ArrayList<HelpListBean>> getHelpList(@Query("Type") int type);

        @POST("Ajax/MottoHandler.ashx?target=GetRecommendMotto")
        Call<RecommendMottoBean> getHomeMotto();

        @FormUrlEncoded
        @POST("Ajax/UsersConfigHandler.ashx?target=SaveUserCfg")
        Call<CommonRetBean> savaUserConfig(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("ajax/StatisticsHandler.ashx?target=UserShare")
        Call<CommonRetBean> shareCount(@FieldMap Map<String, String> fields);


        /**
         * Classes nested in an interface are implicitly public and static. Each field name becomes
         * a form key, so renaming a field changes what the server receives.
         */
        class ReqClassChild
        {
            public String uid="";
            public String category = "";
            public int limit = 100;
        }

        class ReqModifyClass {
            public String uid="";
            /**
             * Int fields never turn into "null", so id and del are always sent, as 0 if unset.
             */
            public int id;
            public int del;
            public String category = "";
        }

        class ReqAddClass {
            public String uid = "";
            public String category = "";
        }

        class ReqClass {
            public String uid = "";
        }

        class ReqCreateCountDown {
            public String uid = "";
            public String title = "";
            public String targettime = "";
            /**
             * Sent as the text "true" or "false".
             */
            public boolean istop = false;
            public String topTime = "";
            public int version = 1;
            public boolean isLunar = false;
            public int repeatType = 0;
            public int eachType = 1;
            /**
             * Left at 0 unless set; it is still sent because int values always survive the map
             * filters.
             */
            public int eachDays;
            public String category = "";
            public boolean isLeapMonth = false;
        }

        class ReqModifyCountDown {
            public String uid = "";
            public int id = 0;
            public String title = "";
            public String targettime = "";
            public boolean istop = false;
            public String topTime = "";
            public boolean isLunar = false;
            /**
             * repeatType and eachType default to 0 here, whereas creation defaults eachType to 1,
             * so an update must set both explicitly to keep the creation values.
             */
            public int repeatType;
            public int eachType;
            public int eachDays;
            public String category = "";
            public boolean isLeapMonth = false;
        }

        class ReqId {
            public String uid = "";
            public int id = 0;
        }

        class ReqPage {
            public String uid = "";
            /**
             * Defaults to limit 0 and page 0, unlike ReqGetShareBg, which starts at page 1 with
             * limit 100.
             */
            public int limit=0;
            public  int page = 0;
            public int version = 1;
        }

        class ReqSaveUserConfig {
            public String uid = "";
            /**
             * Sent as a single form field holding whatever text the caller builds.
             */
            public String cfg = "";
        }

        class ReqShareCount {
            public String uid = "";
            public String category = "";
            public String type = "";
        }

        class ReqGetShareBg {
            public String uid = "";
            public int type = 1;
            public int limit = 100;
            public int page = 1;
            /**
             * Read from the ConfigManager singleton when the object is constructed, so each
             * instance captures the app type current at that moment.
             */
            public int appType = ConfigManager.getInstance().getAppType();
        }

    }


}
