/*
 * Binds ActivitySelfEvaluationResultPress to its layout: the constructor looks up six required
 * views into the activity's fields and wires the back and retest buttons to onBack and reTest.
 * unbind later clears those fields and listeners. The constructor must run after the activity's
 * content view is set, because every lookup is required.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.DrawView;

public class ActivitySelfEvaluationResultPress_ViewBinding implements Unbinder {
    private ActivitySelfEvaluationResultPress target;

    private View view2131296393;
    private View view2131296508;

    /**
     * Roots the lookups at the window's decor view, so views are searched across the whole
     * activity layout.
     */
    public ActivitySelfEvaluationResultPress_ViewBinding(ActivitySelfEvaluationResultPress target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySelfEvaluationResultPress_ViewBinding(final ActivitySelfEvaluationResultPress target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target._headBarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_headBarTitle'", TextView.class);
        target._textPer = Utils.findRequiredViewAsType(source, R.id.textPer, "field '_textPer'", TextView.class);
        target._labPer = Utils.findRequiredViewAsType(source, R.id.labPer, "field '_labPer'", TextView.class);
        target._per = Utils.findRequiredViewAsType(source, R.id.per, "field '_per'", DrawView.class);
        target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
        target._loveTip = Utils.findRequiredViewAsType(source, R.id.loveTip, "field '_loveTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        view2131296393 = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls onBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btRetest, "method 'reTest'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reTest();
            }
        });
    }

    @Override
    public void unbind() {
        ActivitySelfEvaluationResultPress target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._headBarTitle = null;
        target._textPer = null;
        target._labPer = null;
        target._per = null;
        target._content = null;
        target._loveTip = null;

        // Each listener is detached before its view reference is dropped, so the buttons stop
        // holding the activity through their listeners.
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
    }
}
