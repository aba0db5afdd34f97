/*
 * Lets the user pick a video to share and sends it, with a chosen clip length, to one of two share
 * screens. On start it requests the server's video list and builds the grid. Slot 0 opens the
 * system video picker, slots 1 and 2 are bundled app videos, and later slots are server videos.
 * Item clicks, the radio group and the picker result update the shared fields VIDEOPATH, isLocal,
 * local and time. The confirm button, or picking an mp4, packs those fields into an Intent. The
 * "type" extra picks the target: "home" goes to ShareVideoActivity, and any other value goes to
 * ActivityGoalSignShareVideo with the day, num and title extras passed through.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.databinding.SelectModuleVideoBinding;
import com.mimeza.gaokaocountdown.newGoal.home.CreateTimerDialog;
import com.mimeza.gaokaocountdown.newGoal.net.Net;
import com.mimeza.gaokaocountdown.newGoal.net.NetManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectVideoActivity extends BaseActivity {

    protected SelectModuleVideoBinding _binding;

    SelectVideoAdapter selectVideoAdapter;

    /**
     * The launch "type" extra. "home" routes to ShareVideoActivity, and any other value, null
     * included, routes to ActivityGoalSignShareVideo.
     */
    private static String TYPETO = "";
    /**
     * Clip length in milliseconds, sent as the "time" extra. The radio group sets 6000, 11000 or
     * 16000, and 6000 holds until a different button is checked.
     */
    private int time = 6000;
    /**
     * Path or URI of the chosen video. It stays empty until the server list arrives and item 1 is
     * preselected, so confirming before then sends an empty path.
     */
    private String VIDEOPATH = "";

    /**
     * Backing list for the grid, indexed the same as the adapter: 0 is the picker tile, 1 and 2
     * are bundled videos, and server entries follow.
     */
    List<VideoListBean.RetDataBean> mData = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.select_module_video);

        selectVideoAdapter = new SelectVideoAdapter(R.layout.item_video_select, null);
        // Two columns, scrolling vertically.
        initRecyclerView(_binding.rvImageList, selectVideoAdapter, GridLayoutManager.VERTICAL);

        TYPETO = getIntent().getStringExtra("type");

        // The grid stays empty until this request succeeds.
        GetShareBg();

        _binding.backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbt1) {
                    time = 6000;
                } else if (checkedId == R.id.rbt2) {
                    time = 11000;
                } else if (checkedId == R.id.rbt3) {
                    time = 16000;
                }
            }
        });

        selectVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Slot 0 is the picker tile, so tapping it opens the gallery and does not change
                // the current selection.
                if (position == 0) {
                    choiceVideo();
                } else {
                    // Clears every check mark, then checks only the tapped item, so exactly one
                    // tile shows as selected after the reload.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }

                    mData.get(position).setCheck(true);
                    // The adapter's list is cleared first because addData appends, and skipping
                    // the clear would add a second copy of the items.
                    selectVideoAdapter.getData().clear();
                    selectVideoAdapter.addData(mData);
                    selectVideoAdapter.notifyDataSetChanged();

                    // Slots 1 and 2 already hold a full android.resource URI, so their value is
                    // used as is and local records which of the two was chosen. Server entries get
                    // the goal base URL prepended to their relative video path.
                    if (position == 1 || position == 2) {
                        isLocal = true;
                        local = position;
                        VIDEOPATH = mData.get(position).getVideo();
                    } else {
                        isLocal = false;
                        VIDEOPATH = ConfigManager.getInstance().getGoalBaseUrl() + mData.get(position).getVideo();
                    }
                }
            }
        });

        _binding.btnModifyClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tc = new Intent(SelectVideoActivity.this, WebActivity.class);
                // Opens the same help page that the first-run dialog links to.
                tc.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "/Help/UseHelp/54");
                tc.putExtra("title", "");
                startActivity(tc);
            }
        });

        _binding.sureSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the type extra again and forwards whatever VIDEOPATH, local, isLocal and
                // time hold at this moment. selfVideo is false because this button only covers
                // grid selections.
                Intent myIntent = getIntent();
                TYPETO = myIntent.getStringExtra("type");

                if ("home".equals(TYPETO)) {

                    Intent intent = new Intent(SelectVideoActivity.this, ShareVideoActivity.class);
                    intent.putExtra("path", VIDEOPATH);
                    intent.putExtra("localNum", local);
                    intent.putExtra("isLocal", isLocal);
                    intent.putExtra("selfVideo", false);
                    intent.putExtra("time", time);
                    startActivity(intent);
                } else {
                    // day and num default to 1 when the launching Intent does not carry them.
                    int day = myIntent.getIntExtra("day", 1);
                    int num = myIntent.getIntExtra("num", 1);
                    String title = myIntent.getStringExtra("title");

                    Intent intent = new Intent(SelectVideoActivity.this, ActivityGoalSignShareVideo.class);
                    intent.putExtra("day", day);
                    intent.putExtra("num", num);
                    intent.putExtra("title", title);
                    intent.putExtra("path", VIDEOPATH);
                    intent.putExtra("localNum", local);
                    intent.putExtra("isLocal", isLocal);
                    intent.putExtra("time", time);
                    startActivity(intent);
                }
            }
        });

        // The flag is cleared and saved before the dialog is shown, so the guide appears at most
        // once even if the user dismisses it.
        if (DataManager.getInstance().getConfig().isFirstVideo()) {
            DataManager.getInstance().getConfig().setFirstVideo(false);
            DataManager.getInstance().saveConfig(this);

            CreateTimerDialog createTimerDialog = new CreateTimerDialog(this);
            createTimerDialog.show();
            createTimerDialog.setData(false, false, null, 0);
            createTimerDialog.setFinishToast("前往了解动态视频分享攻略", "去查看", "取消");
            createTimerDialog.setCanceledOnTouchOutside(false);
            createTimerDialog.setOnClick(new CreateTimerDialog.Onclick() {
                @Override
                public View.OnClickListener OnSaveOk() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createTimerDialog.dismiss();

                            Intent tc = new Intent(SelectVideoActivity.this, WebActivity.class);
                            tc.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "/Help/UseHelp/54");
                            tc.putExtra("title", "");
                            startActivity(tc);
                        }
                    };
                }

                @Override
                public View.OnClickListener OnSaveCancel() {
                    return new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            createTimerDialog.dismiss();
                        }
                    };
                }

                @Override
                public View.OnClickListener OnModifyOk() {
                    // This dialog only uses the two save buttons, so the remaining callbacks
                    // return null.
                    return null;
                }

                @Override
                public View.OnClickListener OnTimerCancel() {
                    return null;
                }

                @Override
                public View.OnClickListener OnTimerOk() {
                    return null;
                }
            });
        }
    }

    /**
     * Finds a raw resource by its field name through reflection and turns its id into an
     * android.resource URI for the Uri overload. Returns null when no field has that name or it
     * cannot be read.
     */
    private Drawable getThumbnail(String filePath) {
        Field field;
        try {
            field = R.raw.class.getDeclaredField(filePath);
            int resourceId = field.getInt(this);
            Uri localUri = Uri.parse("android.resource://" + getPackageName() + "/" +
                    resourceId);
            return getThumbnail(localUri);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Drawable getThumbnail(Uri uri) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(this, uri);
        // Takes the nearest sync frame at or before 777600 microseconds (about 0.78 s) as the
        // preview image.
        Bitmap frameAtTime = media.getFrameAtTime(777600, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC); //unit in microsecond
        Drawable image = new BitmapDrawable(getResources(), frameAtTime);
        return image;
    }

    /**
     * Same frame extraction as the Uri overload of getThumbnail, but returns the Bitmap itself.
     */
    private Bitmap getThumbnailBitmap(Uri uri) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(this, uri);
        Bitmap frameAtTime = media.getFrameAtTime(777600, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC); //unit in microsecond
        Drawable image = new BitmapDrawable(getResources(), frameAtTime);
        return frameAtTime;
    }

    /**
     * 初始化RecyclerView
     *
     * @param rv      RecyclerView
     * @param adapter Adapter
     */
    private void initRecyclerView(RecyclerView rv, BaseQuickAdapter adapter, int ORIENTATION) {
        rv.setHasFixedSize(false);
        // Two columns; ORIENTATION sets the scroll direction.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(ORIENTATION);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
    }

    private void choiceVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // onActivityResult matches this request code, 0x42.
        startActivityForResult(intent, 0x42);
    }

    /**
     * Which bundled slot (1 or 2) is chosen, sent as localNum. It starts at 1 to match the default
     * preselection in GetShareBg.
     */
    private int local = 1;
    /**
     * True while the selection is a bundled video. Server and gallery videos set it false.
     */
    private boolean isLocal = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode == 0x42 && resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // Queries the content URI for its DATA column to get a file path.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            // Leaves the current selection unchanged when the provider returns no cursor.
            if (cursor == null) {
                return;
            }

            //将光标移至开头 ，这个很重要，不小心很容易引起越界
            cursor.moveToFirst();
            //根据索引值获取视频路径
            int column_index = cursor.getColumnIndex(proj[0]);
            // A gallery pick is never a bundled video.
            isLocal = false;
            VIDEOPATH = cursor.getString(column_index);

            // The comparison is case-sensitive, so "clip.MP4" is rejected. A path with no dot
            // gives null, which also fails the check.
            String ext = ext(VIDEOPATH);

            if ("mp4".equals(ext)) {
                cursor.close();

                // Unlike the confirm button, a valid pick opens the share screen right away with
                // selfVideo set to true. The goal branch does not send localNum.
                if ("home".equals(TYPETO)) {
                    Intent intent = new Intent(SelectVideoActivity.this, ShareVideoActivity.class);
                    intent.putExtra("path", VIDEOPATH);
                    intent.putExtra("localNum", local);
                    intent.putExtra("isLocal", isLocal);
                    intent.putExtra("selfVideo", true);
                    intent.putExtra("time", time);
                    startActivity(intent);
                } else {
                    Intent myIntent = getIntent();
                    int day = myIntent.getIntExtra("day", 1);
                    int num = myIntent.getIntExtra("num", 1);
                    String title = myIntent.getStringExtra("title");

                    Intent intent = new Intent(SelectVideoActivity.this, ActivityGoalSignShareVideo.class);
                    intent.putExtra("day", day);
                    intent.putExtra("num", num);
                    intent.putExtra("title", title);
                    intent.putExtra("time", time);
                    intent.putExtra("isLocal", isLocal);
                    intent.putExtra("path", VIDEOPATH);
                    intent.putExtra("selfVideo", true);
                    startActivity(intent);
                }
            } else {
                cursor.close();
                // Any extension other than mp4 only shows this toast, although VIDEOPATH and
                // isLocal have already been overwritten.
                Toast.makeText(SelectVideoActivity.this, "仅支持mp4格式的视频，请选择正确的文件", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 得到文件扩展名
     */
    public static String ext(String fileFullName) {
        // Returns the text after the last dot, so "a/b.clip.mp4" gives "mp4". A name with no dot
        // gives null, and a trailing dot gives an empty string.
        int dotIndex = fileFullName.lastIndexOf(".");
        if (dotIndex == -1) {
            return null;
        } else {
            return fileFullName.substring(dotIndex + 1);
        }
    }


    private void GetShareBg() {

        Net.Req.ReqGetShareBg req = new Net.Req.ReqGetShareBg();
        // The request sends the uid as a string.
        req.uid = "" + DataManager.getInstance().getUserInfo().uid;

        Call<VideoListBean> call = NetManager.getInstanceGoal().create(Net.Req.class).GetShareBg(Net.java2Map(req));
        call.enqueue(new Callback<VideoListBean>() {
            @Override
            public void onResponse(Call<VideoListBean> call, Response<VideoListBean> response) {
                VideoListBean videoListBean = response.body();

                // A failed or unsuccessful response changes nothing and leaves the grid empty.
                if (videoListBean != null && videoListBean.isRet_success()) {
                    // Builds the three fixed leading items: the picker tile, then two bundled
                    // videos addressed by numeric resource ids inside android.resource URIs.
                    VideoListBean.RetDataBean first = new VideoListBean.RetDataBean();
                    first.setCheck(false);
                    first.setDrawable(R.drawable.select_user_video);

                    VideoListBean.RetDataBean bean = new VideoListBean.RetDataBean();
                    bean.setCheck(false);
                    bean.setLocal(true);
                    bean.setVideo("android.resource://" + getPackageName() + "/2131689473");
                    bean.setDrawable(R.drawable.vb_1);

                    VideoListBean.RetDataBean bean2 = new VideoListBean.RetDataBean();
                    bean2.setCheck(false);
                    bean2.setLocal(true);
                    bean2.setVideo("android.resource://" + getPackageName() + "/2131689472");
                    bean2.setDrawable(R.drawable.vb_2);

                    // Clearing first keeps a repeated response from duplicating the fixed items.
                    mData.clear();
                    mData.add(first);
                    mData.add(bean);
                    mData.add(bean2);
                    mData.addAll(videoListBean.getRet_data());

                    // Preselects the first bundled video, matching the defaults local = 1 and
                    // isLocal = true.
                    mData.get(1).setCheck(true);

                    VIDEOPATH = mData.get(1).getVideo();

                    // Appends to the adapter; any later reload goes through the clear-and-add step
                    // in the click handler.
                    selectVideoAdapter.addData(mData);
                }
            }

            @Override
            public void onFailure(Call<VideoListBean> call, Throwable t) {
            }
        });
    }
}
