/*
 * Shows countdowns grouped by category, with a tag strip of category names, a horizontal category
 * list and a vertical list of countdowns for the chosen category. Each load sends the current
 * user's uid through Retrofit and shows a loading indicator that both onOk and onFailed hide.
 * Picking a tag or a category item asks again for countdowns in that category, and the first entry
 * sends an empty category. Tapping a countdown opens the add screen with that item passed as JSON.
 * onResume repeats the tag load and the unfiltered countdown load and resets the label.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.databinding.ClassifyActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.tags.FlowLayout;
import com.mimeza.gaokaocountdown.tags.TagAdapter;
import com.mimeza.gaokaocountdown.tags.TagFlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state lives in the lists below, which the adapters and click handlers read by position,
 * so each list must stay in the same order as the view that shows it.
 */
public class CountDownClassifyActivity extends BaseActivity {
    private MyCountDownListBean myCountDownListBean;
    private ClassifyActivityBinding _binding;
    private ClassifyAdapter classifyAdapter;
    private MyClassifyAdapter myClassifyAdapter;
    /**
     * Backs the horizontal category list; each entry's click flag marks the selected one, and
     * index 0 is the fixed first category.
     */
    private List<ClassifyBean.RetDataBean> beanList = new ArrayList<>();
    /**
     * Countdowns of the current category, sorted by days left; item clicks index into it, so it is
     * replaced whenever the adapter rows are replaced.
     */
    private List<CountDownBean> myBeanList = new ArrayList<>();
    private TagFlowLayout tfFlowlayout;
    private LayoutInflater mInflater;
    /**
     * Tag labels: five fixed names followed by the server's categories, read by both the tag views
     * and the tag click handler.
     */
    private List<String> mlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.classify_activity);
        mInflater = LayoutInflater.from(this);
        _binding.backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the add screen without an "info" extra, unlike a countdown item click, which
        // passes the tapped countdown.
        _binding.btnAddCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CountDownClassifyActivity.this, HomeAddCountDownActivity.class);
                startActivity(intent);
            }
        });
        _binding.btnModifyClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CountDownClassifyActivity.this, CountDownClassifyManagerActivity.class);
                startActivity(intent);
            }
        });
        // Created without rows; they are added later by the load callbacks.
        classifyAdapter = new ClassifyAdapter(R.layout.item_classify_title, null);
        initRecyclerView(_binding.recyclerView1, classifyAdapter, LinearLayoutManager.HORIZONTAL);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag, then marks only the tapped entry and refills the
                // adapter from beanList so the highlight redraws.
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setClick(false);
                }
                beanList.get(position).setClick(true);
                classifyAdapter.getData().clear();
                classifyAdapter.addData(beanList);
                classifyAdapter.notifyDataSetChanged();
                // Index 0 is the fixed first category, which is requested as an empty category
                // rather than by its label.
                if (position == 0) {
                    getClassifyChildInfo("");
                } else {
                    getClassifyChildInfo(beanList.get(position).getCategory());
                }
            }
        });
        myClassifyAdapter = new MyClassifyAdapter(R.layout.item_child_class, null);
        initRecyclerView(_binding.recyclerView2, myClassifyAdapter, LinearLayoutManager.VERTICAL);
        myClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CountDownClassifyActivity.this, HomeAddCountDownActivity.class);
                // myBeanList and the adapter rows come from the same sorted list, so the adapter
                // position picks the tapped countdown.
                CountDownBean data = myBeanList.get(position);
                intent.putExtra("info", new Gson().toJson(data));
                startActivity(intent);
            }
        });
        getTFClassify();
        getClassifyChildInfo("");
    }

    /**
     * A GridLayoutManager with span count 1 lays items out as a single row or column in the given
     * orientation.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        recyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void getTFClassify() {
        Net.Req.ReqClass info = new Net.Req.ReqClass();
        info.uid = "" + DataManager.getInstance().getUserInfo().uid;
        // Every showLoading here is matched by hideLoading in both onOk and onFailed, so the
        // indicator clears on success and on failure.
        showLoading();
        NetManager.getInstance().create(Net.Req.class).classifyCountDown(Net.java2Map(info)).enqueue(new NetManager.CallbackEx<ClassifyBean>() {
            @Override
            public void onOk(Call<ClassifyBean> call, Response<ClassifyBean> response) {
                ClassifyBean classifyBean = response.body();
                // Clearing first stops repeated loads, such as the one in onResume, from appending
                // a second copy of the labels.
                mlist.clear();
                // Built-in categories first, then the user's own ones
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0:
                            mlist.add("全部");
                            break;
                        case 1:
                            mlist.add("纪念日");
                            break;
                        case 2:
                            mlist.add("考试");
                            break;
                        case 3:
                            mlist.add("放假");
                            break;
                        case 4:
                            mlist.add("生日");
                            break;
                    }
                }
                // Server categories follow the five fixed ones, so their tag positions start at 5.
                for (int i = 0; i < classifyBean.getRet_data().size(); i++) {
                    mlist.add(classifyBean.getRet_data().get(i).getCategory());
                }
                TagAdapter<String> tagAdapter = new TagAdapter<String>(mlist) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_classify_title,
                                tfFlowlayout, false);
                        // With more than 8 tags only the first 7 are shown, followed by a "more" tag
                        if (mlist.size() > 8) {
                            // Example with 10 labels: positions 0 to 6 show their names, position
                            // 7 shows the "more" tag, and positions 8 and 9 are hidden.
                            if (position < 7) {
                                tv.setText(s);
                            } else if (position == 7) {
                                tv.setText("更多");
                            } else {
                                tv.setVisibility(View.GONE);
                            }
                        } else {
                            tv.setText(s);
                        }
                        return tv;
                    }
                };
                // A new adapter is built on each load; it and the click listener both read mlist
                // by position.
                _binding.tfFlowlayout.setAdapter(tagAdapter);
                _binding.tfFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Click rules mirror the view rules: positions 1 to 6 filter directly,
                        // while the "more" tag at 7 opens a dialog listing every label, including
                        // the hidden ones.
                        if (mlist.size() > 8) {
                            if (position == 0) {
                                _binding.btLeft.setText("全部");
                                getClassifyChildInfo("");
                            } else if (position > 0 && position < 7) {
                                _binding.btLeft.setText(mlist.get(position));
                                getClassifyChildInfo(mlist.get(position));
                            } else {
                                SelfAllClassDialog dialog = new SelfAllClassDialog(CountDownClassifyActivity.this, mlist);
                                dialog.show();
                                dialog.setYesOnclickListener(new SelfAllClassDialog.onSelectOnclickListener() {
                                    @Override
                                    public void onSelectClick(String category) {
                                        // A chosen label containing the first fixed name is
                                        // requested as an empty category; the button shows the
                                        // chosen text in both cases.
                                        if (category.contains(
                                                "全部")) {
                                            getClassifyChildInfo("");
                                        } else {
                                            getClassifyChildInfo(category);
                                        }
                                        _binding.btLeft.setText(category);
                                    }
                                });
                            }
                        } else {
                            // With 8 or fewer labels every tag is visible, so any position above 0
                            // maps straight to its mlist entry.
                            if (position == 0) {
                                _binding.btLeft.setText("全部");
                                getClassifyChildInfo("");
                            } else {
                                _binding.btLeft.setText(mlist.get(position));
                                getClassifyChildInfo(mlist.get(position));
                            }
                        }
                        return true;
                    }
                });
                hideLoading();
            }

            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }

    /**
     * Fills beanList in the same order as the tag strip: five fixed beans with only the first
     * preselected, then one unselected bean per server category.
     */
    private void getClassify() {
        Net.Req.ReqClass info = new Net.Req.ReqClass();
        info.uid = "" + DataManager.getInstance().getUserInfo().uid;
        showLoading();
        NetManager.getInstance().create(Net.Req.class).classifyCountDown(Net.java2Map(info)).enqueue(new NetManager.CallbackEx<ClassifyBean>() {
            @Override
            public void onOk(Call<ClassifyBean> call, Response<ClassifyBean> response) {
                ClassifyBean countDownList = response.body();
                beanList.clear();
                // Adapter rows are cleared before adding, so a repeated load replaces entries
                // rather than appending them.
                classifyAdapter.getData().clear();
                ClassifyBean.RetDataBean bean;
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0:
                            bean = new ClassifyBean.RetDataBean();
                            bean.setClick(true);
                            bean.setCategory("全部");
                            beanList.add(bean);
                            break;
                        case 1:
                            bean = new ClassifyBean.RetDataBean();
                            bean.setClick(false);
                            bean.setCategory("纪念日");
                            beanList.add(bean);
                            break;
                        case 2:
                            bean = new ClassifyBean.RetDataBean();
                            bean.setClick(false);
                            bean.setCategory("考试");
                            beanList.add(bean);
                            break;
                        case 3:
                            bean = new ClassifyBean.RetDataBean();
                            bean.setClick(false);
                            bean.setCategory("放假");
                            beanList.add(bean);
                            break;
                        case 4:
                            bean = new ClassifyBean.RetDataBean();
                            bean.setClick(false);
                            bean.setCategory("生日");
                            beanList.add(bean);
                            break;

                    }
                }
                for (int i = 0; i < countDownList.getRet_data().size(); i++) {
                    bean = new ClassifyBean.RetDataBean();
                    bean.setClick(false);
                    bean.setCategory(countDownList.getRet_data().get(i).getCategory());
                    beanList.add(bean);
                }
                classifyAdapter.addData(beanList);
                classifyAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }

    private void getClassifyChildInfo(String category) {
        Net.Req.ReqClassChild info = new Net.Req.ReqClassChild();
        info.uid = "" + DataManager.getInstance().getUserInfo().uid;
        // An empty category asks for the unfiltered list, as sent for the first tag and from
        // onResume.
        info.category = category;
        showLoading();
        NetManager.getInstance().create(Net.Req.class).childClassifyCountDown(Net.java2Map(info)).enqueue(new NetManager.CallbackEx<MyCountDownListBean>() {

            @Override
            public void onOk(Call<MyCountDownListBean> call, Response<MyCountDownListBean> response) {
                myCountDownListBean = response.body();
                // The parsed list replaces myBeanList so item clicks index the rows shown; the old
                // adapter rows are dropped before the new ones are added.
                myBeanList = CountDownBean.parse(myCountDownListBean);
                myClassifyAdapter.getData().clear();

                Collections.sort(myBeanList, new Comparator<CountDownBean>() {
                    @Override
                    public int compare(CountDownBean lhs, CountDownBean rhs) {

                        // Ascending by days left: with 3 and 10 the result is -7, so the 3-day
                        // countdown comes first.
                        return lhs.getLeftDays() - rhs.getLeftDays();
                    }
                });

                // Tests the raw response size, not the parsed list; when it is empty the adapter
                // stays cleared and a full-size no-data view becomes its empty view.
                if (myCountDownListBean.getRet_data().size() > 0) {
                    myClassifyAdapter.addData(myBeanList);
                    myClassifyAdapter.notifyDataSetChanged();
                } else {
                    View inflate = getLayoutInflater().inflate(R.layout.search_item_nodata, null);
                    inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    myClassifyAdapter.notifyDataSetChanged();
                    myClassifyAdapter.setEmptyView(inflate);
                }
                hideLoading();
            }

            @Override
            public void onFailed() {
                hideLoading();
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the tags and the unfiltered countdowns each time the screen comes back, such as
        // from the add or manager screens, and resets the label to match.
        super.onResume();
        getTFClassify();
        _binding.btLeft.setText("全部");
        getClassifyChildInfo("");
    }
}
