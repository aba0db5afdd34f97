/*
 * Binds ActivityLesson to its layout. The constructor stores a StandardGSYVideoPlayer, a
 * BarrageView and a title TextView into the activity's fields and sends debounced clicks on btBack
 * to onBack. unbind clears those fields and the one listener, and throws if called after the
 * bindings are already cleared.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.BarrageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityLesson_ViewBinding implements Unbinder {
  private ActivityLesson target;

  /**
   * Only btBack has a click handler, so it is the single view held here for unbind.
   */
  private View viewBtBack;

  @UiThread
  public ActivityLesson_ViewBinding(ActivityLesson target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLesson_ViewBinding(final ActivityLesson target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout without videoPlayer, barrageView or title fails at bind time.
    target._videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field '_videoPlayer'", StandardGSYVideoPlayer.class);
    target._barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field '_barrageView'", BarrageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLesson target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target._videoPlayer = null;
    target._barrageView = null;
    target._title = null;

    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
  }
}
