/*
 * Hosts the self-evaluation hub: it shows which of three tests (MBTI = type 2, Holland = type 1,
 * pressure = type 3) already have stored results and how many attempts remain, and routes the user
 * into each test. MBTI and Holland go through ActivitySelfEvaluationIntrodution with a JSON
 * description. The pressure test asks the server for questions directly and opens
 * ActivitySelfEvaluationTest. Each onResume re-reads stored results and refetches remaining counts
 * into the shared DataManager object before showing them. The click handlers set _testType and
 * _currentTestType, and the EventBus retake handler reuses them; it receives events only between
 * initView and onDestroy.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.GoToZx;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelfEvaluation extends BaseActivity {

    //测试类型定义
    public final static String typePress = "心理压力测试";
    /**
     * These names, with typePress above, serve as keys for Tool.getEvaluationResult, and typeMbti
     * and typeHld must equal the title strings matched in
     * ActivitySelfEvaluationIntrodution.onClickStart.
     */
    public final static String typeMbti = "MBTI性格测试";
    public final static String typeHld = "霍兰德测试";
    /**
     * Numeric test id sent to the server and to canEvaluationWithType: 1 Holland, 2 MBTI, 3
     * pressure, as set by the click handlers; it starts at 1.
     */
    private int _testType = 1;
    /**
     * Title passed to the test screen; it stays null until one of the enter handlers runs.
     */
    private String _currentTestType;
    @BindView(R.id.rvCePin)
    RecyclerView _rvCePin;
    @BindView(R.id.llCeShi)
    LinearLayout _llCeShi;
    @BindView(R.id.goToZx)
    GoToZx _goToZx;


    /**
     * Result buttons that refreshState shows only when a stored result exists; 1 is MBTI, 2
     * Holland, 3 pressure.
     */
    @BindView(R.id.btResult1)
    View _btResult1;
    @BindView(R.id.btResult2)
    View _btResult2;
    @BindView(R.id.btResult3)
    View _btResult3;
    /**
     * Remaining-attempt labels, in the same MBTI, Holland, pressure order, filled by
     * refreshLeftCount.
     */
    @BindView(R.id.leftCount1)
    TextView _leftCount1;
    @BindView(R.id.leftCount2)
    TextView _leftCount2;
    @BindView(R.id.leftCount3)
    TextView _leftCount3;

    /**
     * Fetches remaining attempts, stores the first returned entry in DataManager where other
     * screens can read it, then redraws the labels. An empty list or a network failure resets the
     * shared counts, which blanks every label; a non-200 reply only hides the spinner and leaves
     * the old values.
     */
    private void getLeftCount() {
        Tool.showLoading(this);
        NetManager.getInstance().getEvaluationTestLeftCount((new Callback<Net.ReqEvaluation.BackEvaluationTime>() {
            @Override
            public void onResponse(Call<Net.ReqEvaluation.BackEvaluationTime> call, Response<Net.ReqEvaluation.BackEvaluationTime> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.ReqEvaluation.BackEvaluationTime time = response.body();
                    if (time.ret_data != null && time.ret_data.size() > 0) {
                        DataManager.getInstance()._evalutionLeftCount = time.ret_data.get(0);
                        refreshLeftCount();
                    } else {
                        DataManager.getInstance()._evalutionLeftCount.reset();
                        refreshLeftCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqEvaluation.BackEvaluationTime> call, Throwable t) {
                Tool.hideLoading();
                DataManager.getInstance()._evalutionLeftCount.reset();
                refreshLeftCount();
            }
        }));
    }

    /**
     * Requests the question set for type. On a 200 reply with questions, they are serialized to
     * JSON and handed to ActivitySelfEvaluationTest with _currentTestType as title, and this
     * screen closes. An empty set shows the server's ret_msg; a failure only hides the spinner.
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
                        Intent intent = new Intent(ActivitySelfEvaluation.this, ActivitySelfEvaluationTest.class);
                        intent.putExtra("title", _currentTestType);
                        intent.putExtra("data", (new Gson()).toJson(result.ret_data));
                        startActivity(intent);
                        finish();
                    } else {
                        Tool.Tip(result.ret_msg, ActivitySelfEvaluation.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqEvaluation.BackEvaluationResult> call, Throwable t) {
                Tool.hideLoading();
            }
        }));
    }


    @OnClick(R.id.ceInputBack)
    void onBack() {
        finish();
    }

    /**
     * Handles a retake request posted on the bus: it repeats the last chosen test (_testType,
     * Holland by default) if DataManager still allows it, reusing _currentTestType as the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgOnReSelfEvaluation)) {
            if (DataManager.getInstance().canEvaluationWithType(_testType, this)) {
                getSelfEvalutionTest(_testType);
            }
        }
    }

    /**
     * Opens the MBTI result page with the stored string; the length check matches refreshState, so
     * a tap acts only when the button would be visible.
     */
    @OnClick(R.id.btResult1)
    void clickR1() {
        String result = Tool.getEvaluationResult(this, typeMbti);
        if (result != null && result.length() > 3) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultMbti.class);
            intent.putExtra("type", typeMbti);
            intent.putExtra("data", result);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btResult2)
    void clickR2() {
        String result = Tool.getEvaluationResult(this, typeHld);
        if (result != null && result.length() > 3) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultHld.class);
            intent.putExtra("type", typeHld);
            intent.putExtra("data", result);
            startActivity(intent);
        }
    }

    /**
     * Unlike the other two result handlers, this one sends only the data extra, no type.
     */
    @OnClick(R.id.btResult3)
    void clickR3() {
        String result = Tool.getEvaluationResult(this, typePress);
        if (result != null && result.length() > 3) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultPress.class);
            intent.putExtra("data", result);
            startActivity(intent);
        }
    }


    /**
     * The pressure test skips the introduction page and fetches questions at once, after the same
     * quota check.
     */
    @OnClick(R.id.btPressTest)
    void enterPressTest() {
        _currentTestType = typePress;
        _testType = 3;
        if (DataManager.getInstance().canEvaluationWithType(_testType, this)) {
            getSelfEvalutionTest(_testType);
        }
    }

    /**
     * Toggles the test list between visible and removed from layout.
     */
    @OnClick(R.id.btCeShi)
    void showCe() {
        if (_llCeShi.getVisibility() == View.VISIBLE) {
            _llCeShi.setVisibility(View.GONE);
        } else {
            _llCeShi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the JSON that ActivitySelfEvaluationIntrodution.initView reads (title, titleTip,
     * detail, notice) and opens that page; the title set here decides the type id used there when
     * Start is tapped. The fields set here are kept, so a later retake event repeats the same
     * test.
     */
    @OnClick({R.id.btEnter1, R.id.btEnter2})
    void enterTest(View sender) {
        Intent intent = new Intent(this, ActivitySelfEvaluationIntrodution.class);
        JsonObject obj = new JsonObject();
        switch (sender.getId()) {
            case R.id.btEnter1:
                _testType = 2;
                _currentTestType = typeMbti ;
                obj.addProperty("title", typeMbti);
                obj.addProperty("titleTip", "MBTI性格测试  发现你天生的职业倾向");
                obj.addProperty("detail", "　　MBTI是一种性格评估测试，用于衡量与描述人在获取信息、做出决策、对待生活方面的心里活动规律和性格类型。由美国母女迈尔斯和布里格斯根据瑞士著名的心理分析学家荣格的心理类型理论以及她们对于人类性格差异的长期观察与研究而著成。" + "\n"+
                        "　　经过长达50年的研究和发展，MBTI已经成为全球最著名、最权威的性格测试。每年使用者多达200多万，超80%世界500强认可。广泛应用于职业发展、职业咨询、人才甄别。");
                obj.addProperty("notice", "1、本套测评一共由93道题目组成，整个测试大约需要10分钟，请保持注意力集中。" + "\n\n" +
                        "2、问卷选项没有“对”与“错”之分。请选择您是怎样做的，而不是选择您认为哪样更好。" + "\n\n" +
                        "3、性格没有好与坏，测试的目的是反映最真实的自己。请最大程度放松下来，选择更接近您平时的感受或行为的那项。");
                break;
            case R.id.btEnter2:
                _testType = 1;
                _currentTestType = typeHld ;
                obj.addProperty("title", typeHld);
                obj.addProperty("titleTip", "霍兰德职业兴趣测试  发现你天生的职业倾向");
                obj.addProperty("detail", "　　约翰・霍兰德（John Holland）是美国约翰・霍普金斯大学心理学教授，美国著名的职业指导专家。他于1959年提出了具有广泛社会影响的职业兴趣理论。认为人的人格类型、兴趣与职业密切相关，兴趣是人们活动的巨大动力，凡是具有职业兴趣的职业，都可以提高人们的积极性，促使人们积极地、愉快地从事该职业，且职业兴趣与人格之间存在很高的相关性。来测测你的职业兴趣在哪里吧。 答案没有好坏、对错之分，不必仔细推敲，结合自己的情况，根据第一印象回答每一题。");
                obj.addProperty("notice", "1、本套测评一共由60道题目组成，整个测试大约需要10分钟，请保持注意力集中。" + "\n\n" +
                        "2、问卷选项没有“对”与“错”之分。请选择您是怎样做的，而不是选择您认为哪样更好。" + "\n\n" +
                        "3、性格没有好与坏，测试的目的是反映最真实的自己。请最大程度放松下来，选择更接近您平时的感受或行为的那项。");

                break;
        }
        intent.putExtra("data", obj.toString());
        startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_evaluation);
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; without this onDataSynEvent never receives
        // retake events.
        EventBus.getDefault().register(this);

        // GoToZx keeps its layout visibility unless app type 1 is configured.
        if (ConfigManager.getInstance().getAppType() == 1) {
            _goToZx.setVisibility(View.VISIBLE);
            _goToZx.setActivity(this);
        }
    }

    /**
     * Requests the test list with an empty argument and, on success, groups the returned entries
     * through TestCategoryManager and appends them to evaluationAdapter. A failed request is
     * ignored.
     */
    private void getData() {
        NetManager.getInstance().getList("", new retrofit2.Callback<EvaluationBean>() {
            @Override
            public void onResponse(Call<EvaluationBean> call, Response<EvaluationBean> response) {
                EvaluationBean evaluationBean = response.body();
                if (evaluationBean.isRet_success()) {
                    TestCategoryManager testCategoryManager = new TestCategoryManager(evaluationBean.getRet_data());
                    evaluationAdapter.addData(testCategoryManager.getData());
                    evaluationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EvaluationBean> call, Throwable t) {

            }
        });
    }

    private EvaluationAdapter evaluationAdapter;


    /**
     * Sets a vertical list, applies the adapter's load animation and swaps the adapter in with
     * true so existing item views are dropped, then collapses every item by index before a full
     * refresh.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseMultiItemQuickAdapter adapter) {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter.openLoadAnimation(2);
        recyclerView.swapAdapter(adapter, true);
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.collapse(i);
        }
        adapter.notifyDataSetChanged();
    }



    /**
     * Runs on every return to this screen, so results saved by a finished test appear as buttons
     * and the counts are refetched.
     */
    public void onResume() {
        super.onResume();
        refreshState();
        getLeftCount();
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides all three buttons first so a result that is no longer stored also hides its button,
     * then shows those whose stored string is longer than 3 characters.
     */
    private void refreshState() {
        _btResult1.setVisibility(View.GONE);
        _btResult2.setVisibility(View.GONE);
        _btResult3.setVisibility(View.GONE);
        String result1 = Tool.getEvaluationResult(this, typeMbti);
        if (result1 != null && result1.length() > 3) {
            _btResult1.setVisibility(View.VISIBLE);
        }
        String result2 = Tool.getEvaluationResult(this, typeHld);
        if (result2 != null && result2.length() > 3) {
            _btResult2.setVisibility(View.VISIBLE);
        }
        String result3 = Tool.getEvaluationResult(this, typePress);
        if (result3 != null && result3.length() > 3) {
            _btResult3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the shared counts to labels: MTBI to label 1, HLD to label 2, PressureNum to label 3.
     */
    private void refreshLeftCount() {
        refreshCount(_leftCount1,DataManager.getInstance()._evalutionLeftCount.MTBI);
        refreshCount(_leftCount2,DataManager.getInstance()._evalutionLeftCount.HLD);
        refreshCount(_leftCount3,DataManager.getInstance()._evalutionLeftCount.PressureNum);
    }

    /**
     * Counts of zero or below leave the label empty; for example 3 shows "3" and 0 shows nothing.
     */
    private void refreshCount(TextView text,int count) {
        text.setText("");
        if (count > 0) {
            text.setText("" + count);
        }
    }

}
