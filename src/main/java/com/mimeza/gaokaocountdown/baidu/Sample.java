/*
 * Checks images and text against a remote content-censor service and reports image verdicts
 * through SignPic.ICheckPicOk. A lazily created shared instance requests an access token through
 * NetManager when it is constructed and keeps it in token. sample2 posts a locally Base64-encoded
 * image with that token; when token or path is empty it requests a token with a follow-up flag, so
 * that the callback runs sample. sample calls the censor client directly with the fixed
 * credentials on a new thread and hands the verdict to the main thread.
 */
package com.mimeza.gaokaocountdown.baidu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.aip.contentcensor.AipContentCensor;
import com.baidu.aip.contentcensor.EImgType;
import com.mimeza.gaokaocountdown.TabGoal.SignPic;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sample {
    //设置APPID/AK/SK
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";



   /**
    * Stays empty until a 200 token response carries a non-empty access_token; sample2 treats empty
    * as missing.
    */
   private String token = "";
//    获取唯一实例
   private static Sample instance;

   /**
    * synchronized stops concurrent first calls from building two instances, each of which would
    * start its own token request.
    */
   public static synchronized Sample getInstance(){
       if(instance == null){
           instance = new Sample();
       }
       return instance;
   }

   public Sample(){
    // Starts the token request without a follow-up check, so construction returns before any token
    // is stored.
    getToken(false,null,null);
   }




    public  void  sample(String path,SignPic.ICheckPicOk checkPicOk){
        // An unusable path reports failure at once on the caller's thread without creating a
        // client.
        if(Tool.isStrOk(path)){
            AipContentCensor client = new AipContentCensor(APP_ID, API_KEY, SECRET_KEY);
            // 设置超时时间
            client.setConnectionTimeoutInMillis(6000);
            client.setSocketTimeoutInMillis(60000);
            // The censor call blocks on the network, so it runs on a new thread, with a 6 s
            // connect timeout and a 60 s socket timeout.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = client.imageCensorUserDefined(path, EImgType.FILE,null);
                    Gson gson = new Gson();


                        CheckBean checkBean = gson.fromJson(jsonObject.toString(),CheckBean.class);

                        // The verdict is posted to the main looper so the callback runs on the UI
                        // thread, while the raw JSON is printed and logged from the worker thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Decision order: any nonzero error_code passes the image as ok;
                                // otherwise conclusionType 1 passes; any other conclusion fails,
                                // with the first data entry's msg as the reason when data is
                                // non-empty. For example, error_code 0 and conclusionType 2 with
                                // one data item gives onCheckOk(false, that item's msg).
                                if(checkBean.getError_code() != 0){
                                    checkPicOk.onCheckOk(true,null);

                                }else {

                                    if(checkBean.getConclusionType() == 1){
                                        checkPicOk.onCheckOk(true,null);

                                    }else {

                                        if(checkBean.getData() == null || checkBean.getData().isEmpty()){
                                            checkPicOk.onCheckOk(false,null);
                                        }else {
                                            checkPicOk.onCheckOk(false,checkBean.getData().get(0).getMsg());
                                        }
                                    }
                                }

                            }
                        });

                    System.out.println(jsonObject.toString());
                    Log.i("ASDACASDADA",jsonObject.toString());
                }
            }).start();
        }else {
            checkPicOk.onCheckOk(false,null);
        }





    }

    public  void sample2(String path,SignPic.ICheckPicOk checkPicOk){
        // Both the cached token and the path must be non-empty; otherwise a token fetch starts and
        // its callback falls back to sample with the same arguments.
        if(Tool.isStrOk(token)&&Tool.isStrOk(path)){
            Log.e("CASADASDA",Base64Util.ImageToBase64ByLocal(path));
            // The file is read and encoded again here after the log line; a read failure sends an
            // empty string.
            NetManager.getInstance().baiDuCheckPic(Base64Util.ImageToBase64ByLocal(path), token, new Callback<CheckBean>() {
                @Override
                public void onResponse(Call<CheckBean> call, Response<CheckBean> response) {
                    Log.e("CASADASDA",response.toString());
                    // Only HTTP 200 responses get the second log line.
                    if(response.code() == 200){
                        Log.e("CASADASDA",response.toString());



                    }
                }

                @Override
                public void onFailure(Call<CheckBean> call, Throwable t) {

                }
            });
        }else {
            getToken(true,path,checkPicOk);
        }
    }


//    敏感词识别
    public static void discernSensitiveWords(String content){
        // The text is URL-decoded as UTF-8 and checked on a new thread with a 2 s connect and 60 s
        // socket timeout; the result is only logged, so callers get nothing back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AipContentCensor client = new AipContentCensor(APP_ID, API_KEY, SECRET_KEY);
                // 设置超时时间
                client.setConnectionTimeoutInMillis(2000);
                client.setSocketTimeoutInMillis(60000);
                try {
                    JSONObject jsonObject = client.antiSpam(URLDecoder.decode(content,"UTF-8"),null);
                    String result = jsonObject.toString().toString();
                    Log.i("SADSAVCFADFCA",result);
                } catch (UnsupportedEncodingException e) {

                }
            }
        }).start();

    }

    /**
     * sampleAfter decides whether a finished request also runs sample(path, checkPicOk). On a 200
     * response this happens only after a non-empty access_token is stored. On a network failure it
     * happens anyway, since sample does not use the token. A non-200 response or an empty token
     * runs nothing.
     */
    private void getToken(final boolean sampleAfter, final String path, final SignPic.ICheckPicOk checkPicOk) {
        NetManager.getInstance().getToken(new Callback<Net.ReqBaiDu.BackBaiDuToken>() {
            @Override
            public void onResponse(Call<Net.ReqBaiDu.BackBaiDuToken> call, Response<Net.ReqBaiDu.BackBaiDuToken> response) {
                if(200 == response.code()){
                    Net.ReqBaiDu.BackBaiDuToken token = response.body();
                    if(token.access_token != null&&token.access_token.length()>0){
                        Sample.this.token = token.access_token;
                        // 只有调用方要求时才在获取 token 后继续审核
                        if(sampleAfter){
                            sample(path,checkPicOk);


                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqBaiDu.BackBaiDuToken> call, Throwable t) {
                if(sampleAfter){
                    sample(path,checkPicOk);
                }
            }
        });
    }

}
