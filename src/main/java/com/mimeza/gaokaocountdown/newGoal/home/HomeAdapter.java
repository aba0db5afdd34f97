/*
 * Feeds a RecyclerView of countdown rows. Each row shows a title plus either a live
 * day/hour/minute/second countdown or the days since it ended. add appends beans and refresh
 * replaces them. Both first compare each bean's end time with the clock, collect expired titles
 * not yet announced into stringList, record their ids in isShowedTip, save that list through
 * DataManager and show one dialog naming them. Live rows get a CountDownTimer kept in
 * _countDownMap by bean id, so the host can stop or restart them together. An empty or null
 * refresh leaves one placeholder row whose tap opens the add screen.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.newGoal.CountDownBean;
import com.mimeza.gaokaocountdown.newGoal.HomeAddCountDownActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends FastAdapter {
    /**
     * Backing list for the rows; after an empty or null refresh it holds one blank placeholder
     * bean.
     */
    private ArrayList<CountDownBean> _info = new ArrayList<>();
    /**
     * Timers of live rows keyed by bean id, filled in onBindViewHolder and walked by
     * cancelAllTimers and startAllTimers.
     */
    private SparseArray<CountDownTimer> _countDownMap = new SparseArray<>();
    /**
     * Quoted titles of countdowns that newly expired, rebuilt on each add or refresh and read by
     * showTip.
     */
    private List<String> stringList = new ArrayList<String>();
    /**
     * Ids already announced as expired; refresh reloads it from the saved user info, so an id
     * announced earlier is not announced again.
     */
    private List<Integer> isShowedTip = new ArrayList<Integer>();
    public HomeAdapter(Context context){
        super(context);
        _context = context;

    }

    /**
     * Appends beans after the existing rows and notifies only the inserted range; unlike refresh
     * it works on the in-memory isShowedTip instead of reloading the saved one.
     */
    public void add(ArrayList<CountDownBean> info){
        stringList.clear();
        for(int i=0; info != null && i<info.size(); i++){
            // Whole seconds left until the end time; zero or less counts as expired, e.g. an end
            // 500 ms away gives 0 and is treated as expired.
            int end = (int)((info.get(i).getEndTime() - System.currentTimeMillis()) / 1000);
            if(end <= 0){
                //没有出现提示过
                boolean show = false;
                for (int j = 0; j < isShowedTip.size(); j++){
                    if(isShowedTip.get(j) == info.get(i).getId()){
                        show = true;
                        Log.i("dasdad123adapter",""+info.get(i).getId());
                    }else {
                        Log.i("dasdadadapter",""+info.get(i).getId());
                    }
                }
                // An expired id already in isShowedTip is skipped, so each countdown is announced
                // once until it leaves the expired state.
                if(!show){
                    stringList.add("“"+info.get(i).getTitle()+"”");
                    isShowedTip.add(info.get(i).getId());
                }
            }else {
                //如果再中间段。并且已被提示过。则

         String s = isShowedTip.toString();
         // The string test only pre-filters; the loop compares ids exactly, so id 1 against a list
         // [12] passes the string test but removes nothing. Dropping the id lets a countdown whose
         // end moved into the future be announced again when it next expires.
         if(s.contains(info.get(i).getId()+"")){
             //如果包含
             for (int j = 0; j < isShowedTip.size(); j++) {
                 if (isShowedTip.get(j) == info.get(i).getId()) {
                     isShowedTip.remove(j);
                 }
             }
              }
            }
        }
        //之后别忘了保存在本地
        DataManager.getInstance().getUserInfo().setIsShowedTip(isShowedTip);
        DataManager.getInstance().saveUserInfo(_context);
        showTip();

        // A null list still runs the tip pass above but adds no rows.
        if(info != null){
            int start = _info.size();
            _info.addAll(start, info);
            notifyItemRangeInserted(start, info.size());
        }
    }

    /**
     * Replaces all rows. It reloads isShowedTip from the saved user info first, then runs the same
     * expiry pass as add before rebuilding _info.
     */
    public  void refresh(ArrayList<CountDownBean> info) {
        stringList.clear();
        isShowedTip = DataManager.getInstance().getUserInfo().getIsShowedTip();
        Log.i("dasdad123adapter123", "" + isShowedTip.toString());
        for (int i = 0; info != null && i < info.size(); i++) {
            int end = (int) ((info.get(i).getEndTime() - System.currentTimeMillis()) / 1000);
            if (end <= 0) {
                //没有出现提示过
                boolean show = false;
                for (int j = 0; j < isShowedTip.size(); j++) {
                    if (isShowedTip.get(j) == info.get(i).getId()) {
                        show = true;

                        Log.i("dasdad123adapter", "" + info.get(i).getId());
                    } else {
                        Log.i("dasdadadapter", "" + info.get(i).getId());
                    }
                }
                if (!show) {
                    stringList.add("“" + info.get(i).getTitle() + "”");
                    isShowedTip.add(info.get(i).getId());
                }
            } else {
                //如果再中间段。并且已被提示过。则

                String s = isShowedTip.toString();
                if (s.contains(info.get(i).getId() + "")) {
                    //如果包含
                    for (int j = 0; j < isShowedTip.size(); j++) {
                        if (isShowedTip.get(j) == info.get(i).getId()) {
                            isShowedTip.remove(j);

                        }
                    }
                }
            }
        }
        DataManager.getInstance().getUserInfo().setIsShowedTip(isShowedTip);
            Log.i("dasdad123adapter456",""+DataManager.getInstance().getUserInfo().getIsShowedTip().toString());
        DataManager.getInstance().saveUserInfo(_context);

        showTip();
        // resetState runs before _noDataIndex gets a new entry below.
        resetState();

        if(info != null){
            // Once the map is cleared, cancelAllTimers and startAllTimers no longer reach timers
            // of the previous rows.
            _countDownMap.clear();
            _info.clear();
            _info.addAll(info);
            notifyDataSetChanged();
        }

        // A null or empty list ends with a single blank CountDownBean at position 0, flagged in
        // _noDataIndex, so one placeholder row is shown; an empty list was already cleared by the
        // block above.
        if(info == null){
            _info.clear();
            _info.add(new CountDownBean());
            _noDataIndex.add(0);
            notifyDataSetChanged();
        }else if(info != null){
            if(info.size() <= 0){
                _info.clear();
                _info.add(new CountDownBean());
                _noDataIndex.add(0);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Joins the pending titles with 、 into one message, e.g. “A” and “B” become “A”、“B”, and shows
     * them in a single one-button dialog; with no pending titles nothing is shown.
     */
    private void showTip() {
        if (stringList.size() > 0) {
            String s = stringList.get(0);
            for (int i = 1; i < stringList.size(); i++) {
                s = s + "、" + stringList.get(i);
            }

            final CreateTimerDialog createTimerDialog = new CreateTimerDialog(_context);
            createTimerDialog.show();
            createTimerDialog.setData(false, true, null, 0);
            createTimerDialog.setOneBtnTip("您的倒计时" + s + "已到达时间，可点击倒计时进行修改/删除。");
            createTimerDialog.setGray();
            // The only button just closes the dialog.
            createTimerDialog.setTipOnClick(new CreateTimerDialog.TipOnClick() {
                @Override
                public View.OnClickListener OneBtn() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createTimerDialog.dismiss();
                        }
                    };
                }
            });
        }

    }

    /**
     * Stops every timer still in _countDownMap without removing it, so startAllTimers can run them
     * again.
     */
    public void cancelAllTimers() {
        if (_countDownMap == null) {
            return;
        }
        int size = _countDownMap.size();
        for (int i=0; i<size; i++) {
            int key = _countDownMap.keyAt(i);
            CountDownTimer timer = _countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Restarts each stored timer. CountDownTimer.start runs again for the full duration given at
     * construction, but the text stays right because onTick recomputes from the end time.
     */
    public void startAllTimers() {
        if (_countDownMap == null) {
            return;
        }
        int size = _countDownMap.size();
        for (int i=0; i<size; i++) {
            int key = _countDownMap.keyAt(i);
            CountDownTimer timer = _countDownMap.get(key);
            if (timer != null) {
                timer.start();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 3 is the placeholder row; every other type uses the normal countdown layout.
        if(viewType == 3){
            return new HolderItemNoData(LayoutInflater.from(_context).inflate(R.layout.home_item_nodata, parent, false));
        }else {
            return new HolderItem(LayoutInflater.from(_context).inflate(R.layout.home_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type == 3){
            // The placeholder row opens the add screen with no extra, unlike the edit button
            // below, which passes the bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(_context, HomeAddCountDownActivity.class);
                    _context.startActivity(intent);
                }
            });
            return;
        }

        final CountDownBean info = _info.get(position);
        if(null == info){
            return;
        }

        final HolderItem itemHolder = (HolderItem)holder;


        itemHolder.content.setText(info.getTitle());

        itemHolder._btEditCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, HomeAddCountDownActivity.class);
                // The bean goes along as a Gson JSON string under the key info.
                intent.putExtra("info", new Gson().toJson(info));
                Log.i("asdasad", "" + info.getEndTime());
                _context.startActivity(intent);
            }
        });

        // A recycled holder may still carry the timer of the row it showed before. Cancelling it,
        // and dropping it from _countDownMap so startAllTimers can't restart it, stops that timer
        // from writing the old countdown into this row.
        if(itemHolder.countDownTimer != null) {
            itemHolder.countDownTimer.cancel();
            int index = _countDownMap.indexOfValue(itemHolder.countDownTimer);
            if (index >= 0) _countDownMap.removeAt(index);
        }
        // Milliseconds left; a positive whole-second count starts a live timer, otherwise the row
        // shows days elapsed.
        long target = (info.getEndTime()-System.currentTimeMillis());
        int s = (int)(target/1000);
        if(s > 0){
            // The run length adds 80 seconds (60 s + 20 s) past the end time; ticks in that tail
            // show all zeros because negative remainders are clamped.
            itemHolder.countDownTimer = new CountDownTimer(target + 1000 * 60 + 1000 * 20, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes from the wall clock instead of millisUntilFinished, so
                    // the text follows the end time even after startAllTimers restarts the timer.
                    int s = (int)((info.getEndTime() - System.currentTimeMillis()) / 1000);
                    if(s < 0){
                        s = 0;
                    }
                    // Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, shown as
                    // 1天01小时01分01秒.
                    int d = s / (24 * 3600);
                    int h = (s % (24 * 3600))/3600;
                    int m = (s % 3600)/60;
                    s = (int)(s%60);
                    String msg = "";
                    msg = String.format("%d天%02d小时%02d分%02d秒", d, h, m, s);
                    itemHolder.time.setText(msg);
                }

                @Override
                public void onFinish() {
                    Log.d("onFinish", "onFinish");

                }
            }.start();
            // Keyed by bean id, so binding the same bean again overwrites its earlier entry.
            _countDownMap.put(info.getId(), itemHolder.countDownTimer);
        }else{
            // Whole days since the end, rounded down: 100000 seconds past gives 1. Anything under
            // a day, including a remainder under one second, gives 0.
            int end = Math.abs(s);
            int d = end  / (24 * 3600);
            itemHolder.time.setText("已过"+d+"天");
        }

        // -1 is the color int 0xFFFFFFFF, opaque white, used when no user is logged in; logged-in
        // users get the configured widget font color.
        int color = -1;
        if(DataManager.getInstance().isLogin()){
            color = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
        }
        itemHolder.content.setTextColor(color);
        itemHolder.time.setTextColor(color);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Includes the placeholder row, so an empty refresh still reports one item.
        int size = _info.size();
        return size;
    }

    /**
     * countDownTimer holds the timer currently writing into this row, so a rebind can cancel it.
     */
    class HolderItem extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        public CountDownTimer countDownTimer;
        View _btEditCountDown;

        public HolderItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class HolderItemNoData extends RecyclerView.ViewHolder {
        View _rlHomeItemNodata;
        public CountDownTimer countDownTimer;

        public HolderItemNoData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
