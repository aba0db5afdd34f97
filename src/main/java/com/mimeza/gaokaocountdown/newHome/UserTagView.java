/*
 * A LinearLayout that shows a list of string tags as a single horizontally scrolling row. Each
 * constructor inflates user_tag_view into this view and finds the RecyclerView rvUserTag. It then
 * creates a NewUserTagAdapter with item layout item_usertag2 and passes both to initRecyclerView.
 * After that, setData replaces whatever the adapter shows. setData relies on the adapter already
 * existing, and every constructor creates one.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.R;

import java.util.ArrayList;
import java.util.List;

public class UserTagView extends LinearLayout {

    private View view;
    private Context context;
    private RecyclerView rvUserTag;
    /**
     * Starts as an empty list, which the first two constructors hand to the adapter as its
     * starting data.
     */
    private List<String> tagList = new ArrayList<>();
    private NewUserTagAdapter newUserTagAdapter;

    public UserTagView(Context context) {
        super(context);
        this.context=context;
        view = inflate(context, R.layout.user_tag_view, this);
        rvUserTag=view.findViewById(R.id.rvUserTag);
        newUserTagAdapter = new NewUserTagAdapter(R.layout.item_usertag2, tagList);
        initRecyclerView(rvUserTag,newUserTagAdapter, LinearLayoutManager.HORIZONTAL);
    }

    public UserTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        view = inflate(context, R.layout.user_tag_view, this);
        rvUserTag=view.findViewById(R.id.rvUserTag);
        newUserTagAdapter = new NewUserTagAdapter(R.layout.item_usertag2, tagList);
        initRecyclerView(rvUserTag,newUserTagAdapter, LinearLayoutManager.HORIZONTAL);
    }

    public UserTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = inflate(context, R.layout.user_tag_view, this);
        rvUserTag=view.findViewById(R.id.rvUserTag);
        newUserTagAdapter = new NewUserTagAdapter(R.layout.item_usertag2, null);
        initRecyclerView(rvUserTag,newUserTagAdapter, LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Empties the adapter's current data, appends the new tags and redraws. The strip then
     * replaces its old contents instead of adding to them: ["a","b"] followed by setData(["c"])
     * leaves only "c" visible.
     */
    public void setData(List<String> tags) {
        this.tagList=tags;
        newUserTagAdapter.getData().clear();
        newUserTagAdapter.addData(tags);
        newUserTagAdapter.notifyDataSetChanged();
    }

    /**
     * A GridLayoutManager with a span count of 1 lays items out in a single line, and the
     * HORIZONTAL orientation passed by every constructor makes that line scroll sideways.
     * setHasFixedSize(false) lets the RecyclerView re-measure itself whenever its items change.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
