/*
 * Shows the user's own goal schools and a list of popular schools in one RecyclerView, with a
 * button row on top and a title row above each non-empty list. reresh rebuilds one flat list of
 * GoalSchoolItem rows and records which positions are titles. getItemViewType reads those
 * positions, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Tapping a school's check sends a set-goal request; on success the adapter only notifies the
 * delegate and does not change its own rows.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivitySelfEvaluation;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.GoToZx;
import com.mimeza.gaokaocountdown.widget.GoalSchoolHead;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterNiceUnivercity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER= 0;
    public static final int NORMAL = 1;
    public static final int HEADER_BT = 2;
    /**
     * Positions of title rows in _data, filled by reresh.
     */
    private List<Integer> headerIndex = new ArrayList<>();
    /**
     * Position of the button row: -1 until the first reresh, which always puts it at 0.
     */
    private int headBtIndex  = -1;
    private Context context;
    private ArrayList<Net.reqUser.GoalSchoolItem> _data = new ArrayList<>();

    private IOnMyGoalSchoolChange _delegate = null;
    /**
     * Rows before this position belong to the user's own list; onBindViewHolder uses it to choose
     * which buttons a school row shows.
     */
    private int _myGoalSchoolMaxIndex = 0;

    public void setDelegate(IOnMyGoalSchoolChange delegate){
      this._delegate = delegate;
    }

    /**
     * Only an HTTP 200 response is read. Its message is always shown, and the delegate is called
     * only when ret_success is set. onFailure does nothing, so a transport error gives neither a
     * tip nor a delegate call.
     */
    private void sendReq(int schoolId){

        NetManager.getInstance().setMyGoalSchool(schoolId, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                if(200 == response.code()){

                    Net.back back = response.body();
                    Tool.Tip(back.ret_msg,context);
                    if(back.ret_success){
                        if(_delegate != null){
                            _delegate.onChange();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {

            }
        });
    }
    public AdapterNiceUnivercity(Context context) {
        this.context = context;
    }

    /**
     * Both lists must be non-null. Example: 2 own schools and 3 popular ones give position 0 the
     * button row, 1 a title, 2–3 own schools, 4 a title and 5–7 popular schools. headerIndex
     * becomes [1, 4] and _myGoalSchoolMaxIndex becomes 4. With both lists empty, only the button
     * row remains.
     */
    public void reresh(ArrayList<Net.reqUser.GoalSchoolItem> myList, ArrayList<Net.reqUser.GoalSchoolItem> hotList){
        _data.clear();
        headerIndex.clear();
        headBtIndex = -1;

        // This item only occupies the button row's position; the HEADER_BT branch never displays
        // its name or flag.
        Net.reqUser.GoalSchoolItem item = new Net.reqUser.GoalSchoolItem();
        item.SchoolName = "我的理想大学";
        item.IsIdeal = false;
        _data.add(item);
        headBtIndex = 0;
        if(myList.size() > 0){
            item = new Net.reqUser.GoalSchoolItem();
            item.SchoolName = "我的理想大学";
            item.IsIdeal = false;
            headerIndex.add(_data.size());
            _data.add(item);
            _data.addAll(myList);
        }
        _myGoalSchoolMaxIndex = _data.size();

        if(hotList.size() > 0){
            item = new Net.reqUser.GoalSchoolItem();
            item.SchoolName = "热门理想大学";
            // IsIdeal on a title row makes its space view visible, and the popular title gets it
            // only when the own-list section sits above it.
            item.IsIdeal = true;
            if(!(myList.size() > 0)){
                item.IsIdeal = false;
            }
            // This repeats the value set after the own list, since nothing is added in between.
            _myGoalSchoolMaxIndex = _data.size();
            headerIndex.add(_data.size());
            _data.add(item);
            _data.addAll(hotList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == HEADER){
            return new AdapterNiceUnivercity.HolderHeader(LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_head,parent, false));
        }else if(viewType == HEADER_BT){
            return new AdapterNiceUnivercity.HolderHeaderBt(LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_head_bt,parent, false));
        }
        return new AdapterNiceUnivercity.HolderItem(LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_ex,parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Title positions are checked before headBtIndex, though reresh never lets the two
        // coincide.
        return headerIndex.contains(position) ? AdapterNiceUnivercity.HEADER : ((position == headBtIndex) ? AdapterNiceUnivercity.HEADER_BT : AdapterNiceUnivercity.NORMAL);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Net.reqUser.GoalSchoolItem info = _data.get(position);
        if(info == null){
            return;
        }
        int type = getItemViewType(position);
        if(type == HEADER) {
            HolderHeader h = (HolderHeader) holder;
            h._title.setText(info.SchoolName);
            if(info.IsIdeal) {
                h._space.setVisibility(View.VISIBLE);
            }else{
                h._space.setVisibility(View.GONE);
            }

            if(info.SchoolName.contains("热门")){
                h._hotText.setVisibility(View.VISIBLE);
            }else {
                h._hotText.setVisibility(View.GONE);
            }
        }else if(type == HEADER_BT){
            HolderHeaderBt h = (HolderHeaderBt) holder;
            // The listener is set on every bind because holders are recycled between positions.
            h._bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(context,ActivitySelfEvaluation.class);
                    context.startActivity(intent);

                }
            });
            // Only with app type 1 is goToZx shown and handed the context, which must then be an
            // Activity for the cast to succeed.
            if(ConfigManager.getInstance().getAppType() == 1){
                h._goToZx.setVisibility(View.VISIBLE);
                h._goToZx.setActivity((Activity)context);
            }
        }else{
            HolderItem h = (HolderItem) holder;
            // The callback captures this row's info, so the request uses the school shown at bind
            // time. A user who is not logged in gets the registration prompt instead.
            h._head.setCheckCallBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DataManager.getInstance().isLogin()) {
                        sendReq(info.id);
                    }else{
                        Tool.wantUserToRegist(context);
                    }
                }
            });
            h._head.refreshWithInfo(info,context);
            // Own schools show the test button and popular schools the set button; in the example
            // above that is positions 2–3 versus 5–7.
            if(position < _myGoalSchoolMaxIndex){
                h._head.showSetButton(false);
                h._head.showTestGaiLvBt(true);
            }else{
                h._head.showSetButton(true);
                h._head.showTestGaiLvBt(false);
            }
        }
    }
    /**
     * Holder for title rows; ButterKnife.bind fills its fields from the row view.
     */
    class HolderHeader extends RecyclerView.ViewHolder{

        @BindView(R.id.title)
        TextView _title;

        @BindView(R.id.space)
        View _space;

        @BindView(R.id.hotText)
        View _hotText;

        public HolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class HolderItem extends RecyclerView.ViewHolder{

        @BindView(R.id.head)
        GoalSchoolHead _head;
        public HolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class HolderHeaderBt extends RecyclerView.ViewHolder{
        @BindView(R.id.bt)
        View _bt;

        @BindView(R.id.goToZx)
        GoToZx _goToZx;
        public HolderHeaderBt(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called after the server accepts a set-goal request, so the listener can supply fresh lists
     * through reresh.
     */
    public interface IOnMyGoalSchoolChange {
       void onChange();
    }

}
