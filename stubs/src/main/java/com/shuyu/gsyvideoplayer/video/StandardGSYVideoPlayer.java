// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves (and ships native
// players): the platform VideoView inside a FrameLayout.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/** setUp gives the address, startPlayLogic plays it; pause/resume keep the position; release stops. */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private String url;
    private boolean pausedWhilePlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** cacheWithPlay is ignored: nothing is cached. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return url != null && url.length() > 0;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        if (url == null || url.length() == 0) return;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() {
        pausedWhilePlaying = videoView.isPlaying();
        videoView.pause();
    }

    public void onVideoResume() {
        if (pausedWhilePlaying) videoView.start();
        pausedWhilePlaying = false;
    }

    public void release() {
        videoView.stopPlayback();
    }
}
