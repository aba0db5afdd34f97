/*
 * Binds a NinePic's view fields to views looked up by id under a source view, and clears them
 * again on unbind. The constructor fills ten list fields in one pass: one list of nine plain
 * views, and nine lists of ImageViews whose sizes run from one to nine. unbind sets all ten back
 * to null. Construction must finish before unbind, and unbind may run only once per binding
 * instance.
 */
package com.mimeza.gaokaocountdown.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class NinePic_ViewBinding implements Unbinder {
  /**
   * Holds the bound object only until unbind; a null here marks the binding as already cleared.
   */
  private NinePic target;

  /**
   * Uses the target itself as the view tree to search, for a NinePic that holds its own child
   * views.
   */
  public NinePic_ViewBinding(NinePic target) {
    this(target, target);
  }

  /**
   * Every lookup is required, so if the source tree lacks any listed id the constructor fails with
   * an exception whose text names the field being bound. Fields assigned before that point stay
   * set.
   */
  public NinePic_ViewBinding(NinePic target, View source) {
    this.target = target;

    // Collects the nine views with ids totalNum1 through totalNum9 as plain Views in that order,
    // so index 0 holds totalNum1 and index 8 holds totalNum9.
    target._allPic = Utils.listOf(
        Utils.findRequiredView(source, R.id.totalNum1, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum2, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum3, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum4, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum5, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum6, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum7, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum8, "field '_allPic'"), 
        Utils.findRequiredView(source, R.id.totalNum9, "field '_allPic'"));
    // Each _pic_n list holds exactly n ImageViews, with ids pic_n_1 to pic_n_n in order; _pic_1
    // has one entry and _pic_9 has nine, 45 image views in all. The typed lookup also fails if a
    // found view is not an ImageView.
    target._pic_1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_1_1, "field '_pic_1'", ImageView.class));
    target._pic_2 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_2_1, "field '_pic_2'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_2_2, "field '_pic_2'", ImageView.class));
    target._pic_3 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_3_1, "field '_pic_3'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_3_2, "field '_pic_3'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_3_3, "field '_pic_3'", ImageView.class));
    target._pic_4 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_4_1, "field '_pic_4'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_4_2, "field '_pic_4'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_4_3, "field '_pic_4'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_4_4, "field '_pic_4'", ImageView.class));
    target._pic_5 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_5_1, "field '_pic_5'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_5_2, "field '_pic_5'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_5_3, "field '_pic_5'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_5_4, "field '_pic_5'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_5_5, "field '_pic_5'", ImageView.class));
    target._pic_6 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_6_1, "field '_pic_6'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_6_2, "field '_pic_6'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_6_3, "field '_pic_6'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_6_4, "field '_pic_6'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_6_5, "field '_pic_6'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_6_6, "field '_pic_6'", ImageView.class));
    target._pic_7 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_7_1, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_2, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_3, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_4, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_5, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_6, "field '_pic_7'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_7_7, "field '_pic_7'", ImageView.class));
    target._pic_8 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_8_1, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_2, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_3, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_4, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_5, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_6, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_7, "field '_pic_8'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_8_8, "field '_pic_8'", ImageView.class));
    // The largest group: index k holds the view with id pic_9_(k+1), so index 8 is pic_9_9.
    target._pic_9 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic_9_1, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_2, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_3, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_4, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_5, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_6, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_7, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_8, "field '_pic_9'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_9_9, "field '_pic_9'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the null check and the clears below act
    // on the same object.
    NinePic target = this.target;
    // A second unbind call finds the field null and throws, because the next line cleared it on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view list reference from the target so it no longer holds the views; the views
    // themselves are left as they are.
    target._allPic = null;
    target._pic_1 = null;
    target._pic_2 = null;
    target._pic_3 = null;
    target._pic_4 = null;
    target._pic_5 = null;
    target._pic_6 = null;
    target._pic_7 = null;
    target._pic_8 = null;
    target._pic_9 = null;
  }
}
