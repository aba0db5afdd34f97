package com.mimeza.gaokaocountdown.newGoal.home;

import com.mimeza.gaokaocountdown.BaseFragment;

/**
 * Fragment counterpart of newGoal.FastActivity for the home tab; its helpers come from BaseFragment.
 */
public class FastFragment extends BaseFragment {
}
