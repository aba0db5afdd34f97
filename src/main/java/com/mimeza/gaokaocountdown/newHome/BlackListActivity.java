/*
 * Defines an activity that adds nothing beyond what BaseActivity provides.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.os.Bundle;

import com.mimeza.gaokaocountdown.BaseActivity;

public class BlackListActivity extends BaseActivity {
    /**
     * The body is empty, so this step initializes no views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
