/*
 * Connects the settings screen's views to fields and click handlers on an ActivitySetting, and
 * disconnects them in unbind. The two-argument constructor looks up each view under a root view
 * and assigns four of them to the activity's fields. It also gives eighteen views a debouncing
 * click listener: btBack calls onBack, and btSetDeskTeach plus sixteen tab views all call
 * onClickTab with the clicked view. Each listener-bearing view is also kept in a field here, so
 * that unbind can remove its listener later. unbind may run only once per binding; a second call
 * throws.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySetting_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private ActivitySetting target;

  /**
   * Kept only so that unbind can detach this view's listener; the same holds for every View field
   * below.
   */
  private View btSetDeskTeachView;

  private View btBackView;

  /**
   * The tab views have no field on the activity; each exists here only as a click source for
   * onClickTab.
   */
  private View tab1_1View;

  private View tab1_2View;

  private View tab1_3View;

  private View tab1_4View;

  private View tab2_1View;

  private View tab2_2View;

  private View tab3_1View;

  private View tab3_2View;

  private View tab3_3View;

  private View tab3_4View;

  private View tab1_5View;

  private View tab3_5View;

  private View tab3_6View;

  private View tab3_7View;

  private View tab3_8View;

  private View tab9_2View;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set, or the required lookups fail.
   */
  @UiThread
  public ActivitySetting_ViewBinding(ActivitySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the binding in the error thrown when the id is missing or the
    // view is not a CheckBox.
    target._checkLockScreen = Utils.findRequiredViewAsType(source, R.id.checkLockScreen, "field '_checkLockScreen'", CheckBox.class);
    // This view is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.btSetDeskTeach, "field 'btSetDeskTeach' and method 'onClickTab'");
    target.btSetDeskTeach = Utils.castView(view, R.id.btSetDeskTeach, "field 'btSetDeskTeach'", TextView.class);
    btSetDeskTeachView = view;
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All tab clicks share this one handler, which receives the clicked view so it can tell
        // the tabs apart by id.
        target.onClickTab(clicked);
      }
    });
    target._versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field '_versionText'", TextView.class);
    target.giveMeGood = Utils.findRequiredViewAsType(source, R.id.giveMeGood, "field 'giveMeGood'", RelativeLayout.class);
    // btBack has a handler but no field, so the view is kept only here.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    // The sixteen tab views follow the same pattern: a required lookup, a stored reference, and a
    // listener that forwards to onClickTab.
    view = Utils.findRequiredView(source, R.id.tab1_1, "method 'onClickTab'");
    tab1_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_2, "method 'onClickTab'");
    tab1_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_3, "method 'onClickTab'");
    tab1_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_4, "method 'onClickTab'");
    tab1_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_1, "method 'onClickTab'");
    tab2_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2_2, "method 'onClickTab'");
    tab2_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_1, "method 'onClickTab'");
    tab3_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_2, "method 'onClickTab'");
    tab3_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_3, "method 'onClickTab'");
    tab3_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_4, "method 'onClickTab'");
    tab3_4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1_5, "method 'onClickTab'");
    tab1_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_5, "method 'onClickTab'");
    tab3_5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_6, "method 'onClickTab'");
    tab3_6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_7, "method 'onClickTab'");
    tab3_7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3_8, "method 'onClickTab'");
    tab3_8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab9_2, "method 'onClickTab'");
    tab9_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTab(clicked);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's fields, then removes and forgets each
   * listener so these views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivitySetting target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so an unbind that fails partway still counts as done.
    this.target = null;

    target._checkLockScreen = null;
    target.btSetDeskTeach = null;
    target._versionText = null;
    target.giveMeGood = null;

    // Each anonymous listener captured target, so leaving it on the view would keep the activity
    // reachable from the view tree.
    btSetDeskTeachView.setOnClickListener(null);
    btSetDeskTeachView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
    tab1_1View.setOnClickListener(null);
    tab1_1View = null;
    tab1_2View.setOnClickListener(null);
    tab1_2View = null;
    tab1_3View.setOnClickListener(null);
    tab1_3View = null;
    tab1_4View.setOnClickListener(null);
    tab1_4View = null;
    tab2_1View.setOnClickListener(null);
    tab2_1View = null;
    tab2_2View.setOnClickListener(null);
    tab2_2View = null;
    tab3_1View.setOnClickListener(null);
    tab3_1View = null;
    tab3_2View.setOnClickListener(null);
    tab3_2View = null;
    tab3_3View.setOnClickListener(null);
    tab3_3View = null;
    tab3_4View.setOnClickListener(null);
    tab3_4View = null;
    tab1_5View.setOnClickListener(null);
    tab1_5View = null;
    tab3_5View.setOnClickListener(null);
    tab3_5View = null;
    tab3_6View.setOnClickListener(null);
    tab3_6View = null;
    tab3_7View.setOnClickListener(null);
    tab3_7View = null;
    tab3_8View.setOnClickListener(null);
    tab3_8View = null;
    tab9_2View.setOnClickListener(null);
    tab9_2View = null;
  }
}
