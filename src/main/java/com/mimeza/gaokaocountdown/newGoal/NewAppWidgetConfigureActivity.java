package com.mimeza.gaokaocountdown.newGoal;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.util.ArrayList;

/**
 * Configure screen of the per-countdown widget (NewAppWidget), opened with the widget id. It lists
 * the user's countdowns as the home shows them, the main one first; a tapped row is bound to the
 * widget and drawn, and the screen finishes with RESULT_OK.
 */
public class NewAppWidgetConfigureActivity extends BaseActivity {
    private int _widgetId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_count_down_ge_yan_history);
        _widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Closing the screen without a choice leaves the widget unbound.
        setResult(RESULT_CANCELED);

        CountDownManger manger = DataManager.getInstance().getUserInfo().getCountDownManger();
        ArrayList<CountDownBean> list = new ArrayList<>();
        list.add(manger.getMainCountDown());
        list.addAll(manger.getOtherCountDown());
        final MyClassifyAdapter adapter = new MyClassifyAdapter(R.layout.item_child_class, list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (!DataManager.getInstance().isLogin()) {
                    Tool.wantUserToRegist(NewAppWidgetConfigureActivity.this);
                    return;
                }
                CountDownBean bean = adapter.getData().get(position);
                DataManager.getInstance().addLocalWidget(_widgetId, bean, NewAppWidgetConfigureActivity.this);
                DataManager.getInstance().modifyLocalWidgetWithWidgetId(_widgetId, bean, NewAppWidgetConfigureActivity.this);
                setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, _widgetId));
                finish();
            }
        });
    }
}
