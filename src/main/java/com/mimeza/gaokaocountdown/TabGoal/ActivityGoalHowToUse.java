/*
 * Shows a help list in a RecyclerView. initView inflates the layout, binds the views with
 * ButterKnife, and sets up the list with a linear layout, item spacing and an adapter. It then
 * turns off both refresh gestures and requests the help entries once through NetManager, handing a
 * successful response to the adapter.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.Bean.HelpListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalHowToUse extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;

    GoalHowToUseAdapter _adpter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout _refreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goal_how_to_use);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view.
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        _recyclerView.setLayoutManager(manager);

        // The spacing comes from the y3 dimension, truncated to whole pixels by the int cast.
        _recyclerView.addItemDecoration(new SpaceItemDecoration((int) (getResources().getDimension(R.dimen.y3))));

        // The adapter must exist before getList runs, since the response callback writes into it.
        _adpter = new GoalHowToUseAdapter(this);

        _recyclerView.setAdapter(_adpter);

        // Pull-to-refresh and load-more are both off, so the getList call in initView is the only
        // load.
        _refreshLayout.setEnableRefresh(false);

        _refreshLayout.setEnableLoadMore(false);

        getList();
    }

    public void getList() {
        NetManager.getInstance().getHelpList(new Callback<ArrayList<HelpListBean>>() {
            @Override
            public void onResponse(Call<ArrayList<HelpListBean>> call, Response<ArrayList<HelpListBean>> response) {
                // Only HTTP 200 updates the list; any other status code, and any network failure,
                // leaves it unchanged and shows nothing.
                if (response.code() == 200) {
                    _adpter.reresh(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<HelpListBean>> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.btBack)
    void onBack() {
        finish();
    }
}
