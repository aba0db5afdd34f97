/*
 * Shows wallpapers in a two-column grid that is filled by a single network request when the view
 * is created. Pull-to-refresh and load-more are both disabled, so this one fetch is the only thing
 * that fills the adapter. A loading indicator is shown before the request and hidden on both
 * response and failure.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimeza.gaokaocountdown.Bean.WallPaperListBean;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabMe.ChoseWallPaperAdapter;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.StaticWallFragmentBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticWallFragment extends FastFragment {
    private StaticWallFragmentBinding _binding;
    private View view;
    private ChoseWallPaperAdapter _adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.static_wall_fragment, container, false);
        view = _binding.getRoot();
        initView();
        getWallPaper();
        return view;
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        _binding.recyclerView.setLayoutManager(layoutManager);
        _adapter = new ChoseWallPaperAdapter(getContext());
        _binding.recyclerView.setAdapter(_adapter);
        // With both gestures off, the list can only change through getWallPaper.
        _binding.refreshLayout.setEnableLoadMore(false);
        _binding.refreshLayout.setEnableRefresh(false);
    }

    protected void getWallPaper() {
        // The loading indicator is hidden in both callbacks, so it never stays up after the
        // request finishes.
        Tool.showLoading(getMyActivity());
        NetManager.getInstance().getWallPaper(new Callback<WallPaperListBean>() {
            @Override
            public void onResponse(@NonNull Call<WallPaperListBean> call, @NonNull Response<WallPaperListBean> response) {
                Tool.hideLoading();
                // The adapter is refreshed only on HTTP 200 with ret_success set and non-null
                // data; any other outcome leaves the grid as it was.
                if (response.code() == 200) {
                    WallPaperListBean bean = response.body();
                    if (bean.isRet_success()) {
                        if (bean.getRet_data() != null) {
                            _adapter.refresh(bean.getRet_data());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WallPaperListBean> call, @NonNull Throwable t) {
                Tool.hideLoading();
            }
        });
    }
}
