/*
 * Fills the list fields of a WeekRankHead holder from the three-slot views of its header layout,
 * and nulls them on unbind. ActivityDaKaRank.MyAdapter uses this holder for both its week and
 * month pages. The binding follows the today-header binding but has no time list, since
 * WeekRankHead declares none. Each required lookup fails at construction if an id is missing. List
 * index n holds the view with suffix n+1, the same index that WeekRankHead.refresh writes to.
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

public class ActivityDaKaRank$MyAdapter$WeekRankHead_ViewBinding implements Unbinder {
  private ActivityDaKaRank.MyAdapter.WeekRankHead target;

  public ActivityDaKaRank$MyAdapter$WeekRankHead_ViewBinding(ActivityDaKaRank.MyAdapter.WeekRankHead target,
      View source) {
    this.target = target;

    target._listName = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.name1, "field '_listName'", NameAndFlag.class), 
        Utils.findRequiredViewAsType(source, R.id.name2, "field '_listName'", NameAndFlag.class), 
        Utils.findRequiredViewAsType(source, R.id.name3, "field '_listName'", NameAndFlag.class));
    target._listNum = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.num1, "field '_listNum'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.num2, "field '_listNum'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.num3, "field '_listNum'", TextView.class));
    target._listHead = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.head1, "field '_listHead'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head2, "field '_listHead'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.head3, "field '_listHead'", ImageView.class));
    // Plain Views are enough for the like buttons; only the RadioButtons in _listZan need their
    // specific type.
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
    ActivityDaKaRank.MyAdapter.WeekRankHead target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._listName = null;
    target._listNum = null;
    target._listHead = null;
    target._listBtZan = null;
    target._listZan = null;
  }
}
