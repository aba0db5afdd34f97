/*
 * Lays out between one and nine pictures. The layout holds one group per picture count: _allPic
 * lists the group containers, and _pic_N lists the ImageViews of group N. refreshWithPic hides
 * every group, shows the one for the URL count and loads each URL with Glide. A click on any image
 * opens the large-picture screen with srcBig and the image's zero-based position. Only the
 * two-argument constructor inflates the layout, binds the views and attaches the click listener.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityShowBigPic;
import com.mimeza.gaokaocountdown.Tool.NetManager;

import java.util.List;

public class NinePic extends LinearLayout{

    List<ImageView> _pic_1;
    List<ImageView> _pic_2;
    List<ImageView> _pic_3;
    List<ImageView> _pic_4;
    List<ImageView> _pic_5;
    List<ImageView> _pic_6;
    List<ImageView> _pic_7;
    List<ImageView> _pic_8;
    List<ImageView> _pic_9;

    List<View> _allPic;

    /**
     * Passed unchanged as the "data" extra on every click; callers set it, and it stays empty
     * otherwise.
     */
    public String srcBig = "";

    /**
     * The position is the second number in the id pic_N_k, minus one. For example, pic_7_3 gives
     * index 2, and any id not listed, such as each group's first image, keeps index 0.
     */
    private OnClickListener _onClickPic = new OnClickListener(){
        @Override
        public void onClick(View v) {
            Integer index = 0;
            switch (v.getId()){
                case R.id.pic_2_2:
                case R.id.pic_3_2:
                case R.id.pic_4_2:
                case R.id.pic_5_2:
                case R.id.pic_6_2:
                case R.id.pic_7_2:
                case R.id.pic_8_2:
                case R.id.pic_9_2:
                    index = 1;
                    break;
                case R.id.pic_3_3:
                case R.id.pic_4_3:
                case R.id.pic_5_3:
                case R.id.pic_6_3:
                case R.id.pic_7_3:
                case R.id.pic_8_3:
                case R.id.pic_9_3:
                    index = 2;
                    break;
                case R.id.pic_4_4:
                case R.id.pic_5_4:
                case R.id.pic_6_4:
                case R.id.pic_7_4:
                case R.id.pic_8_4:
                case R.id.pic_9_4:
                    index = 3;
                    break;
                case R.id.pic_5_5:
                case R.id.pic_6_5:
                case R.id.pic_7_5:
                case R.id.pic_8_5:
                case R.id.pic_9_5:
                    index = 4;
                    break;
                case R.id.pic_6_6:
                case R.id.pic_7_6:
                case R.id.pic_8_6:
                case R.id.pic_9_6:
                    index = 5;
                    break;
                case R.id.pic_7_7:
                case R.id.pic_8_7:
                case R.id.pic_9_7:
                    index = 6;
                    break;
                case R.id.pic_8_8:
                case R.id.pic_9_8:
                    index = 7;
                    break;
                case R.id.pic_9_9:
                    index = 8;
                    break;
            }
            Intent intent = new Intent(getContext(), ActivityShowBigPic.class);
            intent.putExtra("data",srcBig);
            intent.putExtra("index", index);
            getContext().startActivity(intent);
        }

    };
    /**
     * Attaches the shared click listener to every view in the list and sets no tag.
     */
    private void setTagAndClick(List<ImageView> ar,OnClickListener listener){
        for (int i = 0; i < ar.size(); i++) {
            ar.get(i).setOnClickListener(listener);
        }
    }
    public NinePic(Context context) {
        super(context);
    }

    public NinePic(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context,R.layout.item_all_pic,this);
        ButterKnife.bind(this);

        setTagAndClick(_pic_1,_onClickPic);
        setTagAndClick(_pic_2,_onClickPic);
        setTagAndClick(_pic_3,_onClickPic);
        setTagAndClick(_pic_4,_onClickPic);
        setTagAndClick(_pic_5,_onClickPic);
        setTagAndClick(_pic_6,_onClickPic);
        setTagAndClick(_pic_7,_onClickPic);
        setTagAndClick(_pic_8,_onClickPic);
        setTagAndClick(_pic_9,_onClickPic);

    }

    public NinePic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty list leaves every group hidden. Otherwise count becomes a zero-based group index: 3
     * URLs give count 2, so _allPic.get(2) is shown and the views of _pic_3 are filled.
     */
    public void refreshWithPic(List<String> urls){
        int count = urls.size();
        for (int i = 0; i < _allPic.size(); i++) {
            _allPic.get(i).setVisibility(GONE);
        }
        if (count <= 0)
            return;
        count -= 1;
        PicArray[] list = new PicArray[]{
            new PicArray(_pic_1),
            new PicArray(_pic_2),
            new PicArray(_pic_3),
            new PicArray(_pic_4),
            new PicArray(_pic_5),
            new PicArray(_pic_6),
            new PicArray(_pic_7),
            new PicArray(_pic_8),
            new PicArray(_pic_9),
        };
        // With more URLs than groups the last group is used, and the loop below stops at that
        // group's view count, so the extra URLs are not shown.
        if (count >= _allPic.size()){
            count = _allPic.size() - 1;
        }
        _allPic.get(count).setVisibility(VISIBLE);
        // If _allPic has more groups than the nine lists, the group is shown but no image is
        // loaded.
        if (count >= list.length){
            return;
        }

        PicArray ar = list[count];
        for (int i = 0; i < ar._data.size() ; i++) {
            // With fewer URLs than views, the views left over keep whatever they showed before.
            if (i >= urls.size())
                return;
            if (count == 0){
                // a single picture is shown at its own size, scaled by screen density
                final ImageView img = ar._data.get(i);
                Glide.with(getContext()).load(NetManager.getInstance().getFullUrl(urls.get(i))).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams params = img.getLayoutParams();
                        // The intrinsic size is scaled by densityDpi / 320. At 480 dpi a 200x100
                        // image gets 300x150 px, and at 320 dpi it keeps its own size.
                        float den = (float)getContext().getResources().getDisplayMetrics().densityDpi / 320.f;
                        params.height = (int) (h * den);
                        params.width = (int) (w * den);
                        img.setImageDrawable(resource);
                    }
                });
            }else{
                // For several pictures Glide loads straight into the view, so the view's layout
                // size controls the result.
                Glide.with(getContext()).load(NetManager.getInstance().getFullUrl(urls.get(i))).into(ar._data.get(i));
            }
        }
    }
    /**
     * Wraps one group's list of ImageViews so that refreshWithPic can index the groups as an
     * array.
     */
    public static class PicArray{
        public List<ImageView> _data;
        public PicArray(List<ImageView> ar){
            _data = ar;
        }
    }
}
