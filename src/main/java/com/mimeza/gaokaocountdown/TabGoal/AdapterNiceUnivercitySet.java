/*
 * Lists school search results in a RecyclerView, one row per SearchSchoolInfo, each with a badge,
 * name, 211 and 985 flags, type and degree tags and a goal-school check. reresh replaces the
 * results and add appends more. onBindViewHolder fills each row and wires its taps either to
 * detail screens, which receive the school as JSON, or to the set-goal request. A successful
 * request updates that item's IsIdeal and rebinds every row, so the check image follows the
 * server's answer without a reload.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivitySchoolDetail;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterNiceUnivercitySet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER= 0;
    public static final int NORMAL = 1;
    /**
     * This list is only ever cleared in this class, so no position is a title and getItemViewType
     * always returns NORMAL.
     */
    private List<Integer> headerIndex = new ArrayList<>();

    private Context context;
    private ArrayList<Net.reqUser.SearchSchoolInfo> _data = new ArrayList<>();

    public AdapterNiceUnivercitySet(Context context) {
        this.context = context;
    }

    /**
     * Appends after the current last row and notifies just that range, so existing rows keep their
     * views; for example, 20 rows plus 10 new ones notifies positions 20–29.
     */
    public void add(ArrayList<Net.reqUser.SearchSchoolInfo> newData){
       int index =  _data.size();
       _data.addAll(index,newData);
       notifyItemRangeInserted(index, newData.size());
    }

    /**
     * Replaces every row and redraws the whole list.
     */
    public void reresh(ArrayList<Net.reqUser.SearchSchoolInfo> newData){
        _data.clear();
        headerIndex.clear();
        _data.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == HEADER){
            return new HolderHeader(LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_head,parent, false));
        }
        return new AdapterNiceUnivercitySet.HolderItem(LayoutInflater.from(context).inflate(R.layout.item_nice_univercity_set,parent, false));
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return headerIndex.contains(position) ? AdapterNiceUnivercitySet.HEADER : AdapterNiceUnivercitySet.NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Net.reqUser.SearchSchoolInfo info = _data.get(position);
        if(info == null){
            return;
        }
        int type = getItemViewType(position);
        if(type == HEADER) {
            HolderHeader h = (HolderHeader) holder;
            h._title.setText(info.SchoolName);
            h._space.setVisibility(View.GONE);
        }else{
            HolderItem h = (HolderItem) holder;
            h._name.setText(info.SchoolName);
            // Listeners are reassigned on each bind; otherwise a recycled holder would still open
            // the school it showed before.
            h._btDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ActivityNiceUnivercityDetail.class);
                    intent.putExtra("info",new  Gson().toJson(info));
                    context.startActivity(intent);
                }
            });
            // NetManager turns SchoolBadge into a full URL, and the default icon shows until the
            // image loads.
            Glide.with(context).load(NetManager.getInstance().getFullUrlZx(info.SchoolBadge)).apply(new RequestOptions().placeholder(R.drawable.default_school_icon)).into(h._icon);

            h._icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent itt = new Intent(context,ActivitySchoolDetail.class);
                    itt.putExtra("SchoolCode",info.SchoolCode);
                    itt.putExtra("info",new  Gson().toJson(info));
                    context.startActivity(itt);
                }
            });

            // Each flag is hidden first and shown only on a match, so a recycled row never keeps
            // the previous school's flag.
            h._flag211.setVisibility(View.GONE);
            if(info.Levels.contains("211")){
                h._flag211.setVisibility(View.VISIBLE);
            }

            h._flag985.setVisibility(View.GONE);
            if(info.Levels.contains("985")){
                h._flag985.setVisibility(View.VISIBLE);
            }

           // The type and degree tags appear only when Tool.isStrOk accepts the value, and they
           // show its trimmed text.
           if(Tool.isStrOk(info.Type)){
               h._flagzh.setVisibility(View.VISIBLE);
               h._flagzh.setText(Tool.getOkStr(info.Type).trim());
           }else{
               h._flagzh.setVisibility(View.GONE);
           }

            if(Tool.isStrOk(info.Degree)){
                h._flagbk.setVisibility(View.VISIBLE);
                h._flagbk.setText(Tool.getOkStr(info.Degree).trim());
            }else{
                h._flagbk.setVisibility(View.GONE);
            }

            // The check image follows IsIdeal, which a successful request sets from ret_code.
            if(info.IsIdeal){
                h._check.setImageResource(R.drawable.nice_univercity_check_1_2);
            }else{
                h._check.setImageResource(R.drawable.nice_univercity_check_1_1);
            }

            h._check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // A user who is not logged in gets the registration prompt, and no request is
                    // sent.
                    if(DataManager.getInstance().isLogin()){
                        NetManager.getInstance().setMyGoalSchool(info.id, new Callback<Net.back>() {
                            @Override
                            public void onResponse(Call<Net.back> call, Response<Net.back> response) {

                               // Only an HTTP 200 response is read; its message is shown whether
                               // or not the change succeeded.
                               if(200 == response.code()){
                                   Net.back back = response.body();
                                   Tool.Tip(back.ret_msg,context);
                                   if(back.ret_success) {
                                       // ret_code 1 marks the school as a goal; any other code on
                                       // success unmarks it. Rows are rebound from IsIdeal.
                                       info.IsIdeal = 1 == back.ret_code;
                                       notifyDataSetChanged();
                                   }
                               }
                            }

                            @Override
                            public void onFailure(Call<Net.back> call, Throwable t) {

                            }
                        });
                    }else{
                        Tool.wantUserToRegist(context);
                    }

                }
            });

        }
    }

    /**
     * Holder for a school row; ButterKnife.bind fills its fields from the row view.
     */
    class HolderItem extends RecyclerView.ViewHolder{

        @BindView(R.id.icon)
        ImageView _icon;
        @BindView(R.id.name)
        TextView _name;
        @BindView(R.id.flag211)
        ImageView _flag211;
        @BindView(R.id.flag985)
        ImageView _flag985;
        @BindView(R.id.flagzh)
        TextView  _flagzh;
        @BindView(R.id.flagbk)
        TextView  _flagbk;
        @BindView(R.id.check)
        ImageView _check;
        @BindView(R.id.btDetail)
        View _btDetail;
        public HolderItem(View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for a title row, created only for the HEADER type.
     */
    class HolderHeader extends RecyclerView.ViewHolder{

        @BindView(R.id.title)
        TextView _title;

        @BindView(R.id.space)
        View _space;
        public HolderHeader(View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
