/*
 * Requests up to three category lists of study-center goods and shows each in its own layout. Each
 * request runs asynchronously through NetManager with a Retrofit callback. On HTTP 200 the
 * callback stores the body in a field and passes it to refresh, which builds two-item rows up to a
 * per-list row limit. The onClickMore methods later serialize those stored lists with Gson into
 * the "data" extra for ActivityStudyCenterMore. initView binds the views and then calls getList,
 * and the app type from ConfigManager decides whether a loading indicator appears and whether the
 * third category is requested.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.StudyCenterItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudyCenter extends BaseActivity {

    @BindView(R.id.good1)
    LinearLayout _good1;
    @BindView(R.id.good2)
    LinearLayout _good2;
    @BindView(R.id.good3)
    LinearLayout _good3;
    @BindView(R.id.good4)
    LinearLayout _good4;
    @BindView(R.id.node3)
    View _node3;
    @BindView(R.id.node4)
    View _node4;

    /**
     * Each field stays null until its category's response arrives with code 200, and the
     * onClickMore methods read it afterwards.
     */
    Net.ReqStudyCenter.BackStudyCenterList _infoSzzw = null;
    Net.ReqStudyCenter.BackStudyCenterList _infoSxjh = null;
    Net.ReqStudyCenter.BackStudyCenterList _infoXxgj = null;
    public void getList(){
        // App type 2 sends its requests without a loading indicator, although each callback still
        // calls hideLoading.
        if (ConfigManager.getInstance().getAppType() != 2)
        {
            Tool.showLoading(this);
        }
        Net.ReqStudyCenter.ReqStudyCenterList sr = new Net.ReqStudyCenter.ReqStudyCenterList();
        sr.category = "塑造自我";
        // Only page 1 is ever requested, with a limit of 200, so one response holds the whole list
        // up to that size.
        sr.limit= 200;
        sr.page = 1;

        NetManager.getInstance().getStudyCenterGoodsList(sr, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    _infoSzzw = info;
                    // A limit of 100 rows allows up to 200 items, so in practice this list shows
                    // everything returned.
                    refresh(_good2,info,100);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();

            }
        });

        Net.ReqStudyCenter.ReqStudyCenterList sr10 = new Net.ReqStudyCenter.ReqStudyCenterList();
        sr10.category = "学习工具";
        sr10.limit= 200;
        sr10.page = 1;

        NetManager.getInstance().getStudyCenterGoodsList(sr10, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                if (200 == response.code()){
                    Tool.hideLoading();
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    _infoXxgj = info;
                    // Two rows of two items show at most four entries, although the full list is
                    // kept for the "more" screen.
                    refresh(_good4,info,2);

                    // The section header follows the result: it stays visible only when the list
                    // has at least one entry.
                    if (info.ret_data != null && info.ret_data.size()>0)
                    {
                        _node4.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        _node4.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();

            }
        });

        // For app types 2 and 3 the method returns before the third request, so _infoSxjh stays
        // null and its section is hidden.
        if (ConfigManager.getInstance().getAppType() == 2 || ConfigManager.getInstance().getAppType() == 3)
        {
            _node3.setVisibility(View.GONE);
            return;
        }

        Net.ReqStudyCenter.ReqStudyCenterList sr1 = new Net.ReqStudyCenter.ReqStudyCenterList();
        sr1.category = "学习计划";
        sr1.limit= 200;
        sr1.page = 1;

        NetManager.getInstance().getStudyCenterGoodsList(sr1, new Callback<Net.ReqStudyCenter.BackStudyCenterList>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Response<Net.ReqStudyCenter.BackStudyCenterList> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    Net.ReqStudyCenter.BackStudyCenterList info = response.body();
                    _infoSxjh = info;
                    // Three rows allow up to six items.
                    refresh(_good3,info,3);
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterList> call, Throwable t) {
                Tool.hideLoading();

            }
        });
    }



    void back(){
        finish();
    }

    void onMy(){
        startActivity(new Intent(this, ActivityStudyCenterMy.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center);
        ButterKnife.bind(this);

        // Views must be bound before getList, because the callbacks write into the bound layouts.
        getList();
    }

    void onClickMore1(){
    }
    void onClickMore2(){
        Intent intent = new Intent(this,ActivityStudyCenterMore.class);
        try {
            StudyCenterItem.StudyCenterData sd = new StudyCenterItem.StudyCenterData();
            // If this list never loaded, reading ret_data throws, the catch swallows it, and the
            // screen opens without a "data" extra.
            sd.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoSzzw.ret_data);

            intent.putExtra("data", new Gson().toJson(sd));
        }catch (Exception e){

        }
        startActivity(intent);
    }
    void onClickMore3(){
        Intent intent = new Intent(this,ActivityStudyCenterMore.class);
        try {
            StudyCenterItem.StudyCenterData sd = new StudyCenterItem.StudyCenterData();
            sd.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoSxjh.ret_data);

            intent.putExtra("data", new Gson().toJson(sd));
            // Unlike the other two handlers, this one starts the activity inside the try, so a
            // missing list means nothing opens.
            startActivity(intent);
        }catch (Exception e){

        }
    }
    void onClickMore4(){
        Intent intent = new Intent(this,ActivityStudyCenterMore.class);
        try {
            StudyCenterItem.StudyCenterData sd = new StudyCenterItem.StudyCenterData();
            // Same fallback as onClickMore2: a null _infoXxgj leaves the intent without "data".
            sd.data = StudyCenterItem.StudyCenterItemInfo.parse(_infoXxgj.ret_data);

            intent.putExtra("data", new Gson().toJson(sd));
        }catch (Exception e){

        }

        startActivity(intent);
    }

    // Fills the layout with rows of two items each, up to the given number of rows
    private void refresh(LinearLayout ll,Net.ReqStudyCenter.BackStudyCenterList info,int rows)
    {
        // Clears earlier rows so that calling it again replaces the content instead of appending
        // to it.
        ll.removeAllViews();

        List<StudyCenterItem.StudyCenterItemInfo> psd = StudyCenterItem.StudyCenterItemInfo.parse(info.ret_data);
        // i advances by two, and each pass builds one row from items i and i+1.
        for (int i=0;i<psd.size();i+=2)
        {
            List<StudyCenterItem.StudyCenterItemInfo> lsp = new ArrayList<>();
            for (int j=0;j<2;j++)
            {
                // With an odd count the last row holds a single item, for example 5 items give
                // rows of 2, 2 and 1.
                if (j+i >= psd.size())
                {
                    break;
                }
                lsp.add(psd.get(j+i));
            }
            StudyCenterItem sci = new StudyCenterItem(this);
            sci.refresh(lsp);
            ll.addView(sci);

            // (i+2)/2 counts the rows added so far, so with rows=2 and 5 items the loop stops
            // after i=2 and drops the fifth item.
            if ((i+2)/2 >= rows)
            {
                break;
            }
        }
    }
}
