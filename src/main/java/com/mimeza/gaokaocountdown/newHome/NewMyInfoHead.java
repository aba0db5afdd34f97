package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.MyInfoHead;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile header of the new "me" and other-user screens: a widget.MyInfoHead, which does all the
 * header work, above a horizontal strip of user tags (sex, province, grade).
 */
public class NewMyInfoHead extends LinearLayout {
    // Set by NewMyInfoHead_ViewBinding; all but rvUserTag are views of the inner MyInfoHead.
    ImageView _bg;
    ImageView _head;
    ImageView _sex;
    View _unLoginNode;
    View _loginNode;
    NameAndFlag _name;
    TextView _grade;
    TextView _goalSchool;
    TextView _location;
    TextView _num1;
    TextView _num2;
    View _node3;
    View _node1;
    View _node2;
    View _btGoalSchool;
    TextView _num3;
    RecyclerView rvUserTag;

    private final MyInfoHead _infoHead;
    private final NewUserTagAdapter _tagAdapter = new NewUserTagAdapter(R.layout.item_usertag2, new ArrayList<String>());

    public NewMyInfoHead(Context context) {
        this(context, null);
    }

    public NewMyInfoHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        _infoHead = new MyInfoHead(context, null);
        addView(_infoHead, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        RecyclerView tags = new RecyclerView(context);
        tags.setId(R.id.rvUserTag);
        tags.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tags.setAdapter(_tagAdapter);
        addView(tags, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    /** Click target of btGoalSchool, wired in NewMyInfoHead_ViewBinding. */
    void showSchoolInfo() {
        _infoHead.searchSchool();
    }

    /** Logged out, the tag strip is hidden as well. */
    public void setLogin(boolean bLogin) {
        _infoHead.setLogin(bLogin);
        rvUserTag.setVisibility(bLogin ? VISIBLE : GONE);
    }

    public void refreshNewMsgNum(int num) {
        _infoHead.refreshNewMsgNum(num);
    }

    public void refreshFansNum(int num) {
        _infoHead.refreshFansNum(num);
    }

    /** Fills the header, then the tags: "男生" for sex 1 else "女生", the province and the grade when set. */
    public void refresh(UserSimpleInfo info, Context context) {
        _infoHead.refresh(info, context);
        List<String> tags = _tagAdapter.getData();
        tags.clear();
        tags.add(info.sex == 1 ? "男生" : "女生");
        if (Tool.isStrOk(info.location)) tags.add(info.location);
        if (Tool.isStrOk(info.grade)) tags.add(info.grade);
        _tagAdapter.notifyDataSetChanged();
        rvUserTag.setVisibility(VISIBLE);
    }

    /** Same fields as widget.MyInfoHead.UserSimpleInfo. */
    public static class UserSimpleInfo extends MyInfoHead.UserSimpleInfo {
    }
}
