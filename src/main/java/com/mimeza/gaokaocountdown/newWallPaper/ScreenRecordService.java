package com.mimeza.gaokaocountdown.newWallPaper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

/**
 * Bound service that records the screen into an mp4 for the share-video screens. The caller
 * hands over the MediaProjection it was granted and the screen size (setMediaProject, setConfig),
 * then startRecord(ms, call) records that many milliseconds and reports the file path.
 */
public class ScreenRecordService extends Service {
    private MediaProjection _projection;
    private MediaRecorder _recorder;
    private VirtualDisplay _display;
    private boolean _running = false;
    private int _width = 720;
    private int _height = 1080;
    private int _dpi = 1;
    private String _path;
    private final Handler _handler = new Handler(Looper.getMainLooper());

    public class ScreenRecordBinder extends Binder {
        public ScreenRecordService getScreenRecordService() {
            return ScreenRecordService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ScreenRecordBinder();
    }

    public void setMediaProject(MediaProjection projection) {
        _projection = projection;
    }

    public void setConfig(int width, int height, int dpi) {
        _width = width;
        _height = height;
        _dpi = dpi;
    }

    public boolean isRunning() {
        return _running;
    }

    /**
     * Calls back on the main thread: showToVideo with the mp4 path after timeMs, or FailToVideo
     * when there is no projection or the recorder cannot start.
     */
    public void startRecord(int timeMs, final ShareCall call) {
        if (_projection == null || _running) {
            call.FailToVideo();
            return;
        }
        try {
            startForegroundIfNeeded();
            _path = Tool.GetPath(this, "video") + "/" + System.currentTimeMillis() + ".mp4";
            _recorder = new MediaRecorder();
            _recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            _recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            _recorder.setOutputFile(_path);
            // Encoders want even sizes.
            _recorder.setVideoSize(_width & ~1, _height & ~1);
            _recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            _recorder.setVideoEncodingBitRate(5 * 1024 * 1024);
            _recorder.setVideoFrameRate(30);
            _recorder.prepare();
            // From Android 14 a projection must have a callback before it may capture.
            _projection.registerCallback(new MediaProjection.Callback() {
            }, _handler);
            _display = _projection.createVirtualDisplay("ScreenRecord", _width & ~1, _height & ~1, _dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, _recorder.getSurface(), null, null);
            _recorder.start();
            _running = true;
        } catch (Exception e) {
            release();
            call.FailToVideo();
            return;
        }
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean ok = stopRecord();
                if (ok) {
                    call.showToVideo(_path);
                } else {
                    call.FailToVideo();
                }
            }
        }, timeMs);
    }

    /**
     * MediaRecorder.stop throws when nothing was recorded; that counts as a failure.
     */
    private boolean stopRecord() {
        boolean ok = true;
        try {
            _recorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        release();
        return ok;
    }

    private void release() {
        _running = false;
        if (_recorder != null) {
            _recorder.reset();
            _recorder.release();
            _recorder = null;
        }
        if (_display != null) {
            _display.release();
            _display = null;
        }
        if (_projection != null) {
            _projection.stop();
            _projection = null;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            stopForeground(true);
        }
    }

    /**
     * From Android 10 a projection may only be used by a foreground service.
     */
    private void startForegroundIfNeeded() {
        if (Build.VERSION.SDK_INT < 29) return;
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("screen_record", "录屏", NotificationManager.IMPORTANCE_LOW));
        Notification n = new Notification.Builder(this, "screen_record").setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name)).setContentText("正在录制视频").build();
        startForeground(1, n);
    }

    @Override
    public void onDestroy() {
        _handler.removeCallbacksAndMessages(null);
        if (_running) {
            stopRecord();
        }
        super.onDestroy();
    }
}
