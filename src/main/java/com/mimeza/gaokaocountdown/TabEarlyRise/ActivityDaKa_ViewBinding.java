/*
 * Connects ActivityDaKa to its layout through ButterKnife. The constructor resolves the list, the
 * refresh layout, the profile and count text views and the two login panels into the activity's
 * fields. It then attaches debounced click listeners that send six buttons to daKa, onBack,
 * onShare, showRank, onLogin and onRegist. Each clicked view is also held in a private field here,
 * so unbind can remove its listener after the activity's own fields are nulled. unbind nulls every
 * bound field and detaches all six listeners, and it may run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDaKa_ViewBinding implements Unbinder {
  private ActivityDaKa target;

  private View viewBtDaKa;

  private View viewBtBack;

  private View viewBtRight;

  private View viewBtRank;

  private View viewBtLogin;

  private View viewBtRegist;

  /**
   * Looks up views in the window's decor view, so setContentView must already have run for the
   * required ids to be found.
   */
  public ActivityDaKa_ViewBinding(ActivityDaKa target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDaKa_ViewBinding(final ActivityDaKa target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not of the requested class (for example a recyclerView id
    // that is not a RecyclerView), throws IllegalStateException with the quoted description. The
    // whole binding then fails at construction.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._rank = Utils.findRequiredViewAsType(source, R.id.rank, "field '_rank'", TextView.class);
    target._daKaT1 = Utils.findRequiredViewAsType(source, R.id.daKaT1, "field '_daKaT1'", TextView.class);
    target._daKaT2 = Utils.findRequiredViewAsType(source, R.id.daKaT2, "field '_daKaT2'", TextView.class);
    target._daKaT3 = Utils.findRequiredViewAsType(source, R.id.daKaT3, "field '_daKaT3'", TextView.class);
    target._daKaT4 = Utils.findRequiredViewAsType(source, R.id.daKaT4, "field '_daKaT4'", TextView.class);
    // btDaKa is both a field and a click target. It is found once as a plain View for the listener
    // and then cast to ImageView for _btDaKa, so a view of another type throws before any listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.btDaKa, "field '_btDaKa' and method 'daKa'");
    target._btDaKa = Utils.castView(view, R.id.btDaKa, "field '_btDaKa'", ImageView.class);
    viewBtDaKa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daKa();
      }
    });
    target._noFlag2 = Utils.findRequiredViewAsType(source, R.id.noFlag2, "field '_noFlag2'", TextView.class);
    // The two panels are bound as plain View, so the activity can reach only View methods on them,
    // such as visibility, without a cast.
    target._loginPanel = Utils.findRequiredView(source, R.id.loginPanel, "field '_loginPanel'");
    target._unLoginPanel = Utils.findRequiredView(source, R.id.unLoginPanel, "field '_unLoginPanel'");
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The view with id btRight calls onShare, not a method named after the id, so renaming the id
    // or the method means changing this mapping.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onShare'");
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // The rank button calls showRank. Like every listener here it is debounced, so a second tap
    // that arrives before the main thread re-enables clicks is dropped.
    view = Utils.findRequiredView(source, R.id.btRank, "method 'showRank'");
    viewBtRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onLogin'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRegist, "method 'onRegist'");
    viewBtRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegist();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDaKa target = this.target;
    // this.target is nulled right after the check, so only the first unbind passes. A later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads the bound fields, such as a late
    // callback, sees null.
    target._recyclerView = null;
    target._refreshLayout = null;
    target._head = null;
    target._name = null;
    target._time = null;
    target._rank = null;
    target._daKaT1 = null;
    target._daKaT2 = null;
    target._daKaT3 = null;
    target._daKaT4 = null;
    target._btDaKa = null;
    target._noFlag2 = null;
    target._loginPanel = null;
    target._unLoginPanel = null;

    // Listeners are removed through the binding's own view references, because the activity-side
    // _btDaKa was already nulled above. Clearing them drops each listener's captured activity
    // reference.
    viewBtDaKa.setOnClickListener(null);
    viewBtDaKa = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
    viewBtRank.setOnClickListener(null);
    viewBtRank = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewBtRegist.setOnClickListener(null);
    viewBtRegist = null;
  }
}
