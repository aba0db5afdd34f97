/*
 * Shows the introduction for the MBTI or Holland test from the JSON that ActivitySelfEvaluation
 * passes in, and on Start fetches the questions and replaces itself with
 * ActivitySelfEvaluationTest. The header title links the steps: onClickStart maps it to a type id,
 * and the same text becomes the test screen's title.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelfEvaluationIntrodution extends BaseActivity {

    @BindView(R.id.textTip)
    TextView _textTip;
    @BindView(R.id.textIntroduction)
    TextView _textIntroduction;
    @BindView(R.id.textNotice)
    TextView _textNotice;
    @BindView(R.id.title)
    TextView _headBarTitle;

    /**
     * Type id sent to the server, 1 Holland or 2 MBTI; it stays 1 when the title matches neither
     * case.
     */
    private int _currentType = 1;

    /**
     * Same flow as the hub screen's request, but the title comes from the header and a network
     * failure also shows a tip.
     */
    private void getSelfEvalutionTest(int type) {
        Tool.showLoading(this);
        NetManager.getInstance().getSelfEvaluation(type, (new Callback<Net.ReqEvaluation.BackEvaluationResult>() {
            @Override
            public void onResponse(Call<Net.ReqEvaluation.BackEvaluationResult> call, Response<Net.ReqEvaluation.BackEvaluationResult> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.ReqEvaluation.BackEvaluationResult result = response.body();
                    if (result.ret_data != null && result.ret_data.size() > 0) {
                        Intent intent = new Intent(ActivitySelfEvaluationIntrodution.this, ActivitySelfEvaluationTest.class);
                        intent.putExtra("title", _headBarTitle.getText().toString());
                        intent.putExtra("data", (new Gson()).toJson(result.ret_data));
                        startActivity(intent);
                        // Closing here means back from the test returns to the hub, which stayed
                        // open beneath this page.
                        finish();
                    } else {
                        Tool.Tip(result.ret_msg,ActivitySelfEvaluationIntrodution.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqEvaluation.BackEvaluationResult> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("网络请求失败", ActivitySelfEvaluationIntrodution.this);
            }
        }));
    }


    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btStart)
    void onClickStart() {

        // Matches on the displayed title; these strings equal typeMbti and typeHld in
        // ActivitySelfEvaluation.
        switch (_headBarTitle.getText().toString()) {
            case "MBTI性格测试":
                _currentType = 2;
                break;
            case "霍兰德测试":
                _currentType = 1;
                break;
        }
        // The quota check in DataManager gates the request; when it fails, no request is made.
        if (DataManager.getInstance().canEvaluationWithType(_currentType, this)) {
            getSelfEvalutionTest(_currentType);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_evaluation_introduction);
        ButterKnife.bind(this);

        // Nothing is filled when the extra is missing or empty, leaving the layout's own texts; a
        // malformed string is logged and likewise leaves them.
        String data = getIntent().getStringExtra("data");
        if (data != null && data.length() > 0) {
            JSONObject obj;
            try {
                obj = new JSONObject(data);
                // optString falls back to a non-null default for a missing key, so each check
                // passes and each view is set.
                if (obj.optString("title") != null){
                    _headBarTitle.setText(obj.optString("title"));
                }
                if (obj.optString("titleTip") != null){
                    _textTip.setText(obj.optString("titleTip"));
                }
                if (obj.optString("detail") != null){
                    _textIntroduction.setText(obj.optString("detail"));
                }
                if (obj.optString("notice") != null){
                    _textNotice.setText(obj.optString("notice"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
