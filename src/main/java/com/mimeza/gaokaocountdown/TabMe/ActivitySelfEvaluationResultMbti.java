/*
 * Shows the result screen of an MBTI personality test. The intent extra "data" is a JSON array of
 * {type, score} entries, which initView collects into a map keyed by letter. The map then feeds
 * four sMbtiTypeScore objects, one per letter pair, each setting two progress bars and a tip text.
 * The winning letters are joined in pair order into a four-letter code. refresh loads the asset
 * named after that code and fills a headline and three detail sections through refreshNote. Each
 * detail section can be shown or hidden, and retest closes the screen and posts an EventBus event.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelfEvaluationResultMbti extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_evaluation_result_mbti);
        // Binding must come before any use of the annotated fields, starting with the title on the
        // next line.
        ButterKnife.bind(this);
        _headBarTitle.setText("MBTI性格测试报告");
        Intent intent = getIntent();
        // The extra is expected to be a JSON array string; if it is null or empty, nothing below
        // runs and the views keep their layout defaults.
        String json = intent.getStringExtra("data");
        Log.i("DSASAD", String.valueOf(json));
        if(json != null && json.length() > 0){
            try {
                JSONArray content = new JSONArray(json);
                Log.d("jj", "测试结果：" + content.toString(4));
                // Letter to score. A duplicate type keeps only its last score, since put
                // overwrites.
                Map<String, Integer> result = new HashMap<>();
                for(int i = 0;i < content.length();i++){
                    // optString returns an empty string for a missing "type", so such entries are
                    // dropped by the length check below.
                    String type = content.getJSONObject(i).optString("type");
                    // A missing or non-numeric "score" reads as 0.
                    int score = content.getJSONObject(i).optInt("score");
                    if(type.length() > 0){
                        result.put(type, score);
                    }
                }
                List<sMbtiTypeScore> _array = new ArrayList<>();
                sMbtiTypeScore _sMbtiTypeScore = new sMbtiTypeScore();
                // The four blocks run in a fixed order, E/I, S/N, T/F, J/P. That order sets the
                // letter order in endResult and which widgets are used: bars 2k and 2k+1 and tip k
                // for the k-th pair. The first letter of each pair drives the left bar.
                _sMbtiTypeScore.parseFromMap(result, "E", "I", new int[]{11,13,14,16,17,19,20,21},
                        "外向（E）：倾向外部世界，乐意与人交往，积极行动，善于与人交流，兴趣广泛。",
                        "内向（I）：注重内心体验，关注外部变化对自己的影响，喜欢独立思考，听得比说得多。");
                _sMbtiTypeScore.setShow(_pro.get(0), _pro.get(1), _tip.get(0));
                _array.add(_sMbtiTypeScore);
                // If both letters of a pair are absent from result, parseFromMap sets nothing and _type stays null.
                // Concatenation then adds the text "null", and the asset lookup in refresh fails.
                String endResult = "" + _sMbtiTypeScore._type;
                // A fresh object per pair, because each earlier one stays referenced in _array and
                // its fields must not be overwritten.
                _sMbtiTypeScore = new sMbtiTypeScore();
                _sMbtiTypeScore.parseFromMap(result, "S", "N", new int[]{13,15,16,20,21,24,25,26},
                        "感觉（S）：倾向未来可能的事，富有想象力，善于解决问题和发展新技能。",
                        "直觉（N）：注重事物的整体和发展变化趋势如灵感、预测、暗示，重视推理。");
                _sMbtiTypeScore.setShow(_pro.get(2), _pro.get(3), _tip.get(1));
                _array.add(_sMbtiTypeScore);
                endResult += _sMbtiTypeScore._type;
                _sMbtiTypeScore = new sMbtiTypeScore();
                _sMbtiTypeScore.parseFromMap(result, "T", "F", new int[]{12,14,15,18,19,22,23,24},
                        "思考（T）：重视事物之间的逻辑关系，喜欢通过客观分析作决定评价。",
                        "情感（F）：以自己的主观价值作判断，欣赏支持他人，善于与他人合作，重视创造和谐的周围环境。");
                _sMbtiTypeScore.setShow(_pro.get(4), _pro.get(5), _tip.get(2));
                _array.add(_sMbtiTypeScore);
                endResult += _sMbtiTypeScore._type;
                _sMbtiTypeScore = new sMbtiTypeScore();
                _sMbtiTypeScore.parseFromMap(result, "J", "P", new int[]{11,13,14,16,17,20,21,22},
                        "判断（J）：喜欢做计划和决定，愿意进行管理和控制，希望生活井然有序。",
                        "知觉（P）：喜欢以自己的理解和信息作决策，保留事情有可能的余地，较灵活。");
                _sMbtiTypeScore.setShow(_pro.get(6), _pro.get(7), _tip.get(3));
                _array.add(_sMbtiTypeScore);
                endResult += _sMbtiTypeScore._type;
                Log.d("", "endResult=" + endResult);
                // For example, E, N, T and J winning gives "ENTJ", so refresh opens the asset
                // "ENTJ.json".
                refresh(endResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds one letter pair: which letter won, by how much, which bar to fill and which
     * description to show.
     */
    static class sMbtiTypeScore{

        /**
         * Bar percentage by level: 0→25, 1→50, 2→75, 3→100. The ranges passed in have eight
         * numbers, so four pairs, and the level never passes 3; the later entries are reached only
         * by longer ranges.
         */
        public static int[] per = new int[]{25,50,75,100,100,100,100,100};

        private String _type1;
        private String _type2;
        private int _score1;
        private int _score2;
        /**
         * Winning letter, read directly by initView to build the four-letter code.
         */
        public String _type;
        /**
         * The higher of the two scores; this is what gets matched against the ranges.
         */
        public int _score;
        private int[] _range;
        private String _tip1;
        private String _tip2;

        /**
         * Stays 0 when the score lies outside every range pair, so such a score shows as 25%.
         */
        public int _level = 0;
        /**
         * True only when the first letter scored strictly higher; chooses which of the two bars is
         * filled.
         */
        private boolean _isLeft = false;

        public String _tip;

        public sMbtiTypeScore(){

        }

        /**
         * A letter never chosen counts 0. With neither letter present, the object keeps its
         * defaults: null type and tip, level 0, second bar filled.
         */
        public void parseFromMap(Map<String, Integer> map, String type1, String type2, int[] range, String tip1, String tip2){
            if(map.containsKey(type1) || map.containsKey(type2)){
                parse(type1, map.containsKey(type1) ? map.get(type1) : 0, type2, map.containsKey(type2) ? map.get(type2) : 0, range, tip1,tip2);
            }
        }

        /**
         * Call after parseFromMap. Both bars get max 100; the winner's bar gets per[_level] and
         * the other 0. With E=15 against I=9 on the E/I ranges, the level is 1, so the left bar
         * shows 50 and the right bar 0.
         */
        public void setShow(ProgressBar pro1, ProgressBar pro2, TextView tip){
            pro1.setMax(100);
            pro2.setMax(100);
            tip.setText(_tip);
            // Guards the array index in case a longer range list produces a level beyond per.
            if(_level < per.length){
                if(_isLeft){
                    pro1.setProgress(per[_level]);
                    pro2.setProgress(0);
                }else{
                    pro1.setProgress(0);
                    pro2.setProgress(per[_level]);
                }
            }
        }

        private void parse(String type1, int score1, String type2, int score2, int[] range, String tip1, String tip2){
            _score1 = score1;
            _score2 = score2;
            _type1 = type1;
            _type2 = type2;
            _tip1 = tip1;
            _tip2 = tip2;
            _range = range;
            // The second letter is the default, so a tie goes to it: E=4 and I=4 gives "I" with
            // the right bar filled.
            _type = _type2;
            _tip = _tip2;
            _isLeft = false;
            if(_score1 > _score2){
                _type = _type1;
                _tip = _tip1;
                _isLeft = true;
            }
            _score = Math.max(_score1, _score2);
            // _range holds [min, max] pairs; the level is the index of the pair containing the score
            for(int i = 0;i < _range.length / 2;i++){
                if(i*2+1 >= _range.length){
                    break;
                }
                // With E/I ranges {11,13,14,16,17,19,20,21} and score 15: pair 0 [11,13] misses,
                // pair 1 [14,16] matches, so the level is 1. A score of 22 or 10 matches no pair
                // and leaves the level unchanged.
                if(_range[i*2] <= _score && _range[i*2+1] >= _score){
                    _level = i;
                    break;
                }
            }
        }
    }

    @BindView(R.id.title)
    TextView _headBarTitle;

    @BindView(R.id.scoreTitle1)
    TextView _scoreTitle1;

    @BindView(R.id.scoreTitle2)
    TextView _scoreTitle2;

    /**
     * Order matters: index k is the tip for the k-th pair in initView.
     */
    @BindViews({R.id.tip1, R.id.tip2, R.id.tip3, R.id.tip4})
    List<TextView> _tip;

    /**
     * Order matters: indexes 2k and 2k+1 are the left and right bars of the k-th pair.
     */
    @BindViews({R.id.pro1, R.id.pro2, R.id.pro3, R.id.pro4, R.id.pro5, R.id.pro6, R.id.pro7, R.id.pro8})
    List<ProgressBar> _pro;

    /**
     * For each of the three detail sections: xqShow is the part that is toggled, xqData receives
     * the notes from refreshNote, and btOpenXq is the icon that shows the state.
     */
    @BindView(R.id.xqShow1)
    LinearLayout _xqShow1;
    @BindView(R.id.xqData1)
    LinearLayout _xqData1;
    @BindView(R.id.btOpenXq1)
    ImageView _btOpenXq1;

    @BindView(R.id.xqShow2)
    LinearLayout _xqShow2;
    @BindView(R.id.xqData2)
    LinearLayout _xqData2;
    @BindView(R.id.btOpenXq2)
    ImageView _btOpenXq2;

    @BindView(R.id.xqShow3)
    LinearLayout _xqShow3;
    @BindView(R.id.xqData3)
    LinearLayout _xqData3;
    @BindView(R.id.btOpenXq3)
    ImageView _btOpenXq3;

    @OnClick({R.id.btBack})
    void onBack(){
        finish();
    }

    @OnClick({R.id.btOpenXq1, R.id.btShowXq1})
    void openDetail1(View v){
        // Flips between visible and GONE, and swaps the icon to match; btShowXq1 reaches the same
        // handler through the binding.
        if(_xqShow1.getVisibility() == View.VISIBLE){
            _xqShow1.setVisibility(View.GONE);
            _btOpenXq1.setImageResource(R.drawable.self_evaluation_bt4);
        }else{
            _xqShow1.setVisibility(View.VISIBLE);
            _btOpenXq1.setImageResource(R.drawable.self_evaluation_bt5);
        }
    }

    @OnClick({R.id.btOpenXq2, R.id.btShowXq2})
    void openDetail2(View v){
        if(_xqShow2.getVisibility() == View.VISIBLE){
            _xqShow2.setVisibility(View.GONE);
            _btOpenXq2.setImageResource(R.drawable.self_evaluation_bt4);
        }else{
            _xqShow2.setVisibility(View.VISIBLE);
            _btOpenXq2.setImageResource(R.drawable.self_evaluation_bt5);
        }
    }

    @OnClick({R.id.btOpenXq3, R.id.btShowXq3})
    void openDetail3(View v){
        if(_xqShow3.getVisibility() == View.VISIBLE){
            _xqShow3.setVisibility(View.GONE);
            _btOpenXq3.setImageResource(R.drawable.self_evaluation_bt4);
        }else{
            _xqShow3.setVisibility(View.VISIBLE);
            _btOpenXq3.setImageResource(R.drawable.self_evaluation_bt5);
        }
    }

    @OnClick({R.id.btRetest})
    void reTest(){
        // finish only requests closing, so the event below is still posted from this instance for
        // a subscriber elsewhere to handle.
        finish();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnReSelfEvaluation));
    }

    private void refresh(String endResult) {
        try {
            // A missing asset throws IOException, which is caught here, so the titles and detail
            // sections stay unfilled.
            InputStream is = getAssets().open(endResult+".json");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            while (true) {
                // readLine removes line breaks; the text is joined without separators before
                // parsing.
                String str = br.readLine();
                if (str != null) {
                    sb.append(str);
                } else {
                    break;
                }
            }
            br.close();
            isr.close();
            // getJSONArray throws when a node key is missing. Nodes already filled keep their
            // content, but the later ones are skipped.
            JSONObject json = new JSONObject(sb.toString());

            // Shows "name<nameChinese>", for example "A<B>" when name is "A" and nameChinese is
            // "B".
            _scoreTitle1.setText(String.format("%s<%s>", json.optString("name"), json.optString("nameChinese")));
            _scoreTitle2.setText(json.optString("tip"));

            refreshNote(json.getJSONArray("node1"), _xqData1);
            refreshNote(json.getJSONArray("node2"), _xqData2);
            refreshNote(json.getJSONArray("node3"), _xqData3);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void refreshNote(JSONArray jsonArray, LinearLayout _middle){
        // Clearing first lets a repeated call replace the notes instead of adding to them.
        _middle.removeAllViews();
        try {
            for(int i = 0;i < jsonArray.length();i++){
                // One item per array entry, inflated without a parent and then added to _middle;
                // an entry with no title or content shows an empty string.
                LinearLayout node = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_self_evaluation_result_mbti_note, null);
                TextView _noteTitle = node.findViewById(R.id.title);
                TextView _noteContent = node.findViewById(R.id.content);
                _noteTitle.setText(jsonArray.getJSONObject(i).optString("title"));
                _noteContent.setText(jsonArray.getJSONObject(i).optString("content"));
                _middle.addView(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
