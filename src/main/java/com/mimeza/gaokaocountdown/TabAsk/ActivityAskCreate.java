/*
 * Builds the screen where a user writes a question, picks a topic, attaches up to six pictures and
 * chooses free or paid and public or private posting. Submitting runs a chain: onSubmit checks the
 * text, a five-second repeat guard and login; checkMsg runs Tool.baiDuCheckStr; SignPic uploads
 * the pictures; only then does sendCreateAsk post the request. The pay checkbox drives refresh,
 * which swaps the free and paid panels, and sendCreateAsk reads which panel is visible to choose
 * the request type. On success the topic is stored in DataManager._createAskPageStr, which
 * onCreate clears, and the screen closes.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.SignPic;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends TakePhotoActivity so picture picks come back through takeSuccess, takeFail and
 * takeCancel.
 */
public class ActivityAskCreate extends TakePhotoActivity {
    private static final String restTopic = "课间十分";
    /**
     * Price in yuan, shown by refreshAakPrice along with a bean count of one hundred per yuan.
     */
    private float _askPrice = 9.9f;
    @BindView(R.id.edit_answer_replay)
    EditText _edit_answer_replay;
    @BindView(R.id.spinnerAskType)
    Spinner _spinnerAskType;
    @BindView(R.id.askTeacherNode1)
    View _askTeacherNode1;
    @BindView(R.id.checkIsPay)
    CheckBox _checkIsPay;
    @BindView(R.id.leftNum)
    TextView _leftNum;
    @BindView(R.id.askTypeNormalNode)
    View _askTypeNormalNode;
    @BindView(R.id.askTypePayNode)
    View _askTypePayNode;
    @BindView(R.id.checkPublic)
    CheckBox _checkPublic;
    @BindView(R.id.checkNoPublic)
    CheckBox _checkNoPublic;
    @BindView(R.id.textRule)
    TextView _textRule;
    @BindView(R.id.showPrice)
    View _showPrice;
    @BindView(R.id.showPriceT1)
    TextView _showPriceT1;
    @BindView(R.id.showPriceT2)
    TextView _showPriceT2;
    @BindView(R.id.tip)
    TextView _tip;

    /**
     * Six picture slots and six delete buttons, paired by index and handed together to SignPic in
     * onCreate.
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4, R.id.pic5, R.id.pic6})
    List<ImageView> _imgArray;

    @BindViews({R.id.btDel1, R.id.btDel2, R.id.btDel3, R.id.btDel4, R.id.btDel5, R.id.btDel6})
    List<View> _delArray;
    private SignPic _sigImages;

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btRight)
    void onSubmit() {
        // This rejects a field that is empty or holds only whitespace.
        if (_edit_answer_replay.getText().toString().trim().length() < 1) {
            Tool.Tip("字数不足！", this);
            return;
        }

        // Passes 5000 to DataManager.isFastDoubleClick and drops the tap when it reports true;
        // this runs before the login check.
        if (DataManager.isFastDoubleClick(5000)) {
            // 提交太快了
            return;
        }

        // A logged-out user is sent to Tool.wantUserToRegist and nothing is submitted.
        if (DataManager.getInstance().isLogin() == false) {
            Tool.wantUserToRegist(this);
            return;
        }

        // Both panel states go on to checkMsg with the trimmed text; the free or paid choice is
        // made later in sendCreateAsk from panel visibility.
        if (_askTypePayNode.getVisibility() == View.VISIBLE) {
            checkMsg(_edit_answer_replay.getText().toString().trim());
        } else {
            checkMsg(_edit_answer_replay.getText().toString().trim());
        }
    }

    @OnClick(R.id.btIsPayAsk)
    void btAakPay() {
        // Flips the pay box and rebuilds the panels; turning it on also opens the notice dialog in
        // refresh.
        _checkIsPay.setChecked(!_checkIsPay.isChecked());
        refresh();
    }

    @OnClick(R.id.askTypeNormalNode)
    void getTeacherInfo() {
        startActivity(new Intent(this, ActivityAskTeacher.class));
    }


    @OnClick(R.id.btPublic)
    void onPublic() {
        setAskIsPublic(true);
    }

    @OnClick(R.id.btNoPublic)
    void onNoPublic() {
        setAskIsPublic(false);
    }

    /**
     * The five topic buttons share one handler, and the tapped button's own label becomes the
     * topic string.
     */
    @OnClick({R.id.btAskType1, R.id.btAskType2, R.id.btAskType3, R.id.btAskType4, R.id.btAskType5})
    void onClickType(View view) {
        Button button = (Button) view;
        onChoseType(button.getText().toString());
    }

    /**
     * Stores the topic and marks as selected each button whose label equals it exactly. If no
     * label matches, _currentType still changes but no button shows as selected. Also hides the
     * _tip view.
     */
    protected void onChoseType(String string) {
        _currentType = string;
        for (int i = 0; i < _listBtAskType.size(); i++) {
            Button button = _listBtAskType.get(i);
            if (button.getText().toString().equals(string) == true) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
        _tip.setVisibility(View.GONE);
    }

    @BindViews({R.id.btAskType1, R.id.btAskType2, R.id.btAskType3, R.id.btAskType4, R.id.btAskType5})
    List<Button> _listBtAskType;

    /**
     * Example: 9.9 gives ￥9.9, and %.0f rounds 9.9 * 100 to show /990升学豆. The price is stored
     * after both labels are set.
     */
    private void refreshAakPrice(float price) {
        _showPriceT1.setText("￥" + price);
        _showPriceT2.setText(String.format("/%.0f升学豆", price * 100));

        _askPrice = price;
    }

    /**
     * Starts as restTopic, but onCreate ends with onChoseType("备考交流"), so a new screen submits
     * that topic unless a button is tapped.
     */
    private String _currentType = restTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_create);
        ButterKnife.bind(this);
        refreshAakPrice(_askPrice);

        // Opening with isAskTeacher true pre-checks the pay box, so the refresh below shows the
        // paid panel and its notice dialog.
        if (getIntent().getBooleanExtra("isAskTeacher", false) == true) {
            _checkIsPay.setChecked(true);
        }

        // Cleared on entry; sendCreateAsk writes the submitted topic here only after a successful
        // post.
        DataManager.getInstance()._createAskPageStr = "";

        // The spinner is filled from R.array.qaToptic and its listener ignores every selection.
        Tool.initSpinner(this, _spinnerAskType, Tool.getStringListFromArray(getResources(), R.array.qaToptic), new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }, true);

        String tab = getIntent().getStringExtra("tab");
        if (tab != null && tab.length() > 0) {
            Tool.setSpinnerChosedString(_spinnerAskType, tab);
        }

        // refresh must run after the isAskTeacher check so the panels match the pay box.
        // setAskIsPublic(true) then starts in public mode with the counter visible.
        refresh();
        setAskIsPublic(true);

        _edit_answer_replay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recounts on every edit. The call below sets the counter before the first edit.
                refresheLeftNum();
            }
        });

        refresheLeftNum();

        // Only logged-in users whose userType passes Tool.isVip see _askTeacherNode1.
        if (DataManager.getInstance().isLogin() == true && Tool.isVip(DataManager.getInstance().getUserInfo().userType)) {
            _askTeacherNode1.setVisibility(View.VISIBLE);
        } else {
            _askTeacherNode1.setVisibility(View.GONE);
        }

        // SignPic gets this activity's TakePhoto and the paired slot lists, with empty starting
        // picture lists. It must exist before takeSuccess or checkMsg run.
        _sigImages = new SignPic(this.getTakePhoto(), this);
        _sigImages.init(_imgArray, _delArray, new ArrayList(), new ArrayList());
        onChoseType("备考交流");
    }

    private void refresh() {
        // The notice dialog opens each time refresh runs with the box checked, including from
        // onCreate. It is not cancelable, so only btSure closes it.
        if (_checkIsPay.isChecked()) {
            View dialogView = LayoutInflater.from(ActivityAskCreate.this).inflate(R.layout.dlg_common, null);
            dialogView.setBackgroundColor(0);
            final AlertDialog dialog = new AlertDialog.Builder(ActivityAskCreate.this).setView(dialogView).show();
            TextView title = dialogView.findViewById(R.id.title);
            title.setText("系统提示");
            TextView content = dialogView.findViewById(R.id.content);
            content.setText("提问范围不包括提分方法，只针对习惯养成，学习压力，情绪管理等问题。");
            dialogView.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
        }

        String text;

        boolean isPay = _checkIsPay.isChecked();
        showAskPrice(isPay);

        if (isPay) {
            _askTypeNormalNode.setVisibility(View.GONE);
            _askTypePayNode.setVisibility(View.VISIBLE);

            text = "提问须知：\n" +
                    "1、提问后由平台老师专业解答。回答时限1个工作日，节假日顺延。\n" +
                    "2、提问字数限制在100字以内，请直接描述核心问题。\n" +
                    "3、提问收到老师回答后，7天以内可免费追问1次。\n" +
                    "4、提问范围暂时不包括学习提分，主要针对习惯养成，学习压力，动力不足，拖延症、懒惰等等问题。";
        } else {
            _askTypeNormalNode.setVisibility(View.VISIBLE);
            _askTypePayNode.setVisibility(View.GONE);
            text = "问答规则：\n" +
                    "1、为了用户个人隐私及信息安全，请不要索要他人的微信账号、QQ账号、手机号等私人账号。" +
                    "也不要随意提供自己的账号，谨防上当受骗！\n" +
                    "2、维护平台良好的交流环境，提问或回答请不要发布一些不恰当的言论。若有发现，" +
                    "欢迎大家进行举报。工作人员会在第一时间查看举报内容，核实后进行删除，情况严重的会封除账号。谢谢大家的配合~";
        }
        // The chosen rule text is passed through Tool.ToDBC before display.
        _textRule.setText(Tool.ToDBC(text));
    }

    @Override
    public void takeSuccess(TResult result) {
        // Compressed images add both a compressed and an original path, while uncompressed ones
        // add only the original. minList can therefore be shorter than maxList, and the two need
        // not line up by index.
        ArrayList<String> minList = new ArrayList<>();
        ArrayList<String> maxList = new ArrayList<>();
        for (int i = 0; i < result.getImages().size(); i++) {
            if (result.getImages().get(i).isCompressed()) {
                minList.add(result.getImages().get(i).getCompressPath());
                maxList.add(result.getImages().get(i).getOriginalPath());
            } else {
                maxList.add(result.getImages().get(i).getOriginalPath());
            }
        }

        _sigImages.onChosePic(maxList, minList);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    private void showAskPrice(boolean isPay) {
    }

    /**
     * Keeps the two boxes opposite each other. Public mode shows the counter and sets max ems to
     * 100; private mode hides it and sets 10000.
     */
    private void setAskIsPublic(boolean isPublic) {
        _checkPublic.setChecked(isPublic);
        _checkNoPublic.setChecked(!isPublic);

        if (isPublic == true) {
            _leftNum.setVisibility(View.VISIBLE);
            _edit_answer_replay.setMaxEms(100);
        } else {
            _leftNum.setVisibility(View.GONE);
            _edit_answer_replay.setMaxEms(10000);
        }
    }

    /**
     * Counts the raw, untrimmed text against 100. Example: 30 characters leaves 70, shown in gray.
     * At exactly 100 the remainder is 0, which already shows the red over-limit message.
     */
    private void refresheLeftNum() {
        String s = _edit_answer_replay.getText().toString();
        int number = 100;
        int leftNum = number - s.length();
        if (leftNum > 0) {
            _leftNum.setText("" + leftNum);
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontGray));
        } else {
            _leftNum.setText(String.format("字数超出限制（最多%d字）", number));
            _leftNum.setTextColor(ContextCompat.getColor(this, R.color.fontRed));
        }
    }

    /**
     * Reached only from the onSendOk callback in checkMsg, so the picture lists are read after
     * SignPic.send has reported success.
     */
    public void sendCreateAsk() {
        Net.ReqAsk.ReqAakCreate reqAakCreate = new Net.ReqAsk.ReqAakCreate();
        reqAakCreate.question = _edit_answer_replay.getText().toString().trim();
        reqAakCreate.topic = _currentType;
        reqAakCreate.src = Tool.createSignPicSrc(_sigImages.getSendPic());
        reqAakCreate.srcmin = Tool.createSignPicSrc(_sigImages.getSendPicMin());

        // The mode comes from panel visibility set by refresh. Free questions post type 1 with
        // integral 0. Paid questions post type 2 and are the only ones that set isPublic.
        if (_askTypeNormalNode.getVisibility() == View.VISIBLE) {
            reqAakCreate.integral = 0;
            reqAakCreate.type = 1;
        } else {
            reqAakCreate.type = 2;

            if (_checkPublic.isChecked()) {
                reqAakCreate.isPublic = 1;
            } else {
                reqAakCreate.isPublic = 0;
            }
        }

        // Posted to the UI thread because this method runs inside the upload callback, and this
        // code does not fix that callback's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tool.Tip("正在提交中...", ActivityAskCreate.this);
            }
        });

        // Copied to a final local so the callback records the topic that was submitted, even if
        // _currentType changes while the request is in flight.
        final String theS = _currentType;

        Tool.showLoading(this);
        NetManager.getInstance().sendCreateAsk(reqAakCreate, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                // A non-200 code only hides the loading view. On 200 the server message is always
                // shown, and only ret_success updates the integral count, records the topic and
                // closes the screen.
                if (200 == response.code()) {
                    Net.back back = response.body();

                    Tool.Tip(back.ret_msg, ActivityAskCreate.this.getBaseContext());

                    if (back.ret_success == true) {
                        DataManager.getInstance().getUserInfo().IntegralCount = back.ret_count;
                        DataManager.getInstance()._createAskPageStr = theS;
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("提交失败，请检查网络", ActivityAskCreate.this);
            }
        });
    }

    /**
     * If the check reports byNextStep false, the chain stops here with no message. Otherwise
     * pictures are uploaded first, and the request is sent only from onSendOk.
     */
    public void checkMsg(String s) {
        Tool.baiDuCheckStr(s, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean byNextStep) {
                if (byNextStep == true) {
                    _sigImages.send(new SignPic.ISendPicOk() {
                        @Override
                        public void onSendOk() {
                            sendCreateAsk();
                        }

                        @Override
                        public void onSendFaile(final String msg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 0 is Toast.LENGTH_SHORT; the upload failure message is shown
                                    // on the UI thread.
                                    Toast.makeText(ActivityAskCreate.this, msg, 0).show();
                                }
                            });
                        }
                    });
                }
            }
        });
    }
}
