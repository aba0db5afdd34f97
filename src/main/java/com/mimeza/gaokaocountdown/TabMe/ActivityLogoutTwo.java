/*
 * Second and final account-deletion screen, reached from ActivityLogout. initView shows the
 * signed-in user's name and avatar from DataManager, then wires the confirm button to a warning
 * dialog whose confirm choice sends NetManager.ClearUser. Only a successful server reply clears
 * local user data through DataManager.clearInfo and opens MainActivity. Cancel, back and the
 * dialog's cancel choice leave everything as it was.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.MainActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.DataManager;
import com.mimeza.gaokaocountdown.Tool.Net;
import com.mimeza.gaokaocountdown.Tool.NetManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ActivityLogoutTwoBinding;
import com.mimeza.gaokaocountdown.widget.prompt.PromptButton;
import com.mimeza.gaokaocountdown.widget.prompt.PromptButtonListener;
import com.mimeza.gaokaocountdown.widget.prompt.PromptDialog;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityLogoutTwo extends BaseActivity {
    protected ActivityLogoutTwoBinding _binding;
    /**
     * Created once in initView and reused for every confirm tap; both dialog buttons dismiss it
     * before doing anything else.
     */
    private PromptDialog promptDialog;

    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_logout_two);
        _binding.btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        promptDialog = new PromptDialog(this);

        // Called before getUserInfo is read below for the nickname and avatar.
        DataManager.getInstance().reLogin(this);

        _binding.tipText.setText(Tool.ToDBC( "我确定要注销，我已知悉注销会清空账户包括但不限于目标签到、余额、升学豆等数据，因此可能造成的任何损失由本人自行承担。\n"));
        _binding.nickName.setText(DataManager.getInstance().getUserInfo().getName());

        // The avatar is loaded from the user's hearUrl field into the image view.
        DataManager.getInstance().refreshHead(this, _binding.image, DataManager.getInstance().getUserInfo().hearUrl);

        _binding.btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is assigned before any listener is set, so this branch runs on every
                // tap.
                if (null != promptDialog) {
                    promptDialog.showWarnAlert("确认注销此账号",
                            new PromptButton("取消", new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    // Dismissing only closes the dialog; the user stays on this
                                    // screen and can confirm again.
                                    promptDialog.dismiss();
                                }
                            }),
                            new PromptButton("确认", new PromptButtonListener() {
                                @Override
                                public void onClick(PromptButton button) {
                                    // The dialog closes before the request is sent, and no loading
                                    // indicator is shown while ClearUser runs.
                                    promptDialog.dismiss();
                                    NetManager.getInstance().ClearUser(new retrofit2.Callback<Net.back>() {
                                        @Override
                                        public void onResponse(Call<Net.back> call, Response<Net.back> response) {
                                            // Only an HTTP 200 is handled. Its ret_msg is shown
                                            // whether or not ret_success is set, but local data is
                                            // cleared only when it is. Other codes leave the
                                            // user on this screen with no message.
                                            if (200 == response.code()) {
                                                Net.back rd = response.body();
                                                Tool.Tip(rd.ret_msg, ActivityLogoutTwo.this);

                                                if (rd.ret_success) {
                                                    // Local user data is cleared before MainActivity is
                                                    // started, so the next screen sees the cleared data.
                                                    DataManager.getInstance().clearInfo(ActivityLogoutTwo.this);
                                                    Intent i = new Intent(ActivityLogoutTwo.this, MainActivity.class);
                                                    startActivity(i);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Net.back> call, Throwable t) {
                                            // Retrofit calls this on network errors or when the
                                            // reply cannot be processed; the user stays here and
                                            // can confirm again.
                                            Tool.Tip("注销失败，请检查网络后重试", ActivityLogoutTwo.this);
                                        }
                                    });

                                }
                            }));
                }

            }
        });
    }
}
