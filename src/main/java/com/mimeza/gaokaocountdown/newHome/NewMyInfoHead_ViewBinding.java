/*
 * Copies views from a source view hierarchy into the fields of NewMyInfoHead by resource id, and
 * wires a debounced click on the goal-school button to target.showSchoolInfo(). The constructor
 * does all the lookups; unbind() reverses them by nulling every field and removing the listener,
 * and may be called only once.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

public class NewMyInfoHead_ViewBinding implements Unbinder {
  /**
   * Holds the bound object so unbind() can clear its fields; setting it to null marks the bindings
   * as cleared.
   */
  private NewMyInfoHead target;

  /**
   * Keeps its own reference to the button because unbind() nulls target._btGoalSchool before the
   * click listener is removed.
   */
  private View _btGoalSchoolView;

  public NewMyInfoHead_ViewBinding(NewMyInfoHead target) {
    // Passes target as both the object and the view to search, so the views are looked up inside
    // NewMyInfoHead itself.
    this(target, target);
  }

  public NewMyInfoHead_ViewBinding(final NewMyInfoHead target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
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
    target.rvUserTag = Utils.findRequiredViewAsType(source, R.id.rvUserTag, "field 'rvUserTag'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.btGoalSchool, "field '_btGoalSchool' and method 'showSchoolInfo'");
    target._btGoalSchool = view;
    _btGoalSchoolView = view;
    // The debouncing listener drops rapid repeat taps, so showSchoolInfo() is not run twice for
    // one double tap.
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
    NewMyInfoHead target = this.target;
    // A second unbind() call lands here because the first one set target to null.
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
    target.rvUserTag = null;
    target._btGoalSchool = null;
    target._num3 = null;

    // Uses the saved reference because target._btGoalSchool was already nulled above.
    _btGoalSchoolView.setOnClickListener(null);
    _btGoalSchoolView = null;
  }
}
