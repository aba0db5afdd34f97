/*
 * Plays one lesson video in a GSY player, with the address and title taken from the intent.
 * initView binds the views, then sets up and starts playback. The lifecycle overrides pause,
 * resume and release the player in step with the activity.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.BarrageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays one lesson video: "url" is the video address, "title" its name.
 */
public class ActivityLesson extends BaseActivity {
    StandardGSYVideoPlayer _videoPlayer;
    BarrageView _barrageView;
    TextView _title;

    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lesson);
        // Fills the view fields, so it must run before _title and _videoPlayer are used below.
        ButterKnife.bind(this);
        String title = Tool.getOkStr(getIntent().getStringExtra("title"));
        _title.setText(title);
        // The true argument turns on caching while playing; the title is shared by the header and
        // the player.
        _videoPlayer.setUp(Tool.getOkStr(getIntent().getStringExtra("url")), true, title);
        _videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed.
        _videoPlayer.release();
    }
}
