package com.mimeza.gaokaocountdown.newGoal.home;

import com.mimeza.gaokaocountdown.BaseFragment;

/**
 * Fragment counterpart of newGoal.FastActivity for the home tab: the same getMyActivity and
 * checkIsOver as BaseFragment.
 */
public class FastFragment extends BaseFragment {
}
