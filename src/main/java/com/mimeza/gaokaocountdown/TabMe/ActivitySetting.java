/*
 * Provides a settings screen: tapping a row opens another screen, flips a stored option or starts
 * one of two picture flows. A picture flow shows a bottom sheet, records in _actionType whether
 * the widget or the main page is being changed, and starts a TakePhoto capture or gallery pick.
 * The result comes back through takeSuccess, which reads _actionType to choose the branch. Each
 * change is written into the shared DataManager config, saved locally, usually sent to the server,
 * and for the widget also pushed to every WidgetCountDown1 instance through AppWidgetManager.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.TabGoal.ActivityNiceUnivercityUserList;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.WebActivity;
import com.mimeza.gaokaocountdown.newHome.NewMeFragment;
import com.mimeza.gaokaocountdown.widget.WidgetCountDown1;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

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

/**
 * Extending TakePhotoActivity supplies getTakePhoto() and the takeSuccess, takeFail and takeCancel
 * callbacks. _actionType is the only field that carries the user's dialog choice across to those
 * callbacks.
 */
public class ActivitySetting extends TakePhotoActivity {

    TextView _versionText;

    /**
     * Shows the loading indicator and sends the edited user info. Every path through the callback
     * hides the indicator again. On HTTP 200 the first returned record replaces the cached user
     * info, and it can also update the stored exam year.
     */
    public void sendModifyInfo(final Net.reqModifyUserInfo info) {
        Tool.showLoading(this);
        NetManager.getInstance().sendModifyUserInfo(info, new Callback<Net.ackLogin>() {
            @Override
            public void onResponse(Call<Net.ackLogin> call, Response<Net.ackLogin> response) {
                Tool.hideLoading();
                // Any other status code only hides the loading indicator. No tip is shown and no
                // cached data changes.
                if (response.code() == 200) {
                    Net.ackLogin ack = response.body();
                    // The server's message is shown before ret_code is checked, so the user sees
                    // the text for both accepted and rejected changes.
                    Tool.Tip(ack.ret_msg, ActivitySetting.this);
                    if (ack.ret_code == 1) {
                        if (ack.ret_data != null && ack.ret_data.size() > 0) {
                            // Only the first record is used, even when the server returns several.
                            // The refreshed user info is saved before the year is looked at.
                            DataManager.getInstance().getUserInfo().parse(ack.ret_data.get(0), false);
                            DataManager.getInstance().saveUserInfo(ActivitySetting.this);
                            // A null or empty Year leaves gaoKaoYear as it was. A value such as
                            // "2025" becomes the int 2025 and is saved with the config.
                            if (ack.ret_data.get(0).Year != null && ack.ret_data.get(0).Year.length() > 0) {
                                DataManager.getInstance().getConfig().gaoKaoYear = Integer.parseInt(ack.ret_data.get(0).Year);
                                DataManager.getInstance().saveConfig(ActivitySetting.this);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Net.ackLogin> call, Throwable t) {
                Tool.hideLoading();
                // On a transport failure the cached user info and config stay untouched, and a
                // network error tip is shown.
                Tool.Tip("网络错误，修改失败！", ActivitySetting.this);
            }
        });
    }




    private Runnable _runnable;
    private Handler _handler = new Handler();
    public static final int ACTION_MAIN_PAGE_CHANGE_PIC = 1;
    public static final int ACTION_SMALL_CHANGE_PIC = 2;
    /**
     * Defaults to the widget branch. A photo result that arrives before either picture dialog has
     * set this value is therefore treated as a widget background.
     */
    private int _actionType = ACTION_SMALL_CHANGE_PIC;

    void onBack() {
        finish();
    }

    /**
     * This row is hidden in onCreate whenever isMIUI() returns true.
     */
    @BindView(R.id.giveMeGood)
    RelativeLayout giveMeGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Must run before any use of _checkLockScreen, giveMeGood or btSetDeskTeach. Those fields
        // are filled only by this bind call.
        ButterKnife.bind(this);
        // The checkbox starts from the saved bUserLockScreen value. The tab1_1 row later flips the
        // box and the saved value together.
        _checkLockScreen.setChecked(DataManager.getInstance().getConfig().bUserLockScreen);

        if(isMIUI()){
            giveMeGood.setVisibility(View.GONE);
        }

        _versionText.setText("v" + Tool.getVerString(this));
        // Paint.setFlags replaces every paint flag, so anti-aliasing has to be switched back on in
        // the next call.
        btSetDeskTeach.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        btSetDeskTeach.getPaint().setAntiAlias(true);//抗锯齿
    }
    /**
     * 检测当前手机是否为华为手机
     * @return
     */
    public static boolean isMIUI() {
        // Compares Build.MANUFACTURER without regard to case. "HUAWEI" or "Huawei" returns true;
        // any other maker returns false.
        if("huawei".equalsIgnoreCase(Build.MANUFACTURER)){
            return true;
        }
        return false;
    }

    @Override
    public void takeSuccess(TResult result) {
        final String filePath;
        String origialPath = result.getImage().getOriginalPath();
        if(result.getImage().isCompressed()) {
            origialPath = result.getImage().getCompressPath();
        }
        filePath = origialPath;
        if(_actionType == ACTION_SMALL_CHANGE_PIC) {
            // The uncompressed path is stored first. It is replaced by the compressed file's path
            // when Luban succeeds. If Luban fails, onError only shows a tip and this path stays in the
            // config.
            DataManager.getInstance().getConfig().setWidgetBg(filePath);
            String imgPath = Tool.GetPath(this, "widget");
            //压缩
            Luban.with(this)
                    .load(filePath)
                    .ignoreBy(50)
                    .setTargetDir(imgPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Rejects empty paths and GIFs, so Luban does not compress them. The
                            // check lowercases first, so "photo.GIF" is caught as well.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            Tool.Tip("更改小部件壁纸成功！", ActivitySetting.this);
                            DataManager.getInstance().getConfig().setWidgetBg(file.getAbsolutePath());
                            DataManager.getInstance().saveConfig(ActivitySetting.this);
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Makes a mutable ARGB_8888 copy of the decoded image
                                        // before it is given to createRoundConerImage. A file that
                                        // cannot be decoded leaves the widget unchanged.
                                        Bitmap decoded = decodeFile(DataManager.getInstance().getConfig().getWidgetBg());
                                        if (decoded == null) {
                                            return;
                                        }
                                        Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
                                        // Logs the size of the copy in bytes. A 460 x 250
                                        // ARGB_8888 bitmap gives 460 * 250 * 4 = 460000.
                                        Log.d("", "size=" + bitmap.getByteCount());

                                        // Clearing bWidgetBgClear records that the widget now uses
                                        // a picture. The color dialog reads this flag to choose
                                        // between the gray shape and the stored picture.
                                        DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = false;
                                        DataManager.getInstance().saveConfig(ActivitySetting.this);
                                        DataManager.getInstance().sendConfigToServer();

                                        // The RemoteViews sets only the bg image. Passing a
                                        // ComponentName applies it to every placed instance of
                                        // WidgetCountDown1 at once.
                                        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);

                                        remoteViews.setImageViewBitmap(R.id.bg, Tool.createRoundConerImage(bitmap, ActivitySetting.this));

                                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ActivitySetting.this);
                                        ComponentName componentName = new ComponentName(ActivitySetting.this, WidgetCountDown1.class);

                                        appWidgetManager.updateAppWidget(componentName, remoteViews);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();

                        }

                        @Override
                        public void onError(Throwable e) {
                            Tool.Tip("更改小部件壁纸失败！", ActivitySetting.this);
                        }
                    }).launch();

        } else if(_actionType == ACTION_MAIN_PAGE_CHANGE_PIC) {
            // Marks the main page as using the user's own picture (type 1). The selected path is
            // stored as-is, without Luban compression or copying.
            Tool.Tip("更改首页壁纸成功！", this);
            DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 1;
            DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg = filePath;
            DataManager.getInstance().saveConfig(this);
            DataManager.getInstance().sendConfigToServer();
        }
    }

    /**
     * Does nothing, so a failed pick leaves the config and widget unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Does nothing, so a cancelled pick leaves everything as it was.
     */
    @Override
    public void takeCancel() {

    }

    /**
     * Sets the alpha of the whole activity window. For example, 0.5 shows it half transparent and
     * 1.0 shows it fully opaque.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ and QZone share results with ACTIVITY_OK reach qqShareListener. Picture results
        // go on to TakePhotoActivity, which hands them to takeSuccess.
        if (requestCode == Constants.REQUEST_QQ_SHARE || requestCode==Constants.REQUEST_QZONE_SHARE)
            if (resultCode == Constants.ACTIVITY_OK) {
                Tencent.handleResultData(data, qqShareListener);
            }
        // The base class is always called, including after a QQ result, because TakePhotoActivity
        // needs every result to route picture returns.
        super.onActivityResult(requestCode, resultCode, data);
    }
   /**
    * ButterKnife wires each listed id when bind runs in onCreate. An id added here also needs a
    * case in the switch below, or tapping it does nothing.
    */
   @OnClick({R.id.tab9_2, R.id.tab1_1, R.id.tab1_2, R.id.tab1_3, R.id.tab1_4, R.id.tab1_5, R.id.tab2_1, R.id.tab2_2,
    R.id.tab3_1, R.id.tab3_2, R.id.tab3_3, R.id.tab3_4, R.id.tab3_5, R.id.tab3_6, R.id.tab3_7, R.id.tab3_8, R.id.btSetDeskTeach})
   void onClickTab(View v) {

       switch (v.getId()) {
           case R.id.tab9_2:
               // Opens the user list for the current user, passing the uid, the type value 5 and
               // the display name as extras.
               Intent intent = new Intent(this, ActivityNiceUnivercityUserList.class);
               intent.putExtra("id", DataManager.getInstance().getUserInfo().uid);
               intent.putExtra("type", 5);
               intent.putExtra("name", DataManager.getInstance().getUserInfo().getName());
               startActivity(intent);
               break;
           case R.id.btSetDeskTeach:
               DataManager.getInstance().enterSetToDeskTeach(this);
               break;
           case R.id.tab1_1:   //锁屏提示
               // Toggling first and then reading isChecked keeps the saved value equal to the
               // box's new state. The main activity is told so it can apply the change right away.
               _checkLockScreen.toggle();

               DataManager.getInstance().getConfig().bUserLockScreen = _checkLockScreen.isChecked();
               DataManager.getInstance().saveConfig(this);
               DataManager.getInstance()._mainActivity.checkLockScreen();
               break;
           case R.id.tab1_2:    //更改高考日期
               // Users who are not logged in get the register prompt instead of the date editor.
               // The same check guards the personal-info row.
               if(DataManager.getInstance().isLogin()) {
                   DataManager.getInstance().showModifyCountDown(this);
               } else {
                   Tool.wantUserToRegist(this);
               }
               break;
           case R.id.tab1_3:    //小部件壁纸
           {
               // Must be set before any picker starts, because takeSuccess reads it only after the
               // picker returns.
               _actionType = ACTION_SMALL_CHANGE_PIC;
               final BottomSheetDialog dialog = new BottomSheetDialog(this);
               View view = LayoutInflater.from(this).inflate(R.layout.dlg_show_chose_pic_type, null);
               dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
               dialog.setContentView(view);
               dialog.setCancelable(true);
               dialog.setCanceledOnTouchOutside(true);
               dialog.show();
               // Clears the background of the sheet's container that now holds the view. A missing
               // or unexpected parent is caught and only printed.
               try {
                   ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
               }catch (Exception e) {
                   e.printStackTrace();
               }
               // Makes TakePhoto use its own gallery for the pick and crop handlers in this sheet.
               TakePhotoOptions.Builder takeBuilder = new TakePhotoOptions.Builder();
               takeBuilder.setWithOwnGallery(true);
               getTakePhoto().setTakePhotoOptions(takeBuilder.create());

               // Target file for the captured or cropped image. The main-page flow creates a file
               // with the same "widget" name.
               final File file = Tool.CreateFile(this, "widget");
               view.findViewById(R.id.changeColorNode).setVisibility(View.VISIBLE);
               view.findViewById(R.id.btChangeColor).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Closes the sheet and opens the color dialog. Its preview shows the gray
                       // shape when the widget is transparent, otherwise the stored picture with
                       // rounded corners.
                       dialog.cancel();
                       final Dialog viewChoseColor = new Dialog(ActivitySetting.this, R.style.dialog);
                       viewChoseColor.setContentView(R.layout.dlg_change_color);
                       viewChoseColor.show();
                       ImageView bg = (ImageView)viewChoseColor.findViewById(R.id.bg);
                       ImageView textBg = (ImageView)viewChoseColor.findViewById(R.id.textBg);
                       if(DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear) {
                           bg.setImageResource(R.drawable.round_rect_half_gray);
                           textBg.setVisibility(View.GONE);
                       } else {
                           try {
                               // A missing background file throws FileNotFoundException, which is
                               // caught and printed, so the preview keeps the layout's default
                               // image.
                               Bitmap bitmap = decodeFile(DataManager.getInstance().getConfig().getWidgetBg());
                               bg.setImageDrawable(new BitmapDrawable(getResources(), Tool.createRoundConerImage(bitmap, ActivitySetting.this)));
                           } catch (FileNotFoundException e) {
                               e.printStackTrace();
                           }

                       }
                       final TextView time0 = (TextView)viewChoseColor.findViewById(R.id.time0);
                       final TextView time1 = (TextView)viewChoseColor.findViewById(R.id.time1);
                       final TextView time2 = (TextView)viewChoseColor.findViewById(R.id.time2);
                       final TextView say = (TextView)viewChoseColor.findViewById(R.id.say);
                       final TextView user = (TextView)viewChoseColor.findViewById(R.id.user);
                       final ColorPickerView colorPickerView = (ColorPickerView) viewChoseColor.findViewById(R.id.colorPickerView);
                       // Recolors only the preview text while the user drags. Nothing is saved
                       // until the right button is pressed.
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
                       colorPickerView.attachBrightnessSlider((BrightnessSlideBar) viewChoseColor.findViewById(R.id.brightnessSlide));
                       viewChoseColor.findViewById(R.id.btLeft).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               viewChoseColor.dismiss();
                           }
                       });
                       viewChoseColor.findViewById(R.id.btRight).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Saves the picked color and sends it to the server. It is applied
                               // to six widget text views, including time3, which has no
                               // counterpart in the preview.
                               DataManager.getInstance().getConfig()._myCountDown.widgetFontColor = colorPickerView.getColor();

                               DataManager.getInstance().saveConfig(ActivitySetting.this);
                               DataManager.getInstance().sendConfigToServer();
                               RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);
                               int color = DataManager.getInstance().getConfig()._myCountDown.widgetFontColor;
                               remoteViews.setTextColor(R.id.time0, color);
                               remoteViews.setTextColor(R.id.time1, color);
                               remoteViews.setTextColor(R.id.time2, color);
                               remoteViews.setTextColor(R.id.time3, color);
                               remoteViews.setTextColor(R.id.user, color);
                               remoteViews.setTextColor(R.id.say, color);

                               AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ActivitySetting.this);
                               ComponentName componentName = new ComponentName(ActivitySetting.this, WidgetCountDown1.class);

                               appWidgetManager.updateAppWidget(componentName, remoteViews);
                               viewChoseColor.dismiss();
                               Tool.Tip("更改颜色成功！", ActivitySetting.this);
                           }
                       });
                   }
               });
               view.findViewById(R.id.smallNode).setVisibility(View.VISIBLE);
               view.findViewById(R.id.type4).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();

                       // Switches the widget to its transparent style and records that in
                       // bWidgetBgClear. The pushed views use the gray shape for bg and
                       // default_head0 for textBg.
                       DataManager.getInstance().getConfig()._myCountDown.bWidgetBgClear = true;
                       DataManager.getInstance().saveConfig(ActivitySetting.this);
                       DataManager.getInstance().sendConfigToServer();

                       RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_count_down1);

                       remoteViews.setImageViewResource(R.id.bg, R.drawable.round_rect_half_gray);
                       remoteViews.setImageViewResource(R.id.textBg, R.drawable.default_head0);
                       AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ActivitySetting.this);
                       ComponentName componentName = new ComponentName(ActivitySetting.this, WidgetCountDown1.class);

                       appWidgetManager.updateAppWidget(componentName, remoteViews);
                       Tool.Tip("小部件背景已设置为透明！", ActivitySetting.this);
                   }
               });
               view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                       // Caps the captured image at 50 * 1024 = 51200 bytes and 500 pixels. The
                       // crop ratio 46:25 gives frames such as 460 x 250.
                       CompressConfig compressConfig = new CompressConfig.Builder()
                               .setMaxSize(50 * 1024)
                               .setMaxPixel(500)
                               .create();
                       getTakePhoto().onEnableCompress(compressConfig, true);
                       Uri uri = Uri.fromFile(file);
                       CropOptions option = new CropOptions.Builder().setAspectX(46).setAspectY(25).setWithOwnCrop(true).create();
                       getTakePhoto().onPickFromCaptureWithCrop(uri, option);
                   }
               });
               view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                       // Gallery pick with the same 46:25 crop. This handler does not call
                       // onEnableCompress, so Luban in takeSuccess does the size reduction.
                       CropOptions option = new CropOptions.Builder().setAspectX(46).setAspectY(25).setWithOwnCrop(true).create();
                       Uri uri = Uri.fromFile(file);
                       getTakePhoto().onPickFromGalleryWithCrop(uri, option);
                   }
               });
               view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                   }
               });


           }
           break;
           case R.id.tab1_4:    //个人信息
               if(DataManager.getInstance().isLogin()) {
                   startActivity(new Intent(this, ActivityMyInfo.class));
               } else {
                   Tool.wantUserToRegist(this);
               }
               break;
           case R.id.tab1_5: //选择首页壁纸
           {
               // Routes the next picker result to the main-page branch of takeSuccess.
               _actionType = ACTION_MAIN_PAGE_CHANGE_PIC;
               final BottomSheetDialog dialog = new BottomSheetDialog(this);
               View view = LayoutInflater.from(this).inflate(R.layout.dlg_show_chose_pic_type, null);
               dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
               dialog.setContentView(view);
               dialog.setCancelable(true);
               dialog.setCanceledOnTouchOutside(true);
               dialog.show();
               try {
                   ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
               }catch (Exception e) {
                   e.printStackTrace();
               }
               final File file = Tool.CreateFile(this, "widget");
               view.findViewById(R.id.dayChangeNode).setVisibility(View.VISIBLE);
               ((TextView)view.findViewById(R.id.dayChangeText)).setText(DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed ? "首页格言是否每天自动更改？（当前：否）": "首页格言是否每天自动更改？（当前：是）");
               view.findViewById(R.id.btDayChange).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                       // Flips mainGeYanFixed, then saves it and sends it to the server. The new
                       // state shows in the label the next time the sheet opens.
                       DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed = !DataManager.getInstance().getConfig()._myCountDown.mainGeYanFixed;
                       DataManager.getInstance().saveConfig(ActivitySetting.this);
                       DataManager.getInstance().sendConfigToServer();
                       Tool.Tip("更改成功！", ActivitySetting.this);
                   }
               });
               // The node holding this button is hidden, but the listener is still attached. When
               // firstPageBgChangeType is not 2, it sets the stored main-page picture as lock
               // wallpaper on a new thread.
               view.findViewById(R.id.changeWallPaperNode).setVisibility(View.GONE);
               view.findViewById(R.id.btChangeWallPaper).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();

                       if (DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType != 2) {
                           new Thread(new Runnable() {
                               @Override
                               public void run() {
                                   Tool.setLockWallPaper(DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg, ActivitySetting.this);
                               }
                           }).start();
                       }
                       Tool.Tip("首页壁纸已经可以下拉刷新改变！",ActivitySetting.this);
                   }
               });
               view.findViewById(R.id.huanYuanNode).setVisibility(View.VISIBLE);
               view.findViewById(R.id.type5).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();

                       // Type 2 is recorded without clearing myFirstPageBg, so the last picture
                       // path stays in the config.
                       DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 2;
                       DataManager.getInstance().saveConfig(ActivitySetting.this);
                       DataManager.getInstance().sendConfigToServer();
                       Tool.Tip("首页壁纸已经可以下拉刷新改变！",ActivitySetting.this);
                   }
               });

               view.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                       // Capture compression here limits only the pixel size, to 700, and sets no
                       // byte limit. No crop is applied.
                       CompressConfig compressConfig = new CompressConfig.Builder()
                            .setMaxPixel(700)
                            .create();

                       getTakePhoto().onEnableCompress(compressConfig, true);
                       Uri uri = Uri.fromFile(file);
                       getTakePhoto().onPickFromCapture(uri);
                   }
               });
               view.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();

                       Uri uri = Uri.fromFile(file);
                       // Picks exactly one image from the gallery. The result still arrives
                       // through takeSuccess with _actionType set to the main-page value.
                       getTakePhoto().onPickMultiple(1);
                   }
               });
               view.findViewById(R.id.type3).setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.cancel();
                   }
               });
           }
           break;
           case R.id.tab2_1:  //倒计时个性化数据
               startActivity(new Intent(this, CountSettingActivity.class));
               break;
           case R.id.tab2_2:  //设置小部件
               startActivity(new Intent(this, WidgetSettingActivity.class));
               break;
           case R.id.tab3_1:  //反馈
               startActivity(new Intent(this, ActivityFeedBack.class));
               break;
           case R.id.tab3_6: { //版本更新
               // Compares the installed version code with the one the server reported. For
               // example, 12 against 13 opens the update dialog, while 13 against 13 shows the
               // up-to-date tip.
               if(Tool.getVerCode(this) < DataManager.getInstance().getConfig()._serverVersion) {
                   Tool.showGetNewVersionAppDlg(this);
               } else {
                   Tool.Tip("当前已是最新版本！", this);
               }
           }
           break;
           case R.id.tab3_4:
               startActivity(new Intent(this, ActivityAbout.class));
               break;
           case R.id.tab3_7: {
               Intent tt3 = new Intent(this, WebActivity.class);
               tt3.putExtra("title", "隐私政策");
               // The privacy page address comes from ConfigManager and is shown in WebActivity
               // with the given title and the isShowB extra set to 1.
               tt3.putExtra("url", ConfigManager.getInstance().getPrivateUrl(this));
               tt3.putExtra("isShowB", 1);
               startActivity(tt3);
           }
           break;
           case R.id.tab3_8:
               startActivity(new Intent(this, UserLicenseActivity.class));
               break;
           case R.id.tab3_3: { //加入群
               Tool.goToQQ(this);
           }
               break;
           case R.id.tab3_5: { //到市场去给个好评
               Uri uri = Uri.parse("market://details?id=" + getPackageName());
               Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
               try {
                   startActivity(intent2);
               } catch (Exception e) {
               }
           }
           break;
           case R.id.tab3_2: { //分享
               // The share type is set before Tool.share runs so that later code can tell this
               // share came from settings. The passed onBack callback does nothing.
               DataManager.getInstance()._currentShareType = "MyShare";
               Tool.share(this, new NewMeFragment.OnMe() {
                   @Override
                   public void onBack() {

                   }
               });
           }
           break;
       }
       return;
   }

    @BindView(R.id.checkLockScreen)
    CheckBox _checkLockScreen;

    @BindView(R.id.btSetDeskTeach)
    TextView btSetDeskTeach;



    /**
     * All three callbacks are empty, so QQ share results passed in by onActivityResult are
     * consumed without any visible effect.
     */
    public IUiListener qqShareListener =new IUiListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }
    };
    /**
     * Opens the file, decodes it, and always closes the stream in finally, even if decoding
     * throws. It returns null when the bytes are not a decodable image and throws
     * FileNotFoundException when the path does not exist.
     */
    private static Bitmap decodeFile(String path) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshrefresh(){

    }
}
