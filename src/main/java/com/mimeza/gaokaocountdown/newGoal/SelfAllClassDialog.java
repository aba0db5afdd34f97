/*
 * Dialog that lays out the given tag strings in a TagFlowLayout, one inflated TextView per tag.
 * Tapping a tag passes its string to the select listener, if one is set, and then closes the
 * dialog. The tags come from the two-argument constructor; with the one-argument constructor the
 * list is empty and no tags appear. Views are built in onCreate, and the listener is read at tap
 * time, so it can be set at any point before a tap.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelfAllClassDialog extends Dialog {
    private onNoOnclickListener noOnclickListener;
    private onSelectOnclickListener SelectOnclickListener;
    private TagFlowLayout mFlowLayout;
    private List<String> mlist = new ArrayList<>();

    public SelfAllClassDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public SelfAllClassDialog(Context context, List<String> tags) {
        super(context, R.style.MyDialog);
        // Keeps the caller's list reference; mlist.get(position) in the click handler reads from
        // it.
        this.mlist = tags;
    }

    public void setMessage(String message) {
    }

    public void setYesOnclickListener(onSelectOnclickListener onYesOnclickListener) {
        this.SelectOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_all_class);

        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * Field initializers run after the Dialog constructor, so getContext() already returns the
     * context given to super.
     */
    final LayoutInflater mInflater = LayoutInflater.from(getContext());

    //设置颜色集合
    private List<Integer> colorList = new ArrayList<>();
    //设置背景集合
    private List<Drawable> bgList = new ArrayList<>();

    private void initView() {
        mFlowLayout = (TagFlowLayout) findViewById(R.id.idTagFlowlayout);
        TagAdapter mTagAdapter = new TagAdapter<String>(mlist) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false: the TextView itself is returned with layout params from
                // mFlowLayout, and adding it to the layout is left to the flow layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Without a listener a tap only closes the dialog.
                if (SelectOnclickListener != null) {
                    SelectOnclickListener.onSelectClick(mlist.get(position));
                }
                dismiss();
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }


    public interface onNoOnclickListener {
        void onNoClick();
    }


    public interface onSelectOnclickListener {
        void onSelectClick(String str);
    }
}
