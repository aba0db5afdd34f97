/*
 * Runs a shuffled multiple-choice questionnaire for one of three named tests and hands the tallied
 * result to a result screen. initView reads the test name and a JSON array of questions from the
 * intent, then reset, shuffle and check prepare and show the first question. check either loads
 * the next question through refreshOne or, past the last one, builds result JSON, starts the
 * matching result activity, stores the result through Tool.putEvaluationResult and finishes.
 * refreshOne reveals answers one by one through the Handler and _r, and onSubmitAnswer counts a
 * click only after all are visible.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelfEvaluationTest extends BaseActivity {
    /**
     * Running total for one type in the test that reports to ActivitySelfEvaluationResultHld; a
     * grown total replaces the entry rather than updating it.
     */
    static class sHldScoreInfo implements Comparable<sHldScoreInfo> {
        public sHldScoreInfo(String type, int score) {
            this._type = type;
            this._score = score;
        }

        public String _type;
        public int _score;

        // Sorts by score, highest first
        @Override
        public int compareTo(sHldScoreInfo o) {
            // Subtracting this from o puts higher scores first: comparing a 5 entry with an 8
            // entry gives 8 - 5 = 3, so the 8 sorts ahead; ties compare equal.
            return o._score - this._score;
        }
    }

    private static final int _eachAnswerShowDistanceTime = 50;
    TextView _headBarTitle;
    TextView _textTitle;
    ProgressBar _progress;
    TextView _textContent;
    List<TextView> _answer;
    List<RelativeLayout> _answerShow;
    private int _currentTestIndex = 0;
    /**
     * Parsed texts of the question on screen; _currentAnswerScore1 holds their integer scores and
     * _currentAnswerScore2 their type codes, both indexed like the answer buttons.
     */
    private List<String> _currentAnswer = new ArrayList<String>();
    private List<Integer> _currentAnswerScore1 = new ArrayList<Integer>();
    private Map<String, sHldScoreInfo> _hldScore = new HashMap<String, sHldScoreInfo>();
    private String _currentHldType;
    private List<String> _currentAnswerScore2 = new ArrayList<String>();
    private Map<String, Integer> _mbtiScore = new HashMap<String, Integer>();
    /**
     * Overwritten in initView for the test that reports to ActivitySelfEvaluationResultPress.
     */
    private int _pressMaxPoint = 80;
    private int _pressGetPoint = 0;

    private Handler _Handler = new Handler();
    private boolean _canClickAnswer = false;
    private int _currentShowAnswerIndex = 0;
    // Reveals the answers one after another; answering is allowed once all are shown
    private Runnable _r = new Runnable() {
        @Override
        public void run() {
            // Each run shows one more answer and reschedules itself; with four answers, runs at
            // about 50, 100, 150 and 200 ms show them and the run at 250 ms finds the index equal
            // to the size and enables clicks.
            if (_currentShowAnswerIndex < _currentAnswer.size()) {
                _answerShow.get(_currentShowAnswerIndex).setVisibility(View.VISIBLE);
                _Handler.postDelayed(this, _eachAnswerShowDistanceTime);
                _currentShowAnswerIndex++;
            } else {
                _canClickAnswer = true;
            }
        }
    };
    private JSONArray _data;
    private String _currentTestName;

    void onBack() {
        finish();
    }

    /**
     * Buttons bt1 to bt5 map in order to answer indexes 0 to 4; other ids are ignored.
     */
    void onClickAnswer(View view) {
        switch (view.getId()) {
        case R.id.bt1:
            onSubmitAnswer(0);
            break;
        case R.id.bt2:
            onSubmitAnswer(1);
            break;
        case R.id.bt3:
            onSubmitAnswer(2);
            break;
        case R.id.bt4:
            onSubmitAnswer(3);
            break;
        case R.id.bt5:
            onSubmitAnswer(4);
            break;
        }
    }

    private void onSubmitAnswer(int index) {
        // Clicks during the reveal are dropped; an index past the parsed answers scores nothing
        // but still advances to the next question.
        if (_canClickAnswer) {
            // The tally updated depends on the intent's test name, which must equal one of the
            // three literals exactly.
            if (_currentTestName.equals("\u970d\u5170\u5fb7\u6d4b\u8bd5") && index < _currentAnswerScore1.size()) {
                int score = _currentAnswerScore1.get(index);
                addHldScore(_currentHldType, score);
            } else if (_currentTestName.equals("MBTI\u6027\u683c\u6d4b\u8bd5") && index < _currentAnswerScore2.size()) {
                String type = _currentAnswerScore2.get(index);
                addMbtiScore(type);
            } else if (_currentTestName.equals("\u5fc3\u7406\u538b\u529b\u6d4b\u8bd5") && index < _currentAnswerScore1.size()) {
                _pressGetPoint += _currentAnswerScore1.get(index);
            }
            _currentTestIndex++;
            check();
        }
    }

    private void addHldScore(String type, int score) {
        // Empty types are ignored; otherwise the score adds to any earlier total, so a stored 3
        // plus an answer worth 2 is replaced by a new entry of 5.
        if (type.length() > 0) {
            if (_hldScore.containsKey(type)) {
                score += _hldScore.get(type)._score;
                _hldScore.remove(type);
            }
            Log.d("evaltest", "addHldScore: " + score + "  type=" + type);
            sHldScoreInfo newInfo = new sHldScoreInfo(type, score);
            _hldScore.put(type, newInfo);
        }
    }

    private void addMbtiScore(String type) {
        // Each chosen answer is one vote for its type code, so three picks of the same code leave
        // it at 3.
        if (type.length() > 0) {
            int score = 1;
            if (_mbtiScore.containsKey(type)) {
                score += _mbtiScore.get(type);
                _mbtiScore.remove(type);
            }
            Log.d("evaltest", "addMbtiScore: " + score + "  type=" + type);
            _mbtiScore.put(type, score);
        }
    }

    private void reset() {
        // Sizes the progress bar to the question count and clears the per-type totals; it runs
        // once from initView before the first question.
        _currentTestIndex = 0;
        _progress.setMax(_data.length());
        _hldScore.clear();
    }

    private void check() {
        // A malformed question entry is only logged, leaving the previous question on screen.
        if (_currentTestIndex < _data.length()) {
            JSONObject newTest = null;
            try {
                newTest = _data.getJSONObject(_currentTestIndex);
                refreshOne(newTest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (_currentTestName.equals("\u970d\u5170\u5fb7\u6d4b\u8bd5")) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultHld.class);
            // Copied into a list and sorted highest first, so the array reads like
            // [{"type":"A","score":9},{"type":"B","score":4}].
            List<sHldScoreInfo> sortedHldScore = new ArrayList<sHldScoreInfo>();
            for (Map.Entry<String, sHldScoreInfo> item : _hldScore.entrySet()) {
                sortedHldScore.add(item.getValue());
            }
            Collections.sort(sortedHldScore);
            JsonArray array = new JsonArray();
            for (int i = 0; i < sortedHldScore.size(); ++i) {
                JsonObject item = new JsonObject();
                item.addProperty("type", sortedHldScore.get(i)._type.toUpperCase());
                item.addProperty("score", sortedHldScore.get(i)._score);
                array.add(item);
            }
            // The result screen gets the test name under "type" and the JSON under "data"; the
            // same JSON is stored under the test name before finishing.
            intent.putExtra("type", _currentTestName);
            String str1 = array.toString();
            intent.putExtra("data", str1);
            startActivity(intent);
            Tool.putEvaluationResult(this, "\u970d\u5170\u5fb7\u6d4b\u8bd5", str1);
            finish();
        } else if (_currentTestName.equals("\u5fc3\u7406\u538b\u529b\u6d4b\u8bd5")) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultPress.class);
            intent.putExtra("type", _currentTestName);
            // Sends raw points with the maximum, e.g. {"getPoint":37,"maxPoint":80}, and leaves
            // any ratio to the receiver.
            JsonObject obj = new JsonObject();
            obj.addProperty("getPoint", _pressGetPoint);
            obj.addProperty("maxPoint", _pressMaxPoint);
            intent.putExtra("data", obj.toString());
            startActivity(intent);
            Tool.putEvaluationResult(this, "\u5fc3\u7406\u538b\u529b\u6d4b\u8bd5", obj.toString());
            finish();
        } else if (_currentTestName.equals("MBTI\u6027\u683c\u6d4b\u8bd5")) {
            Intent intent = new Intent(this, ActivitySelfEvaluationResultMbti.class);
            JsonArray array = new JsonArray();
            // Entries follow HashMap iteration order, so this array is unsorted.
            for (Map.Entry<String, Integer> entry : _mbtiScore.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("type", entry.getKey());
                item.addProperty("score", entry.getValue());
                array.add(item);
            }
            intent.putExtra("type", _currentTestName);
            String str1 = array.toString();
            intent.putExtra("data", str1);
            startActivity(intent);
            Tool.putEvaluationResult(this, "MBTI\u6027\u683c\u6d4b\u8bd5", str1);
            finish();
        }
    }

    private void refreshOne(JSONObject obj) {
        // Cancels a reveal still pending from the previous question so it cannot show stale slots
        // or unlock clicks early.
        _Handler.removeCallbacks(_r);
        String[] item = { "Answer", "Answer2", "Answer3", "Answer4", "Answer5" };
        List<String> allAnswer = new ArrayList<String>();
        // Up to five answer keys are read; missing or empty ones are skipped, so allAnswer keeps
        // only present answers in key order.
        for (int i = 0; i < 5; ++i) {
            String cuurentAnswer = obj.optString(item[i]);
            if (cuurentAnswer != null && cuurentAnswer.length() > 0) {
                allAnswer.add(cuurentAnswer);
            }
        }
        _currentAnswer.clear();
        _currentAnswerScore1.clear();
        _currentAnswerScore2.clear();
        // The number is 1-based and zero-padded: index 2 of 20 questions shows "03/20".
        _textTitle.setText(String.format("%02d/%d", _currentTestIndex + 1, _data.length()));
        _progress.setProgress(_currentTestIndex);
        _textContent.setText(obj.optString("Question"));
        int i;
        if (_currentTestName.equals("\u970d\u5170\u5fb7\u6d4b\u8bd5") || _currentTestName.equals("\u5fc3\u7406\u538b\u529b\u6d4b\u8bd5")) {
            if (_currentTestName.equals("\u970d\u5170\u5fb7\u6d4b\u8bd5")) {
                _currentHldType = obj.optString("Type").toUpperCase();
            }
            // Answers are "text_score"
            for (i = 0; i < allAnswer.size(); ++i) {
                // "Agree_3" gives text "Agree" and score 3; the second part must be an integer or
                // parseInt throws, and an entry without "_" is skipped. Each filled slot starts
                // hidden so _r can reveal it.
                String[] splitString = allAnswer.get(i).split("_");
                if (splitString != null && splitString.length >= 2) {
                    _currentAnswer.add(splitString[0]);
                    _currentAnswerScore1.add(Integer.parseInt(splitString[1]));
                    _answer.get(i).setText(splitString[0]);
                    _answerShow.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            // Answers are "text-type"
            for (i = 0; i < allAnswer.size(); ++i) {
                // "Yes-E" gives text "Yes" and type code "E"; an entry without "-" is skipped.
                String[] splitString = allAnswer.get(i).split("-");
                if (splitString != null && splitString.length >= 2) {
                    _currentAnswer.add(splitString[0]);
                    _currentAnswerScore2.add(splitString[1]);
                    _answer.get(i).setText(splitString[0]);
                    _answerShow.get(i).setVisibility(View.GONE);
                }
            }
        }
        // The loop above leaves i at the answer count, so this hides the unused slots: with three
        // answers, slots 3 and 4.
        for (; i < 5; ++i) {
            _answerShow.get(i).setVisibility(View.GONE);
        }
        _currentShowAnswerIndex = 0;
        _canClickAnswer = false;
        _Handler.postDelayed(_r, _eachAnswerShowDistanceTime);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_evaluation_test);
        ButterKnife.bind(this);
        // The title both labels the header and names the test, which selects parsing and scoring
        // everywhere else.
        String titleName = this.getIntent().getStringExtra("title");
        if (titleName != null && titleName.length() > 0) {
            _headBarTitle.setText(titleName);
            _currentTestName = titleName;
        }
        String testData = this.getIntent().getStringExtra("data");
        if (testData != null && testData.length() > 0) {
            try {
                _data = new JSONArray(testData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        _pressGetPoint = 0;
        // Four points per question, so 20 questions give 80.
        if (_currentTestName.equals("\u5fc3\u7406\u538b\u529b\u6d4b\u8bd5")) {
            _pressMaxPoint = 4 * _data.length();
        }
        // reset needs the parsed _data to size the progress bar; shuffle reorders before check
        // shows the first question.
        reset();
        shuffle();
        check();
    }

    private void shuffle() {
        // If reading an entry throws, _data keeps its original order, because it is replaced only
        // after every entry is copied and shuffled.
        List<JSONObject> allData = new ArrayList<JSONObject>();
        try {
            for (int i = 0; i < _data.length(); ++i) {
                allData.add(_data.getJSONObject(i));
            }
            Collections.shuffle(allData);
            _data = new JSONArray();
            for (int i = 0; i < allData.size(); ++i) {
                _data.put(allData.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
