/*
 * Composes and submits a post with a title, body text, a topic picked from a spinner and six
 * picture slots. onCreate binds the picture slots and their delete buttons to a SignPic helper. It
 * fills the spinner from R.array.sub and preselects the category passed in the intent. Tapping the
 * right button checks both text fields, a double-click guard and login, then runs a content check.
 * Only if the check passes does SignPic.send run, and only its success callback calls
 * sendCreateAsk. Photos picked through TakePhotoActivity come back in takeSuccess and are passed
 * on to SignPic.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.SignPic;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityStudyGraysCreateBinding;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGaysCreate extends TakePhotoActivity {
    protected ActivityStudyGraysCreateBinding _binding;
    /**
     * Slot i here pairs with delete button i in _delArray; pictureSet fills both lists in the same
     * order for SignPic.init.
     */
    private List<ImageView> _imgArray = new ArrayList<>();
    private List<View> _delArray = new ArrayList<>();
    private SignPic _sigImages;
    /**
     * Topic sent with the post: a fixed prefix plus the selected spinner entry. This starting
     * value stays when the spinner is never changed and no usable category is passed.
     */
    private String _currentType = "学伴分享征服政治";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_study_grays_create);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pictureSet();
        // Null when the launching intent has no category extra; the null checks below and in
        // initSpinner guard against that.
        String category = getIntent().getStringExtra("category");
        initSpinner(this,_binding.spinnerAskType, Tool.getStringListFromArray(getResources(), R.array.sub), new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same R.array.sub list that fills the adapter, so the entry
                // read here is the one shown at that position.
                _currentType = "学伴分享"+ Tool.getStringListFromArray(getResources(), R.array.sub).get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        },true,category);
        // A null category or the excluded value keeps the default selection and topic. Otherwise
        // the topic is set directly here instead of relying on the listener.
        if( null != category && !"通用课程".equals(category)){
            setSpinnerItemSelectedByValue(_binding.spinnerAskType,category);
            _currentType = "学伴分享"+category;
        }
        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields need at least one character, counted before trimming, so text made
                // only of spaces passes this test.
                if(_binding.editAnswerReplay.getText().toString().length() >= 1 &&
                        _binding.editAnswerTitle.getText().toString().length() >= 1){

                    // A true result from the double-click guard drops the tap without any message.
                    if(DataManager.isFastDoubleClick( 5000)){

                    }else{
                        if(DataManager.getInstance().isLogin()){
                            // The content check receives the trimmed body text followed by the
                            // trimmed title.
                            checkMsg(_binding.editAnswerReplay.getText().toString().trim()+_binding.editAnswerTitle.getText().toString().trim());
                        }else{
                            Tool.wantUserToRegist(ActivityGaysCreate.this);
                        }
                    }
                }else{
                    Tool.Tip("字数不足！",ActivityGaysCreate.this);
                }
            }
        });

    }

    //检查敏感词
    public void checkMsg(String content){
        // When the check reports false, nothing further happens. On success the pictures go
        // through SignPic.send. Its failure message is shown as a toast posted to the UI thread.
        Tool.baiDuCheckStr(content, this, new Tool.IBaiDuCheck() {
            @Override
            public void OnCheckBack(boolean success) {
                if(success){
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
                                    Toast.makeText(ActivityGaysCreate.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            }
        });
    }
    /**
     * Selects the first adapter entry whose toString equals value and stops there; with no match
     * the selection is unchanged. value must not be null, which the caller checks.
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner,String value){
        SpinnerAdapter apsAdapter = spinner.getAdapter();
        int k = apsAdapter.getCount();
        for(int i=0;i<k;i++){
            if(value.equals(apsAdapter.getItem(i).toString())){
                spinner.setSelection(i,true);// 默认选中项
                break;
            }
        }
    }

    private void pictureSet(){
        _imgArray.add(_binding.pic1);
        _imgArray.add(_binding.pic2);
        _imgArray.add(_binding.pic3);
        _imgArray.add(_binding.pic4);
        _imgArray.add(_binding.pic5);
        _imgArray.add(_binding.pic6);

        _delArray.add(_binding.btDel1);
        _delArray.add(_binding.btDel2);
        _delArray.add(_binding.btDel3);
        _delArray.add(_binding.btDel4);
        _delArray.add(_binding.btDel5);
        _delArray.add(_binding.btDel6);
        // SignPic gets the TakePhoto instance from TakePhotoActivity, so picks return through
        // takeSuccess. It starts with two empty path lists.
        _sigImages = new SignPic( getTakePhoto(),this);
        _sigImages.init(_imgArray,_delArray,new ArrayList<String>(),new ArrayList<String>());
    }
    @Override
    public void takeSuccess(TResult result) {

        ArrayList<String> b = new ArrayList<>();
        ArrayList<String> s = new ArrayList<>();

        // Example: three images, two of them compressed. b gets all three original paths and s
        // gets the two compressed paths, so s can be shorter than b and its indexes need not line
        // up with b's.
        for(int n = 0;n < result.getImages().size();n++){
            if(result.getImages().get(n).isCompressed()) {
                s.add(result.getImages().get(n).getCompressPath());
                b.add(result.getImages().get(n).getOriginalPath());
            }else {
                b.add(result.getImages().get(n).getOriginalPath());
            }
        }
        _sigImages.onChosePic(b,s);
    }

    /* 创建提问*/
    public void sendCreateAsk(){
        // Builds the request from the trimmed fields, the chosen topic and SignPic's picture
        // lists, with type and isPublic fixed at 1. It reads getUserInfo().uid, which relies on
        // the login check made before checkMsg.
        Net.ReqAsk.ReqAakCreate mReqAakCreate = new Net.ReqAsk.ReqAakCreate();
        mReqAakCreate.question = _binding.editAnswerReplay.getText().toString().trim();
        mReqAakCreate.topic = _currentType;
        mReqAakCreate.src = Tool.createSignPicSrc(_sigImages.getSendPic());
        mReqAakCreate.srcmin = Tool.createSignPicSrc(_sigImages.getSendPicMin());
        mReqAakCreate.title= _binding.editAnswerTitle.getText().toString().trim();
        mReqAakCreate.uid = DataManager.getInstance().getUserInfo().uid;
        mReqAakCreate.type = 1;
        mReqAakCreate.isPublic = 1;
        // The tip is posted to the UI thread so it shows whatever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tool.Tip("正在提交中...", ActivityGaysCreate.this);
            }
        });
        Tool.showLoading(this);
        NetManager.getInstance().sendCreateAsk(mReqAakCreate, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                // On 200 a dialog appears. Only when its no button is tapped and ret_success is
                // true is ret_count stored as the user's IntegralCount and the screen closed. With
                // ret_success false the dialog closes and the screen stays open.
                if(200 == response.code()){
                    final Net.back back =  response.body();
                    final SelfClassDialog _selfClassDialog = new SelfClassDialog(ActivityGaysCreate.this);
                    _selfClassDialog.show();
                    _selfClassDialog.setNoOnclickListener(new SelfClassDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            _selfClassDialog.dismiss();
                            if(back.ret_success){
                                DataManager.getInstance().getUserInfo().IntegralCount = back.ret_count;
                                finish();
                            }
                        }
                    });
                }else{
                    // A non-200 reply and a network failure both end with the same tip, after the
                    // loading view is hidden.
                    Tool.Tip("提交失败！", ActivityGaysCreate.this);
                }

            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
                Tool.Tip("提交失败！", ActivityGaysCreate.this);
            }
        });
    }

    // 初始化下拉列表
    private void initSpinner(Context c, Spinner spinner, List<String> list, AdapterView.OnItemSelectedListener listener, boolean isGreen, String category) {

        // isGreen picks the item layout: spinnerstyle when true, spinnerstylebrown otherwise.
        int layout = R.layout.spinnerstyle;

        if(!isGreen){
            layout = R.layout.spinnerstylebrown;
        }

        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(c, layout, list);
        // 设置下拉列表的风格
        mAdapter.setDropDownViewResource(R.layout.dropdown_style);
        int k = mAdapter.getCount();
        // 将adapter添加到spinner中
        spinner.setAdapter(mAdapter);
        // Position 0 is selected first. It is then replaced by the entry matching category when
        // one exists; with no match, position 0 stays selected.
        spinner.setSelection(0,true);// 默认选中项
        if(null != category && !"通用课程".equals(category)) {

            for (int i = 0; i < k; i++) {
                if (category.equals(mAdapter.getItem(i).toString())) {
                    spinner.setSelection(i, true);// 默认选中项
                    break;
                }
            }
        }

        // 添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(listener);
    }

}
