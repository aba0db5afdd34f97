/*
 * Looks up the header holder's four preset-goal buttons by id in the inflated header layout and
 * stores them in the holder. unbind sets them to null again. ButterKnife.bind in HeaderHolder
 * finds this class by the holder's binary name plus "_ViewBinding".
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class GoalMainAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private GoalMainAdapter.HeaderHolder target;

  public GoalMainAdapter$HeaderHolder_ViewBinding(GoalMainAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.btHot1 = Utils.findRequiredView(source, R.id.btHot1, "field 'btHot1'");
    target.btHot2 = Utils.findRequiredView(source, R.id.btHot2, "field 'btHot2'");
    target.btHot3 = Utils.findRequiredView(source, R.id.btHot3, "field 'btHot3'");
    target.btHot4 = Utils.findRequiredView(source, R.id.btHot4, "field 'btHot4'");
  }

  @Override
  public void unbind() {
    GoalMainAdapter.HeaderHolder target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHot1 = null;
    target.btHot2 = null;
    target.btHot3 = null;
    target.btHot4 = null;
  }
}
