/*
 * Connects ActivityGoalSetTime's fields to the views in its layout, routes their clicks to the
 * activity's handlers, and undoes both in unbind. The constructor looks up each view by id under a
 * source view and assigns it to the target's field. It keeps its own reference to each clickable
 * view so that unbind can detach that view's listener later. Every click goes through
 * ButterKnife's DebouncingOnClickListener. unbind may run only once: it clears target first and
 * throws if target is already cleared.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

/**
 * Binds the day inputs, the start-day choice, the four preset chips (TV1..TV4, each also calling
 * onClickDayNum with itself) and the back, rule and confirm buttons of ActivityGoalSetTime.
 */
public class ActivityGoalSetTime_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the unbind guard depends on that.
   */
  private ActivityGoalSetTime target;

  /**
   * Kept only so that unbind can remove this view's listener; the same holds for the six other
   * view fields below.
   */
  private View TV1View;

  private View TV2View;

  private View TV3View;

  private View TV4View;

  private View btBackView;

  private View btRightView;

  private View btSureView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window.
   */
  public ActivityGoalSetTime_ViewBinding(ActivityGoalSetTime target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoalSetTime_ViewBinding(final ActivityGoalSetTime target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn.
    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, and the description
    // string names the field in that error.
    target.inputDay = Utils.findRequiredViewAsType(source, R.id.inputDay, "field 'inputDay'", EditText.class);
    target.inputDay2 = Utils.findRequiredViewAsType(source, R.id.inputDay2, "field 'inputDay2'", EditText.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", RadioButton.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    // findRequiredView and then castView are used because the same view is needed twice, once as
    // the TextView field and once as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.TV1, "field 'TV1' and method 'onClickDayNum'");
    target.TV1 = Utils.castView(view, R.id.TV1, "field 'TV1'", TextView.class);
    TV1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView. All four chips call the same onClickDayNum
        // with themselves, so the handler can only tell them apart by this argument.
        target.onClickDayNum(Utils.castParam(p0, "doClick", 0, "onClickDayNum", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.TV2, "field 'TV2' and method 'onClickDayNum'");
    target.TV2 = Utils.castView(view, R.id.TV2, "field 'TV2'", TextView.class);
    TV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDayNum(Utils.castParam(p0, "doClick", 0, "onClickDayNum", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.TV3, "field 'TV3' and method 'onClickDayNum'");
    target.TV3 = Utils.castView(view, R.id.TV3, "field 'TV3'", TextView.class);
    TV3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDayNum(Utils.castParam(p0, "doClick", 0, "onClickDayNum", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.TV4, "field 'TV4' and method 'onClickDayNum'");
    target.TV4 = Utils.castView(view, R.id.TV4, "field 'TV4'", TextView.class);
    TV4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDayNum(Utils.castParam(p0, "doClick", 0, "onClickDayNum", 0, TextView.class));
      }
    });
    // maxRestTime is bound as a field only and gets no listener.
    target.maxRestTime = Utils.findRequiredViewAsType(source, R.id.maxRestTime, "field 'maxRestTime'", TextView.class);
    // btBack, btRight and btSure get no field in the target; they only receive listeners.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onClickRight'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSure, "method 'onClickSure'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGoalSetTime target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeated call is caught by the guard above.
    this.target = null;

    // The target's view fields are nulled so it no longer holds the layout after unbind, and the
    // activity must not use them from then on.
    target.inputDay = null;
    target.inputDay2 = null;
    target.check1 = null;
    target.check2 = null;
    target.radioGroup = null;
    target.t1 = null;
    target.t2 = null;
    target.TV1 = null;
    target.TV2 = null;
    target.TV3 = null;
    target.TV4 = null;
    target.maxRestTime = null;

    // Each listener is removed because the anonymous listeners keep a reference to target. The
    // local field is then nulled too.
    TV1View.setOnClickListener(null);
    TV1View = null;
    TV2View.setOnClickListener(null);
    TV2View = null;
    TV3View.setOnClickListener(null);
    TV3View = null;
    TV4View.setOnClickListener(null);
    TV4View = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
