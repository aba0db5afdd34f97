/*
 * Fills the list fields of a TodayRankHead holder from its inflated header view, and clears them
 * again on unbind. The constructor looks up three views for each list, with id suffixes 1 to 3.
 * List index 0 therefore holds the view ending in 1, which matches the pos argument that
 * TodayRankHead.refresh writes to. Every lookup is required, so a header layout lacking any of
 * these ids fails at construction rather than leaving a null in a list. The binding keeps a
 * reference to the holder until unbind, which may run only once.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

public class ActivityDaKaRank$MyAdapter$TodayRankHead_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here; unbind nulls this reference so that a second unbind can be
   * detected.
   */
  private ActivityDaKaRank.MyAdapter.TodayRankHead target;

  public ActivityDaKaRank$MyAdapter$TodayRankHead_ViewBinding(ActivityDaKaRank.MyAdapter.TodayRankHead target,
      View source) {
    this.target = target;

    // Utils.listOf keeps argument order: index 0 is name1, 1 is name2 and 2 is name3. The quoted
    // field text appears only in the error raised when an id is missing.
    target._listName = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.name1, "field '_listName'", NameAndFlag.class), 
        Utils.findRequiredViewAsType(source, R.id.name2, "field '_listName'", NameAndFlag.class), 
        Utils.findRequiredViewAsType(source, R.id.name3, "field '_listName'", NameAndFlag.class));
    target._listTime = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.time1, "field '_listTime'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time2, "field '_listTime'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time3, "field '_listTime'", TextView.class));
    target._listNum = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.num1, "field '_listNum'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.num2, "field '_listNum'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.num3, "field '_listNum'", TextView.class));
    target._listHead = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.head1, "field '_listHead'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head2, "field '_listHead'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head3, "field '_listHead'", ImageView.class));
    // The like buttons are found as plain Views, since the holder only sets tags, clickability and
    // click listeners on them.
    target._listBtZan = Utils.listOf(
        Utils.findRequiredView(source, R.id.btZan1, "field '_listBtZan'"), 
        Utils.findRequiredView(source, R.id.btZan2, "field '_listBtZan'"), 
        Utils.findRequiredView(source, R.id.btZan3, "field '_listBtZan'"));
    target._listZan = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.zan1, "field '_listZan'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.zan2, "field '_listZan'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.zan3, "field '_listZan'", RadioButton.class));
  }

  @Override
  public void unbind() {
    ActivityDaKaRank.MyAdapter.TodayRankHead target = this.target;
    // Copying the field into a local first lets the null check catch a repeated unbind and throw
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._listName = null;
    target._listTime = null;
    target._listNum = null;
    target._listHead = null;
    target._listBtZan = null;
    target._listZan = null;
  }
}
