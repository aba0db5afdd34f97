/*
 * Shows GoalAdBean.RetDataBean items as image rows in a RecyclerView. Each row loads its logo from
 * the configured base URL and, when tapped, opens WebActivity with a detail address built from the
 * item's nid and the app type, plus title, intro, nid and a showTalk flag. The constructor keeps
 * the caller's list by reference, so changes to that list appear after a notify call.
 */
package com.mimeza.gaokaocountdown.test;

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
import com.mimeza.gaokaocountdown.Bean.GoalAdBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.WebActivity;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<GoalAdBean.RetDataBean> beanList;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is ignored and every row inflates ask_ad_item
        // without attaching it to parent.
        HolderAD holder = new HolderAD(LayoutInflater.from(context).inflate(R.layout.ask_ad_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns HolderAD.
        HolderAD holderAD = (HolderAD) holder;

        // The logo value is appended straight to the base URL with no separator, so it must carry
        // any path it needs.
        Glide.with(context).load(ConfigManager.getInstance().getBaseUrl()+ beanList.get(position).getLogo()).into(holderAD._adBg);

        holderAD._adBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // Example: for nid 12 the address is the base URL followed by
                // System/News/Detail?id=12&appVersion= and then the app type.
                intent.putExtra("adUrl", ConfigManager.getInstance().getBaseUrl() + "System/News/Detail?id=" + beanList.get(position).getNid() + "&appVersion=" + ConfigManager.getInstance().getAppType());
                intent.putExtra("title", beanList.get(position).getTitle());
                intent.putExtra("intro", beanList.get(position).getIntro());
                intent.putExtra("showTalk", true);
                intent.putExtra("nid", beanList.get(position).getNid());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return beanList.size();
    }


    public TestAdapter(Context context, List<GoalAdBean.RetDataBean> list) {
        this.beanList = list;
        this.context = context;
    }

    /**
     * ButterKnife fills _adBg and _adContent from the row view in the constructor, through the
     * generated binding class.
     */
    class HolderAD extends RecyclerView.ViewHolder {

        @BindView(R.id.adBg)
        ImageView _adBg;
        @BindView(R.id.adContent)
        TextView _adContent;

        public HolderAD(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
