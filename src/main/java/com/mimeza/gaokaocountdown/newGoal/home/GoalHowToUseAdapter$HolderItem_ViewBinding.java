/*
 * Binds one help-row holder: it fills the holder's _content text view from the row's view tree and
 * routes taps on btShowUrl to the holder's show method. unbind reverses this and may be called
 * only once, since a second call throws.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GoalHowToUseAdapter$HolderItem_ViewBinding implements Unbinder {
    private GoalHowToUseAdapter.HolderItem target;

    private View btShowUrl;

    public GoalHowToUseAdapter$HolderItem_ViewBinding(final GoalHowToUseAdapter.HolderItem target, View source) {
        this.target = target;

        View view;
        target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btShowUrl, "method 'show'");
        btShowUrl = view;
        // Repeated taps in quick succession are debounced before they reach show().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.show();
            }
        });
    }

    @Override
    public void unbind() {
        GoalHowToUseAdapter.HolderItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._content = null;

        // Removing the listener releases the holder captured by the click callback.
        btShowUrl.setOnClickListener(null);
        btShowUrl = null;
    }
}
