/*
 * Connects an ActivityOtherInfo to its layout. It injects the follow button text, profile header,
 * list and refresh container into the activity's fields and wires four clickable views to the
 * activity. Both tab views share onClickTabBt, which receives the clicked view so it can branch on
 * its id. The two tab TextViews are also gathered into the _tab list in page order. unbind clears
 * fields and listeners and may run only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.MyInfoHead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityOtherInfo_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private ActivityOtherInfo target;

  private View btBackView;

  private View btRightView;

  private View tab1View;

  private View tab2View;

  public ActivityOtherInfo_ViewBinding(ActivityOtherInfo target) {
    // The decor view is the search root, so this constructor works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOtherInfo_ViewBinding(final ActivityOtherInfo target, View source) {
    this.target = target;

    View view;
    target._textRight = Utils.findRequiredViewAsType(source, R.id.textRight, "field '_textRight'", TextView.class);
    target._headInfo = Utils.findRequiredViewAsType(source, R.id.headInfo, "field '_headInfo'", MyInfoHead.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The right-hand button sends its taps to onGz, which follows or unfollows the user.
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onGz'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGz();
      }
    });
    // Both tabs call the same handler and pass the tapped view (p0) so the activity can tell tab1
    // from tab2 by id.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onClickTabBt'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'onClickTabBt'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    // The list order, tab1 then tab2, fixes page indexes 0 and 1 used by showTabWithPageIndex; the
    // same two views are looked up again here as TextViews so their backgrounds can be changed.
    target._tab = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tab1, "field '_tab'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab2, "field '_tab'", TextView.class));
  }

  /**
   * Nulls the target first, then the injected fields including _tab, then detaches each listener
   * so no view keeps the activity reachable.
   */
  @Override
  public void unbind() {
    ActivityOtherInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._textRight = null;
    target._headInfo = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._tab = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
  }
}
