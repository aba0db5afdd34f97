/*
 * Shows a picker of study subjects: nine built-in labels plus any the user has saved in their
 * config, laid out four per row. Tapping a label copies its text into the content field and
 * highlights it while resetting every other label. Done prompts registration when the user is not
 * logged in and passes the content text to DataManager.addPlanList.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class ActivityMakePlan extends BaseActivity {

    @BindView(R.id.learnContent) EditText _learnContent;
    @BindView(R.id.planList) LinearLayout _planList;
    @BindView(R.id.time1) EditText _time1;
    @BindView(R.id.time2) EditText _time2;
    /**
     * Every label shown on screen, so a click can reset all backgrounds before highlighting the
     * tapped one; initView clears it along with the rows.
     */
    private List<TextView> _allText = new ArrayList<>();

    @OnClick(R.id.back)
    void onBack(){
        close();
    }

    @OnClick(R.id.done)
    void onDone(){
        // Shows the registration prompt when not logged in; the content text is then handed to
        // addPlanList.
        if(!DataManager.getInstance().isLogin()){
            Tool.wantUserToRegist(this);
        }
        DataManager.getInstance().addPlanList(_learnContent.getText().toString(),this);
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_early_rise_make_plan);
        ButterKnife.bind(this);

        String date = getIntent().getStringExtra("data");
        int a= 1;
        if( null != date){
            a = date.length();
        }

        List<String> lPlan = new ArrayList<>();
        lPlan.add("语文");
        lPlan.add("数学");
        lPlan.add("英语");
        lPlan.add("政治");
        lPlan.add("历史");
        lPlan.add("地理");
        lPlan.add("物理");
        lPlan.add("化学");
        lPlan.add("生物");
        DataManager.UserConfig userConfig = DataManager.getInstance().getConfig();
        // User-defined entries follow the nine built-ins, so they fill the later slots of the
        // grid.
        if(null != userConfig && null != userConfig.lPlanList){
            for (int i=0;i< userConfig.lPlanList.size();i++){
                lPlan.add(userConfig.lPlanList.get(i));
            }
        }
        _planList.removeAllViews();
        _allText.clear();
        // Four subjects per row
        int calcCount = (int) Math.ceil(lPlan.size()/4f);
        // Rows are rounded up so a partial last row still appears: nine built-ins plus two custom
        // entries give ceil(11/4) = 3 rows, and the third row fills only three of its four slots.
        for(int n=0;n<calcCount;n++){
            View v = LayoutInflater.from(this).inflate(R.layout.item_make_plan_learn_content,null);
            int[] ij = {R.id.type1,R.id.type2,R.id.type3,R.id.type4};
            for(int i=0;i<ij.length;i++){
                // Maps row n and slot i to a position in the flat list, e.g. row 2, slot 1 → index
                // 9.
                int index = n*4+i;
                // Slots past the end of the list are never made visible or given a listener.
                if(index<lPlan.size()){
                    TextView t = v.findViewById(ij[i]);
                    _allText.add(t);
                    t.setText(lPlan.get(index));
                    t.setVisibility(View.VISIBLE);
                    t.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView t = (TextView) v;
                            // Resets the whole set first, so exactly one label carries the
                            // highlighted background after a tap.
                            for (int m=0;m<_allText.size();m++){
                                _allText.get(m).setBackgroundResource(R.drawable.early_rise_pic_17);
                            }
                            _learnContent.setText(t.getText());
                            t.setBackgroundResource(R.drawable.early_rise_pic_18);
                        }
                    });
                }

            }

            _planList.addView(v);
        }

        refresh();
    }

    private void close() {
        Tool.closeKeyboard(this);
        finish();
    }

    private void refresh() {

    }

    public void sendModifyPlan() {

    }
}
