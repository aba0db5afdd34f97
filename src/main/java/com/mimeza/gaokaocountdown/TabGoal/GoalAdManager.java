/*
 * Holds one shared cache of goal ads, created lazily with double-checked locking. getAdList
 * requests ads through NetManager and, when the response code is 200 and carries data, replaces
 * _list1 and copies the entries into the list it returned; getAd, getRandomAd and shuffle then
 * read or reorder _list1. Only sex value 1 is served from the cache.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalAdManager{

    /**
     * volatile makes the fully built instance visible to threads that read it without taking the
     * lock.
     */
    private static volatile GoalAdManager ourInstance;

    public static GoalAdManager getInstance() {
        if (ourInstance == null) {
            synchronized (GoalAdManager.class) {
                if (ourInstance == null) {
                    ourInstance = new GoalAdManager();
                }
            }
        }
        return ourInstance;
    }

    protected boolean _bGet = false;
    protected List<GoalAdBean.RetDataBean> _list1 = new ArrayList<>();

    private GoalAdManager() {
    }


    public List<GoalAdBean.RetDataBean> getAd(int sex) {
        List<GoalAdBean.RetDataBean> data = new ArrayList<>();

        // Any sex other than 1 yields a new empty list; for 1 the cached list itself is returned,
        // so a later shuffle reorders what callers already hold.
        if (sex == 1) {
            data = _list1;
        }

        return data;
    }

    public void shuffle() {
        Collections.shuffle(_list1);
    }



    public GoalAdBean.RetDataBean getRandomAd(int sex) {
        // Default result with nid 1 and an empty logo, returned when sex is not 1 or the cache has
        // fewer than two entries.
        GoalAdBean.RetDataBean data = new GoalAdBean.RetDataBean();
        data.setNid(1);
        data.setLogo( "");
        if(sex == 1){
            if(_list1.size()>1){
                final int big = _list1.size()-1;
                Long time = System.currentTimeMillis();
                // nextInt(big) gives 0 to big - 1, so index ranges from 1 to size - 1: with 4
                // cached ads it picks index 1, 2 or 3.
                int index= new Random(time).nextInt(big)+1;
                if(index>=0&&index< _list1.size())
                data = _list1.get(index);
            }

        }
        return data;
    }

    public List<GoalAdBean.RetDataBean> getAdList(String s) {
        final List<GoalAdBean.RetDataBean> list = new ArrayList<>();

        Net.ReqGoal.ReqViewsBean reqViewsBean = new Net.ReqGoal.ReqViewsBean();
        NetManager.getInstance().GetNewsData(reqViewsBean, new Callback<GoalAdBean>() {
            @Override
            public void onResponse(Call<GoalAdBean> call, Response<GoalAdBean> response) {
                if (200 == response.code()) {
                    GoalAdBean rt = response.body();

                    if (rt.getRet_data() != null) {
                        list.clear();
                        _list1 = rt.getRet_data();
                        for (int i = 0; i < _list1.size(); i++) {
                            list.add(rt.getRet_data().get(i));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GoalAdBean> call, Throwable t) {
            }
        });

        return list;
    }
}
