/*
 * Edits one score record, either a goal score or an exam score, and sends it to the server as a
 * create, modify or delete request. initView fills the form from a JSON record passed in the
 * "data" extra, which sets _eid and may show the delete button. Without a record, it uses a
 * subject list kept in the "scoreList" preferences, or a default list. refreshWithSubjectList
 * builds one row per subject and keeps _mScoreShow (name to score field) and _subjectNames
 * (display order) in step, while _mScore keeps entered numbers across rebuilds. The subject editor
 * opens with request code 999, and its "&"-joined result comes back through onActivityResult into
 * refresh.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.MyHistoryScore;
import com.mimeza.gaokaocountdown.Bean.MyNowScore;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCreateScore extends BaseActivity {

    /**
     * Delete button; initView hides it, and refreshWithGoalInfo shows it only for a loaded exam
     * record (type other than 1).
     */
    View _btDelete;

    /**
     * Container for the exam-only fields; it is hidden whenever the screen is in goal-score mode.
     */
    View _historyNode;

    Spinner _spinnerGrade;

    EditText _name;

    EditText _time;

    EditText _rank;

    LinearLayout _subjectNode;

    TextView _title;

    /**
     * Last known score per subject name; it is never cleared here, so values reappear when rows
     * are rebuilt for a changed subject list.
     */
    private Map<String , Integer> _mScore  = new HashMap<>();
    /**
     * Score input field of each subject currently shown, keyed by name; refreshWithSubjectList
     * clears and refills it.
     */
    private Map<String , TextView> _mScoreShow  = new HashMap<>();
    /**
     * Shown subjects in display order, which also fixes the order of the JSON array sent to the
     * server.
     */
    private List<String> _subjectNames = new ArrayList<>();
    /**
     * Server id of the record being edited; it stays -1 for a new record, and save sends a modify
     * request only when it is above 0.
     */
    private int _eid = -1;
    /**
     * True in goal-score mode; set from the "isGoalScore" extra, or by refreshWithGoalInfo when
     * the loaded record has type 1.
     */
    private boolean _bGoalScore = false;

    /**
     * Deletes record _eid of the logged-in user. On HTTP 200 it shows the server message and
     * closes the screen only if ret_success is true; other codes and failures just hide the
     * loading dialog.
     */
    private void sendDelScore()
    {
        Tool.showLoading(this);
        NetManager.getInstance().delScore(DataManager.getInstance().getUserInfo().uid, _eid, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code())
                {
                    Net.back body = response.body();
                    Tool.Tip(body.ret_msg , ActivityCreateScore.this);
                    if (body.ret_success)
                    {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Validates the form, then creates a new record or modifies the loaded one; each failed check
     * shows a tip and returns before any request is sent.
     */
    private void save()
    {
        if (!DataManager.getInstance().isLogin())
        {
            Tool.wantUserToRegist(this);
            return;
        }
        // 1 = goal score, 2 = exam score
        int gradeGap = 2;
        String examName = Tool.getOkStr(_name.getText().toString());
        if (_bGoalScore)
            gradeGap = 1;
        String strDate = Tool.getOkStr(_time.getText().toString());
        String scores = getAllSubjectNameAndPoint();
        if (!Tool.isStrOk(scores))
        {
            Tool.Tip("至少有1门科目！" , this);
            return;
        }
        // Caps the row count at 15, counted from the shown fields rather than from the JSON.
        if (_mScoreShow.size() > 15)
        {
            Tool.Tip("最多15门科目！" , this);
            return;
        }

        // An empty or non-numeric rank falls back to 0.
        int rank = Tool.getOkInt(_rank.getText().toString() , 0);
        // Only exam records need a name and a date that parses as yyyy-MM-dd; the raw field text
        // is parsed, not the strDate already read.
        if (!_bGoalScore)
        {
            if (examName.length() <= 0)
            {
                Tool.Tip("请输入考试名称！" ,this);
                return;
            }
            long timeStamp = -1;
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sdf.parse(_time.getText().toString());
                timeStamp = date.getTime();
            }catch (Exception x){}

            // An unparseable date leaves timeStamp at -1, and a date before 1970 gives negative
            // millis, so both are rejected here.
            if (timeStamp < 0)
            {
                Tool.Tip("请输入正确的考试时间！",this);
                return;
            }
        }
        else
        {
            // Goal scores ignore the name and date fields; today's date and a fixed name are sent
            // instead.
            try
            {
                 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                strDate = sdf.format(new Date(System.currentTimeMillis()));
                 examName = "理想成绩";
            }
             catch (Exception x){}
        }

        // A positive _eid means a loaded record, so the request carries the eid and goes to
        // modifyScore; otherwise createScore is called without one.
        if (_eid > 0)
        {
            Net.reqUser.ReqCreateScore data = new Net.reqUser.ReqCreateScore();
            data.eid = _eid;
            data.examname = examName;
            data.examdate = strDate;
            data.rank = "" + rank;
            data.grade = _spinnerGrade.getSelectedItem().toString();
            data.uid = DataManager.getInstance().getUserInfo().uid;
            data.subscore = scores;
            data.type = gradeGap;
            Tool.showLoading(this);
            NetManager.getInstance().modifyScore(data, new Callback<Net.back>() {
                @Override
                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                    Tool.hideLoading();
                    if (200 == response.code())
                    {
                        Net.back body = response.body();
                        Tool.Tip(body.ret_msg , ActivityCreateScore.this);
                        if (body.ret_success)
                        {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.back> call, Throwable t) {
                    Tool.hideLoading();
                }
            });
        }
        else
        {
            Net.reqUser.ReqCreateScore data = new Net.reqUser.ReqCreateScore();

            data.examname = examName;
            data.examdate = strDate;
            data.rank = "" + rank;
            data.grade = _spinnerGrade.getSelectedItem().toString();
            data.uid = DataManager.getInstance().getUserInfo().uid;
            data.subscore = scores;
            data.type = gradeGap;
            Tool.showLoading(this);
            NetManager.getInstance().createScore(data, new Callback<Net.back>() {
                @Override
                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                    Tool.hideLoading();
                    if (200 == response.code())
                    {
                        Net.back body = response.body();
                        Tool.Tip(body.ret_msg , ActivityCreateScore.this);
                        if (body.ret_success)
                        {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Net.back> call, Throwable t) {
                    Tool.hideLoading();
                }
            });
        }
    }

    /**
     * Saves typed values into _mScore first so they survive the row rebuild that follows the
     * editor's result. It then passes the current names as an "&"-joined "list" extra; request
     * code 999 is what onActivityResult checks.
     */
    public void onViewClicked() {
        saveScore();
        Intent i = new Intent(this , ActivityCreateScoreSubject.class);
        String str = getAllSubjectName();
        i.putExtra("list" , str);
        startActivityForResult(i , 999);
    }

    public void del()
    {
        sendDelScore();
    }

    /**
     * Back closes without saving; the right-hand button runs save.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btRight:
                save();
                break;
        }
    }
    /**
     * Order matters here: _bGoalScore is read before the record is parsed so a loaded type-1
     * record can still switch to goal mode, and delete is hidden before refreshWithGoalInfo may
     * show it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_score);
        ButterKnife.bind(this);
        Tool.initSpinner(this, _spinnerGrade, Tool.getStringListFromArray(getResources(), R.array.grade), new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        _bGoalScore = getIntent().getBooleanExtra("isGoalScore" , false);
        if (_bGoalScore)
            _historyNode.setVisibility(View.GONE);

        // Malformed JSON is swallowed, leaving data null, so the form falls back to a blank new
        // record.
        MyHistoryScore.RetDataBean data = null;
        try {
            String str = getIntent().getStringExtra("data");
            if (Tool.isStrOk(str)) {
                Gson gson = new Gson();
                data = gson.fromJson(str, MyHistoryScore.RetDataBean.class);
            }
        }
        catch (Exception x){}
        this._btDelete.setVisibility(View.GONE);
        if (data != null)
        {
            refreshWithGoalInfo(data);
        }
        else
        {

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = sdf.format(new Date(System.currentTimeMillis()));
                _time.setText(strDate);
            }
            catch (Exception x){}



            // A list saved by the subject editor under "list" overrides every default. Otherwise
            // the four-subject default changes its last subject when the user's wenLi contains the
            // given character, and becomes the nine-subject list when the computed grade is
            // neither of the two listed values.
            SharedPreferences sp = getSharedPreferences("scoreList", 0);
            String scoreList ="语文&数学&英语&理综";
            if (DataManager.getInstance().isLogin())
            {
                if (DataManager.getInstance().getUserInfo().wenLi.contains("文"))
                    scoreList = "语文&数学&英语&文综";
                String grade = Tool.getGrade(DataManager.getInstance().getUserInfo().grade + "", DataManager.getInstance().getConfig().gaoKaoYear + "");
                if (!(grade.equals("高三") || grade.equals("高二")))
                    scoreList = "语文&数学&英语&物理&化学&生物&地理&历史&政治";
            }

            String str = sp.getString("list", scoreList);

            refresh(str);
        }
        // For logged-in users this runs after a record is loaded, so the computed grade overrides
        // the grade taken from the record.
        if (DataManager.getInstance().isLogin())
        {
            String strGrade = Tool.getGrade(DataManager.getInstance().getUserInfo().grade + "", DataManager.getInstance().getConfig().gaoKaoYear + "");
            if (Tool.isStrOk(strGrade))
                Tool.setSpinnerChosedString(this._spinnerGrade , strGrade);
        }

        if (_bGoalScore)
        {
            this._title.setText("理想成绩");
        }
    }

    /**
     * Builds the subject JSON in _subjectNames order, with an unparsable score sent as 0; for
     * example, subjects A and B with fields "90" and "" give
     * [{"SubName":"A","Score":90},{"SubName":"B","Score":0}].
     */
    private String getAllSubjectNameAndPoint()
    {
        String ret = "";
        try {
            JsonArray array = new JsonArray();
            for (int i = 0; i < this._subjectNames.size(); ++ i)
            {
                JsonObject sub = null;
                if (this._mScoreShow.containsKey(this._subjectNames.get(i)))
                {
                    int nScore = Tool.getOkInt(this._mScoreShow.get(this._subjectNames.get(i)).getText().toString() , 0);
                    sub = new JsonObject();
                    sub.addProperty("SubName" , this._subjectNames.get(i));
                    sub.addProperty("Score" , nScore);
                    array.add(sub);
                }
                // stays empty when there are no subjects
                ret = new Gson().toJson(array);
            }
        }
        catch (Exception x)
        {

        }
        return ret;
    }

    /**
     * Joins names with a trailing separator, for example A and B give "A&B&"; both readers of this
     * string skip empty pieces.
     */
    private String getAllSubjectName()
    {
        String ret = "";
        try {
            for (int i = 0; i < this._subjectNames.size(); ++ i)
            {
                ret += this._subjectNames.get(i) + "&";
            }
        }
        catch (Exception x)
        {

        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("11" , "requestCode" + requestCode);
        // Only a confirmed editor result is applied; leaving the editor with back sets no result
        // and keeps the current rows.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            String str = data.getStringExtra("str");
            if (str != null)
                refresh(str);
        }
    }

    /**
     * Splits on "&" and drops empty pieces, for example "A&&B&" becomes [A, B], before rebuilding
     * the rows.
     */
    private void refresh(String str)
    {
        String[] as = str.split("&");
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < as.length; ++ i)
        {
            if (Tool.isStrOk(as[i]))
                list1.add(as[i]);
        }
        refreshWithSubjectList(list1);
    }

    /**
     * Loads a server record into the form. Type 1 switches to goal mode, and any other type fills
     * the exam fields and shows delete. Rank is shown only when above 0, and the scores go into
     * _mScore before the rows are rebuilt so each field is prefilled.
     */
    private void refreshWithGoalInfo(MyHistoryScore.RetDataBean data)
    {
        _mScoreShow.clear();
        _subjectNames.clear();
        this._eid = data.getEid();
        if (1 == data.getType())
        {
            this._historyNode.setVisibility(View.GONE);
            _bGoalScore = true;
            this._title.setText("理想成绩");
        }
        else
        {
            this._btDelete.setVisibility(View.VISIBLE);
            Tool.setSpinnerChosedString(this._spinnerGrade , data.getGrade());
            Tool.setEditText(_name , data.getExamName());
            this._time.setText(Tool.parserServerTimeWithFormat(data.getExamDate() , "yyyy-MM-dd"));
        }
        int nRank = Tool.getOkInt(data.getExamRank());
        if (nRank > 0)
            this._rank.setText(nRank + "");

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < data.getSub_score().size(); ++ i)
        {
            MyNowScore.RetDataBean.ScoreBean b = data.getSub_score().get(i);
            this._mScore.put(b.getSubName() , Tool.getOkInt(b.getScore()));
            this._subjectNames.add(b.getSubName());
            list1.add(b.getSubName());
        }
        refreshWithSubjectList(list1);
    }
    /**
     * Copies typed scores into _mScore, but only positive ones; a field that was emptied or set to
     * 0 keeps the earlier stored value.
     */
    private void saveScore()
    {
        Set<String> allKey = _mScoreShow.keySet();
        Iterator<String> i1 = allKey.iterator();
        while (i1.hasNext())
        {
            String key = i1.next();
            int nScore = Tool.getOkInt(_mScoreShow.get(key).getText().toString() , -1);
            if (nScore > 0)
                this._mScore.put(key , nScore);
        }
    }
    /**
     * Rebuilds every row from subs, each row using the y70 dimension as its height. A repeated
     * name gets two rows, but _mScoreShow keeps only the last field, so both JSON entries read
     * that field.
     */
    private void refreshWithSubjectList(List<String> subs)
    {
        this._subjectNode.removeAllViews();
        this._mScoreShow.clear();
        this._subjectNames.clear();
        for (int i = 0; i < subs.size(); ++ i) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_score_manager_create_line, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.y70));
            this._subjectNode.addView(view, params);
            TextView tvSubject = (TextView) view.findViewById(R.id.subjectName);
            EditText pointEdit = (EditText) view.findViewById(R.id.point);
            this._mScoreShow.put(subs.get(i) , pointEdit);
            this._subjectNames.add(subs.get(i));
            if (this._mScore.containsKey(subs.get(i)))
                pointEdit.setText("" + this._mScore.get(subs.get(i)));
            tvSubject.setText(subs.get(i));
        }
    }
}
