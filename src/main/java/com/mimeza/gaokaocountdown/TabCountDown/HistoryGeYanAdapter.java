/*
 * A `RecyclerView` adapter that shows past motto entries, one row per `Net.historyGeYanItem`.
 * `add` appends items and `reresh` replaces the list. `onBindViewHolder` fills a row: the
 * background image from `Src`, the weekday and date parsed from `CreateTime`, the content and
 * author, and a block about today's submissions. `_context` must be set before the first row is
 * created, since both inflation and Glide use it. The date is also stored as the tag of
 * `btHistory`, and a click reads that tag to open the detail screen for the day, or asks for
 * registration when not logged in.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HistoryGeYanAdapter extends RecyclerView.Adapter<HistoryGeYanAdapter.MyHolder>
{

    /**
     * Public and set by the caller: no constructor assigns it, yet inflation, Glide and the click
     * handler all need it.
     */
    public Context _context;

    /**
     * Starts empty and is never replaced, only cleared or extended, so `getItemCount` is never
     * called on null.
     */
    private ArrayList<Net.historyGeYanItem> _data=new ArrayList<Net.historyGeYanItem>();

    /**
     * Appends at the end and notifies only the new range; with 10 rows and 5 added, positions 10
     * to 14 are inserted.
     */
    public void add(ArrayList<Net.historyGeYanItem> data){
        int c = _data.size();
        _data.addAll(c,data);
        notifyItemRangeInserted(c, data.size());
    }

    /**
     * Replaces the whole list, so every row is rebound.
     */
    public void reresh(ArrayList<Net.historyGeYanItem> data){
        _data.clear();
        _data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        // `attachToRoot` is false because the `RecyclerView` attaches the row itself.
        return new MyHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i)
    {
        if(i<_data.size())
        {
            final Net.historyGeYanItem item= _data.get(i);
            Glide.with(_context).load(NetManager.getInstance().getFullUrl(item.Src)).into(myHolder.bg);

            // Expects ISO-like timestamps with milliseconds and a literal T, with no time zone in
            // the pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            try
            {
                Date d =sdf.parse(item.CreateTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                // `DAY_OF_WEEK` runs from 1 (Sunday) to 7 (Saturday); for example 1 gives "天" and
                // 2 gives "一", forming "星期天" and "星期一".
                String s = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
                if("1".equals(s))
                {
                    s = "天";
                }else if("2".equals(s))
                {
                    s = "一";
                }else if("3".equals(s))
                {
                    s = "二";
                }else if("4".equals(s))
                {
                    s = "三";
                }else if("5".equals(s))
                {
                    s = "四";
                }else if("6".equals(s))
                {
                    s = "五";
                }else if("7".equals(s))
                {
                    s = "六";
                }

                myHolder.time1.setText("星期"+s);

                int y = calendar.get(Calendar.YEAR);
                // `MONTH` is zero-based, so 0 becomes month 1.
                int m = calendar.get(Calendar.MONTH)+1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // `%02d` pads the month and day, so month 6 and day 7 print as "06月07日".
                myHolder.time2.setText(String.format("%d年%02d月%02d日",y,m,day));

                // The tag holds the same date as yyyy-MM-dd, which the click handler sends as the
                // "time" extra.
                myHolder.btHistory.setTag(String.format("%d-%02d-%02d",y,m,day));
            } catch (ParseException e)
            {
                e.printStackTrace();
            }

            myHolder.content.setText(item.Content);

            myHolder.userName.setText(Tool.addOwnerFlag(Tool.getOkNick(item.NikeName)));

            int currentCount = item.Today.Count;

            // A positive `Today.Count` shows the "my" block with `Today`'s nickname and, for a
            // count of 3, "已投3句".
            if(currentCount>0)
            {
                myHolder.my.setVisibility(View.VISIBLE);

                DataManager.getInstance().refreshUserHead(_context,myHolder.head);

                myHolder.name.setText(Tool.getOkNick(item.Today.NikeName));

                myHolder.num.setText("已投"+currentCount+"句");
            }else
            {
                // With no submissions, the block is hidden, but the head and name are still
                // filled: from the logged-in user, or with the default avatar and "未登录".
                myHolder.my.setVisibility(View.GONE);
                if(DataManager.getInstance().isLogin())
                {
                    DataManager.getInstance().refreshUserHead(_context,myHolder.head);
                    myHolder.name.setText(Tool.getOkNick(DataManager.getInstance().getUserInfo().getName()));
                    myHolder.num.setText("");
                }else
                {
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.circleCrop();
                    requestOptions.placeholder(R.drawable.default_head0);
                    Glide.with(_context).load(R.drawable.default_head0).apply(requestOptions).into(myHolder.head);
                    myHolder.name.setText("未登录");
                    myHolder.num.setText("");
                }
            }

            // A fresh listener is set on every bind; it reads the tag and the login state when
            // clicked, not when bound.
            myHolder.btHistory.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(DataManager.getInstance().isLogin())
                    {
                        Intent intent=new Intent(_context,ActivityCountDownGeYanHistoryDetail.class);
                        intent.putExtra("time",view.getTag().toString());
                        _context.startActivity(intent);
                    }else
                    {
                        Tool.wantUserToRegist(_context);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return _data.size();
    }

    /**
     * Looks up each child view once per holder, so binding does no `findViewById` calls.
     */
    class MyHolder extends RecyclerView.ViewHolder
    {
        ImageView bg;
        TextView time1;
        TextView time2;
        TextView userName;
        TextView content;
        ImageView head;
        TextView name;
        TextView num;
        View my;
        View btHistory;

        public MyHolder(View itemView)
        {
            super(itemView);
            btHistory = itemView.findViewById(R.id.btHistory);
            bg = (ImageView) itemView.findViewById(R.id.bg);
            head = (ImageView) itemView.findViewById(R.id.head);
            name = (TextView) itemView.findViewById(R.id.name);
            num = (TextView) itemView.findViewById(R.id.num);
            my = itemView.findViewById(R.id.my);
            time1 = (TextView) itemView.findViewById(R.id.time1);
            time2 = (TextView) itemView.findViewById(R.id.time2);
            content = (TextView) itemView.findViewById(R.id.content);
            userName = (TextView) itemView.findViewById(R.id.userName);
        }
    }
}
