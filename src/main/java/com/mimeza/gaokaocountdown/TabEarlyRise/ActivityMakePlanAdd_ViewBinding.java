/*
 * Connects ActivityMakePlanAdd's view fields and click handlers to the views of its layout, and
 * clears them again on unbind. The constructor looks up each required view by id and assigns it to
 * the matching field on the target. It gives five buttons a DebouncingOnClickListener that
 * forwards to onBack, onSure, add, dayRepeat and allCanSee. Each button view is also kept in a
 * field here so that unbind can detach its listener later. unbind works only once: it clears the
 * target reference first, and a second call throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMakePlanAdd_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings have already
   * been released.
   */
  private ActivityMakePlanAdd target;

  /**
   * Holds the btBack view so unbind can remove its listener; the next four fields do the same for
   * btRight, btAddNew, btDayRepeat and btAllCanSee.
   */
  private View view2131296393;

  private View view2131296509;

  private View view2131296383;

  private View view2131296418;

  private View view2131296386;

  public ActivityMakePlanAdd_ViewBinding(ActivityMakePlanAdd target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMakePlanAdd_ViewBinding(final ActivityMakePlanAdd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted text names the
    // field in that error; findRequiredViewAsType also casts the view to the given class.
    target._pic1 = Utils.findRequiredView(source, R.id.pic1, "field '_pic1'");
    target._edit_plan_goal = Utils.findRequiredViewAsType(source, R.id.edit_plan_goal, "field '_edit_plan_goal'", EditText.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", LinearLayout.class);
    target._month = Utils.findRequiredViewAsType(source, R.id.month, "field '_month'", EditText.class);
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", EditText.class);
    target._dayRepeat = Utils.findRequiredViewAsType(source, R.id.dayRepeat, "field '_dayRepeat'", CheckBox.class);
    target._allCanSee = Utils.findRequiredViewAsType(source, R.id.allCanSee, "field '_allCanSee'", CheckBox.class);
    target._tip1Node = Utils.findRequiredView(source, R.id.tip1Node, "field '_tip1Node'");
    target._tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field '_tip1'", TextView.class);
    target._tip2Node = Utils.findRequiredView(source, R.id.tip2Node, "field '_tip2Node'");
    target._tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field '_tip2'", TextView.class);
    target._tip3Node = Utils.findRequiredView(source, R.id.tip3Node, "field '_tip3Node'");
    target._tip3 = Utils.findRequiredViewAsType(source, R.id.tip3, "field '_tip3'", TextView.class);
    target._tip4Node = Utils.findRequiredView(source, R.id.tip4Node, "field '_tip4Node'");
    target._tip4 = Utils.findRequiredViewAsType(source, R.id.tip4, "field '_tip4'", TextView.class);
    target._tip5Node = Utils.findRequiredView(source, R.id.tip5Node, "field '_tip5Node'");
    target._tip5 = Utils.findRequiredViewAsType(source, R.id.tip5, "field '_tip5'", TextView.class);
    // The local variable is reused for each button: it takes the lookup, is stored for unbind,
    // then gets its listener; the quoted text names the handler for the error message.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    // A debouncing listener collapses quick repeated taps, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onSure'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAddNew, "method 'add'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDayRepeat, "method 'dayRepeat'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btAllCanSee, "method 'allCanSee'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCanSee();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before doing any work, so a repeated unbind
    // fails at the check instead of clearing views twice.
    ActivityMakePlanAdd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any later use of
    // these fields by the activity sees null.
    target._pic1 = null;
    target._edit_plan_goal = null;
    target._content = null;
    target._month = null;
    target._day = null;
    target._dayRepeat = null;
    target._allCanSee = null;
    target._tip1Node = null;
    target._tip1 = null;
    target._tip2Node = null;
    target._tip2 = null;
    target._tip3Node = null;
    target._tip3 = null;
    target._tip4Node = null;
    target._tip4 = null;
    target._tip5Node = null;
    target._tip5 = null;

    // Listeners capture the target activity, so each one is detached before the stored view
    // reference is dropped.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
