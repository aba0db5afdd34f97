/*
 * Connects an ActivityDaKaShare screen to its layout through ButterKnife. The constructor looks up
 * eleven views by resource id and writes them into the activity's fields, then attaches click
 * listeners that send the back button to onClose and the share text to share. The two clicked
 * views are also kept in this object so that unbind can later detach their listeners. unbind runs
 * once per binding: it nulls the activity's view fields and removes both listeners, and a second
 * call throws.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityDaKaShare_ViewBinding implements Unbinder {
  private ActivityDaKaShare target;

  private View viewBtBack;

  private View viewShareText;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public ActivityDaKaShare_ViewBinding(ActivityDaKaShare target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDaKaShare_ViewBinding(final ActivityDaKaShare target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing from the hierarchy or the view has a different class. A layout that drops one of
    // these ids fails here instead of later with a null field.
    target._time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field '_time1'", TextView.class);
    target._time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field '_time2'", TextView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._num = Utils.findRequiredViewAsType(source, R.id.num, "field '_num'", TextView.class);
    target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
    target._headBar = Utils.findRequiredView(source, R.id.headBar, "field '_headBar'");
    target._unShareNode = Utils.findRequiredView(source, R.id.unShareNode, "field '_unShareNode'");
    target._shareShowNode = Utils.findRequiredView(source, R.id.shareShowNode, "field '_shareShowNode'");
    target._share = Utils.findRequiredView(source, R.id.share, "field '_share'");
    target._tip = Utils.findRequiredViewAsType(source, R.id.tip, "field '_tip'", TextView.class);
    target.tip_share = Utils.findRequiredViewAsType(source, R.id.tip_share, "field 'tip_share'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onClose'");
    viewBtBack = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap calls onClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareText, "method 'share'");
    viewShareText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDaKaShare target = this.target;
    // The target is cleared first, so a repeated unbind hits this guard and throws instead of
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._time1 = null;
    target._time2 = null;
    target._content = null;
    target._num = null;
    target._bg = null;
    target._headBar = null;
    target._unShareNode = null;
    target._shareShowNode = null;
    target._share = null;
    target._tip = null;
    target.tip_share = null;

    // Removing the listeners drops their captured reference to the activity, so these views stop
    // holding it.
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewShareText.setOnClickListener(null);
    viewShareText = null;
  }
}
