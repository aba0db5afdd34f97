/*
 * Connects ChoseWallPaperActivity to its layout. It fills the title, grid, refresh-layout and
 * right-button fields, and wires debounced clicks on the right and back buttons to onRight and
 * onBack. ButterKnife.bind in onCreate creates this binding, so the fields are non-null by the
 * time onCreate configures the grid. unbind clears the fields and listeners, and it throws if
 * called twice.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoseWallPaperActivity_ViewBinding implements Unbinder {
  private ChoseWallPaperActivity target;

  private View view2131296509;

  private View view2131296393;

  public ChoseWallPaperActivity_ViewBinding(ChoseWallPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseWallPaperActivity_ViewBinding(final ChoseWallPaperActivity target, View source) {
    this.target = target;

    View view;
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    // One view serves both as the _btRight field and as the click source for onRight; onCreate
    // hides it for type 3.
    view = Utils.findRequiredView(source, R.id.btRight, "field '_btRight' and method 'onRight'");
    target._btRight = view;
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    // The back button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseWallPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail at the check above.
    this.target = null;

    target._title = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._btRight = null;

    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
