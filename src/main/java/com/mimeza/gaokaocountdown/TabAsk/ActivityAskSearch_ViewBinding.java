/*
 * Binds ActivityAskSearch to its layout. The constructor finds the search box, result list,
 * refresh layout and empty-results view by id and writes them into the activity's fields. It then
 * hooks the back and search buttons to onBack and onSearch through debounced click listeners.
 * unbind clears those four fields and both listeners, after which the activity's view fields are
 * null.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAskSearch_ViewBinding implements Unbinder {
  private ActivityAskSearch target;

  private View btBackView;
  private View btSearchView;

  @UiThread
  public ActivityAskSearch_ViewBinding(ActivityAskSearch target) {
    // Views are looked up from the window's decor view, so this form needs the content view
    // already set, as it is after setContentView in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAskSearch_ViewBinding(final ActivityAskSearch target, View source) {
    this.target = target;

    target._txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field '_txtSearch'", EditText.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    // _noData is looked up as a plain View, so any view type with that id is accepted.
    target._noData = Utils.findRequiredView(source, R.id.noData, "field '_noData'");
    View view;
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSearch, "method 'onSearch'");
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAskSearch target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._txtSearch = null;
    target._recyclerView = null;
    target._refreshLayout = null;
    target._noData = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}
