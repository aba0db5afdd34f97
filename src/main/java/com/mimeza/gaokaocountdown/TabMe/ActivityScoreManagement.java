/*
 * Shows a logged-in user's goal score, a table comparing the goal with the last exam, a line chart
 * of exam totals against the goal, and one history panel per grade, on two pager pages. onResume
 * first redraws from the fields it already holds, then starts getNow and getHistory. Their
 * callbacks fill _nowListInfo, _goalScore and _history, then call refresh and refreshHistory
 * again. refresh sets _goalScoreSubjectNames, which refreshHistory then uses to total each charted
 * exam. Both redraw methods use the views that initView looks up, so they assume initView has
 * already run.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.MyHistoryScore;
import com.mimeza.gaokaocountdown.Bean.MyNowScore;
import com.mimeza.gaokaocountdown.Bean.ScoreDif;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercity;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.ScoreHistoryViewer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityScoreManagement extends BaseActivity {

    /**
     * Package-private so ActivityScoreManagement_ViewBinding can assign this and _viewPager
     * directly from the layout.
     */
    TabLayout _tabLayout;
    ViewPager _viewPager;
    private List<MyScorePage> _listViews = new ArrayList<>();

    /**
     * -1 means no goal is known yet; refresh shows the unset text for any value of 0 or below.
     */
    private int _goalScore = -1;
    /**
     * Set once the first now-score entry carries a new exam. onViewClicked passes its negation as
     * "isGoalScore", so that button opens the create screen in goal mode only until a goal exists.
     */
    private boolean _bInputGoalScore = false;
    private TextView _goalScoolName;

    //现在-----------------------------------------------------------------------------------------
    private LinearLayout _scoreCompareNode;
    private TextView _goalScoreText;
    private LinearLayout _scoreList;
    /**
     * refresh reads index 0 as the goal (its new exam) and index 1 as the last real exam (its past
     * exam).
     */
    private List<MyNowScore.RetDataBean> _nowListInfo = new ArrayList<>();

    private LinearLayout _scoreChartNode;
    private LineChart _lineChart;
    /**
     * X-axis labels in chart order, rebuilt by refreshHistory and read back by index in the axis
     * formatter.
     */
    private ArrayList<String> _nowChartExamNames = new ArrayList<>();

    //历史-----------------------------------------------------------------------------------------
    private LinearLayout _histroyPageList;
    /**
     * Grade-keyed history; each successful history response is pushed into it.
     */
    private ScoreDif.ScoreHistory _history = new ScoreDif.ScoreHistory();
    private View _noData;

    /**
     * Subjects that count toward a total. It stays empty until refresh has compared two exams, and
     * both the table and the chart total with it.
     */
    private List<String> _goalScoreSubjectNames = new ArrayList<>();

    void onClickRight(){
        finish();
    }

    /**
     * Does nothing when not logged in. The loading indicator is hidden on every outcome. On HTTP
     * 200, non-empty data is pushed into _history. The history page is redrawn even when the list
     * is empty. On failure only the indicator is hidden.
     */
    protected void getHistory(){
        if( !DataManager.getInstance().isLogin()){
            return;
        }

        Tool.showLoading(this);
        NetManager.getInstance().getHistoryScore(
                DataManager.getInstance().getUserInfo().uid,
                new Callback<MyHistoryScore>() {
                    @Override
                    public void onResponse(Call<MyHistoryScore> call, Response<MyHistoryScore> response) {
                        Tool.hideLoading();
                        if( 200 == response.code() ){
                            MyHistoryScore info = response.body();
                            if( info.getRet_data() != null && info.getRet_data().size() > 0 ){
                                _history.push( info.getRet_data() );
                            }
                            refreshHistory();
                        }
                    }

                    @Override
                    public void onFailure(Call<MyHistoryScore> call, Throwable t) {
                        Tool.hideLoading();
                    }
                }
        );
    }

    /**
     * Does nothing when not logged in. On HTTP 200 with non-null data, the list replaces
     * _nowListInfo only if it holds at least one non-null entry. If entry 0 has a new exam, its
     * total becomes _goalScore and the goal is marked as entered.
     */
    protected void getNow(){
        if( !DataManager.getInstance().isLogin()){
            return;
        }

        Tool.showLoading(this);
        NetManager.getInstance().getNowScore(
                DataManager.getInstance().getUserInfo().uid,
                new Callback<MyNowScore>() {
                    @Override
                    public void onResponse(Call<MyNowScore> call, Response<MyNowScore> response) {
                        Tool.hideLoading();
                        if( 200 == response.code() ){
                            MyNowScore info = response.body();
                            if( info.getRet_data() != null ){
                                if( getListLen(info.getRet_data()) >= 1 ){
                                    // The goal total is found by pushing the parsed new exam into
                                    // a fresh ScoreDif, then summing the item stored under that
                                    // exam's name.
                                    ScoreDif scoreDif = new ScoreDif();
                                    _nowListInfo = info.getRet_data();
                                    if( _nowListInfo.get(0) != null && _nowListInfo.get(0).getNew_exam() != null ){
                                        _bInputGoalScore = true;
                                        String examName = _nowListInfo.get(0).getNew_exam().getExamName();
                                        scoreDif.push( _nowListInfo.get(0).parseNew() );
                                        _goalScore = ScoreDif.getTotalPoint( scoreDif.get(examName) );
                                    }
                                }
                                else if( getListLen(info.getRet_data()) >= 2 ){
                                    _nowListInfo = info.getRet_data();
                                }

                                // Both redraws run whenever the data is non-null. If every entry
                                // was null, _nowListInfo keeps its previous contents.
                                refresh();
                                refreshHistory();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyNowScore> call, Throwable t) {
                        Tool.hideLoading();
                    }
                }
        );
    }

    public void onViewClicked() {
        Intent intent = new Intent(this, ActivityCreateScore.class);
        intent.putExtra("isGoalScore", !_bInputGoalScore );
        startActivity(intent);
    }

    /**
     * Counts the non-null entries, so [a, null, b] gives 2. The list itself must be non-null; each
     * caller checks this first.
     */
    private int getListLen( List<MyNowScore.RetDataBean> list ){
        int int_len = 0;
        for( int iNowSco = 0;  iNowSco < list.size(); iNowSco++ ){
            if( list.get(iNowSco) == null ){
                continue;
            }
            int_len++;
        }

        return int_len;
    }

    /**
     * Hides the chart and the grade list first, so every early return leaves them hidden. The
     * no-data view shows when there are fewer than two non-null now entries, no history, or no
     * usable high-grade name. Only the grade returned by getHighGradeName is charted.
     */
    private void refreshHistory(){
        _scoreChartNode.setVisibility( View.GONE );
        _histroyPageList.setVisibility( View.GONE );

        if( _nowListInfo == null || getListLen(_nowListInfo) < 2 ||
            _history == null || _history.getSize() <= 0 ||
            !Tool.isStrOk(_history.getHighGradeName()))
        {
            _noData.setVisibility( View.VISIBLE );
            return;
        }

        _noData.setVisibility( View.GONE );

        //折线图
        String higName = _history.getHighGradeName();
        ScoreDif dif = _history.getScore( higName );

        // If that grade has no subjects, the method returns with the no-data view already hidden
        // and the chart hidden, so the page is left blank.
        if( dif == null || dif.getSubjectNames() == null || dif.getSubjectNames().size() <= 0 ){
            return;
        }

        _scoreChartNode.setVisibility( View.VISIBLE );
        _histroyPageList.setVisibility( View.VISIBLE );

        List<Entry> scoresTotal = new ArrayList<>();
        List<Entry> scoresGoal = new ArrayList<>();
        _nowChartExamNames.clear();

        List<String> mList = dif.getAllExamNames();
        int index = 0;
        // Walks the exam names from last to first while the x index counts up. Names [A, B, C]
        // become points 0:C, 1:B, 2:A, and the labels list is filled in the same order.
        for(int indexExame = mList.size() - 1; indexExame >= 0; indexExame-- ){
            ScoreDif.ScoreDifItem item = dif.getScoreItem( mList.get( indexExame ) );
            if( item == null ){
                continue;
            }

            // Each total sums only _goalScoreSubjectNames, so the chart matches the comparison
            // table. The goal line is flat at _goalScore, which is -1 until a goal is known.
            scoresTotal.add( new Entry( index, item.getGoalTotal( _goalScoreSubjectNames )));
            scoresGoal.add( new Entry( index, _goalScore ));

            _nowChartExamNames.add( mList.get(indexExame) );
            index++;
        }

        LineDataSet set1 = new LineDataSet(scoresTotal, "总分");
        LineDataSet set2 = new LineDataSet(scoresGoal, "理想成绩");

        set1.setValueTextSize( 14 );
        set1.setColor( getResources().getColor(R.color.green) );
        set2.setValueTextSize( 14 );
        set2.setColor( getResources().getColor(R.color.fontRed) );

        List<ILineDataSet> retList = new ArrayList<>();
        retList.add(set1);
        retList.add(set2);

        LineData lineData = new LineData(retList);
        _lineChart.setData( lineData );
        _lineChart.invalidate();

        _lineChart.setScaleEnabled( false ); //禁止缩放
        _lineChart.setDragEnabled( false );  //禁止拖动
        Description desc = new Description();
        desc.setEnabled( false );
        _lineChart.setDescription( desc );

        YAxis leftAxis = _lineChart.getAxis(YAxis.AxisDependency.LEFT);
        leftAxis.setLabelCount( 4 );
        leftAxis.setTextSize( 14 );
        leftAxis.setTextColor( getResources().getColor(R.color.fontLightGray) );

        YAxis rightAxis = _lineChart.getAxis(YAxis.AxisDependency.RIGHT);
        rightAxis.setLabelCount( 4 );
        rightAxis.setTextSize( 14 );
        rightAxis.setTextColor( getResources().getColor(R.color.fontLightGray) );

        Legend legend = _lineChart.getLegend();
        legend.setDrawInside( false  );
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment( Legend.LegendHorizontalAlignment.LEFT );
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize( 14 );

        legend.setWordWrapEnabled(true);

        XAxis xAxis = _lineChart.getXAxis();
        xAxis.setPosition( XAxis.XAxisPosition.BOTTOM );
        xAxis.setLabelRotationAngle( 10 );
        xAxis.setDrawGridLines( false );
        xAxis.setTextSize( 16 );

        _lineChart.setExtraOffsets( 0, 0, 0, 5 );
        // Forcing the count to the number of exams gives one evenly spaced label per point; three
        // exams give labels at 0, 1 and 2.
        xAxis.setLabelCount( _nowChartExamNames.size(), true);
        // Truncates the axis value to an index into _nowChartExamNames, so 1.0 gives the second
        // name. Any value outside the list gives an empty label.
        xAxis.setValueFormatter( new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if( (int)value < _nowChartExamNames.size() && (int)value >= 0 ) {
                    return _nowChartExamNames.get((int) value);
                }
                return "";
            }
        } );

        //各年级历史成绩
        _histroyPageList.removeAllViews();

        // The list was emptied just above, so repeated refreshes do not stack panels. Each grade
        // with data gets one ScoreHistoryViewer, spaced by the y20 dimension.
        List<String> gradeNames = _history.getAllGradeName();
        for(int i = 0; i < gradeNames.size(); i++ ){

            ScoreDif scoreDif = _history.getScore( gradeNames.get(i) );
            if( scoreDif == null ){
                continue;
            }

            ScoreHistoryViewer viewer = new ScoreHistoryViewer(this);
            viewer.refresh(scoreDif, gradeNames.get(i) );

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.topMargin = (int)getResources().getDimension(R.dimen.y20);
            _histroyPageList.addView( viewer, params );
        }
    }

    /**
     * Shows the goal school from the user info, or the unset text when it is empty. The comparison
     * table is built only when there are at least two non-null entries, entry 0 has a new exam and
     * entry 1 has a past exam. Otherwise the table stays hidden.
     */
    private void refresh(){
        String goalSch = Tool.getGoalSchool( DataManager.getInstance().getUserInfo().AimsSchool);
        if( Tool.isStrOk(goalSch) ){
            _goalScoolName.setText( goalSch );
        }
        else{
            _goalScoolName.setText("未设置");
        }

        _scoreCompareNode.setVisibility( View.GONE );

        if( _nowListInfo != null && getListLen(_nowListInfo) >= 2 &&
                _nowListInfo.get(0).getNew_exam() != null &&
                _nowListInfo.get(1).getPast_exam() != null ) {

            ScoreDif scoreDif = new ScoreDif();
            String newExamName = _nowListInfo.get(0).getNew_exam().getExamName();
            scoreDif.push(_nowListInfo.get(0).parseNew());
            // Goal subjects come from the goal exam. They are kept for refreshHistory, and the
            // goal item is published to DataManager for use elsewhere.
            scoreDif.parseGoalSubjectNames(_nowListInfo.get(0).parseNew());
            _goalScoreSubjectNames = scoreDif.getGoalSubjectNames();

            //设置全局变量-目标成绩
            DataManager.getInstance().setGoalPoint( scoreDif.getScoreItem(newExamName) );

            String pastExamName = _nowListInfo.get(1).getPast_exam().getExamName();
            // The past exam is pushed into the same ScoreDif, so both exams can be read by name
            // from one place.
            scoreDif.push(_nowListInfo.get(1).parsePast());
            List<String> subjects = scoreDif.getGoalSubjectNames();
            // A total row is added last. Each point list then gets its goal-subject total
            // appended, so index i lines up with subjects.get(i) in both lists.
            subjects.add("总分");

            List<Integer> newPointList = scoreDif.getWithGoal(newExamName);
            newPointList.add( scoreDif.getScoreItem(newExamName).getGoalTotal(_goalScoreSubjectNames) );

            List<Integer> pastPointList = scoreDif.getWithGoal(pastExamName);
            pastPointList.add( scoreDif.getScoreItem(pastExamName).getGoalTotal(_goalScoreSubjectNames) );

            if( subjects.size() > 0 && newPointList.size() > 0 && pastPointList.size() > 0 ) {

                _scoreCompareNode.setVisibility( View.VISIBLE );

                _scoreList.removeAllViews();
                // Rows stop at the shortest of the three lists. Odd rows show darkBg to stripe the
                // table.
                for (int i = 0; i < subjects.size(); i++) {
                    if (i >= newPointList.size() || i >= pastPointList.size()) {
                        break;
                    }

                    View view = LayoutInflater.from(this).inflate(R.layout.item_score_manager_now, null);
                    View darkBg = view.findViewById(R.id.darkBg);
                    if (i % 2 == 0) {
                        darkBg.setVisibility(View.GONE);
                    } else {
                        darkBg.setVisibility(View.VISIBLE);
                    }

                    TextView textName = view.findViewById(R.id.subjectName);
                    textName.setText(Tool.getOkStr(subjects.get(i)));

                    TextView point1 = view.findViewById(R.id.point1);
                    point1.setText("" + newPointList.get(i));

                    TextView point2 = view.findViewById(R.id.point2);
                    point2.setText("" + pastPointList.get(i));

                    TextView point3 = view.findViewById(R.id.point3);
                    // Shows past minus goal: a goal of 120 and a last score of 105 give -15.
                    point3.setText("" + (pastPointList.get(i) - newPointList.get(i)));

                    _scoreList.addView(view);
                }
            }

        }

        // Only a positive goal is shown as a number, so both the initial -1 and 0 show the unset
        // text.
        if( _goalScore > 0 ){
            _goalScoreText.setText(""+_goalScore);
        }
        else{
            _goalScoreText.setText("未设置");
        }
    }

    /**
     * Runs on every return to the screen, for example after ActivityCreateScore closes. It first
     * redraws from cached fields at once, then refetches, and each successful response redraws
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        refresh();
        refreshHistory();

        getNow();
        getHistory();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView( R.layout.activity_score_management );
        ButterKnife.bind(this);

        MyScorePage page1 = new MyScorePage(this);
        View.inflate( this, R.layout.score_management_page1, page1 );
        TextView rule = page1.findViewById(R.id.textRule);
        rule.setText( Tool.ToDBC("1、选择一所理想大学，给自己一个奋斗的方向。\n2、设置理想成绩，朝着理想一步步努力。\n3、记录每次考试的成绩，看看自己是不是在进步。"));

        _goalScoolName = page1.findViewById(R.id.goalSchool);
        page1.findViewById(R.id.btGoToNiceUnivercity).setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityScoreManagement.this, ActivityNiceUnivercity.class);
                startActivity( intent );
            }
        } );

        page1.findViewById(R.id.btGoalScore).setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                //设置理想成绩
                Intent intent = new Intent(ActivityScoreManagement.this, ActivityCreateScore.class);
                // This button always opens goal mode. When a goal exam is known, it is also sent
                // as JSON under "data".
                intent.putExtra("isGoalScore", true );
                if(_nowListInfo != null && _nowListInfo.size() >=1 && _nowListInfo.get(0).getNew_exam() != null ) {
                    intent.putExtra("data", new Gson().toJson(_nowListInfo.get(0).parseNew()));
                }
                startActivity( intent );
            }
        } );

        _goalScoreText = page1.findViewById(R.id.goalScore);
        _scoreCompareNode = page1.findViewById(R.id.scoreCompareNode);
        _scoreList = page1.findViewById(R.id.scoreList);

        _scoreChartNode = page1.findViewById(R.id.scoreChartNode);
        _lineChart = page1.findViewById(R.id.lineChart);

        _listViews.add( page1 );

        MyScorePage page2 = new MyScorePage(this);
        View.inflate( this, R.layout.score_management_page2, page2 );
        _histroyPageList = page2.findViewById(R.id.list);
        _noData = page2.findViewById(R.id.noData);

        _listViews.add( page2 );

        _viewPager.setAdapter(new ContentAdapter( _listViews ) );

        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each scroll event calls init on the page at the reported position. init acts
                // only on its first call for each page.
                MyScorePage page = _listViews.get(position);
                page.init();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setupWithViewPager builds tabs from the adapter's page titles. ContentAdapter does not
        // supply any, so those tabs are removed and replaced with the two fixed labels.
        _tabLayout.setupWithViewPager( _viewPager );
        _tabLayout.removeAllTabs();

        String names[] = {"现在","历史"};
        for( int i = 0; i < names.length; i++ ){
            TabLayout.Tab tab = _tabLayout.newTab();
            tab.setText( names[i] );
            _tabLayout.addTab( tab );
        }
    }


    /**
     * A LinearLayout that holds one inflated page. _bInit makes init run its body once per page.
     */
    class MyScorePage extends LinearLayout {
        private Context  _context;
        private boolean _bInit = false;

        public MyScorePage(Context context) {
            super(context);
        }

        public MyScorePage(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyScorePage(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }


        public void init(){
            if( !_bInit ){
                _bInit = true;

                Log.d("1111", "init---------------!");
            }
        }
    }

    class ViewHolder {
        TextView tvTabName;
        /**
         * Looks up the R.id.name text view inside the given view.
         */
        public ViewHolder(View view) {
            tvTabName = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * Serves the pre-built pages from the list. instantiateItem adds the stored view and returns
     * that view as its key, which is why isViewFromObject compares by identity. destroyItem
     * removes the view at that position.
     */
    class ContentAdapter extends PagerAdapter {
        private List<MyScorePage> views;

        public ContentAdapter(List<MyScorePage> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

}
