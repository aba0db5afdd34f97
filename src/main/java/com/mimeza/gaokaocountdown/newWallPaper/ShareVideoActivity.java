/*
 * Plays a muted, looping video behind a live countdown to the user's main goal, then records the
 * screen so the result can be shared. Intent extras choose the video: a bundled raw resource, a
 * file path, or a remote path streamed through a caching proxy. A handler tick refreshes the
 * remaining time and the motto once per second. Tapping share checks permissions, binds
 * ScreenRecordService and asks for screen capture. onActivityResult gives the projection and
 * display size to the service, which starts recording and opens FinishRecordActivity with the
 * output path.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ShareVideoActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.CountDownBean;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;
import com.danikula.videocache.HttpProxyCacheServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * screenRecordService and mediaProjectionManager are set only in onServiceConnected. So the first
 * share tap always goes through connectService, and later taps can reuse the bound service.
 */
public class ShareVideoActivity extends BaseActivity {
    protected ShareVideoActivityBinding _binding;
    private PromptDialog promptDialog;
    /**
     * Used only for remote videos; proxyUrl is the local proxy address the VideoView plays while
     * the library caches the remote file.
     */
    private HttpProxyCacheServer proxy;
    private String proxyUrl;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.share_video_activity);
        // Captured once here; its width, height and density become the recording size in
        // onActivityResult.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        promptDialog = new PromptDialog(this);
        initView();
        // Starts the one-second tick; the runnable reposts itself, so it keeps running until
        // onDestroy removes it.
        _handler.postDelayed(_runnable, 1000);
        _binding.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMyPermission();
            }
        });
        // Share stays disabled until onPrepared enables it, so recording cannot begin before the
        // video is ready.
        _binding.shareText.setClickable(false);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Chooses the source from extras. isLocal defaults to true and localNum to 1, so an intent
     * with neither extra plays bg11, and any other localNum plays bg9. When isLocal is false,
     * selfVideo plays the given path directly; otherwise the path is routed through the proxy and
     * the loading layout stays visible until onPrepared.
     */
    private void initView() {
        refreshCountDown();
        if (getIntent().getBooleanExtra("isLocal", true)) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (getIntent().getIntExtra("localNum", 1) == 1) {
                _binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bg11));
            } else {
                _binding.videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bg9));
            }
        } else {
            if (getIntent().getBooleanExtra("selfVideo", false)) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                _binding.videoView.setVideoPath(getIntent().getStringExtra("path"));

            } else {
                _binding.loadingLayout.setVisibility(View.VISIBLE);
                proxy = MainApplication.getProxy(getApplicationContext());
                proxyUrl = proxy.getProxyUrl(getIntent().getStringExtra("path"));
                _binding.videoView.setVideoPath(proxyUrl);
            }
        }
        // Fits the video to the view, mutes it, and only now enables share and hides the loading
        // overlay.
        _binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mp.setVolume(0, 0);
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                _binding.shareText.setClickable(true);
                _binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; the screen shows a tip and closes.
        _binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                _binding.videoView.stopPlayback();
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                Tool.Tip("视频播放失败，请选择其他视频背景", ShareVideoActivity.this);
                finish();
                return true;
            }
        });
        _binding.videoView.start();
        // Restarting on completion makes the background video loop indefinitely.
        _binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                _binding.videoView.start();
            }
        });
    }

    /**
     * onStop calls stopPlayback, which releases the player, so the source and listeners must be
     * set again before playback can resume.
     */
    @Override
    protected void onRestart() {
        initView();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        _binding.videoView.stopPlayback();
        super.onStop();

    }

    /**
     * Asks for both permissions together even when only one is missing. Once they are granted, an
     * idle bound service goes straight to the capture request; otherwise the service is bound
     * first.
     */
    private void checkMyPermission() {
        // Storage counts only below API 33, where WRITE_EXTERNAL_STORAGE can still be granted.
        boolean needStorage = Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (needStorage
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            ActivityCompat.requestPermissions(this, mPermissionList, 1101);
        } else {
            if (screenRecordService != null && !screenRecordService.isRunning()) {
                Intent captureIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                }
                startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                // Hiding the share, back and tip views and going full screen keeps them out of the
                // captured frames.
                _binding.shareText.setVisibility(View.GONE);
                _binding.btBack.setVisibility(View.GONE);
                _binding.showTip.setVisibility(View.GONE);
                CommonUtil.setFullScreen(this);
            } else {
                connectService();
            }
        }
    }

    /**
     * Set only when bindService succeeds; onDestroy reads it to decide whether unbinding is
     * needed.
     */
    private boolean serviceBound = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void connectService() {
        Intent intent = new Intent(ShareVideoActivity.this, ScreenRecordService.class);
        if (bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE)) {
            serviceBound = true;
        }
    }

    private Handler _handler = new Handler();
    private Runnable _runnable = new Runnable() {

        @Override
        public void run() {
            // Reposting before the refresh keeps the tick scheduled even if the refresh throws.
            _handler.postDelayed(_runnable, 1000);
            refreshMainCountTime();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so refreshes stop after the activity is destroyed.
        _handler.removeCallbacks(_runnable);
        // Unbind only when bindService was called successfully, whether or not the connection
        // has completed.
        if (!serviceBound) {
            return;
        }
        unbindService(serviceConnection);
        serviceConnection = null;
    }

    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    /**
     * Shared by both capture requests so onActivityResult can recognise their result.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private DisplayMetrics metrics;
    private ScreenRecordService screenRecordService;

    /**
     * With a granted result, a missing or busy service is bound again, and that leads to a fresh
     * capture request. An idle service instead records for the "time" extra, which defaults to
     * 6000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            if (screenRecordService != null) {
                screenRecordService.setMediaProject(mediaProjection);
                screenRecordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            }
            if (screenRecordService == null || screenRecordService.isRunning()) {
                connectService();
            } else {
                screenRecordService.startRecord(getIntent().getIntExtra("time", 6000), new ShareCall() {
                    @Override
                    public void showToVideo(String path) {
                        // On success, restores the normal window, hands the output path to
                        // FinishRecordActivity and closes this screen.
                        CommonUtil.cancelFullScreen(ShareVideoActivity.this);
                        Intent intent = new Intent(ShareVideoActivity.this, FinishRecordActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void FailToVideo() {
                        // Skips the failure dialog when the activity is already finishing, since
                        // it could not be shown.
                        if (!isFinishing()) {
                            DataManager.failRecordDialog(ShareVideoActivity.this, 0);
                        }
                    }
                });
            }
        } else {
            // A cancelled or other result brings back the share and back buttons; the tip stays
            // hidden.
            _binding.shareText.setVisibility(View.VISIBLE);
            _binding.btBack.setVisibility(View.VISIBLE);
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            ScreenRecordService.ScreenRecordBinder binder = (ScreenRecordService.ScreenRecordBinder) service;
            screenRecordService = binder.getScreenRecordService();
            // The projection manager is first obtained here, so checkMyPermission's direct capture
            // path is reachable only after a connection.
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
            _binding.shareText.setVisibility(View.GONE);
            _binding.btBack.setVisibility(View.GONE);
            _binding.showTip.setVisibility(View.GONE);
            CommonUtil.setFullScreen(ShareVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Toast.makeText(ShareVideoActivity.this, "录屏服务断开！", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Text stays black unless a user is logged in, in which case the user's saved countdown text
     * colour is used.
     */
    private void refreshColor() {
        int colorInt = Color.BLACK;
        if (DataManager.getInstance().isLogin()) {
            colorInt = DataManager.getInstance().getUserInfo().getCountDownManger().getTextColor();
        }
        _binding.mainCountDownText.setTextColor(colorInt);
        _binding.textEndTime.setTextColor(colorInt);
        _binding.textLeftDay.setTextColor(colorInt);
        _binding.textLeftHour.setTextColor(colorInt);
        _binding.textMotto.setTextColor(colorInt);
        _binding.haiyou.setTextColor(colorInt);
        _binding.mottoTitle.setTextColor(colorInt);
    }

    /**
     * Writes the end date as yyyy-MM-dd and the title into both view sets (the ones with and
     * without the 1 suffix). Nothing changes when there is no main countdown.
     */
    private void refreshCountDown() {
        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        if (bean != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            _binding.textEndTime.setText(String.format("目标截止：%s", sdf.format(new Date(bean.getEndTime()))));
            _binding.textEndTime1.setText(String.format("目标截止：%s", sdf.format(new Date(bean.getEndTime()))));
            _binding.mainCountDownText.setText(bean.getTitle());
            _binding.mainCountDownText1.setText(bean.getTitle());
            refreshMainCountTime();
        }
    }


    protected void refreshMainCountTime() {
        refreshGeYan();
        CountDownBean bean = DataManager.getInstance().getUserInfo().getCountDownManger().getMainCountDown();
        if (bean != null) {
            // Whole seconds from now to the end time; the result is negative once the end time has
            // passed.
            int second = (int) ((bean.getEndTime() - System.currentTimeMillis()) / 1000);
            if (second < 0) {
                // After the deadline the elapsed time is shown as positive, and the label switches
                // from 还有 to 已过.
                second = Math.abs(second);
                _binding.haiyou.setText("已过");
                _binding.haiyou2.setText("已过");
            } else {
                _binding.haiyou.setText("还有");
                _binding.haiyou2.setText("还有");
                // While the goal is still ahead, this id is removed from the shown-tip list and
                // the list is saved. The string check is only a quick prefilter, and the loop
                // matches exact ids.
                if (DataManager.getInstance().getUserInfo().getIsShowedTip().toString().contains("" + bean.getId())) {
                    List<Integer> showTip = DataManager.getInstance().getUserInfo().getIsShowedTip();
                    for (int i = 0; i < showTip.size(); i++) {
                        if (showTip.get(i) == bean.getId()) {
                            showTip.remove(i);
                        }
                    }
                    DataManager.getInstance().getUserInfo().setIsShowedTip(showTip);
                    DataManager.getInstance().saveUserInfo(this);
                }
            }

            // Day count is rounded up by one. For example, 90061 seconds gives day 2 with 3661
            // left over, which becomes 1 hour, 1 minute and 1 second, shown as 1小时01分01秒.
            int day = second / 86400 + 1;
            int left = second % 86400;
            int hour = left / 3600;
            int left2 = left % 3600;
            int minute = left2 / 60;
            int second2 = left2 % 60;
            _binding.textLeftDay.setText(day + "");
            _binding.textLeftDay1.setText(day + "");
            _binding.textLeftHour.setText(String.format("%d小时%02d分%02d秒", hour, minute, second2));
            _binding.textLeftHour1.setText(String.format("%d小时%02d分%02d秒", hour, minute, second2));
        }

    }

    /**
     * The motto changes only when today's content is non-empty, so an empty value leaves the
     * previous text in place.
     */
    private void refreshGeYan() {
        String content = DataManager.getInstance().getUserInfo().todayGeYan.Content;
        if (content != null && content.length() > 0) {
            _binding.textMotto.setText(Tool.getOkStr(content).trim());
        }
    }
}
