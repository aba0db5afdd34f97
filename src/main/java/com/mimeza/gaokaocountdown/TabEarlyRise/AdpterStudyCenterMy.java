/*
 * Lists the user's study-center entries in a RecyclerView. refresh replaces the data and, for a
 * null or empty list, adds one placeholder row marked by nodataIndex; add appends entries without
 * touching that marker. Each entry row shows a picture, a title and an optional stage tip chosen
 * by the entry's Type. Its learn button opens a detail, tools or video screen, again chosen by
 * Type.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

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
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class AdpterStudyCenterMy extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int HEADER = 0;
    public final static int NORMAL = 1;
    public final static int NODATA = 2;
    /**
     * refresh only clears this list and nothing adds to it, so getItemViewType never returns
     * HEADER for this adapter's rows.
     */
    private List<Integer> headerIndex = new ArrayList<>();
    private int nodataIndex = -1;
    private Context context;
    private ArrayList<Net.ReqStudyCenter.StudyCenterMyItem> _data = new ArrayList<>();

    public AdpterStudyCenterMy(Context context) {
        this.context = context;
    }

    /**
     * Null input is ignored; otherwise the new entries go after the current rows and only that
     * range is notified.
     */
    public void add(ArrayList<Net.ReqStudyCenter.StudyCenterMyItem> list){
        if (null != list){
            int i = _data.size();
            _data.addAll(i, list);
            notifyItemRangeInserted(i, list.size());
        }
    }

    public void refresh(ArrayList<Net.ReqStudyCenter.StudyCenterMyItem> list){
        headerIndex.clear();
        nodataIndex = -1;
        _data.clear();

        if (list != null && list.size() > 0){
           if (list != null && list.size() > 0){
               _data.addAll(list);
           }
        } else {
            // Empty state: one blank item at position 0 keeps the count at one, so the no-data
            // layout can be shown.
            nodataIndex = 0;
            Net.ReqStudyCenter .StudyCenterMyItem it = new Net.ReqStudyCenter .StudyCenterMyItem();
            _data.add(it);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (HEADER == viewType){
            return new HolderTile(LayoutInflater.from(context).inflate(R.layout.item_make_plan_ex_title, parent, false)){

            };
        }

         if (NODATA == viewType){
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_center_my_no_data, parent, false)){
            };
        }

         return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_study_center_my, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        final Net.ReqStudyCenter .StudyCenterMyItem info = _data.get(position);
        // Only entry rows are bound; placeholder rows keep their inflated layout as is.
        if (HEADER != itemType && NODATA != itemType) {
            MyHolder myHolder = (MyHolder)holder;
            // Tip, label, title and picture are reset first because holders are recycled, then
            // filled only where the entry has data.
            myHolder._tip.setVisibility(View.GONE);
            if (Tool.isStrOk(info.StageName)){
                myHolder._tip.setVisibility(View.VISIBLE);
                myHolder._tip.setText(Tool.getOkStr(info.StageName));
            }

            // _learnLabel is the label the layout started with; it restores the label after an
            // earlier bind switched it to the detail text.
            myHolder._btLearn.setText(myHolder._learnLabel);
            myHolder._title.setText("");
            // Loading a null model through Glide clears the image view, so a row without a picture
            // shows no stale image.
            Glide.with(context).load((String) null).into(myHolder._pic);
            // Types 3 and 4 take picture and title from getGoodType and show the detail label.
            // Other types use Src and ShopName, and only when Src is usable.
            if (3 == info.Type){
                myHolder._btLearn.setText("详情");
                if (info.getGoodType() != null){
                    Glide.with(context).load(NetManager.getInstance().getFullUrl(info.getGoodType().getSrc())).
                            into(myHolder._pic);
                    myHolder._title.setText(Tool.getOkStr(info.getGoodType().getTitle()));
                }

            } else if (4 == info.Type){
                myHolder._btLearn.setText("详情");
                if (info.getGoodType() != null){
                    Glide.with(context).load(NetManager.getInstance().getFullUrl(info.getGoodType().getSrc())).
                            into(myHolder._pic);
                    myHolder._title.setText(Tool.getOkStr(info.getGoodType().getTitle()));
                }

            } else if (Tool.isStrOk(info.Src)){
                Glide.with(context).load(NetManager.getInstance().getFullUrl(info.Src)).
                        into(myHolder._pic);
                myHolder._title.setText(Tool.getOkStr(info.ShopName));
            }

            // The button's target also depends on Type: 1 opens the detail screen; 0, 3 and 4 open
            // the tools screen with both ids and the shop name; any other value opens the video
            // screen.
            myHolder._btLearn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == info.Type){
                        Intent it = new Intent(context, ActivityStudyCenterDetail.class);
                        it.putExtra("id", info.ClassId);
                        context.startActivity(it);
                    } else if (3 == info.Type || 0 == info.Type || 4 == info.Type){
                        Intent it = new Intent(context, ActivityStudyTools.class);
                        it.putExtra("id", info.ClassId);
                        it.putExtra("id2", info.ID);
                        it.putExtra("title", info.ShopName);
                        context.startActivity(it);

                    } else {
                        Intent it = new Intent(context, ActivityStudyCenterVideo.class);
                        it.putExtra("id", info.ClassId);
                        it.putExtra("title", info.ShopName);
                        context.startActivity(it);
                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return headerIndex.contains(position) ? HEADER : position == nodataIndex ? NODATA : NORMAL;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    class HolderTile extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView _title;
        public HolderTile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btLearn)
        TextView _btLearn;
        @BindView(R.id.title)
        TextView _title;
        @BindView(R.id.tip)
        TextView _tip;
        @BindView(R.id.pic)
        ImageView _pic;
        /**
         * Initial text of _btLearn, read once in the constructor after binding so that the view
         * exists.
         */
        CharSequence _learnLabel;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            _learnLabel = _btLearn.getText();
        }
    }
}
