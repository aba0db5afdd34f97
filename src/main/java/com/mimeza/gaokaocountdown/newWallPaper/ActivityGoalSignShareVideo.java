/*
 * Plays a muted, looping background video under a goal check-in card and records the screen to
 * make a share video. The card shows a random background, the user's avatar and name, the goal
 * title, a day count, a watch count, today's date and a tip fetched from the server. Intent extras
 * drive the screen: aid, time, day, num, title, isLocal, selfVideo, path and localNum. The share
 * button stays unclickable until the video is prepared. Tapping it checks permissions, binds
 * ScreenRecordService if needed and requests screen-capture consent. onActivityResult then starts
 * recording and, on success, opens FinishRecordActivity with the output path.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainApplication;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityGoalContent;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGoalSignShareVideo extends BaseActivity {
    private final static int RECORD_REQUEST_CODE = 101;
    private CustomVideoView videoView;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;
    private TextView shareText,showTip;
    private DisplayMetrics metrics;
    private RelativeLayout btBack,loadBg;
    private HttpProxyCacheServer proxy;
    private String proxyUrl;
    private PromptDialog promptDialog;
    /**
     * The duration handed to screenRecordService.startRecord. initView overwrites it from the
     * "time" extra, which also defaults to 6000.
     */
    private int time = 6000;
    /**
     * These underscore views are assigned by ActivityGoalSignShareVideo_ViewBinding during
     * ButterKnife.bind. They stay null before that call.
     */
    ImageView _bg,_head;
    TextView _goal,_day,_content,_watchNum,_myName;
    View _headBar,_share;
    private TextView year,month,dayNow;
    private List<String> monthList;

    /**
     * Bound to btBack's click and identical to onBackPressed. When aid is positive it reopens
     * ActivityGoalContent for that goal with the current user's uid; otherwise it just closes this
     * screen.
     */
    void onBack(){
        if(aid>0){
            Intent intent = new Intent(this, ActivityGoalContent.class);
            intent.putExtra("aid", aid);
            intent.putExtra("uid", DataManager.getInstance().getUserInfo().uid);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.activity_goal_sign_share_video);
        // Must follow setContentView and come before refresh, because refresh writes into the
        // views this binding assigns.
        ButterKnife.bind(this);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        promptDialog = new PromptDialog(this);
        showTip = findViewById(R.id.showTip);
        btBack = findViewById(R.id.btBack);
        videoView = findViewById(R.id.videoView);
        shareText = findViewById(R.id.shareText);
        loadBg = findViewById(R.id.loadingLayout);
        Intent intent = getIntent();
        // 0 means there is no goal to return to, and back navigation then simply finishes.
        aid = intent.getIntExtra("aid",0);
        time = intent.getIntExtra("time",6000);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initVideoView reads its source choice from the launch intent. Its error listener can
        // close this activity.
        initVideoView();
        getSignTip();

        int day = intent.getIntExtra("day",1);
        int watchNum = intent.getIntExtra("num",1);
        String _goalstr = Tool.getOkStr( intent.getStringExtra("title") );
        // An empty title falls back to a built-in example goal text.
        if(_goalstr.length()<=0){
            _goalstr = "背单词，每天早上背15个单词";
        }
        String v1 = String.format("我在<font color=\"#f4f113\">%s</font>设了这个目标，每天进步一点点。在这里和志同道合的同学，一起努力学习。长按二码下载APP围观我，并加入我们吧！",getResources().getString(R.string.app_name));
        refresh(day,watchNum,_goalstr );
        year=findViewById(R.id.year);
        month=findViewById(R.id.month);
        dayNow=findViewById(R.id.dayNow);
        Calendar calendar = Calendar.getInstance();
        //设置日期
        dayNow.setText(calendar.get(Calendar.DATE)+"");
        //设置年份
        this.year.setText(calendar.get(Calendar.YEAR)+"");
        //设置月份
        monthList = Arrays.asList(getResources().getStringArray(R.array.time));
        // Calendar.MONTH counts from zero, so it indexes the R.array.time entries directly; March,
        // for example, gives index 2. The array therefore needs at least twelve entries.
        this.month.setText(monthList.get(calendar.get(Calendar.MONTH)));

		shareText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkMyPermission();
			}
		});

		// Clickability is switched off after the listener is attached, because setOnClickListener
		// makes a view clickable. onPrepared turns it back on, so recording cannot start before
		// the video can play.
		shareText.setClickable(false);
    }
    private void refresh(int day,int watchNum,String _goalstr) {
        // Picks one of the thirteen drawables uniformly: nextInt(bgs.length) returns 0 to 12.
        Random random = new Random();
        int[] bgs = new int[]{
                R.drawable.a39,
                R.drawable.a38,R.drawable.a12,R.drawable.a13,
                R.drawable.a14,R.drawable.a4,R.drawable.a5,
                R.drawable.a20,
                R.drawable.a19,
                R.drawable.a21,
                R.drawable.a23,
                R.drawable.a26,
                R.drawable.a27,
        };
        Glide.with(this).load( bgs[random.nextInt(bgs.length)] ).into(_bg);

        DataManager.getInstance().refreshHead(this,_head,DataManager.getInstance().getUserInfo().hearUrl);
        _myName.setText( Tool.getOkStr(DataManager.getInstance().getUserInfo().getName()) );

        // Day values below 1 are shown as 1, so 0 or -3 both display "1". The watch count below
        // follows the same rule.
        day = (day>0 ? day : 1);
        _day.setText(""+day);

        _goal.setText(_goalstr);
        if(watchNum > 0) {
            _watchNum.setText(String.format("%d", watchNum));
        }else{
            _watchNum.setText("1");
        }
    }

    void refreshTip(String tip) {
        _content.setText( Tool.getOkStr(tip) );
    }

    private void initVideoView() {
        // There are three sources. A remote self-recorded path plays directly. Another remote path
        // plays through the shared HttpProxyCacheServer URL, with the loading layer visible until
        // the video is prepared. When isLocal is true or absent, one of two packaged resources
        // plays, chosen by whether localNum is 1.
        if(!getIntent().getBooleanExtra("isLocal", true)) {
            if(getIntent().getBooleanExtra("selfVideo",false)){
                if(promptDialog!=null){
                    promptDialog.dismiss();
                }
                videoView.setVideoPath(getIntent().getStringExtra("path"));
            }else{
                loadBg.setVisibility(View.VISIBLE);
                proxy = MainApplication.getProxy(getApplicationContext());
                proxyUrl = proxy.getProxyUrl(getIntent().getStringExtra("path"));
                videoView.setVideoPath(proxyUrl);
            }
        }else{
            loadBg.setVisibility(View.GONE);
            if(promptDialog!=null){
                promptDialog.dismiss();
            }
            if (getIntent().getIntExtra("localNum", 1) == 1) {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689473"));
            } else {
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689472"));
            }
        }
        // Once the video is ready, it is scaled to fit and muted on both channels. The loading
        // layer and the dialog are dismissed, and the share button becomes tappable.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mp.setVolume(0,0);
                if(promptDialog!=null){
                    promptDialog.dismiss();
                }
                loadBg.setVisibility(View.GONE);
                shareText.setClickable(true);
            }
        });
        // Any playback error stops the video, tells the user and closes the screen. Returning true
        // marks the error as handled, so MediaPlayer does not go on to call the completion
        // listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                if(promptDialog!=null){
                    promptDialog.dismiss();
                }
                Tool.Tip("视频播放失败，请选择其他视频背景",ActivityGoalSignShareVideo.this);
                finish();
                return true;
            }
        });
        videoView.start();


        //播放完成后再次播放
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
    }

    /**
     * RECORD_AUDIO is always required. Both permissions are requested together with request code
     * 1101 whenever either counted one is missing.
     */
    private void checkMyPermission(){
        // Storage counts only below API 33, where WRITE_EXTERNAL_STORAGE can still be granted.
        boolean needStorage = Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED;
        if (needStorage
                ||ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO)!=PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    1101);
        } else {
            // mediaProjectionManager is assigned only in onServiceConnected, together with
            // screenRecordService, so a non-null service means the manager exists. An idle bound
            // service gets the consent request directly. In every other case connectService binds
            // the service, and onServiceConnected makes the same request.
            if(screenRecordService!=null && !screenRecordService.isRunning()){
                Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                // Hides the tip, the back button and the share button and goes full screen, so the
                // recording captures only the card over the video.
                showTip.setVisibility(View.GONE);
                btBack.setVisibility(View.GONE);
                shareText.setVisibility(View.GONE);
                CommonUtil.setFullScreen(this);
            }else{
                connectService();
            }
        }
    }

    /**
     * Set only in onServiceConnected, which also creates mediaProjectionManager.
     */
    private ScreenRecordService screenRecordService;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ScreenRecordService.ScreenRecordBinder screenRecordBinder = (ScreenRecordService.ScreenRecordBinder) service;
            screenRecordService = screenRecordBinder.getScreenRecordService();
            // 获取MediaProjectionManager实例
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // 通过MediaProjectionManager实例申请启动录屏的开关弹框
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            // The user's answer to the consent dialog arrives in onActivityResult under
            // RECORD_REQUEST_CODE.
            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
            showTip.setVisibility(View.GONE);
            btBack.setVisibility(View.GONE);
            shareText.setVisibility(View.GONE);
            CommonUtil.setFullScreen(ActivityGoalSignShareVideo.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Toast.makeText(ActivityGoalSignShareVideo.this, "录屏服务断开！", Toast.LENGTH_SHORT).show();
        }
    };

    private int aid = 0;
    /**
     * Becomes true only when bindService reports success. onDestroy checks it to decide whether
     * unbindService may be called.
     */
    private boolean serviceBound = false;

    private void connectService() {
        Intent intent = new Intent(ActivityGoalSignShareVideo.this, ScreenRecordService.class);
        if (bindService(intent, serviceConnection, BIND_AUTO_CREATE)) {
            serviceBound = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbind only when bindService was called successfully, whether or not the connection
        // has completed.
        if (!serviceBound) {
            return;
        }
        unbindService(serviceConnection);
        serviceConnection = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and Qzone share results go to the Tencent SDK and return early, so they never reach
        // the recording branch.
        if(requestCode == Constants.REQUEST_QQ_SHARE || requestCode == Constants.REQUEST_QZONE_SHARE) {
            if(resultCode == Activity.RESULT_OK) {
                Tencent.handleResultData(data, qqShareListener);
            }
            return;
        }
        // Consent was granted. The projection and the screen width, height and density from
        // metrics go to the service before recording starts for the given time.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            if(null!=screenRecordService) {
                screenRecordService.setMediaProject(mediaProjection);
                screenRecordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            }
            if(screenRecordService!=null && !screenRecordService.isRunning()){
                // On success, the window and controls are restored, FinishRecordActivity opens
                // with the recorded file path and this screen closes. On failure, a dialog appears
                // unless the activity is already finishing.
                screenRecordService.startRecord(time,new ShareCall() {
                    @Override
                    public void showToVideo(String path) {
                        CommonUtil.cancelFullScreen(ActivityGoalSignShareVideo.this);
                        btBack.setVisibility(View.VISIBLE);
                        shareText.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(ActivityGoalSignShareVideo.this, FinishRecordActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void FailToVideo() {
                        if(!isFinishing()){
                            DataManager.failRecordDialog(ActivityGoalSignShareVideo.this,0);
                        }
                    }
                });
            }else{
                // Reached when the service is null or already recording. The code rebinds, and
                // onServiceConnected then asks for consent again.
                connectService();
            }
        }else{
            // Consent was refused, or some other request finished. The controls hidden before the
            // consent request become visible again.
            showTip.setVisibility(View.VISIBLE);
            btBack.setVisibility(View.VISIBLE);
            shareText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three callbacks are empty, so share outcomes are consumed without any reaction on this
     * screen.
     */
    public IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }
    };

    /**
     * Shows the Title of the first returned tip in _content. A non-200 reply, a null or empty
     * ret_data, or a network failure leaves the text unchanged.
     */
    public void getSignTip() {
        NetManager.getInstance().getGoalSignTip(new Callback<Net.ReqGoal.BackHotGoal>() {
            @Override
            public void onResponse(Call<Net.ReqGoal.BackHotGoal> call, Response<Net.ReqGoal.BackHotGoal> response) {
                if ( 200 == response.code() ){
                    final Net.ReqGoal.BackHotGoal backInfo = response.body();
                    if(null!=backInfo.ret_data){
                        if(backInfo.ret_data.size()>0){
                            refreshTip(backInfo.ret_data.get(0).Title);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ReqGoal.BackHotGoal> call, Throwable t) {
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Uses the same aid-based navigation as onBack, so the hardware back key and btBack behave
        // the same way.
        if(aid>0){
            Intent intent = new Intent(this, ActivityGoalContent.class);
            intent.putExtra("aid", aid);
            intent.putExtra("uid", DataManager.getInstance().getUserInfo().uid);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
}
