/*
 * Shows the details of one major, fetched from the server by the id passed in the starting Intent.
 * initView binds the views through ButterKnife, starts getMarjorInfo and sets the title from the
 * "name" extra at once. When the reply arrives, refresh fills the detail fields from the first
 * record it holds.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityMajorInfo extends BaseActivity {

    /**
     * ActivityMajorInfo_ViewBinding sets these fields when ButterKnife.bind runs in initView, and
     * they stay null until then.
     */
    TextView	_title;
    TextView	tv_majorinfo_majorcode;
    TextView tv_majorinfo_level;
    TextView tv_majorinfo_year;
    TextView tv_majorinfo_controduce;
    TextView tv_majorinfo_know;
    TextView tv_majorinfo_mainclass;
    private void getMarjorInfo(int id)
    {
        // An Intent without "id" makes getIntExtra return -1. Then no request is made, no loading
        // indicator appears and the detail fields keep their layout text.
        if (id > 0) {
            Tool.showLoading(this);
            NetManager.getInstance().getMajorInfo(id + "", new retrofit2.Callback<Net.reqUser.BackMajorInfo>() {
                @Override
                public void onResponse(Call<Net.reqUser.BackMajorInfo> call, Response<Net.reqUser.BackMajorInfo> response) {
                    Tool.hideLoading();
                    if (200 == response.code()) {
                        Net.reqUser.BackMajorInfo rd = response.body();
                        // A null or empty list returns after the loading indicator is hidden and
                        // leaves the fields unchanged. Otherwise only the first record is used.
                        if(rd.ret_data == null) return;
                        if(rd.ret_data.size()<=0) return;

                        refresh(rd.ret_data.get(0));
                    }
                }

                @Override
                public void onFailure(Call<Net.reqUser.BackMajorInfo> call, Throwable t) {
                    Tool.hideLoading();
                }
            });
        }
    }
    /**
     * The ButterKnife binding calls this when the back button is clicked.
     */
    void onBack()
    {
        finish();
    }
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_major_info);
        ButterKnife.bind(this);
        Intent i = getIntent();
        getMarjorInfo(i.getIntExtra("id",-1));
        String title = i.getStringExtra("name");
        _title.setText(Tool.getOkStr(title));
    }
    private void refresh(Net.reqUser.MajorInfo info){
        tv_majorinfo_majorcode.setText("专业代码：" + info.major_code);
        tv_majorinfo_level.setText("授予学位："+info.xuewei);
        tv_majorinfo_year.setText("修学学年："+info.year);

        // intro is parsed as HTML twice. The first pass turns escaped markup into tags, and the
        // second strips them. For example, "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>", then "x".
        Spanned str = Html.fromHtml(info.intro);
        Spanned str2 = Html.fromHtml(str.toString());
        tv_majorinfo_controduce.setText("" + str2);

        // Concatenating with an empty string turns ability into a String before autoAddChangeLine
        // reformats it.
        String major_object = "" + info.ability;
        major_object = Tool.autoAddChangeLine(major_object);
        tv_majorinfo_know.setText(major_object);

        tv_majorinfo_mainclass.setText(info.major_object + "");
    }

}
