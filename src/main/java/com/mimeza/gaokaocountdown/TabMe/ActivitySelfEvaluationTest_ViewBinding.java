/*
 * Binds ActivitySelfEvaluationTest to its layout: four display views become fields, the back
 * button calls onBack, and the five answer buttons all call onClickAnswer with the clicked view.
 * The answer texts and their containers are gathered into two five-element lists. unbind clears
 * all of these and detaches every listener.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySelfEvaluationTest_ViewBinding implements Unbinder {
    private ActivitySelfEvaluationTest target;

    private View view2131296393;
    private View view2131296376;
    private View view2131296377;
    private View view2131296378;
    private View view2131296379;
    private View view2131296380;

    /**
     * Roots lookups at the decor view, so the content view must already be set, as initView does
     * before ButterKnife.bind.
     */
    public ActivitySelfEvaluationTest_ViewBinding(ActivitySelfEvaluationTest target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitySelfEvaluationTest_ViewBinding(final ActivitySelfEvaluationTest target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another class; the quoted text
        // names the field or method in that error.
        target._headBarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_headBarTitle'", TextView.class);
        target._textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field '_textTitle'", TextView.class);
        target._progress = Utils.findRequiredViewAsType(source, R.id.progress, "field '_progress'", ProgressBar.class);
        target._textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field '_textContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // All five buttons forward the clicked view so onClickAnswer can tell them apart by id;
        // debouncing drops a second click arriving right after the first.
        view = Utils.findRequiredView(source, R.id.bt1, "method 'onClickAnswer'");
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnswer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt2, "method 'onClickAnswer'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnswer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt3, "method 'onClickAnswer'");
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnswer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt4, "method 'onClickAnswer'");
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnswer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt5, "method 'onClickAnswer'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAnswer(p0);
            }
        });
        // Order matters: index i holds answer i+1 and show i+1, and refreshOne and _r use the same
        // index that onClickAnswer derives from the button.
        target._answer = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.answer1, "field '_answer'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer2, "field '_answer'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer3, "field '_answer'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer4, "field '_answer'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer5, "field '_answer'", TextView.class));
        target._answerShow = Utils.listOf(
              Utils.findRequiredViewAsType(source, R.id.show1, "field '_answerShow'", RelativeLayout.class),
              Utils.findRequiredViewAsType(source, R.id.show2, "field '_answerShow'", RelativeLayout.class),
              Utils.findRequiredViewAsType(source, R.id.show3, "field '_answerShow'", RelativeLayout.class),
              Utils.findRequiredViewAsType(source, R.id.show4, "field '_answerShow'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.show5, "field '_answerShow'", RelativeLayout.class));
    }

    @Override
    public void unbind() {
        ActivitySelfEvaluationTest target = this.target;
        // Calling unbind twice fails here rather than on cleared views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._headBarTitle = null;
        target._textTitle = null;
        target._progress = null;
        target._textContent = null;
        target._answer = null;
        target._answerShow = null;

        // Each listener is removed before its reference is dropped, so no button keeps the
        // activity reachable.
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}
