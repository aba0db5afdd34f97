/*
 * Sets the device wallpaper from an image file, either at once from a path passed in the launching
 * intent or from an image the TakePhoto base activity returns through takeSuccess. Both routes
 * open the file, decode it with BitmapFactory, hand the bitmap to WallpaperManager and then show a
 * success or failure tip.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

import java.io.FileInputStream;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TResult;

public class HomeSetPhoneBgActivity extends TakePhotoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_set_phone_bg_activity);

        // Without a "path" extra that Tool.isStrOk accepts, the activity closes at once and sets
        // nothing.
        String sel_path=getIntent().getStringExtra("path");

        if (Tool.isStrOk(sel_path)){
            saveBg(sel_path);
        }else {
            finish();
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        String path=result.getImage().getOriginalPath();
        WallpaperManager wpm = WallpaperManager.getInstance(this);

        WindowManager windowManager=(WindowManager) getSystemService(WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // The suggested wallpaper size is the default display's width and height in pixels.
        wpm.suggestDesiredDimensions(displayMetrics.widthPixels, displayMetrics.heightPixels);
        try (FileInputStream in = new FileInputStream(path)) {
            wpm.setBitmap(BitmapFactory.decodeStream(in));

            Tool.Tip("设置壁纸成功！",this);
            finish();
        }catch (Exception e){
            // Unlike saveBg, a failure here shows the tip but leaves the activity open.
            Tool.Tip("设置壁纸失败！",this);
        }
    }

    /**
     * finish() is reached on success and on failure, after the matching tip is shown.
     */
    protected void saveBg(String path){
        // Any exception while opening, decoding or setting lands in the catch, including one from
        // an unreadable path, and the catch also hides the loading indicator.
        WallpaperManager wpm = WallpaperManager.getInstance(this);

        try (FileInputStream in = new FileInputStream(path)) {
            wpm.setBitmap(BitmapFactory.decodeStream(in));


            Tool.hideLoading();
            Tool.Tip("设置壁纸成功！",this);

            finish();
        }catch (Exception e){
            Tool.hideLoading();
            Tool.Tip("设置壁纸失败！",this);
            finish();
        }
    }
}
