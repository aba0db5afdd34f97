/*
 * Connects ActivityGoalSign's fields to its layout and wires four click targets: tab1 to
 * onClickTab1, tab2 to onClickTab2, btBack to onBack and btRight to submit. tab1 and tab2 are both
 * stored fields and click targets, so one lookup serves both. The nine picture views and nine
 * delete buttons are gathered into two lists, ordered by their number. unbind clears every field
 * on the target and detaches the four listeners through the views kept here.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityGoalSign_ViewBinding implements Unbinder {
  private ActivityGoalSign target;

  /**
   * Kept only for unbind: view2131297647 is tab1, view2131297654 is tab2, view2131296393 is btBack
   * and view2131296509 is btRight.
   */
  private View view2131297647;

  private View view2131297654;

  private View view2131296393;

  private View view2131296509;

  @UiThread
  public ActivityGoalSign_ViewBinding(ActivityGoalSign target) {
    // The decor view is the search root, so ActivityGoalSign must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoalSign_ViewBinding(final ActivityGoalSign target, View source) {
    this.target = target;

    View view;
    // One lookup serves both roles: the view is cast to TextView for the field and also keeps its
    // listener in view2131297647; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClickTab1'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClickTab2'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab2();
      }
    });
    // line1 and line2 are bound as plain View, so only View methods apply to them without a cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // content must be an EditText in the layout; any other type fails the bind.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // btRight has no field on the target; only its click is wired, to submit.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'submit'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Order matters: index 0 is pic1 and index 8 is pic9, and _delArray below follows the same
    // numbering, so index 2 in both lists is pic3 and btDel3.
    target._imgArray = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic2, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic3, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic4, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic5, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic6, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic7, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic8, "field '_imgArray'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic9, "field '_imgArray'", ImageView.class));
    // The delete buttons are plain Views; each of the nine ids must exist or the bind fails.
    target._delArray = Utils.listOf(
        Utils.findRequiredView(source, R.id.btDel1, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel2, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel3, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel4, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel5, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel6, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel7, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel8, "field '_delArray'"),
        Utils.findRequiredView(source, R.id.btDel9, "field '_delArray'"));
  }

  @Override
  public void unbind() {
    ActivityGoalSign target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.line1 = null;
    target.line2 = null;
    target.content = null;
    target._tip = null;
    // Clearing both lists drops the target's references to all eighteen picture and delete views
    // at once.
    target._imgArray = null;
    target._delArray = null;

    // Each of the four stored views loses its listener before its field is cleared.
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
