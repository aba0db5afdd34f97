/*
 * ButterKnife view binding for ActivityMajorInfo. The constructor looks up the title and six
 * detail TextViews in the given root view, stores them in the activity's fields and makes the back
 * button call onBack. unbind reverses this by clearing the fields and the click listener, and it
 * can run only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMajorInfo_ViewBinding implements Unbinder {
  private ActivityMajorInfo target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view7f09008a;

  public ActivityMajorInfo_ViewBinding(ActivityMajorInfo target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMajorInfo_ViewBinding(final ActivityMajorInfo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView. The
    // quoted text names the field in that error.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target.tv_majorinfo_majorcode = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_majorcode, "field 'tv_majorinfo_majorcode'", TextView.class);
    target.tv_majorinfo_level = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_level, "field 'tv_majorinfo_level'", TextView.class);
    target.tv_majorinfo_year = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_year, "field 'tv_majorinfo_year'", TextView.class);
    target.tv_majorinfo_controduce = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_controduce, "field 'tv_majorinfo_controduce'", TextView.class);
    target.tv_majorinfo_know = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_know, "field 'tv_majorinfo_know'", TextView.class);
    target.tv_majorinfo_mainclass = Utils.findRequiredViewAsType(source, R.id.tv_majorinfo_mainclass, "field 'tv_majorinfo_mainclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7f09008a = view;
    // The debouncing listener drops clicks made before the previous one has been handled, so a
    // quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMajorInfo target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target.tv_majorinfo_majorcode = null;
    target.tv_majorinfo_level = null;
    target.tv_majorinfo_year = null;
    target.tv_majorinfo_controduce = null;
    target.tv_majorinfo_know = null;
    target.tv_majorinfo_mainclass = null;

    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
