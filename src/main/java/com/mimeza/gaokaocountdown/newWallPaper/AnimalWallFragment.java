/*
 * Lets a logged-in user pick a video wallpaper for the main screen from a two-column grid, then
 * stores the choice in the shared config and opens MainActivity. onCreateView builds the grid and
 * starts one network request, and its callback fills mData with two videos bundled in the app
 * followed by the server's list. A tap reads mData by grid position, so the grid and mData must
 * stay in the same order. A bundled entry is applied at once. A server entry is first loaded
 * through a local caching proxy into the preview VideoView and is applied only once it prepares.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.AnimalWallFragmentBinding;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;
import com.danikula.videocache.HttpProxyCacheServer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimalWallFragment extends FastFragment {

    protected AnimalWallFragmentBinding _binding;
    private View view;
    SelectWallVideoAdapter selectVideoAdapter;
    private boolean isLocal = true;
    private int local = 1;
    private String VIDEOPATH = "";
    /**
     * Indexed by grid position: indexes 0 and 1 are the bundled videos and index 2 onward come
     * from the server, so a reply with three items gives five entries, and tapping index 3 streams
     * the second reply item.
     */
    List<VideoListBean.RetDataBean> mData = new ArrayList<>();
    private PromptDialog promptDialog;
    private HttpProxyCacheServer proxy;
    private String proxyUrl;

    public AnimalWallFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.animal_wall_fragment, container, false);
        view = _binding.getRoot();
        initView();
        // The request is asynchronous, so the grid is empty until the reply arrives and stays
        // empty if the request fails.
        GetClientResourse();
        return view;
    }

    private void initView() {
        // The adapter starts with no data; GetClientResourse adds the items once the server
        // replies.
        selectVideoAdapter = new SelectWallVideoAdapter(R.layout.item_video_select, null);
        initRecyclerView(_binding.recyclerView, selectVideoAdapter, RecyclerView.VERTICAL);
        // Load-more and pull-to-refresh are both off because the whole list arrives in a single
        // request.
        _binding.refreshLayout.setEnableLoadMore(false);
        _binding.refreshLayout.setEnableRefresh(false);
        promptDialog = new PromptDialog(getMyActivity());
        selectVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A guest is sent to registration instead, and nothing is played or saved.
                boolean isLogin = DataManager.getInstance().isLogin();
                if (isLogin) {
                    // Positions 0 and 1 are the bundled raw videos prepended in GetClientResourse,
                    // so they need no download.
                    if (position == 0 || position == 1) {
                        isLocal = true;
                        local = position;
                        VIDEOPATH = mData.get(position).getVideo();
                    } else {
                        isLocal = false;
                        VIDEOPATH = ConfigManager.getInstance().getGoalBaseUrl() + mData.get(position).getVideo();
                    }
                    if (isLocal) {
                        // Passing the position as localNum makes toMain record 0 or 1 with no URL.
                        toMain(position, position);
                    } else {
                        promptDialog.showLoading("加载中");
                        // The proxy URL points at a local cache server that downloads and caches
                        // the remote file while the VideoView reads from it.
                        proxy = MainApplication.getProxy(getMyActivity().getApplicationContext());
                        proxyUrl = proxy.getProxyUrl(ConfigManager.getInstance().getGoalBaseUrl() + mData.get(position).getVideo());
                        _binding.videoView.setVideoPath(proxyUrl);
                        // Each tap replaces these listeners, so only the most recently chosen
                        // video is applied when it prepares.
                        _binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                // Playback is muted and scaled to fit; it only confirms that the
                                // file loads before it becomes the background.
                                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                                player.setVolume(0, 0);
                                if (promptDialog != null) promptDialog.dismiss();
                                // -1 marks a remote video, so toMain stores its full URL.
                                toMain(position, -1);
                            }
                        });
                        _binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer player, int what, int extra) {
                                _binding.videoView.stopPlayback();
                                if (promptDialog != null) promptDialog.dismiss();
                                Tool.Tip("视频播放失败，请选择其他视频背景", getContext());
                                // Returning true reports the error as handled, so VideoView does
                                // not also signal completion; the loading dialog closes and
                                // nothing is saved.
                                return true;
                            }
                        });
                        _binding.videoView.start();
                    }
                } else {
                    Tool.wantUserToRegist(getMyActivity());
                }
            }
        });
    }

    /**
     * Writes the chosen background into the user's countdown config and switches to MainActivity.
     * localNum 0 or 1 stores a null URL; -1 stores goalBaseUrl plus the entry's video path.
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
     */
    private void toMain(int position, int localNum) {
        MainBgBean bgBean = new MainBgBean();
        bgBean.setLocalNum(localNum);
        if (localNum == -1) {
            bgBean.setVideoUrl(ConfigManager.getInstance().getGoalBaseUrl() + mData.get(position).getVideo());
        } else {
            bgBean.setVideoUrl(null);
        }
        DataManager.getInstance().getUserInfo().getCountDownManger().setTextColor(Color.parseColor(mData.get(position).getColorStr()));
        // The image background is cleared and the change type set to 4 before the bean is
        // attached, then the config is both sent to the server and saved locally.
        DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg = "";
        DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 4;
        DataManager.getInstance().getConfig()._myCountDown.setMainBgBean(bgBean);
        DataManager.getInstance().sendConfigToServer();
        DataManager.getInstance().saveConfig(getContext());
        startActivity(new Intent(getContext(), MainActivity.class));
    }

    private void initRecyclerView(RecyclerView view, BaseQuickAdapter adapter, int direction) {
        view.setHasFixedSize(false);
        // A span count of 2 gives two columns, and the vertical direction passed from initView
        // makes the grid scroll downward row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(direction);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }

    private void GetClientResourse() {
        Net.Req.ReqGetShareBg bg = new Net.Req.ReqGetShareBg();
        bg.uid = DataManager.getInstance().getUserInfo().uid + "";
        NetManager.getInstanceGoal().create(Net.Req.class).GetShareBg(Net.java2Map(bg)).enqueue(new Callback<VideoListBean>() {
            @Override
            public void onResponse(Call<VideoListBean> call, final Response<VideoListBean> response) {
                VideoListBean body = response.body();
                // A null body or a failed ret_success leaves the list unchanged, and onFailure
                // does nothing either.
                if (body != null && body.isRet_success()) {
                    VideoListBean.RetDataBean bean = new VideoListBean.RetDataBean();
                    bean.setCheck(false);
                    bean.setLocal(true);
                    // An android.resource URI built from the package name and raw id lets
                    // VideoView play the bundled file directly; the drawable supplies its
                    // thumbnail.
                    bean.setVideo("android.resource://" + getMyActivity().getPackageName() + "/" + R.raw.vb_1);
                    bean.setDrawable(R.drawable.vb_1);
                    VideoListBean.RetDataBean retDataBean2 = new VideoListBean.RetDataBean();
                    retDataBean2.setCheck(false);
                    retDataBean2.setLocal(true);
                    retDataBean2.setVideo("android.resource://" + getMyActivity().getPackageName() + "/" + R.raw.vb_2);
                    retDataBean2.setDrawable(R.drawable.vb_2);
                    // Clearing first ensures that mData holds exactly the two bundled entries plus
                    // this reply, in grid order.
                    mData.clear();
                    mData.add(bean);
                    mData.add(retDataBean2);
                    mData.addAll(body.getRet_data());
                    // The first bundled video is marked as selected by default.
                    mData.get(0).setCheck(true);
                    selectVideoAdapter.addData(mData);
                }
            }

            @Override
            public void onFailure(Call<VideoListBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed here and in onStop so that it does not stay open once
        // the fragment leaves the screen.
        if (promptDialog != null) promptDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (promptDialog != null) promptDialog.dismiss();
    }
}
