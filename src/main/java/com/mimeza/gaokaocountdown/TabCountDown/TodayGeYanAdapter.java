/*
 * Shows the day's submitted mottos in a RecyclerView as a flat list of title rows, motto rows and
 * a placeholder row, where each row's kind is looked up from index lists that reresh builds.
 * reresh lists the user's own submissions under one title and all submissions under a second, or
 * adds a placeholder when there are none. add appends further motto rows. Each motto row shows the
 * author, the time, the avatar, a pinned flag and a share button. Its like button, for a logged-in
 * user, also makes the motto the home-page motto, and when the server accepts the like it updates
 * the item and rebinds.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayGeYanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0;
    public static final int NORMAL = 1;
    public static final int TITLE = 2;
    public static final int NODATA = 3;
    public Context _context;
    /**
     * Each of these index lists holds positions in _data, and reresh clears all of them before
     * rebuilding the list.
     */
    private List<Integer> _headIndex=new ArrayList<>();
    private List<Integer> _titleIndex=new ArrayList<>();
    private List<Integer> _noDataIndex=new ArrayList<>();
    /**
     * The TextView of the all-submissions title, kept from the last bind of position _allNumIndex.
     */
    private TextView _allNum;
    private ArrayList<Net.todayGeYanItem> _data=new ArrayList<>();
    /**
     * Position of the all-submissions title, or of the placeholder row when there are no
     * submissions; -1 until the first reresh.
     */
    private int _allNumIndex=-1;
    /**
     * Set by reresh to the size of data.AllMotto, which may differ from the allNum shown in the
     * title.
     */
    private int _allTouGaoNum=0;

    public void add(ArrayList<Net.todayGeYanItem> data){
        // New items go after the current end with no title rows, and only that range is announced.
        int insertIndex=_data.size();
        _data.addAll(insertIndex,data);
        this.notifyItemRangeInserted(insertIndex, data.size());
    }

    public void reresh(Net.todayGeYan data, int allNum){
        _data.clear();
        _titleIndex.clear();
        _headIndex.clear();
        _noDataIndex.clear();

        // data.MyMotto and data.AllMotto are read directly, so both lists must be non-null.
        if (data.MyMotto.size()>0){
            Net.todayGeYanItem myTitle=new Net.todayGeYanItem();
            // With 2 own items and 3 in all, position 0 is the title 我的投稿(2), positions 1 to 2 are
            // own items, position 3 is the all-submissions title, positions 4 to 6 are all items,
            // and _allNumIndex is 3.
            myTitle.Content=String.format("我的投稿(%d)",data.MyMotto.size());
            _data.add(myTitle);
            _titleIndex.add(_data.size()-1);

            _data.addAll(data.MyMotto);

        }

        if (data.AllMotto.size()>0){
            Net.todayGeYanItem lastTitle=new Net.todayGeYanItem();
            _allTouGaoNum = data.AllMotto.size();
            // The count in this title is the allNum argument, not the number of items in the page.
            lastTitle.Content=String.format("全部投稿(%d)",allNum);
            _data.add(lastTitle);
            _allNumIndex=_data.size()-1;
            _titleIndex.add(_allNumIndex);

            _data.addAll(data.AllMotto);
        }else{
            // With no submissions in all, a blank item is appended and flagged as the placeholder,
            // and any own section above it stays.
            _data.add(new Net.todayGeYanItem());
            _allNumIndex=_data.size()-1;
            _noDataIndex.add(_allNumIndex);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==HEADER) {
            RecyclerView.ViewHolder viewHolder = new HeaderHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_head, parent, false)) {
            };
            return viewHolder;
        }else if (TITLE==viewType){
            return new TitleHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_title,parent,false));
        }else if (NODATA==viewType){
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_today_no_data, parent, false)) {
            };
            return viewHolder;
        }else{
            RecyclerView.ViewHolder viewHolder = new MyHolder(LayoutInflater.from(_context).inflate(R.layout.item_ge_yan_today, parent, false));
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (position>=_data.size()){
            return;
        }
        final Net.todayGeYanItem info=_data.get(position);

        if (TITLE==viewType){
            TitleHolder titleHolder=(TitleHolder)holder;
            titleHolder.title.setText(info.Content);

            // _allNum is replaced whenever the row at _allNumIndex is bound, so it points at the
            // latest holder used for that title.
            if (_allNumIndex==position){
                _allNum=titleHolder.title;
            }
        }else if (NODATA==viewType){
            // the placeholder row has nothing to bind
        }else if (NORMAL==viewType){
            final MyHolder myHolder=(MyHolder)holder;
            myHolder.name.refresh(info.NikeName,info.Type);

            // Only hour and minute are shown: a CreateTime whose time part is 08:05:30.123 becomes
            // 08:05, and a ParseException leaves the previous text in place.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            try {
                Date date=sdf.parse(info.CreateTime);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime( date );

                int hour = calendar.get( Calendar.HOUR_OF_DAY );
                int minute = calendar.get( Calendar.MINUTE );

                myHolder.time.setText(String.format("%02d:%02d",hour,minute));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Content is trimmed for display, while sharing and the like request use it untrimmed.
            myHolder.content.setText(info.Content.trim());

            DataManager.getInstance().refreshOtherHead(_context,myHolder.head, info.Avator);

            myHolder.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tool.showOtherInfo(info.Uid,_context);
                }
            });

            // The flag view shows only for items with IsTop set.
            if (info.IsTop){
                myHolder.flag.setVisibility(View.VISIBLE);
            }else{
                myHolder.flag.setVisibility(View.GONE);
            }

            myHolder.btShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(_context,GeYanShareActivity.class);
                    intent.putExtra("content",info.Content);
                    intent.putExtra("user",info.NikeName);

                    _context.startActivity(intent);
                }
            });

            // Captured at bind time, so a successful like stores this value plus one.
            final int likeCount=info.LikeCount;
            // ge_yan_pic_6 is used when IsLike is set and ge_yan_pic_5 otherwise; a later
            // notifyDataSetChanged makes this choice again.
            if (info.IsLike){
                myHolder.btUse.setImageResource(R.drawable.ge_yan_pic_6);
            }else {
                myHolder.btUse.setImageResource(R.drawable.ge_yan_pic_5);
            }

            // Counts above zero are formatted by Tool.addComma; a count of zero or less is shown
            // as 1.
            if (info.LikeCount>0){
                myHolder.userNum.setText(Tool.addComma(""+info.LikeCount));
            }else{
                myHolder.userNum.setText("1");
            }

            // The click reads the item back from the view's tag, which is the same object as info
            // here.
            myHolder.btUse.setTag(info);
            myHolder.btUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataManager.getInstance().isLogin()){
                        Net.todayGeYanItem item=(Net.todayGeYanItem)view.getTag();

                        final Net.mainPageGeYan req=new Net.mainPageGeYan();
                        req.Content=item.Content;
                        req.NikeName=item.NikeName;
                        // The home-page motto is changed before the like request is sent, so it
                        // changes even if the like fails.
                        DataManager.getInstance().onGetMainGeYan(false,req,_context);

                        NetManager.getInstance().sendLoveGeYan(item.Mid, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                // Responses other than HTTP 200, and network failures, change
                                // nothing in the list.
                                if (response.code()==200){
                                    Net.back back=response.body();
                                    // Only ret_code 1 marks the item liked and raises its
                                    // count, and the rebind shows both.
                                    if (back.ret_code==1){
                                        item.IsLike=true;
                                        item.LikeCount=likeCount+1;
                                        notifyDataSetChanged();

                                        Toast.makeText(_context,"设置成功，可在首页查看哦~",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Net.back> call, Throwable t) {
                                Log.d("","22");
                            }
                        });
                    }else{
                        // Without a login no request is sent, and Tool.wantUserToRegist is called
                        // instead.
                        Tool.wantUserToRegist(_context);
                    }
                }
            });
        }else {
            // A header row shows the content, shows the nickname only when Tool.isStrOk accepts
            // it, and loads a random background.
            HeaderHolder headerHolder=(HeaderHolder)holder;
            headerHolder.content.setText(info.Content);

            if (Tool.isStrOk(info.NikeName)){
                headerHolder.user.setText(Tool.addOwnerFlag(Tool.getOkNick(info.NikeName)));
            }else{
                headerHolder.user.setText("");
            }

            try {
                int[] bgs={R.drawable.motto_bg_1,R.drawable.motto_bg_2,R.drawable.motto_bg_3,R.drawable.motto_bg_4
                        ,R.drawable.motto_bg_5,R.drawable.motto_bg_6,R.drawable.motto_bg_7,R.drawable.motto_bg_8
                ,R.drawable.motto_bg_9,R.drawable.motto_bg_10,R.drawable.motto_bg_11,R.drawable.motto_bg_12
                ,R.drawable.motto_bg_13,R.drawable.motto_bg_14,R.drawable.motto_bg_15,R.drawable.motto_bg_16
                ,R.drawable.motto_bg_17,R.drawable.motto_bg_18,R.drawable.motto_bg_19,R.drawable.motto_bg_20};
                // nextInt(33) gives 0 to 32, and the modulo folds that onto the 20 backgrounds: 25
                // gives index 5, which is motto_bg_6, and 7 gives motto_bg_8.
                int random=new Random().nextInt(33);
                int size=bgs.length;

                int index=random%size;
                Glide.with(_context).load(bgs[index]).into(headerHolder.bg);
            }catch (Exception e){

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position found in more than one list takes the first match in the order header, title,
        // placeholder; any other position is a motto row.
        if(_headIndex.contains(position)){
            return HEADER;
        }else if (_titleIndex.contains(position)){
            return TITLE;
        }
        if(_noDataIndex.contains(position)){
            return NODATA;
        }
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * HeaderHolder, MyHolder and TitleHolder each look up their views once in the constructor with
     * findViewById, so each layout must contain the ids used.
     */
    class HeaderHolder extends RecyclerView.ViewHolder{
        TextView content;
        TextView user;
        ImageView bg;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.content=(TextView)itemView.findViewById(R.id.content);
            this.user=(TextView)itemView.findViewById(R.id.user);
            this.bg=(ImageView)itemView.findViewById(R.id.bg);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView head;
        NameAndFlag name;
        TextView content;
        TextView time;
        View flag;
        ImageView btUse;
        TextView userNum;
        View btShare;

        public MyHolder(View itemView) {
            super(itemView);
            this.head=(ImageView)itemView.findViewById(R.id.head);
            this.name=(NameAndFlag)itemView.findViewById(R.id.name);
            this.content=(TextView)itemView.findViewById(R.id.content);
            this.time=(TextView)itemView.findViewById(R.id.time);
            this.flag=itemView.findViewById(R.id.flag);
            this.btUse=(ImageView)itemView.findViewById(R.id.btUse);
            this.userNum=(TextView)itemView.findViewById(R.id.userNum);
            this.btShare=itemView.findViewById(R.id.btShare);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder{
        TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title=(TextView)itemView.findViewById(R.id.title);
        }
    }

}
