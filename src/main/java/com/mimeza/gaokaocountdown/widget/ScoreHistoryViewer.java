/*
 * Shows a score history table: a header row of column titles and one inflated row per exam, filled
 * from a ScoreDif by refresh. Construction inflates the layout and binds its views, after which
 * refresh may be called any number of times. Each call clears and rebuilds the rows and remembers
 * the ScoreDif in _info. Tapping the compare control sends the last ScoreDif as JSON to the
 * comparison screen, and tapping a row sends that exam's score info to the score editing screen.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.Bean.ScoreDif;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivityCreateScore;
import com.mimeza.gaokaocountdown.TabMe.ActivityScroeCompare;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ScoreHistoryViewer extends LinearLayout {


    @BindView(R.id.greadeName)
    TextView _greadeName;
    @BindView(R.id.list)
    LinearLayout _list;

    /**
     * Eighteen header cells in column order; refresh uses the same 18 positions for the cells of
     * each row.
     */
    @BindViews({R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
            R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12,
            R.id.t13, R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18})
    List<TextView> _titles;

    @OnClick(R.id.showCompare)
    void showCompare() {
        // _info is set only by refresh, so the extra carries whatever ScoreDif was passed on the
        // last refresh call.
        Intent intent = new Intent(getContext(), ActivityScroeCompare.class);
        intent.putExtra("data", new Gson().toJson(_info));
        getContext().startActivity(intent);

    }


    public ScoreHistoryViewer(Context context) {
        super(context);
        init();
    }

    public ScoreHistoryViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreHistoryViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view, which must happen before binding so the bound
        // ids can be found.
        inflate(getContext(), R.layout.item_score_manager_history, this);
        ButterKnife.bind(this);
        // Drops any children the inflated layout placed in the list, leaving it empty until
        // refresh adds rows.
        _list.removeAllViews();
    }

    private ScoreDif _info;

    /**
     * info must not be null, since its subject and exam lists are read without a check.
     */
    public void refresh(ScoreDif info, String greadeName) {
        _list.removeAllViews();

        // When the name fails the check, the label keeps its earlier text instead of being
        // cleared.
        if (Tool.isStrOk(greadeName)) {
            _greadeName.setText(greadeName);
        }

        _info = info;

        List<String> subjectNames = info.getSubjectNames();

        // The first three titles are the fixed exam, total and rank columns
        int i;
        // Subject names fill titles 4 to 18, so at most 15 subjects get a header; with 20 subjects
        // the loop breaks at i = 15.
        for ( i = 0; i < subjectNames.size(); ++i ) {
            if ( i + 3 < _titles.size() ) {
                _titles.get(i + 3).setText(subjectNames.get(i));
                _titles.get(i + 3).setVisibility(View.VISIBLE);
            } else {
                break;
            }
        }

        // i now marks the first title slot past the shown subjects; with 5 subjects, title indexes
        // 8 to 17 are hidden. A refresh with fewer subjects therefore hides headers that an
        // earlier refresh showed.
        for ( ; i + 3 < _titles.size(); ++i ) {
            _titles.get(i + 3).setVisibility(View.GONE);
        }

        List<String> allExamName = info.getAllExamNames();

        int [] _handle = new int[]{R.id.content1, R.id.content2, R.id.content3,
        R.id.content4, R.id.content5, R.id.content6,
        R.id.content7, R.id.content8, R.id.content9,
        R.id.content10, R.id.content11, R.id.content12,
        R.id.content13, R.id.content14, R.id.content15,
        R.id.content16, R.id.content17, R.id.content18
        };

        for ( i = 0; i < allExamName.size(); ++i ) {
            String examName = allExamName.get(i);
            List<Integer> points = info.get(examName);
            int totalPoint = ScoreDif.getTotalPoint(points);
            ScoreDif.ScoreDifItem orderItem = info.getScoreItem(examName);
            // -1 stands for no rank and is replaced only when the exam has a ScoreDifItem.
            int rank = -1;
            if ( null != orderItem ) {
                rank = Tool.getOkInt(orderItem.getInfo().getExamRank(), -1);
            }

            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_score_manager_history_line, null);
            _list.addView(v);

            View bg = v.findViewById(R.id.bg);
            // Even rows, starting with row 0, get white and odd rows get the alternate color,
            // giving striped rows.
            if ( i % 2 == 0 ) {
                bg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                bg.setBackgroundColor(getContext().getResources().getColor(R.color.score_line_color));
            }

            // Captured as final so the click listener can open the editor for this row's exam.
            final ScoreDif.ScoreDifItem scoreDifItem = info.getScoreItem(examName);
            bg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ActivityCreateScore.class);
                    intent.putExtra("isGoalScore", false);
                    intent.putExtra("data", new Gson().toJson(scoreDifItem.getInfo()));
                    getContext().startActivity(intent);
                }
            });

            // Cells in order: exam name, total, rank, then one score per subject.
            List<String> temp = new ArrayList<>();
            temp.add(examName);
            temp.add(totalPoint + "");

            // A rank of 0 or below, including the -1 default, is shown as a dash.
            if ( rank > 0 ) {
                temp.add(rank + "");
            } else {
                temp.add("-");
            }

            for ( int j = 0; j < points.size(); ++j ) {
                temp.add(points.get(j) + "");
            }

            int j = 0;
            // Fills at most 18 cells. With 5 subjects the row has 8 strings, so content1 to
            // content8 get text and content9 to content18 are hidden by the next loop. Cell ids
            // not found in the row are skipped.
            for ( ; j < _handle.length && j < temp.size(); ++j ) {
                TextView tv = (TextView) v.findViewById(_handle[j]);
                if ( null != tv ) {
                    tv.setText(temp.get(j));
                }
            }

            for ( ; j < _handle.length; ++j ) {
                TextView tv = (TextView) v.findViewById(_handle[j]);
                if ( null != tv ) {
                    tv.setVisibility(View.GONE);
                }
            }
        }
    }
}
