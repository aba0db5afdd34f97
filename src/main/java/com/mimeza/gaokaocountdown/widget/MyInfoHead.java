/*
 * Shows a user's profile header: avatar, sex icon, name with role flag, grade, goal school,
 * location and three counters, switching between logged-in and logged-out layouts. Only the
 * two-argument constructor inflates item_my_info_head, stores _context and binds the views through
 * ButterKnife; the other constructors leave every view field and _context null. setLogin chooses
 * which layout is visible, and refresh fills the views from a UserSimpleInfo and sets the click
 * listeners. A click on the goal-school button goes through showSchoolInfo to searchSchool, which
 * looks the school up on the server and opens its detail screen.
 */
package com.mimeza.gaokaocountdown.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityDetail;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityUserList;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyMsg;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoHead extends RelativeLayout {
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

    /**
     * Goal-school name stored by refresh; until refresh runs it is empty, so searchSchool returns
     * without a request.
     */
    private String _goalSchoolStr = "";

    private boolean _bLogin = true;
    Context _context;

    /**
     * Requests page 1 with limit 1, so only the first school matching the name is used. _context
     * is cast to Activity for the loading indicator, so the view must be inflated from an Activity
     * context. The indicator is hidden in both callbacks. A non-200 reply or an empty result list
     * opens nothing.
     */
    public void searchSchool(){
        if (!Tool.isStrOk(_goalSchoolStr))
            return;

        Net.reqUser.ReqSeachSchoolWithName req = new Net.reqUser.ReqSeachSchoolWithName();
        req.limit = 1;
        req.page = 1;
        req.schoolname = _goalSchoolStr;
        Tool.showLoading((Activity) _context);
        NetManager.getInstance().searchSchoolWithName(req, new Callback<Net.reqUser.BackSearchSchoolWithConditon>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Response<Net.reqUser.BackSearchSchoolWithConditon> response) {
                Tool.hideLoading();
                if (response.code() == 200){
                    Net.reqUser.BackSearchSchoolWithConditon _back = response.body();
                    if (_back.ret_data != null && _back.ret_data.size() > 0){
                        Net.reqUser.SearchSchoolInfo info = _back.ret_data.get(0);
                        Intent intent = new Intent(_context, ActivityNiceUnivercityDetail.class);
                        // The matched school is passed to the detail screen as a JSON string under
                        // the "info" key.
                        intent.putExtra("info", new Gson().toJson(info));
                        _context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackSearchSchoolWithConditon> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Invoked by the binding's debounced click listener on btGoalSchool.
     */
    void showSchoolInfo(){
        searchSchool();
    }
    public MyInfoHead(Context context) {
        super(context);
    }

    public MyInfoHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        inflate(context,R.layout.item_my_info_head,this);
        ButterKnife.bind(this);
    }

    public MyInfoHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In the logged-out branch the counters are reset to "0", any tag on the avatar is cleared and
     * the default avatar is loaded circle-cropped. _node3 is first made visible and then gone, so
     * it ends hidden, as does the sex icon.
     */
    public void setLogin(boolean bLogin){
        _bLogin = bLogin;
        if(bLogin){
            _loginNode.setVisibility(VISIBLE);
            _unLoginNode.setVisibility(GONE);
            _head.setClickable(true);
        }else{
            _head.setClickable(false);
            _loginNode.setVisibility(GONE);
            _unLoginNode.setVisibility(VISIBLE);
            _node3.setVisibility(VISIBLE);
            _num1.setText("0");
            _num2.setText("0");
            _num3.setText("0");
            if (_head.getTag() != null){
                _head.setTag(null);
            }
            RequestOptions options = new RequestOptions();
            options.circleCrop();
            Glide.with(getContext()).load(R.drawable.default_head0_0).apply(options).into(_head);

            _sex.setVisibility(GONE);
            _node3.setVisibility(GONE);
        }
    }

    /**
     * A positive count is drawn in fontGrade; zero or a negative count is drawn in fontTitle1.
     */
    public void refreshNewMsgNum(int num){
        _num3.setText(num + "");
        if (num > 0){
            _num3.setTextColor(getResources().getColor(R.color.fontGrade));
        }else{
            _num3.setTextColor(getResources().getColor(R.color.fontTitle1));
        }
    }

    public void refreshFansNum(int num){
        _num1.setText(num + "");
    }

    /**
     * Keeps info in _info. The node1 and node2 listeners read _info only when clicked, so a later
     * refresh changes what they open. num1, num2 and num3 must be non-null: the comparison unboxes
     * num1, and num2 and num3 have toString called on them.
     */
    public void refresh(UserSimpleInfo info,Context context){
        _info = info;
        DataManager.getInstance().refreshOtherHead(context,_head,info.headUrl,false);
        _head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the photo viewer on the URL that Tool.getHeadUrl builds
                // from headUrl with the flag true.
                Tool.showPhoto(context,Tool.getHeadUrl(info.headUrl,true));
            }
        });
        // Only sex == 1 selects sex_1; every other value, including 0 and unexpected codes,
        // selects sex_0.
        if (info.sex == 1){
            _sex.setImageResource(R.drawable.sex_1);
        }else {
            _sex.setImageResource(R.drawable.sex_0);
        }
        _sex.setVisibility(VISIBLE);

        Net.ReqAsk.AskReplyContent reply = new Net.ReqAsk.AskReplyContent();
        reply.NikeName = info.name;
        reply.UserType = info.type;
        // setName ignores a name that Tool.isStrOk rejects, so the previous name stays on screen;
        // setJob resets the flag and the name colour.
        _name.setName(info.name);
        _name.setJob(info.type);

            String gradeStr = Tool.getGrade(info.grade,info.gaokaoYear);
        // An empty grade string from Tool.getGrade hides the grade view rather than showing blank
        // text.
        if (gradeStr.length() > 0){
            _grade.setVisibility(VISIBLE);
            _grade.setText(gradeStr);
        }else{
            _grade.setVisibility(GONE);
        }

            // The normalised goal school is saved in _goalSchoolStr for searchSchool and shown
            // after a fixed label; if it is empty the text is cleared but the view stays visible.
            String str = Tool.getOkStr(info.goalSchool);
        str = Tool.getGoalSchool(str);
        _goalSchoolStr = str;
        if (str.length() > 0 ){
            _goalSchool.setText("目标学校：" + str);
        }else{
            _goalSchool.setText("");
        }

            str = Tool.getOkStr(info.location);
        if (str.length() > 0){
            _location.setText(str);
            _location.setVisibility(VISIBLE);
        }else{
            _location.setVisibility(GONE);
        }

        // Zero or a negative value is shown as "0", so num1 = -3 displays "0" while num1 = 12
        // displays "12".
        if (info.num1 > 0)
            _num1.setText(info.num1.toString());
            else
            _num1.setText("0");
        // node1 opens the user list with type 3 and node2 opens it with type 2. Both pass the uid
        // and name of the latest _info.
        _node1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNiceUnivercityUserList.class);
                intent.putExtra("id", _info.uid);
                intent.putExtra("type", 3);
                intent.putExtra("name", _info.name);
                context.startActivity(intent);
            }
        });

        _num2.setText(info.num2.toString());
        _node2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityNiceUnivercityUserList.class);
                intent.putExtra("id", _info.uid);
                intent.putExtra("type", 2);
                intent.putExtra("name", _info.name);
                context.startActivity(intent);
            }
        });

        _num3.setText(info.num3.toString());

        // haveNum3 alone decides whether the message counter node is shown. Its click listener is
        // set either way.
        if(info.haveNum3)
            _node3.setVisibility(VISIBLE);
        else
            _node3.setVisibility(GONE);
        
        _node3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityMyMsg.class);
                context.startActivity(intent);
            }
        });
    }

    private UserSimpleInfo _info;
    /**
     * Plain data holder for refresh. sex defaults to 1, the counters to 0 and haveNum3 to true.
     * grade and gaokaoYear default to null and are passed to Tool.getGrade unchanged.
     */
    public static class UserSimpleInfo{
        public String headUrl = "";
        public int sex = 1;
        public String name = "";
        public String goalSchool = "";
        public String location = "", grade, gaokaoYear;
        public Integer num1 = 0,num2 = 0,num3 = 0;
        public int type = 0;
        public boolean haveNum3 = true;
        public int uid = 0;
    }
}
