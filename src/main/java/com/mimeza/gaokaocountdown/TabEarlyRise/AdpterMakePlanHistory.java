/*
 * Shows a user's study plans in a RecyclerView, grouped into date sections. refresh rebuilds the
 * flat _data list, adding synthetic header plans and recording their positions in headerIndex, or
 * adds a single placeholder at nodataIndex when there is nothing to show. getItemViewType reads
 * those two markers to pick a header, placeholder or plan row. onBindViewHolder fills each plan
 * row with its checklist. It wires buttons that edit the plan, end it through NetManager after a
 * confirmation dialog, or route to the goal screens depending on whether the plan already has a
 * goal.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalSign;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalTip;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdpterMakePlanHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final static int HEADER = 0;
    public final static int NORMAL = 1;
    public final static int NODATA = 2;
    /**
     * Positions in _data that hold synthetic header plans. Only refresh fills this list, and
     * getItemViewType searches it linearly for every position.
     */
    private List<Integer> headerIndex = new ArrayList<>();
    /**
     * Position of the empty-state placeholder, or -1 when the list has real entries.
     */
    private int nodataIndex = -1;
    private Context context;
    /**
     * Flat row model: headers, the placeholder and real plans all share the Plan type, so an index
     * here is the adapter position.
     */
    private ArrayList<ActivityMakePlanEx.Plan> _data = new ArrayList<>();

    private void modifyPlan(ActivityMakePlanEx.Plan info){
        Net.reqUser.ReqModifyPlan req = ActivityMakePlanEx.Plan.toReq(info);
        Tool.showLoading((Activity)context);
        NetManager.getInstance().modifyUserPlan(req, new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code()){
                    Net.back bk = response.body();
                    if (bk.ret_success){
                        Tool.Tip("修改成功！", context);
                    } else {
                        Tool.Tip(bk.ret_msg, context );
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    public AdpterMakePlanHistory(Context context) {
        this.context = context;
    }

    /**
     * Appends plans after the current rows and notifies only the inserted range. headerIndex and
     * nodataIndex are left untouched, so appended plans get no date header of their own.
     */
    public void add(ArrayList<ActivityMakePlanEx.Plan> list){
        int i = _data.size();
        _data.addAll(i, list);
        notifyItemRangeInserted(i, list.size());
    }

    /**
     * Rebuilds everything from scratch. Only consecutive plans with equal date strings share a
     * header, so input not ordered by date repeats headers. Example with dates A, A, B: at i = 2
     * the date changes, so a header for A goes to position 0 and the two A plans go to 1 and 2.
     * After the loop, a header for B goes to 3 and the B plan to 4, leaving five rows and
     * headerIndex = [0, 3].
     */
    public void refresh(ArrayList<ActivityMakePlanEx.Plan> list){
        headerIndex.clear();
        nodataIndex = -1;
        _data.clear();

        if (list != null && list.size() != 0){
            // group consecutive plans of the same date under one header
            String date = list.get(0).date;
            int i = 1;
            int start = 0;
            // Each time the date changes, the run from start to i - 1 is flushed under a header
            // built from the previous date, and a new run begins at i.
            for (; i < list.size(); i++){
                if (!date.equals(list.get(i).date)){
                    ActivityMakePlanEx.Plan plan = new ActivityMakePlanEx.Plan("", "");
                    plan.title = date + "学习计划";
                    headerIndex.add(_data.size());
                    _data.add(plan);
                    for (int j = 0; j < i - start; j ++){
                        _data.add(list.get(start + j));
                    }
                    date = list.get(i).date;
                    start = i;
                }
            }
            // The last run is never flushed inside the loop, so it is written here; i equals
            // list.size() at this point, which also covers a one-element list.
            ActivityMakePlanEx.Plan plan = new ActivityMakePlanEx.Plan("", "");
            plan.title = date + "学习计划";
            headerIndex.add(_data.size());
            _data.add(plan);
            for (int j = 0; j < i - start;j ++){
                _data.add(list.get(start + j));
            }
        } else {
            // Null or empty input yields one blank plan at position 0, so the adapter still has a
            // row to show as the empty state.
            ActivityMakePlanEx.Plan plan = new ActivityMakePlanEx.Plan("", "");
            nodataIndex = 0;
            _data.add(plan);
        }

        // A full change notification is used because every row's position and type may have
        // shifted.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER or NODATA gets the full plan row layout.
        if (HEADER == viewType){
            return new HolderTile(LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_title, parent, false)){

            };
        }

        if (NODATA == viewType){
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false)){
            };
        }

        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        final ActivityMakePlanEx.Plan info = _data.get(position);
        // Header rows only show the title that refresh composed; placeholder rows bind nothing.
        if (HEADER == itemType){
            ((HolderTile)holder)._title.setText(info.title);
        } else if (NODATA != itemType){
            final MyHolder holder2 = (MyHolder)holder;
            holder2._btNode.setVisibility(View.GONE);
            holder2._title.setText(info.title);
            // Only position 1, which after refresh is the first plan under the first header, hides
            // the _holder view. Both branches set visibility, so a recycled holder is always
            // reset.
            if (1 == position){
                ((MyHolder)holder)._holder.setVisibility(View.GONE);
            } else {
                ((MyHolder)holder)._holder.setVisibility(View.VISIBLE);
            }
            (holder2)._content.removeAllViews();
            // Checklist lines are inflated anew on every bind after _content is cleared, so a
            // recycled holder never keeps lines from a previous plan.
            for (int i = 0; i < info.list.item.size(); i ++){
                ActivityMakePlanEx.PlanItem info2 = info.list.item.get(i);
                View v2 = LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_line, null);
                TextView title = v2.findViewById(R.id.title);
                CheckBox cb = v2.findViewById(R.id.check);
                // The checkbox only displays completion; taps do not toggle it.
                cb.setClickable(false);
                String str = info2.content;
                // An item with a usable time has it appended in parentheses; for example, content
                // Math with time 8:00 becomes Math(8:00).
                if (Tool.isStrOk(info2.time)){
                    str = str + "(" + info2.time + ")";
                }
                title.setText(str);
                holder2.refreshItem(cb, title, info2.bOver);
                (holder2)._content.addView(v2);
            }
            holder2.refreshAllDoneFlag(info.isPlanAllFinish());

            // A plan without a positive goalId offers the run button; a plan linked to a goal
            // offers the sign button instead.
            if (info.goalId <= 0){
                holder2._btSign.setVisibility(View.GONE);
                holder2._btRun.setVisibility(View.VISIBLE);
            } else {
                holder2._btSign.setVisibility(View.VISIBLE);
                holder2._btRun.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so each click acts on the plan captured as
            // info for the current position.
            holder2._btModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, ActivityMakePlanAdd.class);
                    Gson gson = new Gson();
                    // The whole plan is handed to the edit screen as JSON under the data extra.
                    it.putExtra("data", gson.toJson(info));
                    context.startActivity(it);
                }
            });

            // Ending a plan first asks for confirmation in a custom dialog; the left button
            // confirms and the right one cancels.
            holder2._btOver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View v2 = LayoutInflater.from(context).inflate(R.layout.dlg_common2, null);
                    v2.setBackgroundColor(0x00000000);

                    TextView b = v2.findViewById(R.id.title);
                    b.setText(R.string.app_name);
                    TextView c = v2.findViewById(R.id.content);
                    c.setText("确定删除此计划吗？");

                    // The dialog is shown before its buttons are wired, because their listeners
                    // need the reference d to dismiss it.
                    final AlertDialog d = new AlertDialog.Builder(context)
                            .setView(v2).show();
                    TextView btLeft = v2.findViewById(R.id.btLeft);
                    btLeft.setText("确定");
                    btLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request is sent, so it is gone whatever
                            // the call returns.
                            d.dismiss();
                            Net.reqUser.ReqEndPlan req = new Net.reqUser.ReqEndPlan();
                            req.pid = info.pid;
                            NetManager.getInstance().endUserPlan(req, new Callback<Net.back>() {
                                @Override
                                public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                    // Only an HTTP 200 response is examined. On ret_success, the
                                    // list-changed event is posted after a one-second delay;
                                    // otherwise the server's ret_msg is shown.
                                    if (200 == response.code()){
                                        Net.back bk = response.body();
                                        if (bk.ret_success){
                                            Handler mHandler = new Handler();
                                            mHandler.postDelayed(new Runnable() {
                                                public void run() {
                                                    // The adapter never removes the row itself; any list
                                                    // update comes from whatever handles this event.
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgModifyUserPlanList));
                                                }
                                            }, 1000);
                                        } else {
                                            Tool.Tip(bk.ret_msg, context);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<Net.back> call, Throwable t) {

                                }
                            });
                        }
                    });
                    TextView btRight = v2.findViewById(R.id.btRight);
                    btRight.setText("取消");
                    btRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    d.setCancelable(true);
                }
            });

            holder2._btRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan id and title go through DataManager, since the Intent that follows
                    // carries no extras.
                    DataManager.getInstance().setPlanGoal(info.pid, info.title);
                    Intent it = new Intent(context, ActivityGoalTip.class);
                    context.startActivity(it);
                }
            });

            holder2._btSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Asks the server about the plan's goal first. ret_success leads to the same
                    // tip screen as the run button; anything else leads to the sign screen.
                    NetManager.getInstance().isAimOver(info.goalId, new Callback<Net.back>() {
                        @Override
                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                            if (200 == response.code()){
                                Net.back bk = response.body();
                                if (bk.ret_success){
                                    DataManager.getInstance().setPlanGoal(info.pid, info.title);
                                    Intent it = new Intent(context, ActivityGoalTip.class);
                                    context.startActivity(it);
                                } else {
                                    Intent it = new Intent(context, ActivityGoalSign.class);
                                    // A static field set just before the start, so the value stays
                                    // in place for later launches until something changes it.
                                    ActivityGoalSign.xinqin = 2;
                                    it.putExtra("aid", info.goalId);
                                    it.putExtra("allDone", info.isPlanAllFinish());
                                    String msg = "";
                                    if (info.list != null && info.list.item != null
                                            ){
                                        for (int i = 0; i < info.list.item.size(); i ++){
                                            ActivityMakePlanEx.PlanItem item = info.list.item.get(i);
                                            String strFlag = item.bOver ? "已完成" : "未完成";
                                            msg += String.format("%d：%s<%s> \n", i + 1, item.content, strFlag);
                                        }
                                        if (info.list.item.size() > 0)
                                            msg += "--------------------------------\n";
                                    }

                                    it.putExtra("content", msg);
                                    context.startActivity(it);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Net.back> call, Throwable t) {
                            // Only a failed call shows the network tip; a non-200 response leaves
                            // the screen unchanged.
                            Tool.Tip("网络异常，请稍后重试", context);
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions take priority over the placeholder position; every other position is a
        // plan row.
        return headerIndex.contains(position) ? HEADER : position == nodataIndex ? NODATA : NORMAL;
    }



    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Holder for a date header row; only the title is bound.
     */
    class HolderTile extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView _title;
        public HolderTile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a plan row: title, container for checklist lines, action buttons, finished flag
     * and the _holder view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView _title;
        @BindView(R.id.content)
        LinearLayout _content;
        @BindView(R.id.btModify)
        View _btModify;
        @BindView(R.id.btOver)
        View _btOver;
        @BindView(R.id.btRun)
        View _btRun;
        @BindView(R.id.btSign)
        View _btSign;
        @BindView(R.id.flagFinish)
        View _flagFinish;
        @BindView(R.id.holder)
        View _holder;

        /**
         * Both states are set explicitly, so a recycled row never keeps the flag from another
         * plan.
         */
        public void refreshAllDoneFlag(boolean isAllDone){
            if (isAllDone){
                _flagFinish.setVisibility(View.VISIBLE);
            } else {
                _flagFinish.setVisibility(View.GONE);
            }
        }

        /**
         * Styles one checklist line: done items are light gray and struck through, others gray
         * without strike-through. The flag is added with OR and removed with AND NOT, so any other
         * paint flags on the TextView are kept.
         */
        public void refreshItem(CheckBox cb, TextView title, boolean bChecked){
            cb.setChecked(bChecked);
            if (bChecked){
                title.setTextColor(ContextCompat.getColor(context, R.color.fontLightGray));
                title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                title.setTextColor(ContextCompat.getColor(context, R.color.fontGray));
                title.setPaintFlags(title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }

        /**
         * Bound like the other views, but hidden on every bind of a plan row.
         */
        @BindView(R.id.btNode)
        View _btNode;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
