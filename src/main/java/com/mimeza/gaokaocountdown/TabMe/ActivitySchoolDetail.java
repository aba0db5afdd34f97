/*
 * Shows one school's details across three tabs: general info, the majors the school offers grouped
 * by subject category, and admission score lines. The school code and a JSON summary arrive as
 * intent extras; initView requests the details and fills the header from the summary. Each tab's
 * data comes from its own Retrofit request through NetManager, and each request shows the loading
 * indicator and hides it on any response or failure. The major list is kept in static state
 * (sMajorGroup and _schoolOpenMajorMap), which the expandable rows read when clicked.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalRule;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySchoolDetail extends BaseActivity {
    @BindView(R.id.title)
    TextView _title;

    @BindView(R.id.name) TextView _name;
    @BindView(R.id.location) TextView _location;
    @BindView(R.id.flagzh) TextView _flagzh;
    @BindView(R.id.flagbk) TextView _flagbk;
    @BindView(R.id.flag211) ImageView _flag211;
    @BindView(R.id.flag985) ImageView _flag985;
    @BindView(R.id.icon) ImageView _icon;

    /**
     * _tab and _page are parallel lists: index i of each belongs to the same tab, in the order
     * given here, and onClickTabBt maps tab1..tab3 to indices 0..2 to match.
     */
    @BindViews({R.id.tab1, R.id.tab2, R.id.tab3})
    List<TextView> _tab;

    @BindViews({R.id.place1, R.id.place2, R.id.place3})
    List<LinearLayout> _page;

    @BindView(R.id.school_type) TextView _schoolType;
    @BindView(R.id.school_found_time) TextView _schoolFoundTime;
    @BindView(R.id.school_most_point) TextView _schoolMostPoint;
    @BindView(R.id.school_ysnum) TextView _schoolYsNum;
    @BindView(R.id.school_ssd) TextView _schoolSsd;
    @BindView(R.id.school_bsd) TextView _schoolBsd;

    @BindView(R.id.schoolDetailText)
    TextView _schoolDetailText;
    @BindView(R.id.school_url) TextView _schoolUrl;
    @BindView(R.id.school_tel) TextView _schoolTel;


    @BindView(R.id.tuition_standard)
    TextView _tuitionStandardText;

    @BindView(R.id.condition_of_lodging)
    TextView _conditionOfLodgingText;

    @BindView(R.id.spinner2_1)
    Spinner _spinnerPage2_1;

    @BindView(R.id.spinner2_2)
    Spinner _spinnerPage2_2;

    @BindView(R.id.scorenode)
    LinearLayout _scoreNode;


    /**
     * Plain text taken from the HTML fields in refeshDetailInfo; each stays null until a detail
     * response brings a non-empty value, and the view* click handlers pass it as "content" to
     * ActivityGoalRule.
     */
    String _detailTextSchoolInfo;
    String _detailTextPirce;
    String _detailTextEat;

    /**
     * Replaced in initView by the "SchoolCode" extra, so it is null if that extra is absent; the
     * major and score requests send it as is.
     */
    private String _schoolCode = "";
    private Net.reqUser.GoalSchoolItem _info = null;

    /**
     * -1 means no tab is shown yet, so the first showTabWithPageIndex call has no previous tab to
     * deselect.
     */
    private int _curentPageIndex = -1;
    /**
     * _bSendSchoolOpenMajor becomes true only when a major list arrives, so a failed major request
     * is sent again on the next visit to tab 1. _bSendGetSchoolScoreLine is set before the
     * request, so tab 2 requests scores only on its first visit; later reloads come from the
     * spinners.
     */
    private boolean _bSendSchoolOpenMajor = false;
    private boolean _bSendGetSchoolScoreLine = false;

    /**
     * Only the first element of ret_data is used to fill the detail page; a non-200 code, null
     * list or empty list leaves the detail views as they were.
     */
    protected void getSchoolDetailInfo(String schoolCode)
    {
        Tool.showLoading(this);
        Callback<Net.reqUser.BackSchoolDetailInfo> back = new Callback<Net.reqUser.BackSchoolDetailInfo>() {

            @Override
            public void onResponse(Call<Net.reqUser.BackSchoolDetailInfo> call, Response<Net.reqUser.BackSchoolDetailInfo> response) {
                Tool.hideLoading();
                if (200 == response.code())
                {
                    Net.reqUser.BackSchoolDetailInfo backData = response.body();
                    if (null != backData.ret_data && backData.ret_data.size() > 0)
                    {
                        refeshDetailInfo(backData.ret_data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSchoolDetailInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        };
        NetManager.getInstance().getSchoolDetailInfo(schoolCode, back);
    }




    /**
     * Requests the school's majors; on a 200 response with a non-null list, refreshMajorList
     * rebuilds tab 1 from it.
     */
    private void getSchoolMarjorInfo(String schoolCode)
    {
        Tool.showLoading(this);
        Callback<Net.reqUser.BackSchoolMarjor> back = new Callback<Net.reqUser.BackSchoolMarjor>()
        {

            @Override
            public void onResponse(Call<Net.reqUser.BackSchoolMarjor> call, Response<Net.reqUser.BackSchoolMarjor> response) {
                Tool.hideLoading();
                if (200 == response.code())
                {
                    Net.reqUser.BackSchoolMarjor backData = response.body();
                    if (null != backData.ret_data)
                    {
                        refreshMajorList(backData.ret_data);
                    }

                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSchoolMarjor> call, Throwable t) {
                Tool.hideLoading();
            }
        };
        NetManager.getInstance().getSchoolMajorInfo(schoolCode, back);
    }


    /**
     * Province and wenli are the texts of the two spinners' current selections, so both spinners
     * must already hold items; it is called by the spinner listener and on the first visit to tab
     * 2.
     */
    private void sendGetSchoolLqScore()
    {
        Net.reqUser.ReqSchoolScoreLine req = new Net.reqUser.ReqSchoolScoreLine();
        req.SchoolCode = this._schoolCode;
        req.wenli = _spinnerPage2_2.getSelectedItem().toString();
        req.Province = _spinnerPage2_1.getSelectedItem().toString();

        Tool.showLoading(this);
        Callback<Net.reqUser.BackSchoolScoreInfo> back = new Callback<Net.reqUser.BackSchoolScoreInfo>()
        {

            @Override
            public void onResponse(Call<Net.reqUser.BackSchoolScoreInfo> call, Response<Net.reqUser.BackSchoolScoreInfo> response) {
                Tool.hideLoading();
                if (200 == response.code())
                {
                    Net.reqUser.BackSchoolScoreInfo backData = response.body();
                    // ret_data goes through even when null; refreshSchoolLqScore then just empties
                    // the score list.
                    refreshSchoolLqScore(backData.ret_data);
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSchoolScoreInfo> call, Throwable t) {
                Tool.hideLoading();
            }
        };
        NetManager.getInstance().getSchoolScoreLine(req, back);
    }

    @OnClick(R.id.back) void onBack()
    {
        this.finish();
    }

    /**
     * The three view* handlers open ActivityGoalRule with a title and the matching stored text,
     * which is still null if the detail response has not filled it.
     */
    @OnClick(R.id.ico_up_xq) void viewDetail()
    {
        Intent intent= new Intent(ActivitySchoolDetail.this, ActivityGoalRule.class);
        intent.putExtra("content", _detailTextSchoolInfo);
        intent.putExtra("title", "学校详情");
        intent.putExtra("isHtml", true);
        ActivitySchoolDetail.this.startActivity(intent);
    }

    @OnClick(R.id.ico_up_sf) void viewTuitionStandard()
    {
        Intent intent= new Intent(ActivitySchoolDetail.this, ActivityGoalRule.class);
        intent.putExtra("content", _detailTextPirce);
        intent.putExtra("title", "收费标准");
        intent.putExtra("isHtml", true);
        ActivitySchoolDetail.this.startActivity(intent);
    }

    @OnClick(R.id.ico_up_sdtj) void viewConditionOfLodging()
    {
        Intent intent= new Intent(ActivitySchoolDetail.this, ActivityGoalRule.class);
        intent.putExtra("content", _detailTextEat);
        intent.putExtra("title", "食宿条件");
        intent.putExtra("isHtml", true);
        ActivitySchoolDetail.this.startActivity(intent);
    }

    /**
     * Each tab id maps to the index of that tab in _tab and _page; ids outside the three do
     * nothing.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    void onClickTabBt(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.tab1:
            {
                showTabWithPageIndex(0);
            }
            break;
            case R.id.tab2:
            {
                showTabWithPageIndex(1);
            }
            break;
            case R.id.tab3:
            {
                showTabWithPageIndex(2);
            }
            break;
        }
    }


    /**
     * Selecting the tab already shown, or an index out of range of either list, does nothing.
     * Example: with tab 0 shown, index 2 hides page 0 and restyles its tab, marks page 2 chosen,
     * and sends the score request if none was sent before.
     */
    private void showTabWithPageIndex(int index)
    {
        if (_curentPageIndex != index)
        {
            if (index >= 0 && index < _page.size() && index < _tab.size())
            {
                int last = _curentPageIndex;
                if (-1 != last)
                {
                    setTabPageChosed(last, false);
                }

                _curentPageIndex = index;
                setTabPageChosed(_curentPageIndex, true);

                // Page 1 (majors) loads lazily on its first successful visit rather than at
                // startup.
                if (_curentPageIndex == 1)
                {
                    if (!_bSendSchoolOpenMajor)
                    {
                        getSchoolMarjorInfo(_schoolCode);
                    }
                }
                if (2 == _curentPageIndex)
                {
                    if (!_bSendGetSchoolScoreLine)
                    {
                        _bSendGetSchoolScoreLine = true;
                        sendGetSchoolLqScore();
                    }
                }
            }
        }
    }

    /**
     * A chosen page is made visible with the com_bt_1 tab background; an unchosen one is removed
     * from layout (GONE) with com_bt_2. Out-of-range indices are ignored.
     */
    private void setTabPageChosed(int index, boolean chosed) {
        if (index >= 0 && index < _page.size() && index < _tab.size())
        {
            if (chosed)
            {
                _page.get(index).setVisibility(View.VISIBLE);
                _tab.get(index).setBackgroundResource(R.drawable.com_bt_1);
            }
            else
            {
                _page.get(index).setVisibility(View.GONE);
                _tab.get(index).setBackgroundResource(R.drawable.com_bt_2);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        this.setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(ActivitySchoolDetail.this);
        _schoolCode = getIntent().getStringExtra("SchoolCode");

        // Details are requested only for a non-null, non-empty school code.
        if (_schoolCode != null)
        {
            if (_schoolCode.length() >  0)
            {
                getSchoolDetailInfo(_schoolCode);
            }
        }

        // The header comes from the "info" JSON rather than the detail request; if parsing throws,
        // the exception is swallowed and the header keeps its layout defaults.
        String str = getIntent().getStringExtra("info");
        if (Tool.isStrOk(str))
        {
            Gson gson = new Gson();
            try{
                _info = gson.fromJson(str, Net.reqUser.GoalSchoolItem.class);
                refreshHeadInfo();
            }catch (Exception e)
            {

            }
        }

        // Tab 0 is shown before the spinners are set up, which works because only tabs 1 and 2
        // send requests.
        showTabWithPageIndex(0);

        // Every selection reported by either spinner sends a new score request built from both
        // spinners' current selections.
        AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sendGetSchoolLqScore();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        Tool.initSpinner(this, _spinnerPage2_1, getStringListFromArray(R.array.allProvince), selectedListener);
        Tool.initSpinner(this, _spinnerPage2_2, getStringListFromArray(R.array.allSubject), selectedListener);

        // For a logged-in user, the spinners are preset to the user's location and wenLi, so score
        // queries default to the user's own province and track.
        if (DataManager.getInstance().isLogin())
        {
            if (Tool.isStrOk(DataManager.getInstance().getUserInfo().location))
            {
                Tool.setSpinnerChosedString(_spinnerPage2_1, DataManager.getInstance().getUserInfo().location);
            }

            if (Tool.isStrOk(DataManager.getInstance().getUserInfo().wenLi))
            {
                Tool.setSpinnerChosedString(_spinnerPage2_2, DataManager.getInstance().getUserInfo().wenLi);
            }

        }
    }

    /**
     * Copies a string-array resource into a mutable list and removes the "所有" entry if present, so
     * it cannot be chosen in the spinners. Only its first occurrence is removed: ["所有", "A", "B"]
     * becomes ["A", "B"].
     */
    private ArrayList<String> getStringListFromArray(int str_id) {
        ArrayList<String> strings = new ArrayList<>();
        strings.addAll(Arrays.asList(getResources().getStringArray(str_id)));
        if (strings.contains("所有"))
        {
            strings.remove(strings.indexOf("所有"));
        }
        return strings;
    }

    /**
     * Fills the header from _info; it does nothing while _info is null. The badge loads through
     * Glide from a URL built by getFullUrlZx, with default_school_icon shown until then.
     */
    private void refreshHeadInfo()
    {
        if (_info != null)
        {
            _title.setText(_info.SchoolName);
            _name.setText(_info.SchoolName);

            Glide.with(this).load(NetManager.getInstance().getFullUrlZx(_info.SchoolBadge)).
                    apply(new RequestOptions().placeholder(R.drawable.default_school_icon)).
                    into(_icon);

            // Both level badges are reset to GONE first, so each is shown only when Levels
            // contains "211" or "985".
            _flag211.setVisibility(View.GONE);
            if (_info.Levels.contains("211"))
            {
                _flag211.setVisibility(View.VISIBLE);
            }

            _flag985.setVisibility(View.GONE);
            if (_info.Levels.contains("985"))
            {
                _flag985.setVisibility(View.VISIBLE);
            }

            // The type, degree and dependency labels are shown, trimmed, only when Tool.isStrOk
            // accepts the value; otherwise they are removed from the layout.
            if (Tool.isStrOk(_info.Type))
            {
                _flagzh.setVisibility(View.VISIBLE);
                _flagzh.setText(Tool.getOkStr(_info.Type).trim());
            }
            else
            {
                _flagzh.setVisibility(View.GONE);
            }

            if (Tool.isStrOk(_info.Degree))
            {
                _flagbk.setVisibility(View.VISIBLE);
                _flagbk.setText(Tool.getOkStr(_info.Degree).trim());
            }
            else
            {
                _flagbk.setVisibility(View.GONE);
            }

            if (Tool.isStrOk(_info.Dependency))
            {
                _location.setVisibility(View.VISIBLE);
                _location.setText(Tool.getOkStr(_info.Dependency).trim());
            }
            else
            {
                _location.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Rebuilds the majors tab. Marks the list as loaded, clears the static group registry and the
     * name-to-id map, then files each major under its xueketype group. Entries without a name or
     * type are skipped. One header row per group is then added to page 1.
     */
    private void refreshMajorList(List<Net.reqUser.SchoolMarjor> datas)
    {
        _bSendSchoolOpenMajor = true;
        // This context is kept statically for onClickGroup, which inflates rows outside any
        // activity method; the rows start ActivityMajorInfo from it, so it is the activity.
        sMajorGroup._context = this;
        sMajorGroup.clear();
        _schoolOpenMajorMap.clear();
        for (int i = 0; i < datas.size(); i++)
        {
            Net.reqUser.SchoolMarjor currentMajor = datas.get(i);
            if (Tool.isStrOk(currentMajor.major_name) && Tool.isStrOk(currentMajor.xueketype))
            {
                sMajorGroup.push(currentMajor.xueketype, currentMajor.major_name,currentMajor.year);
                // The map is keyed by major name alone, so the same name under two groups keeps
                // the id seen last; majors with id 0 or less get no entry and their rows open
                // nothing.
                if (currentMajor.id > 0)
                {
                    _schoolOpenMajorMap.put(currentMajor.major_name, currentMajor.id);
                }
            }
        }

        _page.get(1).removeAllViews();
        // Headers follow the HashMap's key order, not the order the server sent; each header's tag
        // carries its group name for the click handler.
        for (String account : sMajorGroup.sAllGroups.keySet()) {
            LinearLayout peopleView = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.schooldetail_point_item_title, null);
            View bt = peopleView.findViewById(R.id.bt);
            bt.setTag(account);
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sMajorGroup.onClickGroup(v.getTag().toString());
                }
            });

            sMajorGroup.pushView(account, peopleView);
            _page.get(1).addView(peopleView);
        }

    }


    /**
     * Shared between refreshMajorList, which fills it, and the static row click handlers in
     * sMajorGroup, which look up the clicked major's id here to open ActivityMajorInfo.
     */
    protected static Map<String,Integer> _schoolOpenMajorMap = new HashMap<>();
    /**
     * Static registry of major groups keyed by category name. Each instance holds the group's
     * distinct major names, a parallel list of years, its header view and whether it is expanded.
     * Use push for each major, then pushView for each header, and only then onClickGroup.
     */
    static class sMajorGroup {
        public static Context       _context;
        public static Map<String, sMajorGroup > sAllGroups = new HashMap<String, sMajorGroup >();
        public String                   _groupName;
        public ArrayList<String>       _data = new ArrayList<>();
        public ArrayList<String>       _year = new ArrayList<>();
        public LinearLayout             _view;
        public Boolean                 _openFlag;

        /**
         * The do-while(false) lets break skip a duplicate name, which keeps _data and _year the
         * same length with index i describing the same major. Example: pushing ("A", "x", "2019")
         * and then ("A", "x", "2020") keeps only year "2019" for x.
         */
        public static void push(String groupName, String marjorName, String yearStr)
        {
            do
            {
                if (!sAllGroups.containsKey(groupName))
                {
                    sAllGroups.put(groupName, new sMajorGroup(groupName));
                }
                ArrayList<String> namesdata = sAllGroups.get(groupName)._data;
                if (namesdata.contains(marjorName))
                {
                    break;
                }
                namesdata.add(marjorName);
                sAllGroups.get(groupName)._year.add(yearStr);
            }while (false);
        }

        /**
         * Attaches the header view, starts the group collapsed, and shows the group name with its
         * count of distinct majors; unknown group names are ignored.
         */
        public static void pushView(String groupName, LinearLayout view)
        {
            if (sAllGroups.containsKey(groupName))
            {
                sAllGroups.get(groupName)._view = view;
                sAllGroups.get(groupName)._openFlag = false;

                TextView t1 = view.findViewById(R.id.t1);
                t1.setText(groupName);
                TextView t2 = view.findViewById(R.id.t2);
                t2.setText("" +  sAllGroups.get(groupName)._data.size());
            }
        }

        /**
         * Toggles a group. Opening inflates one row per major into the header's content container
         * and switches the drop icon; closing removes those rows, so they are rebuilt on every
         * open. It relies on pushView having set _view and _openFlag and on _context being set.
         */
        public static void onClickGroup(String groupName)
        {
            if (sAllGroups.containsKey(groupName))
            {
                LinearLayout _content = sAllGroups.get(groupName)._view.findViewById(R.id.content);
                sAllGroups.get(groupName)._openFlag = !sAllGroups.get(groupName)._openFlag;
                if (sAllGroups.get(groupName)._openFlag)
                {
                    ArrayList<String> data = sAllGroups.get(groupName)._data;
                    for (int i = 0; i < data.size(); i++)
                    {
                        RelativeLayout _bt = (RelativeLayout) LayoutInflater.from(_context)
                                .inflate(R.layout.schooldetail_point_item, null);

                        TextView t1 = _bt.findViewById(R.id.t1);
                        t1.setText(data.get(i));

                        // Rows for which push got a null or empty year keep the layout's default
                        // t2 text.
                        String year = sAllGroups.get(groupName)._year.get(i);
                        if (null != year && year.length() > 0)
                        {
                            TextView t2 = _bt.findViewById(R.id.t2);
                            t2.setText(year);
                        }

                        View bt = _bt.findViewById(R.id.bt);
                        bt.setTag(data.get(i));
                        bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final  String majorName = v.getTag().toString();
                                Log.d("11", "onClick: " + majorName);
                                // Each row's tag is its major name; only names present in
                                // _schoolOpenMajorMap open ActivityMajorInfo, with the id and name
                                // as extras.
                                if (_schoolOpenMajorMap.containsKey(majorName))
                                {
                                    // 专业介绍
                                    final int MarjorID = _schoolOpenMajorMap.get(majorName);
                                    Intent intent= new Intent(v.getContext(), ActivityMajorInfo.class);
                                    intent.putExtra("id", MarjorID);
                                    intent.putExtra("name", majorName);
                                    v.getContext().startActivity(intent);
                                }

                            }
                        });

                        _content.addView(_bt);


                    }
                    ImageView pic = sAllGroups.get(groupName)._view.findViewById(R.id.pic1);
                    pic.setImageDrawable(_context.getResources().getDrawable(R.drawable.schooldetail_drop1_2));

                }
                else
                {
                    _content.removeAllViews();
                    ImageView pic = sAllGroups.get(groupName)._view.findViewById(R.id.pic1);
                    pic.setImageDrawable(_context.getResources().getDrawable(R.drawable.schooldetail_drop1_1));
                }
            }
        }

        public static void clear()
        {
            sAllGroups.clear();
        }

        public sMajorGroup(String groupName)
        {
            _groupName = groupName;
        }
    }

    /**
     * Fills the detail page; each text field that is null or empty leaves its view unchanged.
     */
    private void refeshDetailInfo(Net.reqUser.SchoolDetailInfo info)
    {


        String str = info.Nature;

        if (str != null && str.length() > 0)
        {
            // "公办" maps to the public label; any other non-empty Nature value maps to the private
            // label.
            if (str.equals("公办"))
            {
                _schoolType.setText("公立大学");
            }
            else
            {
                _schoolType.setText("私立大学");
            }
        }
        str = info.CreateYear;
        if (str != null && str.length() > 0)
        {
            _schoolFoundTime.setText(str);
        }

        // Appending "" turns each numeric field into a non-empty string, so these four checks
        // always pass and the views are always set.
        str = info.Impo_number + "";
        if (null != str && str.length() > 0)
        {
            _schoolMostPoint.setText(str);
        }


        str = info.Acad_number + "";
        if (null != str && str.length() > 0)
        {
            _schoolYsNum.setText(str);
        }

        str = info.MasterDegree + "";
        if (null != str && str.length() > 0)
        {
            _schoolSsd.setText(str);
        }

        str = info.DoctoralDegree + "";
        if (str != null && str.length() > 0)
        {
            _schoolBsd.setText(str);
        }

        str = info.CampusIntroduction;
        if (null != str && str.length() > 0)
        {
            // The HTML is parsed to plain text, which is stored for the view* handlers, and that
            // text is parsed again for display in the preview.
            _detailTextSchoolInfo = Html.fromHtml(str).toString();
             _schoolDetailText.setText(Html.fromHtml(_detailTextSchoolInfo));

        }

        str = info.ChargeStandard;
        if (null != str && str.length() > 0)
        {
            _detailTextPirce = Html.fromHtml(str).toString();
            _tuitionStandardText.setText(Html.fromHtml(_detailTextPirce));
        }

        str = info.Conditions;
        if (null != str && str.length() > 0)
        {
            _detailTextEat = Html.fromHtml(str).toString();
            _conditionOfLodgingText.setText(Html.fromHtml(_detailTextEat));
        }
        // The URL is shown underlined and also stored as the view's tag, which the click handler
        // reads back.
        str = info.Url;
        if (str != null && str.length() > 0)
        {
            _schoolUrl.setText(str);
            _schoolUrl.setTag(str);
            _schoolUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            _schoolUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString();
                    if (tag != null && tag.length() > 0)
                    {
                    }
                }
            });
        }
        str = info.Tel;
        if (null != str && str.length() > 0)
        {
            _schoolTel.setText(str);
        }

    }

    /**
     * Builds a grey, parenthesized rank suffix in HTML for a digits-only string that parses to
     * more than zero; anything else gives "". Example: "153" gives "<font
     * color='#696969'>(153)</font>", while "0", "" and "12a" give "".
     */
    private static String formatRankStr(String str)
    {
        String ret = "";
        if (str.matches("\\d+"))
        {
            int n = Integer.parseInt(str);
            if (n > 0)
            {
                ret = "<font color='#696969'>(" + n + ")</font>";
            }
        }
        return ret;
    }

    /**
     * Replaces the score list with one row per entry, in list order; a null or empty list leaves
     * it empty.
     */
    private void refreshSchoolLqScore(ArrayList<Net.reqUser.SchoolScoreInfo> datas)
    {
        _scoreNode.removeAllViews();
        if (datas != null && datas.size() > 0)
        {
            for (int i = 0; i < datas.size(); i++)
            {
                LinearLayout node = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_score_line, null );
                TextView year = (TextView) node.findViewById(R.id.year);
                TextView min = (TextView) node.findViewById(R.id.min);
                TextView avg = (TextView) node.findViewById(R.id.avg);
                TextView pici = (TextView) node.findViewById(R.id.pici);
                Net.reqUser.SchoolScoreInfo info = datas.get(i);
                year.setText(info.Year);

                // min and avg go through Html.fromHtml so that formatRankStr's font tag renders as
                // grey text after the score.
                min.setText(Html.fromHtml(info.min + formatRankStr(info.min_rank)));
                avg.setText(Html.fromHtml(info.avg + formatRankStr(info.avg_rank)));
                pici.setText(info.batch);
                _scoreNode.addView(node);
            }
        }
    }
}
