/*
 * Hosts the goal tab: a ViewPager of three MyGoal pages linked to a TabLayout whose labels grow
 * and darken when selected. onCreateView inflates and binds the layout only once, caching
 * rootView, and on later calls detaches it from any old parent before returning it. onResume reads
 * DataManager._goalEnterIndex to jump to a requested page and then resets it, while goToMyWatch
 * jumps to the third page directly. The two buttons wired by FragmentGoal_ViewBinding call
 * onClickRight and onCreateGoal to open ActivityMyMsg or ActivityGoalCreateIndex. The host
 * activity must implement OnFragmentInteractionListener or attaching fails.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseFragment;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ActivityMyMsg;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.widget.MyGoal;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentGoal.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentGoal#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentGoal extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tabLayout)
    TabLayout _tabLayout;
    @BindView(R.id.viewPager)
    ViewPager _viewPager;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    View rootView;

    public FragmentGoal() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentGoal.
     */
    public static FragmentGoal newInstance() {
        FragmentGoal fragment = new FragmentGoal();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void goToMyWatch() {
        // Index 2 is the third page, under the third tab title; the pager scrolls there with
        // animation.
        _viewPager.setCurrentItem(2,true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(rootView==null){
            // Inflation, binding and initComponent run only on the first call, so the pages and
            // tab listener are created once per fragment instance.
            rootView = inflater.inflate(R.layout.fragment_goal, container, false);
            ButterKnife.bind(this,rootView);
            initComponent();
        }

        // A cached view can still be attached to the container of an earlier view creation;
        // removing it first avoids giving one view two parents, which Android rejects.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host does not implement the listener, so
        // onButtonPressed finds mListener set between attach and detach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    void onClickRight(){
        Intent intent = new Intent(getContext(), ActivityMyMsg.class);
        startActivity(intent);
    }

    void onCreateGoal(){
        Intent intent = new Intent(getContext(), ActivityGoalCreateIndex.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only values 0 to 2 match a page; after jumping without animation the index is set to -1
        // so the request is consumed once and later resumes keep the current page.
        if(DataManager.getInstance()._goalEnterIndex>=0&&DataManager.getInstance()._goalEnterIndex<=2){
            _viewPager.setCurrentItem(DataManager.getInstance()._goalEnterIndex,false);
            DataManager.getInstance()._goalEnterIndex = -1;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void initComponent() {
        List<View> views = new ArrayList<View>();

        // Only entries 1 to 3 are used because of the i + 1 offset: pages 0, 1 and 2 get types 2,
        // 1 and 3.
        int[]views_type = {1,2,1,3};
        for(int i=0;i<3;++i){
            View view = new MyGoal(getMyActivity(),views_type[i + 1],_viewPager);
            views.add(view);
        }

        // The adapter must be set before setupWithViewPager, because the tabs are created from its
        // pages and getTabAt below expects three of them.
        MyPagerAdapter adapter=new MyPagerAdapter(views);
        //设置ViewPager的数据
        _viewPager.setAdapter(adapter);
        //使用TabLayout和ViewPager相关关联
        _tabLayout.setupWithViewPager(_viewPager);
        List<String> stringList=new ArrayList<>();
        stringList.add("推荐");
        stringList.add("最新");
        stringList.add("围观");
        // Pixel sizes for selected and unselected tab text; both are applied with COMPLEX_UNIT_PX
        // so no further scaling happens.
        final int maxSize=getResources().getDimensionPixelSize(R.dimen.x36);
        final int normalSize=getResources().getDimensionPixelSize(R.dimen.x30);


        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = _tabLayout.getTabAt(i);
           //通过自定义布局设置tab 可以设置字体大小 颜色
            tab.setCustomView(R.layout.tab_item);
            // A new holder is built on each access; it just looks up the name text view inside the
            // tab_item custom layout.
            ViewHolder viewHolder=new ViewHolder(tab.getCustomView());
            viewHolder.tvTabName.setText(stringList.get(i));
            // Tab 0 starts styled as selected since the pager starts on page 0 and the listener
            // below only reacts to later changes.
            if (i==0){
                viewHolder.tvTabName.setSelected(true);
                viewHolder.tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.fontTitle1));
                viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
            }else {
                viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                viewHolder.tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.fontGray));
            }
        }

        // Selection and unselection mirror the initial styling: the selected tab gets maxSize and
        // fontTitle1, the others normalSize and fontGray; reselecting changes nothing.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewHolder viewHolder=new ViewHolder(tab.getCustomView());
                //tab选中时改变字体大小,可以与onTabUnselected的结果对比一下注意区别
                viewHolder.tvTabName.setSelected(true);
                viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
                viewHolder.tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.fontTitle1));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHolder viewHolder=new ViewHolder(tab.getCustomView());
                //tab未被选择时  改变字体大小
                viewHolder.tvTabName.setSelected(false);
                viewHolder.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
                viewHolder.tvTabName.setTextColor(ContextCompat.getColor(getContext(),R.color.fontGray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public int dip2px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dip at density 1.5 is 15.0, plus
        // 0.5 gives 15.5, cast to 15; at density 1.25 it is 12.5 plus 0.5, giving 13.
        return (int) ((dip * density) + 0.5);
    }

    class ViewHolder {
        TextView tvTabName;
        public ViewHolder(View itemView) {
            tvTabName = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Pager adapter over a fixed list of prebuilt views; pages are added to and removed from the
     * container but not rebuilt, so the same MyGoal object returns when a page comes back.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<View> views;
        public MyPagerAdapter(List<View> views){
            this.views=views;
        }


        @Override
        public int getCount() {
            return views.size();
        }

        // 要显示每个界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //当前界面
            View currentview = views.get(position);
            //完成加载
            container.addView(currentview);
            return currentview;
        }

        //删除不需要显示的页面，释放内存空间
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored for the position rather than the passed object; the two are
            // the same because instantiateItem returns views.get(position).
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            //判断是否是同一个页面
            return view==object;
        }
    }
}
