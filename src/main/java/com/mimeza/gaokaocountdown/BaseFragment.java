package com.mimeza.gaokaocountdown;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments. getMyActivity keeps the activity from onAttach, so late network
 * callbacks still have one; checkIsOver tells them to drop the response.
 */
public class BaseFragment extends Fragment {
    private Activity _activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) _activity = (Activity) context;
    }

    public Activity getMyActivity() {
        Activity a = getActivity();
        return a != null ? a : _activity;
    }

    /** True once the fragment is detached or its activity is finishing or destroyed. */
    protected boolean checkIsOver() {
        Activity a = getMyActivity();
        return a == null || !isAdded() || a.isFinishing() || a.isDestroyed();
    }
}
