/*
 * Connects FragmentStudyCenter to its inflated layout. The constructor looks up the three section
 * containers and four buttons in source, stores the containers in the fragment's fields, and
 * routes each button's clicks to a fragment method through DebouncingOnClickListener. The button
 * views are kept here so unbind can detach their listeners and drop every reference to the
 * fragment and its views.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class FragmentStudyCenter_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private FragmentStudyCenter target;

  private View btRightView;

  private View btMore1View;

  private View btMore2View;

  private View btMore3View;

  public FragmentStudyCenter_ViewBinding(final FragmentStudyCenter target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the field or method, if the layout lacks an id. The
    // layout must therefore contain all seven ids used here.
    target._good1 = Utils.findRequiredViewAsType(source, R.id.good1, "field '_good1'", LinearLayout.class);
    target._good2 = Utils.findRequiredViewAsType(source, R.id.good2, "field '_good2'", LinearLayout.class);
    target._good3 = Utils.findRequiredViewAsType(source, R.id.good3, "field '_good3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onMy'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore1, "method 'onClickMore1'");
    btMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore2, "method 'onClickMore2'");
    btMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMore3, "method 'onClickMore3'");
    btMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore3();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentStudyCenter target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._good1 = null;
    target._good2 = null;
    target._good3 = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    btRightView.setOnClickListener(null);
    btRightView = null;
    btMore1View.setOnClickListener(null);
    btMore1View = null;
    btMore2View.setOnClickListener(null);
    btMore2View = null;
    btMore3View.setOnClickListener(null);
    btMore3View = null;
  }
}
