/*
 * Shows a finished screen recording whose file path arrives in the "path" extra, plays it in a
 * silent loop and offers to share it with other apps. initView(Bundle) asks the media scanner to
 * index the file, then opens a dialog whose share button passes the path to openFileThirdApp if
 * the file exists, and shows a toast if it does not. The no-argument initView sets up playback;
 * onStop stops it and onRestart sets it up again. Static helpers turn a bitmap into PNG bytes and
 * take a frame from a video file.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.FinishRecordActivityBinding;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class FinishRecordActivity extends BaseActivity {
    protected FinishRecordActivityBinding _binding;
    private DisplayMetrics metrics;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.finish_record_activity);
        metrics = new DisplayMetrics();
        // Fills metrics with the current display's size and density.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The fullscreen flag hides the status bar while the recording is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        File vedioFile = new File(getIntent().getStringExtra("path"));
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(vedioFile));//通知媒体库扫描该文件
        sendBroadcast(scannerIntent);
        if (vedioFile.exists()) {
            CreateTimerDialog createTimerDialog = new CreateTimerDialog(this);
            createTimerDialog.show();
            createTimerDialog.setData(false, false, null, 0);
            createTimerDialog.setFinishToast("视频已保存到相册，可上传到微信朋友圈进行编辑分享，也可在此分享到其他途径。", "去分享", "知道了");
            createTimerDialog.setCanceledOnTouchOutside(false);
            // Only the save pair of callbacks supplies listeners: OK closes the dialog and opens
            // the share chooser, and cancel only closes it; the timer and modify callbacks return
            // null.
            createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
                @Override
                public View.OnClickListener OnTimerOk() {
                    return null;
                }

                @Override
                public View.OnClickListener OnTimerCancel() {
                    return null;
                }

                @Override
                public View.OnClickListener OnSaveOk() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            createTimerDialog.dismiss();
                            openFileThirdApp(FinishRecordActivity.this, getIntent().getStringExtra("path"));
                        }
                    };
                }

                @Override
                public View.OnClickListener OnSaveCancel() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            createTimerDialog.dismiss();
                        }
                    };
                }

                @Override
                public View.OnClickListener OnModifyOk() {
                    return null;
                }
            });
        } else {
            Toast.makeText(this, "录屏功能暂不支持您的手机机型", Toast.LENGTH_LONG).show();
        }
        // Playback starts whether or not the dialog was shown.
        initView();
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.btnModifyClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("PATH123", getIntent().getStringExtra("path"));
                // The tap asks for the file to be indexed again and checks again that it exists
                // before sharing, showing a tip when it is missing.
                Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(getIntent().getStringExtra("path"))));//通知媒体库扫描该文件
                sendBroadcast(scannerIntent);
                File vedioFile = new File(getIntent().getStringExtra("path"));
                vedioFile.listFiles();
                if (vedioFile.exists()) {
                    openFileThirdApp(FinishRecordActivity.this, getIntent().getStringExtra("path"));
                } else {
                    Tool.Tip("录屏功能暂不支持您的手机机型", FinishRecordActivity.this);
                }
            }
        });


    }


    private void initView() {
        // The VideoView reads the recording straight from the extra's file path.
        _binding.videoView.setVideoPath(getIntent().getStringExtra("path"));
        _binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mp.setVolume(0, 0);
            }
        });
        _binding.videoView.start();
        // Restarting on completion loops the recording until onStop stops it.
        _binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                _binding.videoView.start();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // stopPlayback in onStop releases the player, so the source and listeners must be set
        // again when the activity comes back.
        initView();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        _binding.videoView.stopPlayback();
        super.onStop();
    }

    //将位图转化数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; recycling afterwards is fine
        // because the bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close, and closing a ByteArrayOutputStream has no effect
        // on them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // The type "video" gives "video" followed by the current time in milliseconds; a null type
        // gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static Bitmap getVideoBitmap(final String path) {
        try {
            Log.e("Icon", "path:" + path);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            try {
                retriever.setDataSource(path);
                // getFrameAtTime() with no argument returns a representative frame. Any failure in
                // setDataSource or in decoding returns null, and finally releases the retriever in
                // both cases.
                Bitmap bitmap = retriever.getFrameAtTime();
                return bitmap;
            } catch (Exception ex) {

                return null;
            } finally {

                retriever.release();
            }
        } catch (Throwable thrown) {
            // release() 可能声明受检异常，原样抛出
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 跳转第三方应用分享文件
     *
     * @param context     上下文
     * @param pictureFile 文件路径
     */
    public void openFileThirdApp(Context context, String pictureFile) {
        // An empty or null path shows a tip and starts nothing.
        if (TextUtils.isEmpty(pictureFile)) {
            Tool.Tip("文件不存在，请重新选择", this);
        } else {
            File file = new File(pictureFile);
            checkFileUriExposure();

            Intent intent = new Intent("android.intent.action.SEND");
            // FLAG_ACTIVITY_NEW_TASK lets the share intent start from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            intent.setType("video/*");
            context.startActivity(Intent.createChooser(intent, "分享"));
        }
    }


    /**
     * 替换为空的 VmPolicy，避免分享 file:// Uri 时报错
     */
    private void checkFileUriExposure() {
        // Runs only on API 18 and above, where VmPolicy.Builder.detectFileUriExposure exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable, checked or not, is
     * rethrown without wrapping; the RuntimeException return type lets callers write "throw
     * sneakyThrow(x)" as a terminating statement.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
