/*
 * Renders one goal-school row from a GoalSchoolItem: name, badge, 211/985 flags, type and degree
 * labels, and the check icon. Its click handlers open detail, student-list and
 * admission-probability screens, passing the item as Gson JSON. refreshWithInfo stores the item in
 * _info for the probability button to read later. Only the constructor taking attrs inflates the
 * layout and binds the views, and every other method dereferences those views.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityDetail;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityUserList;
import com.mimeza.gaokaocountdown.TabGoal.GoalSchoolAdmissionProbabilityActivity;
import com.mimeza.gaokaocountdown.TabMe.ActivitySchoolDetail;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

public class GoalSchoolHead extends RelativeLayout {
    @BindView(R.id.icon)
    ImageView _icon;
    @BindView(R.id.name)
    TextView _name;

    @BindView(R.id.flag211)
    ImageView _flag211;
    @BindView(R.id.flag985)
    ImageView _flag985;
    @BindView(R.id.flagzh)
    TextView _flagzh;
    @BindView(R.id.flagbk)
    TextView _flagbk;
    @BindView(R.id.viewAllStudent)
    TextView _viewAllStudent;

    @BindView(R.id.check)
    ImageView _check;

    @BindView(R.id.btTestGailv)
    ImageView _btTestGailv;

    View _btDetail;

    /**
     * Holds the item from the latest refreshWithInfo call and is read when the probability button
     * is clicked.
     */
    Net.reqUser.GoalSchoolItem _info;


    public GoalSchoolHead(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier click listener on the check icon.
     */
    public void setCheckCallBack(OnClickListener click) {
        _check.setOnClickListener(click);
    }

    public GoalSchoolHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come first, because binding looks up each annotated view by id inside the
        // inflated layout and throws if one is missing.
        inflate(context, R.layout.item_nice_univercity, this);
        ButterKnife.bind(this);
    }

    public GoalSchoolHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);



    }

    public void showSetButton(boolean show) {
        if (!show) {

            _check.setVisibility(GONE);
        } else {
            _check.setVisibility(VISIBLE);
        }
    }

    /**
     * true shows the _1_2 image, the same one refreshWithInfo picks for an IsIdeal item.
     */
    public void refreshSettingBtState(boolean bSet)
    {
        if (bSet) {
            _check.setImageResource(R.drawable.nice_univercity_check_1_2);
        } else {
            _check.setImageResource(R.drawable.nice_univercity_check_1_1);
        }
    }

    /**
     * Android's setOnClickListener makes a view clickable again. A later refreshWithInfo or
     * setDetailBtGoToSchoolRealDetail therefore undoes a false passed here, so call this after
     * them.
     */
    public void setBtDetailEnable(boolean bEnable){
        _btDetail.setClickable(bEnable);
    }

    /**
     * Underlines the name and sends _btDetail clicks to the school detail screen with SchoolCode
     * and the item's JSON. This replaces the listener refreshWithInfo set, so call it afterwards
     * to keep this target. It does not update _info.
     */
    public void setDetailBtGoToSchoolRealDetail(Net.reqUser.GoalSchoolItem info, final Context context)
    {
        _name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        _name.getPaint().setAntiAlias(true);

        _btDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(context, ActivitySchoolDetail.class);
                intentMain.putExtra("SchoolCode", info.SchoolCode);
                intentMain.putExtra("info", new Gson().toJson(info));
                context.startActivity(intentMain);
            }
        });
    }

    public void refreshWithInfo(final Net.reqUser.GoalSchoolItem info, final Context context) {
        _info = info;
        _name.setText(info.SchoolName);

        _btDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(context, ActivityNiceUnivercityDetail.class);
                intentMain.putExtra("info", new Gson().toJson(info));
                context.startActivity(intentMain);
            }
        });

        Glide.with(context).load(NetManager.getInstance().getFullUrlZx(info.SchoolBadge)).apply(new RequestOptions().placeholder(R.drawable.default_school_icon)).into(_icon);

        // Each flag is hidden first and shown only on a match, so a reused row never keeps a flag
        // from its previous item. For example, Levels containing "985" but not "211" shows only
        // the 985 icon.
        _flag211.setVisibility(GONE);
        if (info.Levels.contains("211")) {
            _flag211.setVisibility(VISIBLE);
        }

        _flag985.setVisibility(GONE);
        if (info.Levels.contains("985")) {
            _flag985.setVisibility(VISIBLE);
        }

        // The type and degree labels appear, trimmed, only when Tool.isStrOk accepts the value;
        // otherwise they are GONE and take no space.
        if (Tool.isStrOk(info.Type)) {
            _flagzh.setVisibility(VISIBLE);
            _flagzh.setText(Tool.getOkStr(info.Type).trim());
        } else {
            _flagzh.setVisibility(GONE);
        }

        if (Tool.isStrOk(info.Degree)) {
            _flagbk.setVisibility(VISIBLE);
            _flagbk.setText(Tool.getOkStr(info.Degree).trim());
        } else {
            _flagbk.setVisibility(GONE);
        }

        // Opens the user list for this school, sending its id, its name and a fixed type of 1.
        _viewAllStudent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(context, ActivityNiceUnivercityUserList.class);
                intentMain.putExtra("id", info.id);
                intentMain.putExtra("type", 1);
                intentMain.putExtra("name", info.SchoolName);
                context.startActivity(intentMain);
            }
        });
        _viewAllStudent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        _viewAllStudent.getPaint().setAntiAlias(true);

        // Same image choice as refreshSettingBtState, driven here by the item's IsIdeal flag.
        if (info.IsIdeal) {
            _check.setImageResource(R.drawable.nice_univercity_check_1_2);
        } else {
            _check.setImageResource(R.drawable.nice_univercity_check_1_1);
        }

    }

    /**
     * The handler reads _info at click time, not when this is called, so it sends whatever item
     * refreshWithInfo stored last.
     */
    public void showTestGaiLvBt(boolean show){
        if(show){
            _btTestGailv.setVisibility(VISIBLE);
            _btTestGailv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentMain = new Intent(getContext(), GoalSchoolAdmissionProbabilityActivity.class);
                    intentMain.putExtra("info", new Gson().toJson(_info));
                    getContext().startActivity(intentMain);
                }
            });
        }else{
            _btTestGailv.setVisibility(GONE);
        }
    }

}
