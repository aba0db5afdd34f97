/*
 * Lets the user change the home-page background image, which is stored in the shared DataManager
 * config. On a click, the user can pick one image from the gallery, take a photo with compression,
 * open ChoseWallPaperActivity, or confirm a reset to the default background. The TakePhotoActivity
 * base class delivers the picked or captured image to takeSuccess. Each change writes
 * firstPageBgChangeType, plus the image path for a custom image, then saves the config locally and
 * sends it to the server.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.io.File;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public class MainBgSettingActivity extends TakePhotoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_bg_setting_activity);
        // Binding must come after setContentView, because the @OnClick listeners are attached to
        // views that exist only once the layout is inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btBack, R.id.btFromPhone, R.id.btTakePhoto, R.id.btBgSetting, R.id.btSwitchDefault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBack:
                finish();
                break;
            case R.id.btFromPhone: {
                // Asks for at most one image; the chosen picture comes back through takeSuccess
                // rather than as a return value.
                getTakePhoto().onPickMultiple(1);
                break;
            }
            case R.id.btTakePhoto: {
                File file = Tool.CreateFile(this, "widget");
                // Compression is configured only on the camera path, with a 700 pixel limit,
                // before the capture starts; the photo is written to the Uri of the file that
                // Tool.CreateFile returns.
                CompressConfig config = new CompressConfig.Builder().setMaxPixel(700).create();
                getTakePhoto().onEnableCompress(config, true);
                Uri imageUri = Uri.fromFile(file);
                getTakePhoto().onPickFromCapture(imageUri);
                break;
            }
            case R.id.btSwitchDefault:
                Tool.createCommonDlgTwoButton(false, this, "恢复默认后，下拉即可刷新首页背景。", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both buttons assume that the view's tag holds the dialog that contains
                        // them; the cast fails if the tag is missing or is another type.
                        AlertDialog dialog = (AlertDialog) view.getTag();
                        dialog.dismiss();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog dialog = (AlertDialog) view.getTag();
                        dialog.dismiss();

                        // Type 2 marks the default background. The dialog text says the home page
                        // will pick it up on its next pull-to-refresh, not immediately.
                        DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 2;
                        DataManager.getInstance().saveConfig(MainBgSettingActivity.this);
                        DataManager.getInstance().sendConfigToServer();
                        Tool.Tip("首页壁纸已经可以下拉刷新改变！", MainBgSettingActivity.this);
                    }
                }, "温馨提示");
                break;
            case R.id.btBgSetting:
                Intent it = new Intent(MainBgSettingActivity.this, ChoseWallPaperActivity.class);
                it.putExtra("type", 1);
                startActivity(it);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file path when the image reports that it was compressed, otherwise
        // the original path; the chosen path is stored as the custom background.
        String imgPath = result.getImage().getOriginalPath();
        if (result.getImage().isCompressed()) {
            imgPath = result.getImage().getCompressPath();
        }

        String path = imgPath;
        Tool.Tip("更改首页壁纸成功！", this);
        // Type 1 marks a custom image; the path and the type are set together before saving, so
        // the stored config stays consistent.
        DataManager.getInstance().getConfig()._myCountDown.firstPageBgChangeType = 1;
        DataManager.getInstance().getConfig()._myCountDown.myFirstPageBg = path;
        DataManager.getInstance().saveConfig(this);
        DataManager.getInstance().sendConfigToServer();
    }
}
