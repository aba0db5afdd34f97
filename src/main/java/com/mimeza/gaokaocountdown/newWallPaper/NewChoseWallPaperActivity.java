/*
 * Sets up a two-page ViewPager with its own tab bar. The pager adapter serves the fixed _pages
 * array. A page listener and the two tab clicks keep the tabs and the pager in step through
 * refreshTab. The back and right buttons leave the screen or open another one.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.MainBgSettingActivity;
import com.mimeza.gaokaocountdown.databinding.NewChosePaperWallActivityBinding;

/**
 * Home background picker with two pages: static wallpapers and video wallpapers. The right button
 * opens MainBgSettingActivity for a photo of one's own. The "type" extra (1 = home background) is
 * the one ChoseWallPaperActivity takes; only the home background is chosen here.
 */
public class NewChoseWallPaperActivity extends BaseActivity {
    protected NewChosePaperWallActivityBinding _binding;
    /**
     * Each activity instance creates both pages once, and the adapter hands out these same
     * instances by position.
     */
    private final Fragment[] _pages = {new StaticWallFragment(), new AnimalWallFragment()};

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.new_chose_paper_wall_activity);
        // FragmentPagerAdapter keeps fragments it has already added, so getItem is only asked for
        // a page the fragment manager does not yet hold.
        _binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return _pages[position];
            }

            @Override
            public int getCount() {
                return _pages.length;
            }
        });
        // Swipes reach refreshTab through this listener. Tab taps change the page with
        // setCurrentItem and arrive here as well.
        _binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTab(position);
            }
        });
        _binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _binding.viewPager.setCurrentItem(0);
            }
        });
        _binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _binding.viewPager.setCurrentItem(1);
            }
        });
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewChoseWallPaperActivity.this, MainBgSettingActivity.class));
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is styled here.
        refreshTab(0);
    }

    private void refreshTab(int position) {
        _binding.tvTab1.setTextColor(position == 0 ? Color.BLACK : Color.GRAY);
        _binding.tvTab2.setTextColor(position == 1 ? Color.BLACK : Color.GRAY);
        // INVISIBLE, rather than GONE, keeps the hidden indicator's space in the layout, so the
        // tab bar does not shift when the page changes.
        _binding.tab1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        _binding.tab2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
