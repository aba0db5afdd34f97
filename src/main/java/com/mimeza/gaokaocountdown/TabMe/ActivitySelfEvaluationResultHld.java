/*
 * Shows a test report from a JSON array passed in the intent extra "data". Each element carries a
 * "type" and a "score". parseConfig() loads the "personalities" list from the asset hld.json into
 * a map keyed by name, and initView() uses that map to fill in Chinese names, descriptions and job
 * texts. The first three entries feed the headline, the summary and the detail cards, and up to
 * six feed the score rows. Buttons close the screen, toggle the detail panel, or close the screen
 * and post a retest event.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelfEvaluationResultHld extends BaseActivity {


    /**
     * One "personalities" entry. For a missing key, optString returns an empty string. If data is
     * null, every field stays null.
     */
    class sHldDataConfig
    {
        public String _name;
        public String _nameChinese;
        public String _common;
        public String _job;

        public void parse(JSONObject data) {
            if(data != null) {
                _name = data.optString("name");
                _nameChinese = data.optString("nameChinese");
                _common = data.optString("common");
                _job = data.optString("job");
            }
        }
    }

    /**
     * Holds the entries whose name is non-empty; on a duplicate name the later entry wins. Lookups
     * use the upper-cased type, so a type matches only when its upper-cased form equals a config
     * name exactly.
     */
    private Map<String ,sHldDataConfig> _mConfig = new HashMap<String, sHldDataConfig>();
    /**
     * Keeps the input order. Index 0 is shown as the dominant type, so the sender's ordering
     * decides what the headline says.
     */
    private List<String> _listType = new ArrayList<String>();

    @BindView(R.id.title) TextView _headBarTitle;
    @BindView(R.id.scoreTitle1) TextView _scoreTitle1;
    @BindView(R.id.scoreTitle2) TextView _scoreTitle2;
    @BindView(R.id.textScore) TextView _textScore;
    @BindView(R.id.xqShow) LinearLayout _xqShow;
    @BindView(R.id.xqData) LinearLayout _xqData;
    @BindView(R.id.btOpenXq) ImageView _btOpenXq;

    /**
     * _score1 and _score2 are parallel. Index i of each shows the label and the bar for the i-th
     * input entry.
     */
    @BindViews({
            R.id.score1_1,
            R.id.score2_1,
            R.id.score3_1,
            R.id.score4_1,
            R.id.score5_1,
            R.id.score6_1})
    List<TextView> _score1;
    @BindViews({
            R.id.score1_2,
            R.id.score2_2,
            R.id.score3_2,
            R.id.score4_2,
            R.id.score5_2,
            R.id.score6_2})
    List<ProgressBar> _score2;

    @OnClick(R.id.btBack)
    void onBack()
    {
        finish();
    }

    @OnClick({R.id.btOpenXq,R.id.btOpenXq2})
    void openDetail(View v)
    {
        if(_xqShow.getVisibility() == View.VISIBLE) {
            _xqShow.setVisibility(View.GONE);
            _btOpenXq.setImageResource(R.drawable.self_evaluation_bt4);
        }
        else
        {
            _xqShow.setVisibility(View.VISIBLE);
            _btOpenXq.setImageResource(R.drawable.self_evaluation_bt5);
        }
    }

    @OnClick(R.id.btRetest)
    void reTest() {
        // finish() does not stop this method, so the event below is still posted on the default
        // EventBus for a subscriber to start a new test.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnReSelfEvaluation));
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_self_evaluation_result_hld);
        ButterKnife.bind(this);

        _headBarTitle.setText("霍兰德测试报告");

        String data = this.getIntent().getStringExtra("data");
        Log.i("DSASAD", String.valueOf(data));
        // With no data, the views keep whatever text the layout defines.
        if(data != null && data.length() > 0) {
            try {
                JSONArray json = new JSONArray(data);
                _listType.clear();
                Log.d("jj", "测试结果：" + json.toString(4));
                List<Integer> listScore = new ArrayList<Integer>();
                if(json.length() > 0) {
                    // The config is loaded only when there is at least one result. It must be
                    // loaded before any _mConfig lookup below.
                    parseConfig();
                    for (int i = 0; i < json.length(); ++i) {
                        JSONObject item = json.getJSONObject(i);
                        // Upper-casing lets "r" and "R" map to the same config key.
                        String type = item.optString("type").toUpperCase();
                        _listType.add(type);
                        listScore.add(item.optInt("score"));
                    }

                    String scoreTitle1 = "";
                    // Joins up to three types. For example, types R, I, A, S give "RIA", and a
                    // single entry R gives "R".
                    for(int i = 0; i < 3 && i < _listType.size(); ++i)
                    {
                        scoreTitle1 += _listType.get(i);
                    }
                    _scoreTitle1.setText(scoreTitle1);
                    // Index 0 exists here because json.length() > 0 added at least one type.
                    if(_mConfig.containsKey(_listType.get(0))) {
                        String scoreTitle2 = _mConfig.get(_listType.get(0))._nameChinese;
                        _scoreTitle2.setText("主导兴趣为：" + scoreTitle2);
                    }

                    // The summary appears only when all three leading types are configured. For
                    // example, scores 30, 25 and 20 give "RIA(<name R>30+<name I>25+<name A>20)".
                    if(_listType.size() >= 3 && _mConfig.containsKey(_listType.get(0)) && _mConfig.containsKey(_listType.get(1)) &&  _mConfig.containsKey(_listType.get(2)) && listScore.size() >= 3)
                    {
                        String score = String.format("%s(%s%d+%s%d+%s%d)",scoreTitle1,
                                _mConfig.get(_listType.get(0))._nameChinese,
                                listScore.get(0),
                                _mConfig.get(_listType.get(1))._nameChinese,
                                listScore.get(1),
                                _mConfig.get(_listType.get(2))._nameChinese,
                                listScore.get(2)
                                );
                        _textScore.setText(score);
                    }

                    // Stops at six because only six row views are bound. An unconfigured type gets
                    // an empty name. With a maximum of 50, a score of 25 fills half a bar, and
                    // ProgressBar clamps anything above 50 to a full bar.
                    for(int i = 0; i < 6 && i < _listType.size() && i < listScore.size(); ++i)
                    {
                        sHldDataConfig cfg = _mConfig.get(_listType.get(i));
                        String item = String.format("%s %s  (%d)", _listType.get(i), cfg != null ? cfg._nameChinese : "", listScore.get(i));
                        _score1.get(i).setText(item);
                        _score2.get(i).setMax(50);
                        _score2.get(i).setProgress(listScore.get(i));
                    }

                    // Clearing first keeps the cards from piling up if this code runs again.
                    _xqData.removeAllViews();
                    for(int i = 0; i < 3 && i < _listType.size(); ++i)
                    {
                        if(!_mConfig.containsKey(_listType.get(i))) {
                            continue;
                        }
                        // Inflating with a null parent drops the layout_* attributes on the item's
                        // root, so addView applies the container's default layout params.
                        LinearLayout item = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_self_evaluation_result_hld_note, null);
                        ((TextView)item.findViewById(R.id.title)).setText(_listType.get(i) + _mConfig.get(_listType.get(i))._nameChinese);
                        ((TextView)item.findViewById(R.id.content1)).setText(_mConfig.get(_listType.get(i))._common);
                        ((TextView)item.findViewById(R.id.content2)).setText(_mConfig.get(_listType.get(i))._job);

                        _xqData.addView(item);
                    }
                }
            } catch (JSONException e) {
                // Any parse error ends the fill at that point, leaving the views that were already
                // set.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the asset into a single string. Joining the lines without newlines is harmless for
     * JSON, since raw line breaks can only appear as whitespace between tokens.
     */
    private void parseConfig()
    {
        try {
            String jsonString = "";
            InputStreamReader inputReader = new InputStreamReader(this.getAssets().open("hld.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder result = new StringBuilder();
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
            bufReader.close();
            inputReader.close();
            jsonString = result.toString();

            JSONObject config = new JSONObject(jsonString);
            JSONArray listPers = config.getJSONArray("personalities");
            // The map is emptied only after the file has been read and parsed. A failure before
            // this point leaves the previous contents in place.
            _mConfig.clear();
            for(int i = 0; i < listPers.length(); ++i)
            {
                JSONObject item = listPers.getJSONObject(i);
                sHldDataConfig model = new sHldDataConfig();
                model.parse(item);
                if(model._name.length() > 0){
                    _mConfig.put(model._name, model);
                }
            }

        } catch (IOException e){
            // On failure the map may be empty or partly filled. initView() then skips the titles,
            // summary and cards whose types are missing.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
