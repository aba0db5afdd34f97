/*
 * Fills a title and a body view from the launching Intent, each falling back on its own to the
 * built-in user agreement.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.Tool;

/**
 * Shows a text page: the "title" and "content" extras (the privacy statement comes this way), or
 * the user agreement when they are absent.
 */
public class UserLicenseActivity extends BaseActivity {
    TextView title;
    TextView content;

    void onViewClicked() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_license_activity);
        ButterKnife.bind(this);
        String t = getIntent().getStringExtra("title");
        String c = getIntent().getStringExtra("content");
        // Tool.isStrOk decides each extra separately, so a given title with no content shows that
        // title over the agreement text.
        title.setText(Tool.isStrOk(t) ? t : "用户协议");
        // The agreement heading begins with the app name from resources.
        content.setText(Tool.isStrOk(c) ? c : getString(R.string.app_name) + "用户协议\n\n"
                + "一、您注册并使用本App，即表示同意本协议。\n"
                + "二、您应妥善保管账号和密码，因个人原因造成的损失由您自行承担。\n"
                + "三、您发布的格言、问答、目标签到等内容须遵守法律法规，不得含有违法、侵权、广告或骚扰信息，违者将被删除内容或封禁账号。\n"
                + "四、升学豆和余额仅限本App内使用；充值、提现以页面说明为准。\n"
                + "五、我们按照《隐私声明》收集和使用您的个人信息。\n"
                + "六、本协议的修改会在App内公布，修改后继续使用即视为接受。");
    }
}
