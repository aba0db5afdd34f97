/*
 * Fills a RecyclerView with a day's study plans. refresh rebuilds the list as one title row
 * followed by the plans, or as a single placeholder row when there are none, and getItemViewType
 * chooses the row kind from the recorded header and placeholder positions. onBindViewHolder fills
 * each plan row with its checklist items and wires its buttons. Ticking an item changes the plan
 * in place and sends it to the server through modifyPlan, while the delete, run and sign buttons
 * open dialogs, call the server or start other activities. After a successful delete the list is
 * not edited here; an EventBus message is posted instead.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx.Plan;
import com.mimeza.gaokaocountdown.TabEarlyRise.ActivityMakePlanEx.PlanItem;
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

public class AdpterMakePlan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    public static final int NODATA = 2;

    /**
     * Positions of title rows; refresh only ever puts position 0 here.
     */
    private List<Integer> headerIndex = new ArrayList<>();
    /**
     * Position of the placeholder row, or -1 when the list holds plans.
     */
    private int nodataIndex = -1;
    private ArrayList<Plan> _data = new ArrayList<>();
    private Context context;

    public AdpterMakePlan(Context context)
    {
        this.context = context;
    }

    /**
     * Appends plans after the current rows and does not touch headerIndex or nodataIndex, so no
     * title row is added for them.
     */
    public void add(ArrayList<Plan> data)
    {
        int size = _data.size();
        _data.addAll(size,data);
        notifyItemRangeInserted(size, data.size());
    }
    /**
     * 刷新
     *
     */
    public void refresh(ArrayList<Plan> data) {
        // The header positions, the placeholder position and _data are reset together, so row
        // kinds stay in step with positions.
        headerIndex.clear();
        nodataIndex = -1;
        _data.clear();
        if (data == null || data.size() == 0)
        {
            // Null or empty input gives one blank Plan at position 0, which getItemViewType
            // reports as NODATA, so the placeholder layout is shown.
            Plan plan = new Plan("","");
            nodataIndex = 0;
            _data.add(plan);
        }else
        {
            Plan plan = new Plan("", "");
            // The title row's text is the first plan's date followed by the plan suffix; the plans
            // then fill positions 1 to data.size().
            plan.title = data.get(0).date + "学习计划";
            headerIndex.add(0);
            _data.add(plan);
            _data.addAll(data);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // 返回HeaderHolder
            return new HolderTile(LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_title, parent, false));
        }
        else if (viewType == NODATA)
        {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; this
            // placeholder row binds no fields.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_goal_school_no_data, parent, false)){
            };
        } else {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex, parent, false)){
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Each row kind maps to the holder class made in onCreateViewHolder, which is why the
        // casts below hold.
        int type = getItemViewType(i);
        final Plan info = _data.get(i);
        if (type == HEADER)
        {
            HolderTile holderTile = ((HolderTile) holder);
            holderTile._title.setText(info.title);
        }else if(NODATA == type)
        {

        }else {
            final MyHolder myHolder = ((MyHolder) holder);
            myHolder._title.setText(info.title);
            // Position 1 is the first plan, directly after the title row; only that row hides
            // _holder, and every later plan shows it.
            if (1 == i)
            {
                myHolder._holder.setVisibility(View.GONE);
            }else
            {
                myHolder._holder.setVisibility(View.VISIBLE);
            }
            // A recycled holder still has the previous plan's line views, so they are removed
            // before one line is inflated for each PlanItem.
            myHolder._content.removeAllViews();
            for(int i1 = 0; i1 < info.list.item.size(); ++i1)
            {
                final PlanItem planItem = info.list.item.get(i1);
                View v = LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_line, null);
                final TextView itemTitle = (TextView) v.findViewById(R.id.title);
                final CheckBox check = (CheckBox) v.findViewById(R.id.check);
                // The checkbox only shows state; taps reach the line's bt view, whose listener
                // toggles the box.
                check.setClickable(false);
                String showCon = planItem.content;
                // A set time is appended in parentheses; for example, content "Math" with time
                // "8:00" shows "Math(8:00)".
                if (Tool.isStrOk(planItem.time))
                {
                    showCon += "(" + planItem.time + ")";
                }
                itemTitle.setText(showCon);
                myHolder.refreshItem(check,itemTitle, planItem.bOver);
                v.findViewById(R.id.bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is written into the PlanItem, so the shared Plan carries
                        // it to modifyPlan and to later rebinds; the finish flag is then checked
                        // again across all items.
                        check.setChecked(!check.isChecked());
                        planItem.bOver = check.isChecked();
                        myHolder.refreshItem(check,itemTitle,check.isChecked());
                        myHolder.refreshAllDoneFlag(info.isPlanAllFinish());
                        // Every toggle sends the whole plan to the server.
                        modifyPlan(info);
                    }
                });
                myHolder._content.addView(v);
            }
            myHolder.refreshAllDoneFlag(info.isPlanAllFinish());
            // A plan with no positive goalId shows the run button; a plan tied to a goal shows the
            // sign button instead.
            if (info.goalId <= 0)
            {
                myHolder._btSign.setVisibility(View.GONE);
                myHolder._btRun.setVisibility(View.VISIBLE);
            }else
            {
                myHolder._btSign.setVisibility(View.VISIBLE);
                myHolder._btRun.setVisibility(View.GONE);
            }
            myHolder._btModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityMakePlanAdd.class);
                    // The edit screen receives the plan as JSON under the "data" key.
                    intent.putExtra("data", new Gson().toJson(info));
                    context.startActivity(intent);
                }
            });

            myHolder._btOver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation dialog; only the left button ends the plan on the server, and
                    // the right one just closes it.
                    View vDlg = LayoutInflater.from(context).inflate(R.layout.dlg_common2, null);
                    vDlg.setBackgroundColor(Color.TRANSPARENT);

                    TextView title = (TextView) vDlg.findViewById(R.id.title);
                    title.setText(R.string.app_name);
                    TextView content = (TextView) vDlg.findViewById(R.id.content);
                    content.setText("确定删除此计划吗？");
                    final AlertDialog dialog = new AlertDialog.Builder(context)
                            .setView(vDlg)
                            .show();
                    TextView sure = (TextView) vDlg.findViewById(R.id.btLeft);
                    sure.setText("确定");
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request is sent, so the user sees
                            // nothing more unless a 200 reply carries ret_success false, in which
                            // case its message is shown.
                            dialog.dismiss();
                            Net.reqUser.ReqEndPlan req = new Net.reqUser.ReqEndPlan();
                            req.pid = info.pid;
                            NetManager.getInstance().endUserPlan(req, new Callback<Net.back>() {
                                @Override
                                public void onResponse(@NonNull Call<Net.back> call, @NonNull Response<Net.back> response) {
                                    // Non-200 replies and network failures end here without any
                                    // feedback.
                                    if (200 == response.code())
                                    {
                                        Net.back back = response.body();
                                        if (back.ret_success)
                                        {
                                            // A successful delete leaves this adapter's rows
                                            // unchanged; after one second a MsgModifyUserPlanList
                                            // event is posted for listeners on the default
                                            // EventBus.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgModifyUserPlanList));
                                                }
                                            },1000);
                                        }else
                                        {
                                            Tool.Tip(back.ret_msg, context);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<Net.back> call, @NonNull Throwable t) {

                                }
                            });
                        }
                    });
                    TextView cancle = (TextView) vDlg.findViewById(R.id.btRight);
                    cancle.setText("取消");
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog can also be dismissed by back or by touching outside it.
                    dialog.setCancelable(true);
                }
            });
            myHolder._btRun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myHolder.runPlan(info.pid,info.title);
                }
            });

            myHolder._btSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the server about the plan's goal: a successful reply takes the same
                    // path as the run button, and any other 200 reply opens ActivityGoalSign with
                    // the goal id, an all-done flag and a summary of the items.
                    NetManager.getInstance().isAimOver(info.goalId, new Callback<Net.back>() {
                        @Override
                        public void onResponse(@NonNull Call<Net.back> call, @NonNull Response<Net.back> response) {
                            if (200 == response.code()) {
                                Net.back back = response.body();
                                if (back.ret_success)
                                {
                                    myHolder.runPlan(info.pid,info.title);
                                }
                                else
                                {
                                    Intent i =  new Intent(context, ActivityGoalSign.class);
                                    // This static field on ActivityGoalSign is set just before the
                                    // activity starts, so it works as shared state next to the
                                    // intent extras.
                                    ActivityGoalSign.xinqin = 2;
                                    i.putExtra("aid", info.goalId);
                                    i.putExtra("allDone", info.isPlanAllFinish());
                                    String conn = "";
                                    if (info.list != null && info.list.item != null)
                                    {
                                        for(int i1 = 0; i1 < info.list.item.size(); ++i1)
                                        {
                                            PlanItem item = info.list.item.get(i1);
                                            String b = "";
                                            if (item.bOver)
                                            {
                                                b = "已完成";
                                            }else
                                            {
                                                b = "未完成";
                                            }
                                            // Each item becomes one numbered line; for example, a
                                            // done first item "Read" gives "1：Read  <已完成> " and a
                                            // newline. A dashed line closes the summary only when
                                            // there is at least one item.
                                            conn += String.format("%d：%s  <%s> \n", i1 + 1, item.content, b);
                                        }
                                        if (info.list.item.size() > 0)
                                        {
                                            conn += "--------------------------------\n";
                                        }
                                    }
                                    i.putExtra("content", conn);
                                    context.startActivity(i);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Net.back> call, @NonNull Throwable t) {

                        }
                    });

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are checked first, so a position in both sets would show as a header;
        // refresh never creates such an overlap.
        if (headerIndex.contains(position)) {
            return HEADER;
        }
        if (position == nodataIndex) {
            return NODATA;
        }
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    private void modifyPlan(final Plan plan)
    {
        // The loading indicator casts context to Activity, so this adapter must be built with an
        // Activity here; both callbacks hide the indicator again.
        Net.reqUser.ReqModifyPlan req = Plan.toReq(plan);
        Tool.showLoading((Activity) context);
        NetManager.getInstance().modifyUserPlan(req,new Callback<Net.back>() {
            @Override
            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                Tool.hideLoading();
                if (200 == response.code())
                {
                    Net.back back = response.body();
                    if (back.ret_success)
                    {
                        Tool.Tip("修改成功！", context);
                        // Tool.getOkInt reads ret_ticket with a default of -1; only a positive
                        // result replaces plan.pid, so later requests for this plan carry the
                        // returned id.
                        int pid = Tool.getOkInt(back.ret_ticket, -1);
                        if (pid > 0)
                        {
                            plan.pid = pid;
                        }
                    }else
                    {
                        Tool.Tip(back.ret_msg, context);
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.back> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Holder for a plan row; as an inner class it uses the adapter's context for colours, dialogs
     * and intents.
     */
    class MyHolder extends RecyclerView.ViewHolder{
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
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Shows the finish flag only when every item of the plan is done, as reported by the
         * caller.
         */
        public void refreshAllDoneFlag(boolean isOK)
        {
            if (isOK)
            {
                _flagFinish.setVisibility(View.VISIBLE);
            }else
            {
                _flagFinish.setVisibility(View.GONE);
            }
        }
        /**
         * Done items are drawn light gray and struck through; undone items are drawn gray with
         * only the strikethrough bit cleared, so other paint flags remain.
         */
        public void refreshItem(CheckBox check,TextView title, boolean bCheck)
        {
            check.setChecked(bCheck);
            if (bCheck)
            {
                title.setTextColor(ContextCompat.getColor(context, R.color.fontLightGray));
                title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else
            {
                title.setTextColor(ContextCompat.getColor(context, R.color.fontGray));
                title.setPaintFlags(title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
        /**
         * Stores pid and title through DataManager.setPlanGoal before showing a dialog whose
         * confirm button opens ActivityGoalTip; both the run button and a successful goal check
         * call this.
         */
        private void runPlan(int pid, String title)
        {
            DataManager.getInstance().setPlanGoal(pid, title);
            View vDlg = LayoutInflater.from(context).inflate(R.layout.dlg_common, null);
            vDlg.setBackgroundColor(Color.TRANSPARENT);
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(vDlg)
                    .show();

            TextView tl = (TextView) vDlg.findViewById(R.id.title);
            tl.setText(R.string.app_name);
            TextView content = (TextView) vDlg.findViewById(R.id.content);
            content.setText("去定个目标，每天完成自己的计划并签到，会有很多小伙伴围观你，每天给你鼓励，完成计划更有动力哦。");
            vDlg.findViewById(R.id.btSure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityGoalTip.class);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
        }

    }
    /**
     * Holder for the title row; its only field is the text set from the header Plan's title.
     */
    class HolderTile extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView _title;
        public HolderTile(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
