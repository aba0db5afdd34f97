/*
 * Gates app entry on a stored user-agreement flag. On first launch it shows a permissions notice
 * with decline and agree buttons, and once the user agrees it opens MainActivity. Declining opens
 * a confirmation dialog that either finishes the activity or reopens the notice, so the cycle
 * repeats until the user agrees or exits.
 */
package com.mimeza.gaokaocountdown;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Tool;

public class NewLoadingActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_loading);

        // The layout is set before this check, so on first launch it stays visible behind the
        // dialog. When the flag is already stored, no dialog is shown and the activity forwards at
        // once.
        if(!DataManager.getInstance().getAgreeUserAgreement(this))
            showPermissionTip();
        else
            onAgreePermission();
    }

    /**
     * Stores acceptance again on every call, including launches where it was already stored. This
     * activity is finished, so it does not stay under MainActivity.
     */
    protected void onAgreePermission()
    {
        DataManager.getInstance().setAgreeUserAgreement(this);

        startActivity(new Intent(NewLoadingActivity.this,MainActivity.class));
        finish();
    }

    protected void showPermissionTip()
    {
        String text =  "欢迎来到"+this.getResources().getString(R.string.app_name)+"！";
        text+="我们依据最新的监管要求，特向您说明如下：\n";
        text+="1、使用相机：如您需要拍照进行打卡签到、上传壁纸或者添加问答图片功能，请开启相机使用权限。\n";
        text+="2、读取外置存储器：如您需要添加本地头像或使用本地图片进行签到功能，读取缓存信息，请开启读取外置存储器权限。\n";
        text+="3、写入外置存储器：如您需要打卡签到发布图片，写入缓存信息，下载壁纸功能，导出倒计时视频，请开启写入外置存储器权限。\n";
        text+="4、录音：如您需要导出倒计时视频的时候，会进行录屏、录音操作，此时会用到录音功能，如需要请开启录音权限。\n";
        text+="5、修改壁纸：如您需要修改壁纸，请开启修改壁纸权限。\n";
        text+="6、网络权限：为了发布、回答问题，一键填报推荐学校，平台需要获取您的网络权限并会获取您的ip地址。针对部分手机机型，申请网络权限时，手机系统还会附带申请短信权限，如不开启网络权限，平台将不能正常展示信息或提供服务。\n";
        text+="7、MAC地址：为了统计分析、微信支付、支付宝支付，平台需要获取您MAC地址，如不开启此权限，平台将不能正常提供统计和支付信息校验服务。\n";
        text+="8、读取电话状态（获取设备IMSI、IMEI号、android ID）：为了统计分析、微信支付、支付宝支付，平台需要获取您电话状态，如不开启此权限，平台将不能正常提供统计和支付信息校验服务。\n";

        // Each button listener gets its own AlertDialog from the clicked view's tag so it can
        // dismiss it. Touching outside is disabled, so the notice can only be left through one of
        // its two buttons.
        Tool.createCommonDlgTwoButton(true, this, text, "不同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.createCommonDlgTwoButton(false, NewLoadingActivity.this, "拒绝协议将退出应用，确定吗？", "确定退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog dialog = (AlertDialog) view.getTag();
                        dialog.dismiss();
                        finish();
                    }
                }, "再想想看", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog dialog = (AlertDialog) view.getTag();
                        dialog.dismiss();
                        // The notice is rebuilt from scratch because the original dialog was
                        // already dismissed when the confirmation opened.
                        showPermissionTip();
                    }
                }, "温馨提示").setCanceledOnTouchOutside(false);

                // The first dialog is dismissed only after the confirmation dialog has been
                // created, so the confirmation takes its place on screen.
                AlertDialog dialog = (AlertDialog) view.getTag();
                dialog.dismiss();
            }
        }, "同意", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreement is stored and MainActivity is started before this dialog is dismissed.
                onAgreePermission();

                AlertDialog dialog = (AlertDialog) view.getTag();
                dialog.dismiss();
            }
        }, "权限申请").setCanceledOnTouchOutside(false);
    }
}
