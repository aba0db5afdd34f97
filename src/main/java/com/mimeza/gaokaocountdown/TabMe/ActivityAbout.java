/*
 * Sets the about screen's description text according to the app type from ConfigManager, and
 * closes the screen when the bound back button is clicked. ButterKnife.bind fills tip and wires
 * onBack through ActivityAbout_ViewBinding, so it has to run after setContentView.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;

public class ActivityAbout extends BaseActivity{

    TextView tip;

    void onBack()
    {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_about);
        ButterKnife.bind(this);
        String szTip;
        // Type 2 and type 3 each pick their own text, and every other value gets the last one.
        if( ConfigManager.getInstance().getAppType() == 2)
        {
            szTip = "一款陪伴初中生中考学习倒计时的目标管理应用。它可以帮你记录学习过程，调节自我状态，制定目标规划，是您提高学习效能的好帮手。每天打开中考倒计时，随时查看剩余的中考天数；早起打卡，看看谁是起来最早的人；为自己投上一句励志的话，有机会被选为每日格言";
        }else if( ConfigManager.getInstance().getAppType() == 3)
        {
            szTip = "一款陪伴大学生考研学习倒计时的目标管理应用。它可以帮你记录学习过程，调节自我状态，制定目标规划，设定理想学校，是您提高学习效能的好帮手。每天打开考研目标倒计时，随时查看剩余的考研天数；早起打卡，看看谁是起来最早的人；为自己投上一句励志的话，有机会被选为每日格言";
        }else{
            szTip = "一款陪伴高中生高考学习倒计时的目标管理应用。它可以帮你记录学习过程，调节自我状态，制定目标规划，设定大学目标，是您提高学习效能的好帮手。每天打开高考倒计时，随时查看剩余的高考天数；早起打卡，看看谁是起来最早的人；为自己投上一句励志的话，有机会被选为每日格言";
        }
        tip.setText(szTip);
    }
}
