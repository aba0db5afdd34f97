/*
 * Shows a title and a body passed as the extras "title", "content" and "isHtml", and btBack closes
 * the screen. When isHtml is set, the body's newlines become <br> before Html.fromHtml renders it.
 * Otherwise non-empty plain text is shown after Tool.ToDBC.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

public class ActivityGoalRule extends BaseActivity {
    TextView tip;
    TextView _title;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_rule);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Without a usable title the layout's own title text stays.
        if (Tool.isStrOk(title)) {
            _title.setText(title);
        }
        String content = getIntent().getStringExtra("content");
        boolean isHtml = getIntent().getBooleanExtra("isHtml",false);
        content = Tool.getOkStr(content);
        if (isHtml) {
            // Html.fromHtml treats raw newlines as spaces, so they are turned into explicit line
            // breaks first.
            content = content.replace("\n","<br>");
            tip.setText(Html.fromHtml(content));
        } else if(Tool.isStrOk(content)) {
            tip.setText(Tool.ToDBC(content));
        }
    }

    void onBack() {
        this.finish();
    }
}
