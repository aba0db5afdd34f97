/*
 * Connects ActivityNiceUnivercityAskCreate to its layout: finds the school name and answer views
 * and assigns them to the activity's fields, and makes btBack call onBack and btRight call
 * onSubmit. unbind reverses this, clearing the fields and listeners.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityNiceUnivercityAskCreate_ViewBinding implements Unbinder {
    private ActivityNiceUnivercityAskCreate target;

    private View btBackView;
    private View btRightView;

    @UiThread
    public ActivityNiceUnivercityAskCreate_ViewBinding(ActivityNiceUnivercityAskCreate target) {
        // Binds against the activity window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityNiceUnivercityAskCreate_ViewBinding(final ActivityNiceUnivercityAskCreate target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type fails here, with the quoted field or method name
        // in the error.
        target._schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field '_schoolName'", TextView.class);
        target._edit_answer_replay = Utils.findRequiredViewAsType(source, R.id.edit_answer_replay, "field '_edit_answer_replay'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        btBackView = view;
        // The debouncing listener drops rapid repeat taps, so one tap on btRight starts one
        // submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btRight, "method 'onSubmit'");
        btRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityNiceUnivercityAskCreate target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._schoolName = null;
        target._edit_answer_replay = null;

        btBackView.setOnClickListener(null);
        btBackView = null;
        btRightView.setOnClickListener(null);
        btRightView = null;
    }
}
