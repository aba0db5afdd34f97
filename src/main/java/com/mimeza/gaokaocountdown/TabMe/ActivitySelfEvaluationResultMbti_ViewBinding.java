/*
 * Connects the MBTI result activity to its layout: it finds each view by id, assigns it to the
 * matching activity field, and attaches click listeners that call the activity's handlers. The
 * eight listener views are also kept in fields so that unbind can detach them. unbind clears every
 * view field on the activity, removes those listeners, and may run only once per instance.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySelfEvaluationResultMbti_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private ActivitySelfEvaluationResultMbti target;

  /**
   * Views that received click listeners, kept only so that unbind can remove those listeners.
   */
  private View view2131296490;

  private View view2131296491;

  private View view2131296492;

  private View view2131296393;

  private View view2131296527;

  private View view2131296528;

  private View view2131296529;

  private View view2131296508;

  public ActivitySelfEvaluationResultMbti_ViewBinding(ActivitySelfEvaluationResultMbti target) {
    // Searches from the window's decor view, so it finds any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySelfEvaluationResultMbti_ViewBinding(final ActivitySelfEvaluationResultMbti target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so a layout change that drops an id fails here rather than later.
    target._headBarTitle = Utils.findRequiredViewAsType(source, R.id.title, "field '_headBarTitle'", TextView.class);
    target._scoreTitle1 = Utils.findRequiredViewAsType(source, R.id.scoreTitle1, "field '_scoreTitle1'", TextView.class);
    target._scoreTitle2 = Utils.findRequiredViewAsType(source, R.id.scoreTitle2, "field '_scoreTitle2'", TextView.class);
    target._xqShow1 = Utils.findRequiredViewAsType(source, R.id.xqShow1, "field '_xqShow1'", LinearLayout.class);
    target._xqData1 = Utils.findRequiredViewAsType(source, R.id.xqData1, "field '_xqData1'", LinearLayout.class);
    // This view both fills a field and gets a listener, which is why it goes through
    // findRequiredView and then castView.
    view = Utils.findRequiredView(source, R.id.btOpenXq1, "field '_btOpenXq1' and method 'openDetail1'");
    target._btOpenXq1 = Utils.castView(view, R.id.btOpenXq1, "field '_btOpenXq1'", ImageView.class);
    view2131296490 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach openDetail1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind must remove it.
        target.openDetail1(p0);
      }
    });
    target._xqShow2 = Utils.findRequiredViewAsType(source, R.id.xqShow2, "field '_xqShow2'", LinearLayout.class);
    target._xqData2 = Utils.findRequiredViewAsType(source, R.id.xqData2, "field '_xqData2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btOpenXq2, "field '_btOpenXq2' and method 'openDetail2'");
    target._btOpenXq2 = Utils.castView(view, R.id.btOpenXq2, "field '_btOpenXq2'", ImageView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail2(p0);
      }
    });
    target._xqShow3 = Utils.findRequiredViewAsType(source, R.id.xqShow3, "field '_xqShow3'", LinearLayout.class);
    target._xqData3 = Utils.findRequiredViewAsType(source, R.id.xqData3, "field '_xqData3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btOpenXq3, "field '_btOpenXq3' and method 'openDetail3'");
    target._btOpenXq3 = Utils.castView(view, R.id.btOpenXq3, "field '_btOpenXq3'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // btShowXq1 has no field of its own; it is a second click target for the same openDetail1
    // toggle.
    view = Utils.findRequiredView(source, R.id.btShowXq1, "method 'openDetail1'");
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShowXq2, "method 'openDetail2'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btShowXq3, "method 'openDetail3'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetail3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRetest, "method 'reTest'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTest();
      }
    });
    // The order of these lookups sets list indexes 0 to 3, which initView reads as tip k for the
    // k-th letter pair.
    target._tip = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tip1, "field '_tip'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tip2, "field '_tip'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tip3, "field '_tip'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tip4, "field '_tip'", TextView.class));
    // The order here sets indexes 0 to 7, which initView reads in pairs, left bar then right bar.
    target._pro = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.pro1, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro2, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro3, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro4, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro5, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro6, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro7, "field '_pro'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.pro8, "field '_pro'", ProgressBar.class));
  }

  @Override
  public void unbind() {
    ActivitySelfEvaluationResultMbti target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._headBarTitle = null;
    target._scoreTitle1 = null;
    target._scoreTitle2 = null;
    target._xqShow1 = null;
    target._xqData1 = null;
    target._btOpenXq1 = null;
    target._xqShow2 = null;
    target._xqData2 = null;
    target._btOpenXq2 = null;
    target._xqShow3 = null;
    target._xqData3 = null;
    target._btOpenXq3 = null;
    target._tip = null;
    target._pro = null;

    // Detaching the listeners drops the views' references to the activity, which the listeners
    // hold through the captured target.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
