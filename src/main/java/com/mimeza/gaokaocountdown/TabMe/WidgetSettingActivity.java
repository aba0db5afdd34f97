/*
 * Lets the user style the home-screen countdown widget in three ways: a camera or gallery photo
 * cropped to 46:25 as background, a chosen font colour, or a reset to the transparent background
 * and white text. Each change follows the same path. It writes fields of DataManager's config,
 * saves it locally and sends it to the server. It then pushes a RemoteViews to every
 * WidgetCountDown1 instance through partiallyUpdateAppWidget, so only the touched views change.
 * Photo results come back from TakePhotoActivity through takeSuccess, which recompresses the image
 * with Luban and decodes it on a new thread before updating the widget.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WidgetSettingActivity extends TakePhotoActivity {


    @BindView(R.id.switchDefault)
    Switch switchDefault;
    @BindView(R.id.btSetDeskTeach)
    TextView btSetDeskTeach;

    /**
     * Single handler for all seven buttons, reached through the generated binding; the branch is
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.btBack, R.id.btMainBgSetting, R.id.btFontColor, R.id.btTakePhoto, R.id.btFromPhone, R.id.btSwitchDefault,R.id.btSetDeskTeach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btMainBgSetting: {
                Intent intent = new Intent(this, ChoseWallPaperActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
            break;
            case R.id.btFontColor:
                changeColor();
                break;
            case R.id.btTakePhoto:
                // Camera branch: it uses TakePhoto's own gallery and crop screen, writes into a
                // file made by Tool.CreateFile for "widget", and enables TakePhoto compression
                // before capture so takeSuccess may receive a compressed path.
                TakePhotoOptions.Builder  builder1 = new TakePhotoOptions.Builder();
                builder1.setWithOwnGallery(true);//使用TakePhoto自带相册
                getTakePhoto().setTakePhotoOptions(builder1.create());
                File file1 = Tool.CreateFile(this,"widget");
                // 50 * 1024 = 51200 is the size limit and 500 the pixel limit handed to
                // TakePhoto's compressor; true in onEnableCompress asks it to show its progress
                // dialog.
                CompressConfig compressConfig1 =
                        new CompressConfig.Builder()
                                .setMaxSize(50 * 1024)
                                .setMaxPixel(500) .create();
                getTakePhoto().onEnableCompress(compressConfig1,true);
                Uri uri1 = Uri.fromFile(file1);
                // The 46:25 crop matches the widget's shape: a crop 920 pixels wide comes out 500
                // high, a ratio of 1.84.
                CropOptions cropOptions1 = new CropOptions.Builder().setAspectX(46).setAspectY(25).setWithOwnCrop(true).create();
                getTakePhoto().onPickFromCaptureWithCrop(uri1, cropOptions1);
                break;
            case R.id.btFromPhone:
                // The gallery branch mirrors the camera one but does not call onEnableCompress
                // itself.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setWithOwnGallery(true);//使用TakePhoto自带相册
                getTakePhoto().setTakePhotoOptions(builder.create());
                File file = Tool.CreateFile(this,"widget");
                CropOptions cropOptions = new CropOptions.Builder().setAspectX(46).setAspectY(25).setWithOwnCrop(true).create();
                Uri uri = Uri.fromFile(file);
                getTakePhoto().onPickFromGalleryWithCrop(uri, cropOptions);
                break;
            case R.id.btSwitchDefault:
                // Asks for confirmation first; both buttons reach their dialog through the view
                // tag, which is cast to AlertDialog.
                Tool.createCommonDlgTwoButton(false, this, "恢复默认后，小部件背景将变为透明，字体颜色将变为白色。",
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog dlg = (AlertDialog) v.getTag();
                                dlg.dismiss();
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog dlg = (AlertDialog) v.getTag();
                                dlg.dismiss();
                                // The config is updated, saved and sent before the widget is
                                // repainted, so the stored settings and the widget show the same
                                // state.
                                DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = true;
                                DataManager.getInstance().getConfig()._myCountDown.widgetFontColor = Color.WHITE;
                                DataManager.getInstance().saveConfig(WidgetSettingActivity.this);
                                DataManager.getInstance().sendConfigToServer();

                                // A partial update rewrites only the views set here: bg gets the
                                // half-gray rectangle, textBg a default image, and all six text
                                // views turn white, including time3, which the colour preview does
                                // not have.
                                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
                                remoteViews.setImageViewResource(R.id.bg, R.drawable.round_rect_half_gray);
                                remoteViews.setImageViewResource(R.id.textBg, R.drawable.default_head0);
                                remoteViews.setTextColor(R.id.time0, Color.WHITE);
                                remoteViews.setTextColor(R.id.time1, Color.WHITE);
                                remoteViews.setTextColor(R.id.time2, Color.WHITE);
                                remoteViews.setTextColor(R.id.time3, Color.WHITE);
                                remoteViews.setTextColor(R.id.say, Color.WHITE);
                                remoteViews.setTextColor(R.id.user, Color.WHITE);
                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetSettingActivity.this);
                                ComponentName componentName = new ComponentName(WidgetSettingActivity.this, WidgetCountDown1.class);
                                // getAppWidgetIds returns every placed WidgetCountDown1 instance,
                                // so all of them change at once; with none placed the array is
                                // empty.
                                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                                Tool.Tip("小部件已恢复默认！", WidgetSettingActivity.this);
                            }
                        }, "系统提示");
                break;
            case R.id.btSetDeskTeach:
                DataManager.getInstance().enterSetToDeskTeach(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before touching
        // btSetDeskTeach, which stays null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_setting_activity);
        ButterKnife.bind(this);
        // setFlags replaces the paint's whole flag set, which clears anti-aliasing, so the next
        // line turns it back on.
        btSetDeskTeach.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        btSetDeskTeach.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * Shows a dialog with a widget preview and a colour picker. Moving the picker recolours the
     * preview live, the left button discards the choice, and the right one commits the colour to
     * the config and the widget.
     */
    private void changeColor() {
        final Dialog viewChoseColor = new Dialog(this, R.style.dialog);
        viewChoseColor.setContentView(R.layout.dlg_change_color);
        viewChoseColor.show();
        ImageView bg = viewChoseColor.findViewById(R.id.bg);
        ImageView textBg = viewChoseColor.findViewById(R.id.textBg);
        // The preview mirrors the widget. In the transparent state it shows the half-gray
        // rectangle with the text background hidden. Otherwise it shows the stored image, rounded.
        // If the file is missing or cannot be decoded, the layout's default stays.
        if (DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear) {
            bg.setImageResource(R.drawable.round_rect_half_gray);
            textBg.setVisibility(View.GONE);
        } else {
            try {
                FileInputStream fis = new FileInputStream(DataManager.getInstance().getConfig().getWidgetBg());
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                if (bitmap != null) {
                    // Rounds the image with Tool.createRoundConerImage, the same call takeSuccess
                    // uses for the real widget, so the preview and the widget match.
                    bg.setImageDrawable(new BitmapDrawable(getResources(), Tool.createRoundConerImage(bitmap, this)));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        final TextView time0 = viewChoseColor.findViewById(R.id.time0);
        final TextView time1 = viewChoseColor.findViewById(R.id.time1);
        final TextView time2 = viewChoseColor.findViewById(R.id.time2);
        final TextView say = viewChoseColor.findViewById(R.id.say);
        final TextView user = viewChoseColor.findViewById(R.id.user);

        final ColorPickerView colorPickerView = viewChoseColor.findViewById(R.id.colorPickerView);
        // Only the five preview text views are recoloured here; nothing is saved until the right
        // button is pressed.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                time0.setTextColor(color);
                time1.setTextColor(color);
                time2.setTextColor(color);
                say.setTextColor(color);
                user.setTextColor(color);
            }
        });
        // Linking the slider lets brightness adjust the picker's colour, which getColor returns
        // below.
        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) viewChoseColor.findViewById(R.id.brightnessSlide);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);

        viewChoseColor.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewChoseColor.dismiss();
            }
        });
        viewChoseColor.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the picker's current colour rather than the last listener value, then
                // saves and sends it before giving it to all six widget text views, including
                // time3.
                DataManager.getInstance().getConfig()._myCountDown.widgetFontColor = colorPickerView.getColor();
                DataManager.getInstance().saveConfig(WidgetSettingActivity.this);
                DataManager.getInstance().sendConfigToServer();

                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
                int color = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
                remoteViews.setTextColor(R.id.time0, color);
                remoteViews.setTextColor(R.id.time1, color);
                remoteViews.setTextColor(R.id.time2, color);
                remoteViews.setTextColor(R.id.time3, color);
                remoteViews.setTextColor(R.id.user, color);
                remoteViews.setTextColor(R.id.say, color);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetSettingActivity.this);
                ComponentName componentName = new ComponentName(WidgetSettingActivity.this, WidgetCountDown1.class);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                // The dialog closes only after the widget update has been requested.
                viewChoseColor.dismiss();
                Tool.Tip("更改颜色成功！", WidgetSettingActivity.this);
            }
        });
    }
    /**
     * TakePhoto callback after either a capture or a gallery pick with crop.
     */
    @Override
    public void takeSuccess(TResult result) {
        // Prefers TakePhoto's compressed copy when one exists; otherwise it uses the cropped
        // original path.
        String strPicPath = result.getImage().getOriginalPath();
        if(result.getImage().isCompressed()){
            strPicPath = result.getImage().getCompressPath();
        }
        // Stored right away; onSuccess below overwrites it with Luban's output path before saving.
        DataManager.getInstance().getConfig().setWidgetBg(strPicPath);

        // Luban writes its result into the directory that Tool.GetPath returns for "widget".
        String filePath = Tool.GetPath(this,"widget");
        Luban.with(this)
                .load(strPicPath)                                   //传入要压缩的图片
                .ignoreBy(50)                                  //忽略不压缩图片的大小
                .setTargetDir(filePath)                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and names ending in .gif in any letter case, such as
                        // "A.GIF", make the predicate false, which keeps them out of compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The tip is shown before the widget is updated, because the update
                        // happens later on the thread started below.
                        Tool.Tip("更改小部件壁纸成功！",WidgetSettingActivity.this);
                        DataManager.getInstance().getConfig().setWidgetBg(file.getAbsolutePath());
                        DataManager.getInstance().saveConfig(WidgetSettingActivity.this);


                        (new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Decoding and the widget push run on a new thread, keeping file
                                // I/O off the UI thread; the thread reads the path saved just
                                // above through getWidgetBg.
                                try {
                                    FileInputStream fis = new FileInputStream(DataManager.getInstance().getConfig().getWidgetBg());
                                    Bitmap decoded = BitmapFactory.decodeStream(fis);
                                    fis.close();
                                    // An undecodable file ends the thread quietly, leaving
                                    // bWidgetBgClear and the widget as they were.
                                    if (decoded == null) {
                                        return;
                                    }
                                    // Makes a mutable ARGB_8888 copy at 4 bytes per pixel; a
                                    // 920x500 image logs size=1840000.
                                    Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                                    Log.d("","size="+bitmap.getByteCount());
                                    // The transparent flag is cleared only after a successful
                                    // decode, so an unreadable file never switches the widget away
                                    // from its current look.
                                    DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = false;
                                    DataManager.getInstance().saveConfig(WidgetSettingActivity.this);
                                    DataManager.getInstance().sendConfigToServer();

                                    // Only bg is set, so the widget's text colours and other views
                                    // keep their current values.
                                    RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
                                    //根据背景生成圆角图片
                                    remoteViews.setImageViewBitmap(R.id.bg, Tool.createRoundConerImage(bitmap,WidgetSettingActivity.this));
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetSettingActivity.this);
                                    ComponentName componentName = new ComponentName(WidgetSettingActivity.this, WidgetCountDown1.class);
                                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        })).start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }
}
