/*
 * Lists the lessons of one purchased video course and opens a tapped lesson in ActivityLesson.
 * initView attaches an empty adapter and then calls getList, which asks the server for the lessons
 * of the current user and the course id from the intent and appends the answer to that adapter.
 * The click listener reads its row back from the same adapter data by position, so the row tapped
 * and the row shown are one object. A loading indicator is shown for the request and hidden on
 * both an answer and a failure.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityLesson;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lessons of a bought video course: "id" is the course ClassId, "title" its name. A lesson opens
 * in ActivityLesson.
 */
public class ActivityStudyCenterVideo extends BaseActivity {
    /**
     * Holds every row; it is filled only by getList's addData and read by position in the click
     * listener.
     */
    private BaseQuickAdapter<Net.ReqStudyCenter.StudyCenterBuyItemInfoVideo, BaseViewHolder> _adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_video);
        ((TextView) findViewById(R.id.title)).setText(Tool.getOkStr(getIntent().getStringExtra("title")));
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows reuse the purchase row of the "my study center" list.
        _adapter = new BaseQuickAdapter<Net.ReqStudyCenter.StudyCenterBuyItemInfoVideo, BaseViewHolder>(R.layout.item_study_center_my, new ArrayList<Net.ReqStudyCenter.StudyCenterBuyItemInfoVideo>()) {
            @Override
            protected void convert(BaseViewHolder helper, Net.ReqStudyCenter.StudyCenterBuyItemInfoVideo item) {
                helper.setText(R.id.title, Tool.getOkStr(item.VName));
                helper.setText(R.id.tip, Tool.parseServerTimeToStr(item.CreateTime));
                helper.setText(R.id.btLearn, "观看");
                // The thumbnail is preferred, and the video source itself is the fallback when
                // SrcThumb fails Tool.isStrOk.
                String pic = Tool.isStrOk(item.SrcThumb) ? item.SrcThumb : item.Src;
                // When neither address passes the check, no image load is started for this row.
                if (Tool.isStrOk(pic)) {
                    // Stored paths are turned into full addresses through NetManager.getFullUrl
                    // before Glide loads them.
                    Glide.with(mContext).load(NetManager.getInstance().getFullUrl(pic)).into((ImageView) helper.getView(R.id.pic));
                }
            }
        };
        _adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's own list, the list that addData
                // filled.
                Net.ReqStudyCenter.StudyCenterBuyItemInfoVideo item = _adapter.getData().get(position);
                String url = Tool.getOkStr(item.VLink);
                Intent intent = new Intent(ActivityStudyCenterVideo.this, ActivityLesson.class);
                // A link starting with "http" is passed as it is, and anything else is expanded;
                // for example a VLink of "/video/a.mp4" goes through getFullUrl, while one
                // starting with "https" also matches "http" and is kept unchanged.
                intent.putExtra("url", url.startsWith("http") ? url : NetManager.getInstance().getFullUrl(url));
                intent.putExtra("title", item.VName);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(_adapter);
        // The load starts only after the adapter is attached, so the rows added by addData land in
        // the visible list.
        getList();
    }

    private void getList() {
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        // A missing "id" extra gives ClassId 0.
        req.ClassId = getIntent().getIntExtra("id", 0);
        Tool.showLoading(this);
        NetManager.getInstance().getStudyCenterBuyItemInfoVideo(req, new Callback<Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo> call, Response<Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo> response) {
                Tool.hideLoading();
                // A non-200 HTTP answer only hides the loader and shows no tip.
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo info = response.body();
                    if (info.ret_success && info.ret_data != null) {
                        // addData appends rather than replaces, so each further getList call would
                        // add a second copy of the lessons; initView calls it only once.
                        _adapter.addData(info.ret_data);
                    } else {
                        // The server's ret_msg is shown when the call reports failure or carries
                        // no data.
                        Tool.Tip(info.ret_msg, ActivityStudyCenterVideo.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterBuyItemInfoVideo> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }
}
