/*
 * Shows a list of picture paths as swipeable pages, one inflated item_big_pic view per position,
 * loaded with Glide. setContent must run before pages are built, since instantiateItem uses the
 * stored context and gives every page the same click listener. refresh swaps in a new path list
 * and tells the pager to rebuild its pages.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.util.ArrayList;
import java.util.List;

public class BigPicPagerAdapter extends PagerAdapter {

    private List<String> _data = new ArrayList<>();
    private List<View> _list = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener onClickListener;
    /**
     * When true, paths go to Glide unchanged; when false, each path is first expanded by
     * NetManager.getFullUrl.
     */
    public boolean isLocalPic = false;


    public void setContent(Context _context, View.OnClickListener listener) {
        mContext = _context;
        onClickListener = listener;
    }

    public void refresh(List<String> data) {
        _data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_big_pic, container, false);

        ImageView pic = view.findViewById(R.id.pic);

        view.setOnClickListener(onClickListener);
        if(isLocalPic){
            Glide.with(mContext).load(_data.get(position)).into(pic);
        }else{
            Glide.with(mContext).load(NetManager.getInstance().getFullUrl(_data.get(position))).into(pic);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key returned by instantiateItem is the view itself, so identity comparison
        // matches a page to its view.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
