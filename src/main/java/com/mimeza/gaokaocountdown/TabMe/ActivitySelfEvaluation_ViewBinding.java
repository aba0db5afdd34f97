/*
 * Binds ActivitySelfEvaluation to its layout. The three result buttons are stored as fields and
 * wired to clickR1, clickR2 and clickR3, and six more views are stored as fields without
 * listeners. The back, btEnter3, tvSetV, btEnter1 and btEnter2 views are wired to onBack,
 * enterPressTest, showCe and enterTest. unbind clears all nine fields and all eight listeners.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.GoToZx;

public class ActivitySelfEvaluation_ViewBinding implements Unbinder {
    private ActivitySelfEvaluation target;

    private View view2131296505;
    private View view2131296506;
    private View view2131296507;
    private View view2131296393;
    private View view2131296439;
    private View view2131297884;
    private View view2131296437;
    private View view2131296438;

    /**
     * Roots lookups at the window's decor view, so the activity's content view must be set first.
     */
    public ActivitySelfEvaluation_ViewBinding(ActivitySelfEvaluation target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySelfEvaluation_ViewBinding(final ActivitySelfEvaluation target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.btResult1, "field '_btResult1' and method 'clickR1'");
        target._btResult1 = view;
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickR1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btResult2, "field '_btResult2' and method 'clickR2'");
        target._btResult2 = view;
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickR2();
            }
        });
        view = Utils.findRequiredView(source, R.id.btResult3, "field '_btResult3' and method 'clickR3'");
        target._btResult3 = view;
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickR3();
            }
        });
        // These are stored only; each lookup throws if the id is missing or the view is of a
        // different class.
        target._leftCount1 = Utils.findRequiredViewAsType(source, R.id.leftCount1, "field '_leftCount1'", TextView.class);
        target._leftCount2 = Utils.findRequiredViewAsType(source, R.id.leftCount2, "field '_leftCount2'", TextView.class);
        target._leftCount3 = Utils.findRequiredViewAsType(source, R.id.leftCount3, "field '_leftCount3'", TextView.class);
        target._llCeShi = Utils.findRequiredViewAsType(source, R.id.llCeShi, "field '_llCeShi'", LinearLayout.class);
        target._goToZx = Utils.findRequiredViewAsType(source, R.id.goToZx, "field '_goToZx'", GoToZx.class);
        target._rvCePin = Utils.findRequiredViewAsType(source, R.id.rvCePin, "field '_rvCePin'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btEnter3, "method 'enterPressTest'");
        view2131296439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterPressTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSetV, "method 'showCe'");
        view2131297884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCe();
            }
        });
        // btEnter1 and btEnter2 share enterTest and pass the clicked view, so the target must tell
        // them apart by that view.
        view = Utils.findRequiredView(source, R.id.btEnter1, "method 'enterTest'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterTest(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btEnter2, "method 'enterTest'");
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterTest(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivitySelfEvaluation target = this.target;
        // A second unbind fails here instead of touching cleared views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._btResult1 = null;
        target._btResult2 = null;
        target._btResult3 = null;
        target._leftCount1 = null;
        target._leftCount2 = null;
        target._leftCount3 = null;
        target._llCeShi = null;
        target._goToZx = null;
        target._rvCePin = null;

        // Listeners come off every retained view, including the three result buttons whose fields
        // were already cleared above.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        view2131297884.setOnClickListener(null);
        view2131297884 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
    }
}
