/*
 * Lets the user estimate the admission probability for one school. initView reads the school from
 * the "info" JSON extra and fills the header, score, province and track buttons from DataManager's
 * user info. Changing the province or track sends a profile update whose reply refreshes user info
 * and redraws through refresh. The test button calls getSchoolPer directly for VIP users; other
 * users go to PayActivity under request code 9927, and onActivityResult then calls costTest, which
 * on success runs getSchoolPer and stores the returned login data. showDlg displays getSchoolPer's
 * result as a donut chart with a message.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.PayActivity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;
import com.mimeza.gaokaocountdown.widget.WheelView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalSchoolAdmissionProbabilityActivity extends BaseActivity {

    @BindView(R.id.head)
    GoalSchoolHead _head;
    /**
     * Starts as an empty item, so getSchoolPer has an object to read SchoolCode from even when the
     * "info" extra is missing or fails to parse.
     */
    private Net.reqUser.GoalSchoolItem _info = new Net.reqUser.GoalSchoolItem();
    @BindView(R.id.inputScore)
    EditText inputScore;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.btWenKe)
    TextView btWenKe;
    @BindView(R.id.btLiKe)
    TextView btLiKe;
    @BindView(R.id.btOneButtonTest)
    TextView btOneButtonTest;
    @BindView(R.id.tipPrice1)
    TextView tipPrice1;

    @OnClick({R.id.location, R.id.btWenKe, R.id.btLiKe, R.id.btOneButtonTest, R.id.btBack,R.id.tvCon})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.location:
                changeLocation();
                break;
            case R.id.btWenKe: {
                // Each track button starts from DataManager.parseToReq and overrides only wenli
                // before sending the change.
                Net.reqModifyUserInfo info = DataManager.getInstance().parseToReq();
                info.wenli = "文科";
                sendModifyInfo(info);
            }
            break;
            case R.id.btLiKe: {
                Net.reqModifyUserInfo info = DataManager.getInstance().parseToReq();
                info.wenli = "理科";
                sendModifyInfo(info);
            }
            break;
            case R.id.btOneButtonTest: {
                // Both the score and the province text must be non-empty before any login, VIP or
                // payment check happens.
                if (inputScore.getText().length() > 0 && location.getText().length() > 0) {
                    if (DataManager.getInstance().isLogin()) {
                        if (Tool.isVip(DataManager.getInstance().getUserInfo().userType)) {
                            getSchoolPer();
                        } else {
                            // The price is getTestPerCost1 divided by proportionPoint, rounded up
                            // for the whole-number "num" extra. For example, a cost of 150 with a
                            // proportion of 100 gives 1.5, sent as 2, while the raw cost goes into
                            // "isPoint".
                            float moneyCost =DataManager.getInstance().getTestPerCost1() / (float) DataManager.getInstance().getConfig().proportionPoint;
                            Intent intent = new Intent(this, PayActivity.class);
                            intent.putExtra("num", (int)Math.ceil(moneyCost));
                            intent.putExtra("goodName", "金额");
                            intent.putExtra("orderType", 1);
                            intent.putExtra("orderReason", 1004);
                            intent.putExtra("isPoint",DataManager.getInstance().getTestPerCost1());
                            // The payment result comes back to onActivityResult under this same
                            // request code, 9927.
                            startActivityForResult(intent,9927);
                        }
                    } else {
                        Tool.wantUserToRegist(this);
                    }
                } else {
                    Tool.Tip("请输入完整信息", this);
                }
            }
            break;
            case R.id.btBack:
                finish();
                break;
            case R.id.tvCon:
                Tool.goToQQ(this);
                break;
        }
    }

    /**
     * Charges the test on the server for the current uid; isPoint is "1" or "2" depending on which
     * result code onActivityResult received. On a 200 reply with ret_success it runs getSchoolPer
     * and then hands the first ret_data entry and ret_ticket to onUserLoginOk. An unsuccessful
     * reply only shows ret_msg.
     */
    protected void costTest(String isPoint)
    {
        Tool.showLoading(this);
        NetManager.getInstance().testPerCost(DataManager.getInstance().getUserInfo().uid+"",isPoint,new Callback<Net.ackLogin>() {
            @Override
            public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                if(200==response.code())
                {
                    Net.ackLogin ack= response.body();
                    if(ack.ret_success)
                    {
                        getSchoolPer();
                        DataManager.getInstance().onUserLoginOk(ack.ret_data.get(0),ack.ret_ticket,GoalSchoolAdmissionProbabilityActivity.this);
                    }
                    else {

                        Tool.Tip(ack.ret_msg,GoalSchoolAdmissionProbabilityActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackLogin> call, Throwable t) {

            }
        });
    }
    /**
     * Shows the loading indicator and hides it in both callbacks; on a 200 reply the server
     * message is always shown. Only when ret_code is 1 and ret_data has an entry is that entry
     * parsed into user info, saved, and redrawn by refresh, so the screen reflects the server's
     * copy rather than the request.
     */
    public void sendModifyInfo(Net.reqModifyUserInfo info) {
        Tool.showLoading(this);
        NetManager.getInstance().sendModifyUserInfo(info, new Callback<Net.ackLogin>() {
            @Override
            public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                Tool.hideLoading();
                if(response.code()==200) {
                    Net.ackLogin ack = response.body();
                    Tool.Tip(ack.ret_msg,GoalSchoolAdmissionProbabilityActivity.this);
                    if (ack.ret_code == 1) {
                        if (ack.ret_data != null && ack.ret_data.size() > 0) {
                            DataManager.getInstance().getUserInfo().parse(ack.ret_data.get(0), false);
                            DataManager.getInstance().saveUserInfo(GoalSchoolAdmissionProbabilityActivity.this);
                            // Year is copied into gaoKaoYear only when non-empty, and
                            // Integer.parseInt requires it to be numeric text.
                            if (ack.ret_data.get(0).Year != null && ack.ret_data.get(0).Year.length() > 0) {
                                DataManager.getInstance().getConfig().gaoKaoYear = Integer.parseInt(ack.ret_data.get(0).Year);
                                DataManager.getInstance().saveConfig(GoalSchoolAdmissionProbabilityActivity.this);
                            }
                            refresh();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Counts costTest("2") calls made through sendReq, which stops at 4, so at most four such
     * charges happen while this activity lives.
     */
    private int nowReqTime =0;
    public void getSchoolPer() {
        Tool.showLoading(this);
        // The query combines the school code from _info, the typed score with 0 as its fallback,
        // the displayed province, and the track stored in user info rather than anything read from
        // the screen.
        String schoolId = _info.SchoolCode;
        int score = Tool.getOkInt(inputScore.getText().toString(), 0);
        String area = location.getText().toString();
        String wenli =DataManager.getInstance().getUserInfo().wenLi;
        NetManager.getInstance().getSchooPer(schoolId, score, area, wenli, new Callback<Net.reqUser.BackSchoolPer>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackSchoolPer> call, Response<Net.reqUser.BackSchoolPer> response) {
                Tool.hideLoading();
                if (200 == response.code()) {
                    Net.reqUser.BackSchoolPer ack = response.body();
                    // Only the first ret_data entry is shown; an empty or missing list hides the
                    // loading indicator without opening a dialog.
                    if (ack.ret_data != null && ack.ret_data.size() > 0) {
                        Net.reqUser.Per per = ack.ret_data.get(0);
                        showDlg(per.Probability,per.batch_line,per.SchoolName);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSchoolPer> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.goal_school_admission_probability_activity);
        ButterKnife.bind(this);
        // When parsing fails, _info stays empty and the header fill is skipped. The set button is
        // still hidden and the detail button enabled whenever the string passes isStrOk.
        String strInfo = getIntent().getStringExtra("info");
        if (Tool.isStrOk(strInfo)) {
            Gson gson = new Gson();
            try {
                _info = gson.fromJson(strInfo, Net.reqUser.GoalSchoolItem.class);
                _head.refreshWithInfo(_info,this);
                _head.setDetailBtGoToSchoolRealDetail(_info,this);
            } catch (Exception e) {

            }
            _head.showSetButton(false);
            _head.setBtDetailEnable(true);
        }

        int gaoKaoScore = DataManager.getInstance().getUserInfo().score;
        // A stored score of 0 or less counts as not entered and leaves the field blank.
        if (gaoKaoScore > 0) {
            Tool.setEditText(inputScore, gaoKaoScore + "");
        } else {
            inputScore.setText("");
        }
        refresh();


        // The tip uses the same cost-over-proportion value as the payment, shown with one decimal
        // (150 over 100 shows 1.5). When the cost is 0 or less, the layout's own text stays.
        if(DataManager.getInstance().getTestPerCost1()>0) {
            String tip =String.format("*测理想大学录取概率需消耗%.1f元（VIP免费)",DataManager.getInstance().getTestPerCost1() / (float) DataManager.getInstance().getConfig().proportionPoint);
            tipPrice1.setText(tip);
        }
    }




    /**
     * Both track buttons are reset to the unselected style first, and then at most one is
     * highlighted. 文科 is checked before 理科, so a value containing both highlights only 文科, and any
     * other value leaves both unselected.
     */
    protected void refresh() {
        String province =DataManager.getInstance().getUserInfo().location;
        if (Tool.isStrOk(province))
            location.setText(province);
        else
            location.setText("");
        btWenKe.setBackgroundResource(R.drawable.round_button_black);
        btLiKe.setBackgroundResource(R.drawable.round_button_black);
        btWenKe.setTextColor(getResources().getColor(R.color.fontTitle2));
        btLiKe.setTextColor(getResources().getColor(R.color.fontTitle2));
        String wenli = DataManager.getInstance().getUserInfo().wenLi;
        if (Tool.isStrOk(wenli)) {
            if (wenli.contains("文科")) {
                btWenKe.setBackgroundResource(R.drawable.round_rect_green);
                btWenKe.setTextColor(getResources().getColor(R.color.white));
            } else if (wenli.contains("理科")) {
                btLiKe.setBackgroundResource(R.drawable.round_rect_green);
                btLiKe.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    void changeLocation() {
        @SuppressLint("InflateParams") View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_user_info_change_location, null);
        dlgView.setBackgroundColor(0);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dlgView).show();
        final WheelView wheelView = dlgView.findViewById(R.id.location);
        wheelView.setOffset(2);
        final List<String> tmp = Tool.getStringListFromArray(getResources(), R.array.allProvince1);
        wheelView.setItems(tmp);
        String gaoXiao = DataManager.getInstance().getUserInfo().location;
        // The wheel is preselected with the saved province only if that province appears in the
        // allProvince1 array; otherwise it keeps its default position.
        int index = tmp.indexOf(gaoXiao);
        if (index >= 0 && index < tmp.size()) {
            wheelView.setSeletion(index);
        }
        dlgView.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = wheelView.getSeletedItem();
                // An unchanged province just closes the dialog; a different one is sent as a
                // request built by parseToReq with only province replaced.
                if (!province.equals(DataManager.getInstance().getUserInfo().location)) {
                    Net.reqModifyUserInfo info = DataManager.getInstance().parseToReq();
                    info.province = province;
                    sendModifyInfo(info);
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
            }
        });
    }

    void showDlg(int per,String line,String schoolName) {
        @SuppressLint("InflateParams") View dlgView = LayoutInflater.from(this).inflate(R.layout.dlg_school_per, null);
        dlgView.setBackgroundColor(0);
        new AlertDialog.Builder(this).setView(dlgView).show();
        DonutProgress donutProgress = dlgView.findViewById(R.id.per);
        donutProgress.setProgress(per);
        String content ="差距有点大，达到此目标，从此就要头悬梁，锥刺股了。";
        // Messages follow bands: 90 and above, 80 to 89, 50 to 79, and the default below 50, so 85
        // gets the second message. Below 10 the donut text and colour are also replaced, so 5
        // shows the default message with the red label.
        if(per>=90)
        {
            content="恭喜你，理想大学近在咫尺，不要骄傲哦~";
        }
        else if(per>=80&&per<90)
        {
            content="再努力一点点，就能实现目标哦~";
        }
        else if(per>=50&&per<80)
        {
            content="差距就是动力，还要加把劲~";
        }
        if(per<10){
            donutProgress.setText("概率极低！");
            donutProgress.setTextColor(getResources().getColor(R.color.fontRed));
        }
        TextView tip = dlgView.findViewById(R.id.tip);
        tip.setText(content);
        TextView tvLine = dlgView.findViewById(R.id.line);
        tvLine.setText(line);
        TextView tvSchoolName = dlgView.findViewById(R.id.schoolName);
        tvSchoolName.setText(schoolName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request 9927 is handled. RESULT_OK calls sendReq, which charges with "2" under the
        // four-call limit, while result code 2048 charges with "1" with no limit. Any other result
        // code does nothing.
        if(requestCode==9927) {
            if (resultCode == RESULT_OK) {
                sendReq();
            }
            if (resultCode==2048)
            {
                costTest("1");
            }
        }
    }

    private void sendReq() {
        if(nowReqTime<4)
        {
            costTest("2");
            nowReqTime++;
        }
    }
}
