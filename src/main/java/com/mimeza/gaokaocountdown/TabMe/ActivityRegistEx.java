/*
 * Empty screen whose view setup does nothing.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.os.Bundle;

import com.mimeza.gaokaocountdown.BaseActivity;

public class ActivityRegistEx extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
