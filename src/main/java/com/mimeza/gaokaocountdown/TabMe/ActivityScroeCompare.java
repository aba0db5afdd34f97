/*
 * Shows a comparison of exam scores that arrive as JSON in the intent extra "data" and are parsed
 * into the ScoreDif held in _info. initView binds the views, parses the JSON and calls refresh.
 * refresh fills two progress rows, builds a table of total, rank and per-subject differences, sets
 * up the subject spinner and shows the minimum, average and maximum totals. refreshCharts reads
 * the spinner selection and _info, and refreshChartsWithInfo plots that series against a flat goal
 * line. If DataManager has no goal point, refresh and refreshCharts return without drawing
 * anything.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.ScoreDif;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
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
import java.util.Arrays;
import java.util.List;

/**
 * 成绩对比
 */
public class ActivityScroeCompare extends BaseActivity {

    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.t1_1)
    TextView _t1_1;
    @BindView(R.id.t1_2)
    TextView _t1_2;
    @BindView(R.id.t1_3)
    ProgressBar _t1_3;
    @BindView(R.id.t2_1)
    TextView _t2_1;
    @BindView(R.id.t2_2)
    TextView _t2_2;
    @BindView(R.id.t2_3)
    ProgressBar _t2_3;
    @BindView(R.id.pointDisNode)
    LinearLayout _pointDisNode;
    @BindView(R.id.spinnerType)
    Spinner _spinnerType;
    @BindView(R.id.pointMin)
    TextView _pointMin;
    @BindView(R.id.pointAvg)
    TextView _pointAvg;
    @BindView(R.id.pointMax)
    TextView _pointMax;

    /**
     * Set once in initView, then read by refreshCharts every time the spinner selection changes.
     */
    private ScoreDif _info;


    @OnClick(R.id.btBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scroe_compare);
        // Binding has to happen before refresh runs, because refresh writes to the bound view
        // fields.
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra("data");

        // A missing or unusable extra leaves the screen unfilled; exceptions thrown while parsing
        // or displaying are logged instead of ending the activity.
        if (Tool.isStrOk(json)){

            try {
                Gson gson=new Gson();
                _info=gson.fromJson(json,ScoreDif.class);
                if (_info !=null){
                    refresh(_info);
                }
            }catch (Exception e){
                Log.e("ActivityScroeCompare", "failed to show score data", e);
            }
        }

    }

    /**
     * Index 0 of getAllExamNames is treated as the current exam; both progress bars use the goal
     * total as their maximum.
     */
    private void refresh(ScoreDif info){
        ScoreDif.ScoreDifItem goalInfo=DataManager.getInstance().getGoalPoint();
        if (info==null || goalInfo==null){
            return ;
        }

        // For example, a goal total of 600 and a current total of 480 fill the first bar to 80
        // percent.
        int m_max_point=goalInfo.getTotal();        //用于确定进度条
        ScoreDif.ScoreDifItem curInfo=null;
        List<String> examNames=info.getAllExamNames();
        if (examNames != null && examNames.size()>0){
            String exam_name=examNames.get(0);
            _t1_1.setText(exam_name+"(当前)");
            int total=ScoreDif.getTotalPoint(info.get(exam_name));
            _t1_2.setText(""+total);
            _t1_3.setMax(m_max_point);
            _t1_3.setProgress(total);

            curInfo=info.getScoreItem(exam_name);
        }

        // When a second exam exists, goalInfo is replaced by that exam's item, so the difference
        // table compares the current exam with that one rather than with the stored goal. With
        // only one exam, the second row shows the goal total as a full bar.
        if (examNames != null && examNames.size()>1){
            String exam_name=examNames.get(1);
            _t2_1.setText(""+exam_name);
            goalInfo=info.getScoreItem(exam_name);
            int total=ScoreDif.getTotalPoint(info.get(exam_name));
            _t2_2.setText(""+total);
            _t2_3.setMax(m_max_point);
            _t2_3.setProgress(total);
        }else{
            _t2_1.setText("理想成绩");
            _t2_2.setText(""+m_max_point);
            _t2_3.setMax(m_max_point);
            _t2_3.setProgress(m_max_point);
        }

        //刷新成绩分布
        _pointDisNode.removeAllViews();
        // Differences are current minus compared, so totals of 480 and 450 give "30". The rank
        // difference is compared rank minus current rank, with 0 passed to getOkInt as the second
        // argument: ranks of 120 and 100 give "20".
        if (curInfo!= null && goalInfo!= null){
            List<String> all=new ArrayList<>();
            List<String> title=new ArrayList<>();
            int total=curInfo.getTotal() - goalInfo.getTotal();
            int m=Tool.getOkInt(goalInfo.getInfo().getExamRank(),0);
            int n=Tool.getOkInt(curInfo.getInfo().getExamRank(),0);
            int rank=m-n;
            all.add(""+total);
            all.add(""+rank);
            title.add("总分");
            title.add("排名");

            List<String> subjectNames=info.getSubjectNames();
            for (int i=0;i<subjectNames.size();i++) {
                DataManager.getInstance();
                // The 15-subject cap, plus the total and rank cells, gives at most 17 cells, which
                // fits within the 18 TextView ids in createOneNode.
                int maxSubjectCount=15;
                if (i >= maxSubjectCount) {
                    break;
                }
                int v = curInfo.get(subjectNames.get(i))-goalInfo.get(subjectNames.get(i));
                all.add(""+v);
                title.add(subjectNames.get(i));
            }


            // Both lists gain one item per step, so their sizes match; count takes the smaller
            // size so the two rows show the same number of cells.
            int count=0;
            if (all.size()>title.size()){
                count=title.size();
            }else{
                count=all.size();
            }




            // The values row goes above the header row, and both use the same y80-high layout
            // params.
            View pointView=createOneNode(all,count);
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int)this.getResources().getDimension(R.dimen.y80));
            _pointDisNode.addView(pointView,linearParams);

            View titleView=createOneNode(title,count);
            _pointDisNode.addView(titleView,linearParams);
        }




        // Spinner entries are "总分" followed by the subject names; refreshCharts treats "总分" as the
        // total and every other entry as a subject key.
        List<String> tepList=new ArrayList<>();
        tepList.add("总分");
        tepList.addAll(info.getSubjectNames());
        Tool.initSpinner(this, _spinnerType,
                tepList, new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {

                        refreshCharts();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // Draws the chart at once for the item currently selected.
        refreshCharts();

        // Sorting ascending puts the minimum first and the maximum last. For totals 480, 450 and
        // 500 this gives min 450, average 1430/3 ≈ 476.67 and max 500.
        if (examNames.size()>0){
            int aveTotal=0;
            int[] points=new int[examNames.size()];
            for (int i=0;i<examNames.size();i++){
                int point=ScoreDif.getTotalPoint(info.get(examNames.get(i)));
                aveTotal+= point;
                points[i]=point;
            }
            Arrays.sort(points);
            int min=points[0];
            int max=points[examNames.size()-1];
            float ave=(float)aveTotal/examNames.size();
            _pointMin.setText(""+min);
            _pointAvg.setText(""+ave);
            _pointMax.setText(""+max);
        }


    }


    /**
     * For "总分", each exam's total is plotted against the goal total. For any other entry,
     * get(type) is used as the subject lookup on both each exam item and the goal item.
     */
    private void refreshCharts(){
        //刷新图表
        String type=_spinnerType.getSelectedItem().toString();
        ScoreDif.ScoreDifItem goalInfo=DataManager.getInstance().getGoalPoint();
        if (!Tool.isStrOk(type) || _info==null || goalInfo==null){
            return ;
        }
        if (type.equals("总分")){
            List<String> names=_info.getAllExamNames();
            List<Integer> scores=new ArrayList<>();
            for (int i=0;i<names.size();i++){
                ScoreDif.ScoreDifItem item=_info.getScoreItem(names.get(i));
                scores.add(item.getTotal());
            }
            refreshChartsWithInfo(names,scores,goalInfo.getTotal(),type);
        }else{


            List<String> names=_info.getAllExamNames();
            List<Integer> scores=new ArrayList<>();
            for (int i=0;i<names.size();i++){
                ScoreDif.ScoreDifItem item=_info.getScoreItem(names.get(i));
                scores.add(item.get(type));
            }
            refreshChartsWithInfo(names,scores,goalInfo.get(type),type);
        }
    }


    /**
     * Reverses names and scores so the first exam in getAllExamNames, the current one, lands on
     * the right. For example, [A, B, C] become x=0 C, x=1 B, x=2 A. The goal series has one point
     * per x, all at goalScore.
     */
    private void refreshChartsWithInfo(List<String> oldNames,List<Integer> oldScores,int goalScore,String name){
        final List<String> names=new ArrayList<>();
        if (oldNames.size()>0){
            for (int i=oldNames.size()-1;i>=0;i--){
                names.add(oldNames.get(i));
            }
        }
        List<Integer> scores=new ArrayList<>();
        if (oldScores.size()>0){
            for (int i=oldScores.size()-1;i>=0;i--){
                scores.add(oldScores.get(i));
            }
        }

        List<Entry> entries = new ArrayList<>();
        for (int i=0;i<scores.size();i++){
            entries.add(new Entry(i,scores.get(i)));
        }
        List<Entry> goales = new ArrayList<>();
        for (int i=0;i<scores.size();i++){
            goales.add(new Entry(i,goalScore));
        }
        LineDataSet dataSet1 = new LineDataSet(entries,name);
        LineDataSet dataSet2 = new LineDataSet(goales,"理想成绩");
        dataSet1.setValueTextSize(14);  //点上的文字大小
        dataSet1.setColor(this.getResources().getColor(R.color.green));
        dataSet2.setValueTextSize(14);  //点上的文字大小
        dataSet2.setColor(this.getResources().getColor(R.color.fontRed));
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);
        LineData data = new LineData(dataSets);
        // The data is set before the styling below, and invalidate requests a redraw.
        lineChart.setData(data);
        lineChart.invalidate(); // refresh

        lineChart.setScaleEnabled(false);   //禁止缩放
        lineChart.setDragEnabled(false);    //禁止拖拽

        Description description=new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        YAxis leftAxis = lineChart.getAxis(YAxis.AxisDependency.LEFT);//获取左侧Y轴
        leftAxis.setLabelCount(4);
        leftAxis.setTextSize(14);
        leftAxis.setTextColor(this.getResources().getColor(R.color.fontLightGray));
        YAxis rightAxis = lineChart.getAxis(YAxis.AxisDependency.RIGHT);
        rightAxis.setLabelCount(4);
        rightAxis.setTextSize(14);
        rightAxis.setTextColor(this.getResources().getColor(R.color.fontLightGray));

        //获取线性图例，并设置样式
        Legend legend = lineChart.getLegend();
        legend.setDrawInside(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(14);
        legend.setWordWrapEnabled(true);    //自动换行


        // X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(10);    //设置倾斜角度
        xAxis.setDrawGridLines(false);  //去除网格(背景)
        xAxis.setTextSize(16);

        lineChart.setExtraOffsets(0,0,0,5f);
        // The true flag forces exactly one label per exam. The formatter maps each x value to the
        // reversed names list and returns "" for any index outside it.
        xAxis.setLabelCount(names.size(),true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index=(int) value;
                if (index <names.size() && index>=0){
                    return names.get(index);
                }
                return "";
            }
        });
    }

    /**
     * Inflates a row and fills its first min(18, info.size(), count) TextViews in order. m records
     * how many were filled, and every later cell is set to GONE so it takes no space in the row.
     */
    private View createOneNode(List<String> info,int count){
        View view = LayoutInflater.from(this).inflate(R.layout.item_score_manager_history_line, null);
        int[] ids=new int[]{R.id.content1,R.id.content2,R.id.content3,R.id.content4,R.id.content5,R.id.content6,
        R.id.content7,R.id.content8,R.id.content9,R.id.content10,R.id.content11,R.id.content12,
        R.id.content13,R.id.content14,R.id.content15,R.id.content16,R.id.content17,R.id.content18};


        int m=0;
        for (int i=0;i<ids.length && i<info.size() && i<count;i++){
            TextView content=view.findViewById(ids[i]);
            if (content!=null){
                content.setText(info.get(i));
            }
            m++;
        }

        for (int i=m;i<ids.length;i++){
            TextView content=view.findViewById(ids[i]);
            if (content!=null){
                content.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
