/*
 * Fills GoalSchoolHead's view fields for ButterKnife. The constructor finds each field's view by
 * id inside source and assigns it, and unbind sets the fields back to null. ButterKnife.bind(view)
 * finds this class by name and uses the view as both target and source.
 */
package com.mimeza.gaokaocountdown.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GoalSchoolHead_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so its nullness shows whether the bindings are still
   * live.
   */
  private GoalSchoolHead target;

  @UiThread
  public GoalSchoolHead_ViewBinding(GoalSchoolHead target) {
    // Target and source are the same view, so ids are searched only inside the row's own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public GoalSchoolHead_ViewBinding(GoalSchoolHead target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted text
    // names the field in that error.
    target._icon = Utils.findRequiredViewAsType(source, R.id.icon, "field '_icon'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._flag211 = Utils.findRequiredViewAsType(source, R.id.flag211, "field '_flag211'", ImageView.class);
    target._flag985 = Utils.findRequiredViewAsType(source, R.id.flag985, "field '_flag985'", ImageView.class);
    target._flagzh = Utils.findRequiredViewAsType(source, R.id.flagzh, "field '_flagzh'", TextView.class);
    target._flagbk = Utils.findRequiredViewAsType(source, R.id.flagbk, "field '_flagbk'", TextView.class);
    target._viewAllStudent = Utils.findRequiredViewAsType(source, R.id.viewAllStudent, "field '_viewAllStudent'", TextView.class);
    target._check = Utils.findRequiredViewAsType(source, R.id.check, "field '_check'", ImageView.class);
    target._btTestGailv = Utils.findRequiredViewAsType(source, R.id.btTestGailv, "field '_btTestGailv'", ImageView.class);
    // btDetail is fetched as a plain View, so any view type with that id is accepted.
    target._btDetail = Utils.findRequiredView(source, R.id.btDetail, "field '_btDetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalSchoolHead target = this.target;
    // A second unbind fails here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the row's references to its views once bindings end.
    target._icon = null;
    target._name = null;
    target._flag211 = null;
    target._flag985 = null;
    target._flagzh = null;
    target._flagbk = null;
    target._viewAllStudent = null;
    target._check = null;
    target._btTestGailv = null;
    target._btDetail = null;
  }
}
