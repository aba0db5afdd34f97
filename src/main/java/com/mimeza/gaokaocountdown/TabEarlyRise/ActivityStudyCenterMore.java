package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.StudyCenterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole list of one study-center category, passed as StudyCenterItem.StudyCenterData JSON in
 * the "data" extra, two items per row. Without the extra the list is empty.
 */
public class ActivityStudyCenterMore extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_study_center_more);
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout good = (LinearLayout) findViewById(R.id.good);
        StudyCenterItem.StudyCenterData sd = null;
        try {
            sd = new Gson().fromJson(getIntent().getStringExtra("data"), StudyCenterItem.StudyCenterData.class);
        } catch (Exception e) {
        }
        if (sd == null || sd.data == null) return;
        // Same rows as ActivityStudyCenter.refresh, without a row limit.
        for (int i = 0; i < sd.data.size(); i += 2) {
            List<StudyCenterItem.StudyCenterItemInfo> row = new ArrayList<>(sd.data.subList(i, Math.min(i + 2, sd.data.size())));
            StudyCenterItem sci = new StudyCenterItem(this);
            sci.refresh(row);
            good.addView(sci);
        }
    }
}
