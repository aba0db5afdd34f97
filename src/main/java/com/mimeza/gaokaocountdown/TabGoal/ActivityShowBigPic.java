/*
 * Full-screen image pager. The "data" extra is split on '&' into one page per entry, and the title
 * shows the current position as "n/total". The back button, or a click handed to the pager
 * adapter, closes the screen. The save button fetches the current entry as a bitmap through Glide
 * on a new thread and saves it to the gallery.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//展示图片
//参数说明：index=位置 data=1&2&3&3&3&3
public class ActivityShowBigPic extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPagerFixed _viewPager;
    @BindView(R.id.title)
    TextView title;
    private String _url = "";
    /**
     * The number of entries split from "data". It stays 0 when no data was passed.
     */
    private int totalNum = 0;
    /**
     * Holds the split entries so save can map the pager position back to its string. It stays
     * empty without data, so save then does nothing.
     */
    private List<String> _list = new ArrayList<>();

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btRight)
    void save() {
        // The bounds check covers an empty _list, where any position is skipped.
        int position = _viewPager.getCurrentItem();
        if (position < _list.size()) {
            _url = _list.get(position);
            // Glide's submit().get() blocks until the bitmap is ready, so the fetch and save run
            // off the main thread. Any exception is only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(ActivityShowBigPic.this).asBitmap().load(NetManager.getInstance().getFullUrl(_url)).submit();
                    try {
                        Bitmap bitmap = bitmapFutureTarget.get();
                        if (bitmap != null)
                            Tool.saveImageToGallery(ActivityShowBigPic.this, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_pic);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        boolean isLocalPic = getIntent().getBooleanExtra("isLocalPic", false);
        // When "data" is null or empty, no adapter is set, totalNum stays 0 and the title is not
        // filled in.
        if (null != data && data.length() > 0) {
            // For example, "a&b&c" gives 3 pages, and the first title reads "1/3".
            String[] mArr = data.split("&");
            BigPicPagerAdapter pagerAdapter = new BigPicPagerAdapter();
            pagerAdapter.isLocalPic = isLocalPic;
            pagerAdapter.setContent(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // Arrays.asList returns a fixed-size list backed by mArr. Both the adapter and _list
            // read from it.
            List<String> strList = Arrays.asList(mArr);
            _list = strList;
            pagerAdapter.refresh(strList);
            totalNum = mArr.length;
            _viewPager.setAdapter(pagerAdapter);
            // Sets the title once here, because onPageSelected only fires on later page changes.
            refreshPage();
        }
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                refreshPage();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Index 0 and a missing index (-1) are both skipped, since the pager already starts at 0.
        // For example, index 2 with 3 entries moves to the last page, and onPageSelected then
        // shows "3/3".
        int index = getIntent().getIntExtra("index", -1);
        if (index > 0 && index < totalNum) {
            _viewPager.setCurrentItem(index, true);
        }
    }

    void refreshPage() {
        // Pager positions are 0-based, so 1 is added for display.
        String s = String.format("%d/%d", _viewPager.getCurrentItem() + 1, totalNum);
        title.setText(s);
    }
}
