/*
 * Shows a stress-test result. It reads the points earned and the maximum from the intent extra
 * "data" and shows their ratio as a percentage, both in a DrawView and as text. It then loads
 * score bands from the asset press.json and picks one using the user's sex from DataManager. The
 * chosen band's texts fill the label, the description and a second tip. Retest closes the screen
 * and posts an EventBus event.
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
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.widget.DrawView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelfEvaluationResultPress extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_evaluation_result_press);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extra is expected to be a JSON object string; if it is null or empty, the screen
        // keeps its layout defaults.
        String json = intent.getStringExtra("data");
        if(json != null && json.length() > 0){
            try {
                JSONObject content = new JSONObject(json);
                // optInt gives 0 for a missing key, both here and for maxPoint.
                int pointTotal = content.optInt("getPoint");
                int pointTotalMax = content.optInt("maxPoint");
                // Must run before refresh, which reads the band list this call fills.
                parseConfig();
                // Float division, so 30 points out of 90 gives about 0.333 instead of the integer
                // result 0.
                float per = (float)pointTotal / pointTotalMax;
                refreshPer(per);
                refresh(pointTotal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshPer(float per){
        _per.setPer(per);
        // The cast truncates: 0.333 becomes "33%" and 0.999 becomes "99%".
        _textPer.setText(((int)(per * 100)) + "%");
    }

    private void refresh(int pointTotal){
        int index = 0;
        // Picks the first band, in file order, whose threshold is at least the score. With
        // thresholds 20, 40 and 60, a score of 35 selects index 1. A score above every threshold
        // leaves index 0.
        for(int i = 0;i < _array.size();i++){
            // A sex of "男" uses the _boy thresholds; any other value uses _girl.
            if(DataManager.getInstance().getUserInfo().getUserSex().equals("男")){
                if(pointTotal <= _array.get(i)._boy){
                    index = i;
                    break;
                }
            }else{
                if(pointTotal <= _array.get(i)._girl){
                    index = i;
                    break;
                }
            }
        }
        _labPer.setText(_array.get(index)._tip);
        _content.setText(_array.get(index)._tipMore);
        _loveTip.setText(_array.get(index)._loveTip);
    }

    /**
     * Bands in the order they appear in press.json; the index chosen in refresh points into this
     * list.
     */
    private List<sPressDataConfig> _array = new ArrayList<>();
    private void parseConfig(){
        try {
            InputStream is = getAssets().open("press.json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String str = br.readLine();
                if(str != null){
                    sb.append(str);
                }else{
                    break;
                }
            }
            br.close();
            isr.close();
            JSONObject json = new JSONObject(sb.toString());
            JSONArray content = json.getJSONArray("content");
            // Clearing makes a repeated load replace the bands instead of appending to them.
            _array.clear();
            for(int i = 0;i < content.length();i++) {
                JSONObject obj = content.getJSONObject(i);
                _array.add(new sPressDataConfig().parse(obj));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One score band: the three texts to show, and the upper score limits for each sex.
     */
    class sPressDataConfig{
        public String _tip;
        public String _tipMore;
        public String _loveTip;
        public int _boy;
        public int _girl;
        public sPressDataConfig(){

        }

        public sPressDataConfig parse(JSONObject obj){
            if(obj != null){
                _tip = obj.optString("tip");
                _tipMore = obj.optString("tipMore");
                _loveTip = obj.optString("loveTip");
                // boy and girl are read as strings and must hold integers; parseInt throws
                // NumberFormatException otherwise, and the JSONException catch does not handle
                // that.
                _boy = Integer.parseInt(obj.optString("boy"));
                _girl = Integer.parseInt(obj.optString("girl"));
            }
            // Returns itself so a new band can be built and added in one expression.
            return this;
        }
    }

    @BindView(R.id.title)
    TextView _headBarTitle;

    @BindView(R.id.per)
    DrawView _per;

    @BindView(R.id.labPer)
    TextView _labPer;

    @BindView(R.id.textPer)
    TextView _textPer;

    @BindView(R.id.content)
    TextView _content;

    @BindView(R.id.loveTip)
    TextView _loveTip;

    @OnClick({R.id.btBack})
    void onBack(){
        finish();
    }

    @OnClick({R.id.btRetest})
    void reTest(){
        // finish only requests closing, so the event is still posted for a subscriber elsewhere to
        // handle.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnReSelfEvaluation));
    }
}
