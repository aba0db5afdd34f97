/*
 * Lets the user pick a background, either from a server-provided grid or from their own camera or
 * gallery photo. onCreate reads the "type" extra, sets the title, fetches the matching list into a
 * two-column grid and keeps the type in _type. For types 1 and 2, the right button opens a bottom
 * sheet that starts a capture or gallery pick through TakePhoto. The result arrives in
 * takeSuccess, which routes by _type to onChangeMainBg or onChangeWidgetBg. Both handlers write
 * the chosen image path into the shared DataManager config, save it locally and send it to the
 * server.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.Bean.WallPaperListBean;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChoseWallPaperActivity extends TakePhotoActivity {
    TextView _title;
    RecyclerView _recyclerView;
    SmartRefreshLayout _refreshLayout;
    View _btRight;
    /**
     * Created in onCreate before any fetch starts; all three fetch callbacks write their results
     * into it.
     */
    private ChoseWallPaperAdapter _adapter;
    /**
     * Copy of the intent's type, assigned at the end of onCreate; onRight and takeSuccess act only
     * when it is exactly 1 or 2.
     */
    protected int _type;

    /**
     * The loading indicator is hidden in both callbacks, so it clears on success, on an HTTP error
     * or on a network failure. The grid is refreshed only when the status is 200, ret_success is
     * true and ret_data is non-null; otherwise it keeps its earlier contents.
     */
    protected void getMottSharePaper() {
        Tool.showLoading(this);
        NetManager.getInstance().getMottSharePaper(new Callback<WallPaperListBean>() {
            @Override
            public void onResponse(Call<WallPaperListBean> call, Response<WallPaperListBean> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    WallPaperListBean bean = response.body();
                    if (bean.isRet_success()){
                        if (bean.getRet_data()!=null){
                            _adapter.refresh(bean.getRet_data());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WallPaperListBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Same flow as getMottSharePaper, fetching the list used for type 1.
     */
    protected void getWallPaper() {
        Tool.showLoading(this);
        NetManager.getInstance().getWallPaper(new Callback<WallPaperListBean>() {
            @Override
            public void onResponse(Call<WallPaperListBean> call, Response<WallPaperListBean> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    WallPaperListBean bean = response.body();
                    if (bean.isRet_success()){
                        if (bean.getRet_data()!=null){
                            _adapter.refresh(bean.getRet_data());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WallPaperListBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    /**
     * Same flow again, fetching the list used for any type other than 1 or 3.
     */
    protected void getWidgetWallPaper() {
        Tool.showLoading(this);
        NetManager.getInstance().getWidgetWallPaper(new Callback<WallPaperListBean>() {
            @Override
            public void onResponse(Call<WallPaperListBean> call, Response<WallPaperListBean> response) {
                Tool.hideLoading();
                if (response.code() == 200) {
                    WallPaperListBean bean = response.body();
                    if (bean.isRet_success()){
                        if (bean.getRet_data()!=null){
                            _adapter.refresh(bean.getRet_data());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WallPaperListBean> call, Throwable t) {
                Tool.hideLoading();
            }
        });
    }

    void onBack() {
        finish();
    }

    /**
     * Only types 1 and 2 do anything here: type 3 hides this button in onCreate, and any other
     * value falls through both branches.
     */
    void onRight() {
        if (1 == _type) {
            final TakePhoto takePhoto = getTakePhoto();
            // The capture file is created before the dialog opens, so the camera option already
            // has a Uri to write into.
            final File file = Tool.CreateFile(this, "widget");
            final Uri imageUri = Uri.fromFile(file);
            // Type 1 caps compressed output at 1920 pixels and picks without cropping;
            // onChangeMainBg later resizes the image to 1080 by 1920 itself.
            CompressConfig config = new CompressConfig.Builder().
                    setMaxPixel(1920).create();
            takePhoto.onEnableCompress(config, false);
            TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
            builder.setWithOwnGallery(true);
            takePhoto.setTakePhotoOptions(builder.create());
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dlg_show_chose_pic_type, null);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(view);
            //将布局设置给Dialog
            dialog.setCancelable(true);
            //用户可以点击后退键关闭Dialog
            dialog.setCanceledOnTouchOutside(true);
            //用户可以点击外部关闭Dialog
            dialog.show();
            //让Dialog显示出来
            try {
                // Clears the background of the bottom sheet's container so only the inflated
                // layout's own background shows; the try block keeps a failed lookup or cast from
                // stopping the dialog setup.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each option cancels the dialog after starting its pick, and type3 only cancels; a
            // picked photo comes back through takeSuccess.
            view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto.onPickFromCapture(imageUri);
                    dialog.cancel();
                }
            });
            view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto.onPickFromGallery();
                    dialog.cancel();
                }
            });
            view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        } else if (2 == _type) {
            final TakePhoto takePhoto = getTakePhoto();
            final File file = Tool.CreateFile(this, "widget");
            final Uri imageUri = Uri.fromFile(file);
            // Widget images are capped at 720 pixels, well below the 1920 used for type 1.
            CompressConfig config = new CompressConfig.Builder().
                    setMaxPixel(720).create();
            takePhoto.onEnableCompress(config, true);
            TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
            builder.setWithOwnGallery(true);
            getTakePhoto().setTakePhotoOptions(builder.create());
            // The crop box is fixed at 46:25, so a crop 920 pixels wide comes out 500 pixels tall.
            final CropOptions cropOptions = new CropOptions.Builder().
                    setAspectX(46).
                    setAspectY(25).
                    setWithOwnCrop(true).
                    create();
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dlg_show_chose_pic_type, null);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.setContentView(view);
            //将布局设置给Dialog
            dialog.setCancelable(true);
            //用户可以点击后退键关闭Dialog
            dialog.setCanceledOnTouchOutside(true);
            //用户可以点击外部关闭Dialog
            dialog.show();
            //让Dialog显示出来
            try {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the camera path and the gallery path crop here, writing the cropped
                    // image to imageUri.
                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    dialog.cancel();
                }
            });
            view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    dialog.cancel();
                }
            });
            view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_wall_paper_activity);
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        _recyclerView.setLayoutManager(layoutManager);
        _adapter = new ChoseWallPaperAdapter(this);
        _recyclerView.setAdapter(_adapter);
        _refreshLayout.setEnableLoadMore(false);
        _refreshLayout.setEnableRefresh(false);
        // A missing extra defaults to 1. Type 3 offers no photo picking, so its right button is
        // hidden. Any value other than 1 or 3 loads the widget list and sets adapter type 2.
        int type = getIntent().getIntExtra("type",1);
        if (1 == type) {
            _title.setText("首页锁屏背景");
            getWallPaper();
            _adapter.setWallPaperType(1);
        } else if (3 == type) {
            _title.setText("更换背景");
            getMottSharePaper();
            _adapter.setWallPaperType(3);
            _btRight.setVisibility(View.GONE);
        } else {
            _title.setText("小部件背景");
            getWidgetWallPaper();
            _adapter.setWallPaperType(2);
        }
        // Assigned last; onRight and takeSuccess read it later.
        _type = type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the original path rather than a compressed one, because both handlers compress the
        // file themselves.
        String path = result.getImage().getOriginalPath();
        result.getImage().isCompressed();
        // A result is acted on only when _type is 1 or 2; with any other value the image goes
        // unused.
        if (1 == _type) {
            onChangeMainBg(path);
        } else if (2 == _type) {
            onChangeWidgetBg(path);
        }
    }

    /**
     * Writes a 1080 by 1920 copy of the picked image to a fresh path from Tool.getRaondomFilePath,
     * so the config points at that copy rather than the picked file.
     */
    protected void onChangeMainBg(String path) {
        Tool.Tip("更改首页壁纸成功！", this);
        String bigPath = Tool.getRaondomFilePath(this, "widget", "big");
        Tool.compressPicToFile(path, bigPath, 1080, 1920);

        // Sets firstPageBgChangeType to 1 and myFirstPageBg to the new copy, then saves the config
        // locally before sending it to the server.
        DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 1;
        DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg = bigPath;
        DataManager.getInstance().saveConfig(this);
        DataManager.getInstance().sendConfigToServer();
        // Started only after the config is saved, so MainActivity opens with the new values
        // already stored.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    protected void onChangeWidgetBg(String path) {
        // The raw path is stored first, so the config holds an image path even if compression
        // fails; onSuccess replaces it with the compressed file.
        DataManager.getInstance().getConfig().setWidgetBg(path);
        String targetPath = Tool.GetPath(this, "widget");
        // Luban leaves files under 50 KB alone, and the filter rejects empty or .gif paths;
        // compressed output goes into the widget directory.
        Luban.with(this).load(path).ignoreBy(50).setTargetDir(targetPath).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Tool.Tip("更改小部件壁纸成功！", ChoseWallPaperActivity.this);
                String newPath = file.getAbsolutePath();
                DataManager.getInstance().getConfig().setWidgetBg(newPath);
                DataManager.getInstance().saveConfig(ChoseWallPaperActivity.this);
                // Decoding and building the widget image run on a new thread, keeping the file
                // read and bitmap work off the thread that ran onSuccess.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the path back from the config, which onSuccess has just set to
                            // the compressed file.
                            FileInputStream in = new FileInputStream(DataManager.getInstance().getConfig().getWidgetBg());
                            Bitmap bitmap;
                            // The finally block closes the stream whether or not decoding throws.
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                            // A mutable ARGB_8888 copy is what gets passed on to
                            // Tool.createRoundConerImage below.
                            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            Log.d("", "size=" + bitmap.getByteCount());
                            // bWidgetBgClear goes false together with the new path before the
                            // config is saved and sent to the server.
                            DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = false;
                            DataManager.getInstance().saveConfig(ChoseWallPaperActivity.this);
                            DataManager.getInstance().sendConfigToServer();
                            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
                            remoteViews.setImageViewBitmap(R.id.bg, Tool.createRoundConerImage(bitmap, ChoseWallPaperActivity.this));
                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ChoseWallPaperActivity.this);
                            // Updating by ComponentName pushes the same RemoteViews, with only the
                            // bg image set, to every placed WidgetCountDown1 instance.
                            appWidgetManager.updateAppWidget(new ComponentName(ChoseWallPaperActivity.this, WidgetCountDown1.class), remoteViews);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the config keeps the uncompressed path set at the start of
                // onChangeWidgetBg.
                Tool.Tip("更改小部件壁纸失败！", ChoseWallPaperActivity.this);
            }
        }).launch();

    }
}
