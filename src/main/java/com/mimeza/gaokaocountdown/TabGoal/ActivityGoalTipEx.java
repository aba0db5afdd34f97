/*
 * Shows a goal-tips screen: initView inflates the layout, binds seven text views through
 * ButterKnife and fills each with a fixed passage about goals, check-ins, leave days and challenge
 * beans, each passed through Tool.ToDBC first. The back button clears all plan ids in the
 * DataManager singleton before finishing. The start button opens ActivityGoalCreate on top of this
 * screen.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

public class ActivityGoalTipEx extends BaseActivity {

    /**
     * Seven text views, t1 through t7, filled in initView; the generated
     * ActivityGoalTipEx_ViewBinding assigns them, so they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.t1)
    TextView _t1;
    @BindView(R.id.t2)
    TextView _t2;
    @BindView(R.id.t3)
    TextView _t3;
    @BindView(R.id.t4)
    TextView _t4;
    @BindView(R.id.t5)
    TextView _t5;
    @BindView(R.id.t6)
    TextView _t6;
    @BindView(R.id.t7)
    TextView _t7;

    @OnClick(R.id.btBack)
    void onBack()
    {
        // Plan ids are cleared before finish, so leaving by this button drops whatever plan ids
        // DataManager holds.
        DataManager.getInstance().clearAllPlanId();
        finish();
    }

    @OnClick(R.id.btStart)
    void clickStart()
    {
        // The tip screen is not finished here, so returning from ActivityGoalCreate lands back on
        // it.
        startActivity(new Intent(this, ActivityGoalCreate.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each view id in
        // the inflated content and fails on a missing one.
        setContentView(R.layout.activity_goal_tip);
        ButterKnife.bind(this);

        // clear runs before addActivity, so this activity's registration comes after the clear.
        MainApplication.clear();
        MainApplication.addActivity(this);

        _t1.setText(Tool.ToDBC("是不是有很多学习计划和目标，因为自己的懒惰、自制力不够、习惯性拖延等原因无法完成？总是间接性踌躇满志，持续性浑浑噩噩。"));
        _t2.setText(Tool.ToDBC("陷入这种境地的原因，主要是现实中大部分事情的努力、进展、成功或失败，都缺乏即时性，没有量化。\n\n" +
                "如果你定下一个小目标，每天完成并记录下来，有很多伙伴来围观你，为你加油打气，你是不是会有动力坚持下来？毕竟不想成为别人眼中的失败者。\n\n" +
                "你的心里一直有一个渴望完美的自己，有些事情现在不做等于永远不做，现在去定个小目标吧！"));
        _t3.setText(Tool.ToDBC("在目标名称页输入自己想定的目标名称。目标名称越具体越容易完成，如：每天背单词25个、每天做一张物理试卷。"));
        _t4.setText(Tool.ToDBC("人的良好习惯形成是在21天左右，可以依据自己的情况设置。时间最长是31天，目标定的太久，往往不容易坚持下来。"));
        _t5.setText(Tool.ToDBC("挑战豆是平台用的“货币”，挑战豆最少设置为100，没有上限。如果你的目标成功完成，可以选择把挑战豆全部收回，或是拿出一部分来感谢围观鼓励你的小伙伴。如果目标没有完成，会把挑战豆分给围观你的小伙伴。给你评论鼓励越多，得到的挑战豆越多。"));
        _t6.setText(Tool.ToDBC("点击定目标页面“签到”按钮，进行签到。写下当天完成目标的情况及所学所想。签到内容发布后，会有小伙伴来围观你，给你评论点赞。对你进行鼓励和监督。"));
        // The full rules text is one concatenated string, so its line and paragraph breaks come
        // only from these embedded newline escapes.
        _t7.setText(Tool.ToDBC("详细规则：\n" +
                "1、关于目标：\n" +
                "1）目标的定义：\n" +
                "用户在“定目标”页面所发起的目标、计划、习惯等任务均视为所定目标。\n" +
                "2）目标的达成方式：\n" +
                "发起目标后，每天完成自己所定目标，并在本软件系统内进行签到（点击目标右下方的签到按钮，进入签到/休假页面。选择签到并提交心得体会，得到签到成功的提示视为当日签到成功），签到的天数达到所设目标需坚持完成的天数后，目标整体达成。\n" +
                "每天签到时间为北京时间晚上24点之前。超过北京时间晚上24点未签到，视为当日未完成目标。在没有剩余假期的情况下，任意一天未签到就视为未达成目标。\n" +
                "\n" +
                "2、关于挑战豆\n" +
                "用户在发起目标时所设定的升学豆为挑战豆，设置目标时可选择目标完成后是自己全部收回，还是拿出部分分享给围观鼓励自己的人。如用户未完成目标，视为目标挑战失败，升学豆的百分之六十赠与围观者。如果目标没有围观者，挑战失败后平台全部收取。\n" +
                "\n" +
                "3、关于休假：\n" +
                "您在发起目标时，可以为您的目标设置一定的休假天数。休假一旦设置成功，中途无法更改。\n" +
                "如需休息或其他原因当天无法完成目标，可选择休假。真实休假天数超过设置天数，目标视为失败。\n"));
    }
}
