/*
 * First of two account-deletion screens: it lists what deleting the account clears and lets the
 * user continue or leave. Confirming opens ActivityLogoutTwo and finishes this screen, while back
 * and cancel only finish it.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityLogoutOneBinding;

public class ActivityLogout extends BaseActivity {
    protected ActivityLogoutOneBinding _binding;
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_logout_one);

        _binding.tipText.setText(Tool.ToDBC(
                "1、账号信息、 第三方授权、认证身份将被清空和\n取消;\n" +
                        "2、账号中包括但不限于目标信息、 余额、升学豆、\n围观信息(围观列表)、关注列表、粉丝列表将被清空;\n" +
                        "3、账户对应的会员身份和权益将被取消。\n"));


        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityLogout.this, ActivityLogoutTwo.class);
                startActivity(intent);
                // Finishing right after the start takes this screen off the back stack, so backing
                // out of the second screen skips this warning list.
                finish();
            }
        });

        _binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
