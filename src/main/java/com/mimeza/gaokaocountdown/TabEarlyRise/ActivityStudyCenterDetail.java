/*
 * Shows one purchased study plan and lets the user act on it. onResume loads the plan through
 * getStudyCenterBuyItemInfo. refresh keeps the first item in _info and fills in the title, the
 * text sections and the goal button. The write and goal buttons do nothing until _info is set. The
 * goal button either opens the existing goal or records the plan in DataManager and starts goal
 * creation.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalCreate;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A bought study plan ("id" = ClassId): its stages and advice, the user's own summary, and buttons
 * to write the summary, review the plan, and run it as a goal (or open the goal it already runs as).
 */
public class ActivityStudyCenterDetail extends BaseActivity {
    private int _classId;
    /**
     * Null until the first successful load; the write and goal buttons check it.
     */
    private Net.ReqStudyCenter.StudyCenterBuyItemInfo _info;
    private TextView _title;
    private TextView _content;
    private TextView _btGoal;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_detail);
        _classId = getIntent().getIntExtra("id", 0);
        _title = (TextView) findViewById(R.id.title);
        _content = (TextView) findViewById(R.id.content);
        _btGoal = (TextView) findViewById(R.id.btGoal);
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btWrite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_info == null) return;
                Intent intent = new Intent(ActivityStudyCenterDetail.this, ActivityStudyCenterWriteResult.class);
                intent.putExtra("classId", _classId);
                // The summary screen gets the class id, the stage name and the current summary.
                intent.putExtra("stagename", _info.StageName);
                intent.putExtra("content", _info.StudySummary);
                startActivity(intent);
            }
        });
        findViewById(R.id.btPingJia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no loaded data, so it works before _info arrives.
                Intent intent = new Intent(ActivityStudyCenterDetail.this, ActivityStudyCenterWritePingJia.class);
                intent.putExtra("id", _classId);
                startActivity(intent);
            }
        });
        _btGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_info == null) return;
                // A positive AimsId means the plan already runs as a goal; the goal's uid goes
                // along with its id.
                if (_info.AimsId > 0) {
                    Intent intent = new Intent(ActivityStudyCenterDetail.this, ActivityGoalContent.class);
                    intent.putExtra("aid", _info.AimsId);
                    intent.putExtra("uid", _info.Uid);
                    startActivity(intent);
                } else {
                    // ActivityGoalCreatePoint reads the class plan id to create the goal through
                    // ImplementClassPlan.
                    DataManager.getInstance().setClassPlanGoal(_classId, Tool.isStrOk(_info.AimsName) ? _info.AimsName : _info.StageName);
                    // The goal name stored just before this is AimsName when it is set, otherwise
                    // StageName.
                    startActivity(new Intent(ActivityStudyCenterDetail.this, ActivityGoalCreate.class));
                }
            }
        });
    }

    /**
     * Reloads on return, so a summary just written is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first load, since onResume follows initView.
        getInfo();
    }

    private void getInfo() {
        Net.ReqStudyCenter.ReqStudyCenterGoodsDetail req = new Net.ReqStudyCenter.ReqStudyCenterGoodsDetail();
        req.uid = DataManager.getInstance().getUserInfo().uid;
        req.ClassId = _classId;
        Tool.showLoading(this);
        NetManager.getInstance().getStudyCenterBuyItemInfo(req, new Callback<Net.ReqStudyCenter.BackStudyCenterBuyItemInfo>() {
            @Override
            public void onResponse(Call<Net.ReqStudyCenter.BackStudyCenterBuyItemInfo> call, Response<Net.ReqStudyCenter.BackStudyCenterBuyItemInfo> response) {
                Tool.hideLoading();
                // A non-200 reply only hides the loading indicator.
                if (200 == response.code()) {
                    Net.ReqStudyCenter.BackStudyCenterBuyItemInfo back = response.body();
                    // Only the first item of ret_data is used; an empty list shows the server's
                    // message instead.
                    if (back.ret_success && back.ret_data != null && back.ret_data.size() > 0) {
                        refresh(back.ret_data.get(0));
                    } else {
                        Tool.Tip(back.ret_msg, ActivityStudyCenterDetail.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqStudyCenter.BackStudyCenterBuyItemInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    private void refresh(Net.ReqStudyCenter.StudyCenterBuyItemInfo info) {
        _info = info;
        // The title falls back to AimsName when StageName is empty.
        _title.setText(Tool.getOkStr(Tool.isStrOk(info.StageName) ? info.StageName : info.AimsName));
        StringBuilder sb = new StringBuilder();
        // Label and value pairs in display order; a section whose text is empty is left out.
        // Example: with only PlanImportant and StudyWay set, the text reads 学习重点, its text, a
        // blank line, then 学习方法 and its text.
        String[][] parts = {{"学习重点", info.PlanImportant}, {"学习要求", info.StudyDemand}, {"学习方法", info.StudyWay},
                {"学习资料", info.StudyMaterial}, {"预期效果", info.ExpectedResult}, {"第一阶段", info.StageOne},
                {"第二阶段", info.StageTwo}, {"我的学习总结", info.StudySummary}, {"学习交流群", info.QQGroups}};
        for (String[] p : parts) {
            if (Tool.isStrOk(p[1])) {
                sb.append(p[0]).append("\n").append(p[1]).append("\n\n");
            }
        }
        // trim drops the blank lines left after the last section.
        _content.setText(Tool.ToDBC(sb.toString().trim()));
        // The label uses the same AimsId test as the click handler.
        _btGoal.setText(info.AimsId > 0 ? "查看目标" : "执行计划");
    }
}
