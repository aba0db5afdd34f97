/*
 * Holds one shared access token, fetched once through NetManager when the instance is created.
 * getInstance builds the instance lazily under a lock, and the constructor starts the asynchronous
 * request. A 200 response with a non-empty access_token replaces the empty initial value, and
 * failures leave it empty.
 */
package com.mimeza.gaokaocountdown.baidu;

import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleToken {
   private String token = "";
//    获取唯一实例
   private static SingleToken instance;

   public static synchronized SingleToken getInstance(){
       if(instance == null){
           instance = new SingleToken();
       }
       return instance;
   }

   public SingleToken(){
    getToken();
   }

   /**
    * Returns the current value, which is empty until the request has succeeded.
    */
   private String Token(){
       return token;

   }

    private void getToken() {
        NetManager.getInstance().getToken(new Callback<Net.ReqBaiDu.BackBaiDuToken>() {
            @Override
            public void onResponse(Call<Net.ReqBaiDu.BackBaiDuToken> call, Response<Net.ReqBaiDu.BackBaiDuToken> response) {
                if(200 == response.code()){
                    Net.ReqBaiDu.BackBaiDuToken token = response.body();
                    if(token.access_token != null&&token.access_token.length()>0){
                        SingleToken.this.token = token.access_token;
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqBaiDu.BackBaiDuToken> call, Throwable t) {

            }
        });
    }


}
