/*
 * Connects MyInfoHead's view fields to the views in its inflated layout and sets the goal-school
 * button's click handler. The constructor looks up each id under source and assigns it to the
 * target field; Utils.findRequiredView fails with the quoted field description if an id is absent.
 * unbind reverses this by nulling every field and removing the button's listener, and a second
 * unbind throws.
 */
package com.mimeza.gaokaocountdown.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class MyInfoHead_ViewBinding implements Unbinder {
  private MyInfoHead target;

  private View btGoalSchoolView;

  public MyInfoHead_ViewBinding(MyInfoHead target) {
    // Uses the target itself as the lookup root, which works because MyInfoHead inflates its
    // layout into itself.
    this(target, target);
  }

  public MyInfoHead_ViewBinding(final MyInfoHead target, View source) {
    this.target = target;

    View view;
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._unLoginNode = Utils.findRequiredView(source, R.id.unLoginNode, "field '_unLoginNode'");
    target._loginNode = Utils.findRequiredView(source, R.id.loginNode, "field '_loginNode'");
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._goalSchool = Utils.findRequiredViewAsType(source, R.id.goalSchool, "field '_goalSchool'", TextView.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    target._num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field '_num1'", TextView.class);
    target._num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field '_num2'", TextView.class);
    target._node3 = Utils.findRequiredView(source, R.id.node3, "field '_node3'");
    target._node1 = Utils.findRequiredView(source, R.id.node1, "field '_node1'");
    target._node2 = Utils.findRequiredView(source, R.id.node2, "field '_node2'");
    // The view is also kept in btGoalSchoolView so unbind can detach its listener after the target
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.btGoalSchool, "field '_btGoalSchool' and method 'showSchoolInfo'");
    target._btGoalSchool = view;
    btGoalSchoolView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps starts at most
    // one school search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSchoolInfo();
      }
    });
    target._num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field '_num3'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoHead target = this.target;
    // this.target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._bg = null;
    target._head = null;
    target._sex = null;
    target._unLoginNode = null;
    target._loginNode = null;
    target._name = null;
    target._grade = null;
    target._goalSchool = null;
    target._location = null;
    target._num1 = null;
    target._num2 = null;
    target._node3 = null;
    target._node1 = null;
    target._node2 = null;
    target._btGoalSchool = null;
    target._num3 = null;

    btGoalSchoolView.setOnClickListener(null);
    btGoalSchoolView = null;
  }
}
