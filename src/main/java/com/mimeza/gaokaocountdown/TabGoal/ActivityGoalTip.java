/*
 * Introduces goals before one is created: the back button clears every plan id in DataManager and
 * closes, the start button opens ActivityGoalCreate, and the underlined link shows the goal rules
 * through DataManager.showGoalRule. While the page scrolls, a GIF hint is shown or hidden
 * depending on whether the bottom has been reached.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;

import pl.droidsonroids.gif.GifImageView;

public class ActivityGoalTip extends BaseActivity {
    TextView _lookAllText;
    NestedScrollView nsvView;
    GifImageView gifView;

    void onBack() {
        // Plan ids are cleared before finishing, so leaving this screen discards any plan
        // selection held in DataManager.
        DataManager.getInstance().clearAllPlanId();
        finish();
    }

    void clickStart() {
        Intent intent = new Intent(this, ActivityGoalCreate.class);
        startActivity(intent);
    }

    void onLookAllText() {
        DataManager.showGoalRule(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_tip_ex);
        ButterKnife.bind(this);
        // clear runs before addActivity, so this screen is registered after MainApplication's
        // activity list has been reset.
        MainApplication.clear();
        MainApplication.addActivity(this);
        _lookAllText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        _lookAllText.getPaint().setAntiAlias(true);
        // hide the scroll hint once the content is scrolled to the bottom
        nsvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom means scrollY equals child height minus viewport height: with a 2000 px child
            // in a 1200 px view the hint hides only at 800, and any other position shows it again.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                gifView.setVisibility(View.GONE);
            }else{
                gifView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
