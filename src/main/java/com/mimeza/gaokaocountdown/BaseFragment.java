package com.mimeza.gaokaocountdown;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

    /**
     * A fragment with @Subscribe methods that has not registered itself in onCreateView gets its
     * events from here on (it unregisters itself in onDestroy).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (Method m : getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class) && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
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
