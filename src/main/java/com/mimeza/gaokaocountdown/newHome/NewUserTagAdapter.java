/*
 * Shows each tag string in the item_text view with white text, giving each row one of four
 * background drawables. The background cycles by adapter position.
 */
package com.mimeza.gaokaocountdown.newHome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mimeza.gaokaocountdown.R;

import java.util.ArrayList;
import java.util.List;

public class NewUserTagAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {

    /**
     * The order in which the constructor adds the drawables sets the order of the cycle; its size
     * is the modulus in convert().
     */
    private List<Integer> bgList = new ArrayList<>();

    public NewUserTagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        bgList.add(R.drawable.tag_bg9);
        bgList.add( R.drawable.tag_bg10);
        bgList.add( R.drawable.tag_bg2);
        bgList.add( R.drawable.tag_bg7);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Text and colour are set again on every bind, because recycled holders keep their earlier
        // values.
        helper
                .setText(R.id.item_text, item)
                .setTextColor(R.id.item_text, mContext.getResources().getColor(R.color.white));
        // The background follows item position: position 0 gets tag_bg9, 1 tag_bg10, 2 tag_bg2, 3
        // tag_bg7, then the list repeats.
        helper.setBackgroundRes(R.id.item_text,bgList.get(helper.getPosition() % bgList.size()));
    }
}
