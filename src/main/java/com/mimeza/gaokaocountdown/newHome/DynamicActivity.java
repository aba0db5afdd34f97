/*
 * Activity that inflates activity_dynamic through data binding in initView and keeps the generated
 * binding in _binding for later access.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.mimeza.gaokaocountdown.BaseActivity;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.databinding.ActivityDynamicBinding;

public class DynamicActivity extends BaseActivity {

    protected ActivityDynamicBinding _binding;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_dynamic);
    }
}
