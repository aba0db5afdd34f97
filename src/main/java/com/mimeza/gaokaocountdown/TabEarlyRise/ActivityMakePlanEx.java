/*
 * Shows a paged list of the user's plans for one date and defines the Plan model that converts
 * between server records and modify requests. initView binds the views, reads the "data" and "pid"
 * extras, and wires pull-to-refresh to page 1 and load-more to the next page. It then sets a page
 * size of 5, registers on EventBus and loads page 1. sendGetUserPlanList records the page in the
 * shared RefreshCount before requesting, and the response callback reads it back: page 1 replaces
 * the adapter contents, later pages append. A MsgModifyUserPlanList event either closes the
 * screen, when a positive pid was passed in, or reloads page 1.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.MessageEvent;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMakePlanEx extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in initView through ActivityMakePlanEx_ViewBinding, so it is
     * null before initView runs.
     */
    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    private AdpterMakePlan _adapter;
    /**
     * Paging state shared by the two gesture listeners and the response callback; the callback
     * uses its current page to choose between replacing the list and appending to it.
     */
    private ActivityDaKaRank.RefreshCount _refreshCount = new ActivityDaKaRank.RefreshCount();
    /**
     * Sent as nowdate on every request; it is taken from the "data" intent extra in initView.
     */
    private String _nowDate = "";
    /**
     * Stays -1 when no "pid" extra is given; only a value above 0 makes a modify event close this
     * screen.
     */
    private int _pid = -1;

    /**
     * The page is stored before anything else, so the callback's getCurrentPage check sees the
     * page that this call asked for.
     */
    private void sendGetUserPlanList(int page) {
        _refreshCount.setCurrentPage(page);

        // When logged out, no request is sent: both gestures are switched off, the list is
        // emptied, and loadOver is not called.
        if (!DataManager.getInstance().isLogin()) {
            _refreshLayout.setEnableLoadMore(false);
            _refreshLayout.setEnableRefresh(false);
            _adapter.refresh(new ArrayList<>());
            return;
        }

        Net.reqUser.ReqGetUserPlan req = new Net.reqUser.ReqGetUserPlan();
        req.limit = _refreshCount.getPageSize();
        req.page = page;
        req.nowdate = _nowDate;

        // The loading indicator is hidden in both onResponse and onFailure, so every request that
        // reaches this line ends with a hide.
        Tool.showLoading(this);
        NetManager.getInstance().getUserPlanList(req, new Callback<Net.reqUser.BackUsePlanList>() {
            @Override
            public void onResponse(Call<Net.reqUser.BackUsePlanList> call, Response<Net.reqUser.BackUsePlanList> response) {
                Tool.hideLoading();

                // Any status other than 200 is reported as a failed load, and the body is not
                // read.
                if (200 != response.code()) {
                    _refreshCount.loadOver(false, _refreshLayout);
                    return;
                }

                Net.reqUser.BackUsePlanList ret = response.body();

                ArrayList<Plan> datas = new ArrayList<>();
                // A null or empty ret_data gives an empty page, but the total count and loadOver
                // are still passed on below.
                if (ret.ret_data != null && ret.ret_data.size() > 0) {
                    for (int i = 0; i < ret.ret_data.size(); ++i) {
                        Plan plan = Plan.parse(ret.ret_data.get(i));
                        datas.add(plan);
                    }
                }

                // The server's total ret_count goes to RefreshCount together with the layout
                // before the adapter is updated.
                _refreshCount.setMaxCount(ret.ret_count, _refreshLayout);
                // For example, a pull-to-refresh (page 1) replaces all rows, while a load-more
                // after page 2 (page 3) appends its rows to the end.
                if (1 == _refreshCount.getCurrentPage()) {
                    _adapter.refresh(datas);
                } else {
                    _adapter.add(datas);
                }

                _refreshCount.loadOver(true, _refreshLayout);
            }

            @Override
            public void onFailure(Call<Net.reqUser.BackUsePlanList> call, Throwable t) {
                Tool.hideLoading();
                _refreshCount.loadOver(false, _refreshLayout);
            }
        });
    }

    void onBack()
    {
        finish();
    }
    void add()
    {
        startActivity(new Intent(this,ActivityMakePlanAdd.class));
    }

    void onHistory()
    {
        startActivity(new Intent(this,ActivityMakePlanHistory.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_plan_ex);
        ButterKnife.bind(this);

        _nowDate=Tool.getOkStr(getIntent().getStringExtra("data"));

        _refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendGetUserPlanList(1);
            }
        });
        _refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one recorded; after page 2, for example, this
                // requests page 3.
                sendGetUserPlanList(_refreshCount.getCurrentPage() + 1);
            }
        });
        // Must be set before the first sendGetUserPlanList, because the request's limit is read
        // from it.
        _refreshCount.setPageSize(5);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        _recyclerView.setLayoutManager(linearLayoutManager);
        _adapter = new AdpterMakePlan(this);
        _recyclerView.setNestedScrollingEnabled(false);
        _recyclerView.setAdapter(_adapter);

        // Registered before the first load and unregistered in onDestroy, so modify events arrive
        // for the whole life of the screen.
        EventBus.getDefault().register(this);

        _pid=getIntent().getIntExtra("pid",-1);

        sendGetUserPlanList(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can call finish or reload the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if (event.opType.equals(MessageEvent.MsgModifyUserPlanList)) {
            // A screen opened with a positive pid closes after a modify; one opened without it
            // (pid -1) or with pid 0 reloads from page 1.
            if ( _pid>0){
                finish();
            }
            else
            sendGetUserPlanList(1);
        }
    }

    /**
     * One task of a plan: its text, a completion flag bOver, and a time string; Gson writes these
     * fields into the plan's JSON content.
     */
    public static class PlanItem
    {
        public String content = "";
        public boolean bOver=false;
        public String time="";
        public PlanItem()
        {

        }
    }

    /**
     * The object stored as JSON in plancontent; lastRegTime holds the epoch milliseconds of the
     * last toReq call.
     */
    public static class PlanItemList {
        public ArrayList<PlanItem> item = new ArrayList<>();
        public long lastRegTime =0;
    }



    /**
     * A plan as the screens use it: pid identifies it on the server, goalId comes from AimsId, and
     * date is kept without the time part when read by parse.
     */
    public static class Plan
    {
        public  String title = "";
        public  PlanItemList list = new PlanItemList();
        public String date = "";
        public int goalId = 0;
        public int pid = 0;
        public boolean dayRepeat=false;
        public boolean allCanSee=true;

        public Plan(String _title, String _date)
        {
            title=_title;
            date=_date;
        }

        /**
         * Builds a modify request from the plan, with the task list serialised as JSON in
         * plancontent.
         */
        public static Net.reqUser.ReqModifyPlan toReq(Plan plan)
        {
            Net.reqUser.ReqModifyPlan ret = new Net.reqUser.ReqModifyPlan();
            ret.pid=plan.pid;
            ret.title=plan.title;
            ret.plandate=plan.date;
            ret.plancontent="";
            try {

                // Sets isnew only for a repeating plan whose date is not today by calendar day; a
                // repeating plan dated the day before gets isnew true, while one dated today
                // leaves it untouched.
                if (plan.dayRepeat) {
                    String fmt = "yyyy-MM-dd";
                    // A date containing 'T' is parsed with time and milliseconds, other dates as
                    // date only; a string that fits neither throws into the catch, skipping the
                    // rest of the try, so plancontent stays empty.
                    if (ret.plandate.contains("T")) {
                        fmt = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat(fmt);
                    Calendar c = Calendar.getInstance();
                    c.setTime(sdf.parse(plan.date));
                    int y = c.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so 1 is added; both dates are shifted the same
                    // way, so the comparison is unaffected.
                    int M = c.get(Calendar.MONTH) + 1;
                    int d = c.get(Calendar.DATE);

                    c.setTime(new Date(System.currentTimeMillis()));
                    int ny = c.get(Calendar.YEAR);
                    int nM = c.get(Calendar.MONTH) + 1;
                    int nd = c.get(Calendar.DATE);

                    if (y != ny || M != nM || d != nd) {
                        ret.isnew=true;
                    }
                }


                // Stamps the current time on the passed plan itself before serialising; parse
                // later compares this stamp with the current day.
                plan.list.lastRegTime = System.currentTimeMillis();
                Gson gson = new Gson();
                ret.plancontent = gson.toJson(plan.list);
            }
            catch (Exception e)
            {}

            // Set outside the try, so repeat and visibility flags are sent even when date parsing
            // or serialising fails.
            ret.isrepeat=plan.dayRepeat;
            ret.ispublic=plan.allCanSee;
            return ret;
        }

        /**
         * Turns a server plan record into a Plan, dropping the time part of PlanDate and clearing
         * completion flags of repeating plans saved on an earlier day.
         */
        public static Plan parse (Net.reqUser.UserPlanItem item0)
        {
            String date=item0.PlanDate;
            // A PlanDate of the form date'T'time keeps only the text before 'T'; one without 'T'
            // is kept whole.
            int ipos=item0.PlanDate.indexOf('T');
            if ( ipos>=0 && ipos<item0.PlanDate.length()){
                date=item0.PlanDate.substring(0,ipos);
            }

            Plan ret=new Plan(item0.AimsName,date);
            ret.pid=item0.Pid;
            try
            {
                Gson gson = new Gson();
                // Replaces the default empty list with the list decoded from PlanContent.
                ret.list=gson.fromJson(item0.PlanContent,PlanItemList.class);

                // If lastRegTime falls on a different calendar day than now, every item's bOver is
                // reset, so tasks marked done on an earlier day come back unfinished today.
                if (item0.IsRepeat)
                {

                    long oldDate = ret.list.lastRegTime;
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(oldDate));
                    int y = c.get(Calendar.YEAR);
                    int M = c.get(Calendar.MONTH) + 1;
                    int d = c.get(Calendar.DATE);

                    c.setTime(new Date(System.currentTimeMillis()));
                    int ny = c.get(Calendar.YEAR);
                    int nM = c.get(Calendar.MONTH) + 1;
                    int nd = c.get(Calendar.DATE);

                    if (y!=ny || M!=nM || d!=nd)
                    {
                        for (int i=0;i<ret.list.item.size();++i)
                        {
                            ret.list.item.get(i).bOver=false;
                        }
                    }
                }

            }
            catch (Exception e)
            {}
            // Assigned after the try, so these fields are set even when the JSON content fails to
            // decode.
            ret.goalId=item0.AimsId;
            ret.allCanSee=item0.IsPublic;
            ret.dayRepeat=item0.IsRepeat;
            return ret;
        }

        public void setItem(ArrayList<PlanItem> t)
        {
            // A null argument is ignored and the current items are kept.
            if ( t!=null)
                list.item=t;
        }
        /**
         * True only when the list has at least one item and all of them are done: [done, done]
         * gives true, [done, open] gives false, and an empty list gives false.
         */
        public boolean isPlanAllFinish(){
            boolean ret=true;
            for (int i=0;i<list.item.size();++i)
            {
                if ( list.item.get(i).bOver==false)
                {
                    ret=false;
                    break;
                }
            }

            if (list.item.size() <= 0) ret=false;

            return ret;
        }
    }
}
