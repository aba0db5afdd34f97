/*
 * ButterKnife view binding for ActivityMyInfo. The constructor finds the activity's views in the
 * given root and stores thirteen of them in the activity's fields. It also attaches debounced
 * click listeners to eleven views, which call the matching activity methods such as exitLogin,
 * sure and the change handlers. Each clicked view is kept in a private field so unbind can detach
 * its listener. unbind nulls the activity fields and those listeners, and it throws if called
 * again.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityMyInfo_ViewBinding implements Unbinder {
  private ActivityMyInfo target;

  /**
   * Each of these private fields holds one view that got a click listener, and exists only so
   * unbind can remove that listener.
   */
  private View view7f090094;

  private View view7f090093;

  private View view7f090239;

  private View view7f09023a;

  private View view7f09008a;

  private View view7f09009f;

  private View view7f09009a;

  private View view7f09025d;

  private View view7f090256;

  private View view7f090247;

  private View view7f090238;

  public ActivityMyInfo_ViewBinding(ActivityMyInfo target) {
    // Searches the whole activity layout through the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyInfo_ViewBinding(final ActivityMyInfo target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view has a different class; for example,
    // _btnChangeGrade must be a Spinner.
    target._btnHead = Utils.findRequiredViewAsType(source, R.id.btnHead, "field '_btnHead'", ImageView.class);
    target._btnChangeNick = Utils.findRequiredViewAsType(source, R.id.btnChangeNick, "field '_btnChangeNick'", TextView.class);
    target._btnChangeTel = Utils.findRequiredViewAsType(source, R.id.btnChangeTel, "field '_btnChangeTel'", TextView.class);
    target._btnChangeSex = Utils.findRequiredViewAsType(source, R.id.btnChangeSex, "field '_btnChangeSex'", TextView.class);
    target._btnChangeGrade = Utils.findRequiredViewAsType(source, R.id.btnChangeGrade, "field '_btnChangeGrade'", Spinner.class);
    target._btnChangeLocation = Utils.findRequiredViewAsType(source, R.id.btnChangeLocation, "field '_btnChangeLocation'", TextView.class);
    target._btnChangeWenLi = Utils.findRequiredViewAsType(source, R.id.btnChangeWenLi, "field '_btnChangeWenLi'", TextView.class);
    target._btnChangeScore = Utils.findRequiredViewAsType(source, R.id.btnChangeScore, "field '_btnChangeScore'", TextView.class);
    // The log-out button is both stored in _btnLoginOut and wired to exitLogin, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "field '_btnLoginOut' and method 'exitLogin'");
    target._btnLoginOut = view;
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
    // The confirm button follows the same pattern: it is stored in _btnSure and calls sure.
    view = Utils.findRequiredView(source, R.id.btnSure, "field '_btnSure' and method 'sure'");
    target._btnSure = view;
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    // wenliLine is only stored and never clicked, so it has no matching private view field.
    target.wenliLine = Utils.findRequiredView(source, R.id.wenliLine, "field 'wenliLine'");
    view = Utils.findRequiredView(source, R.id.wenli, "field 'wenli' and method 'changeWenLi'");
    target.wenli = view;
    view7f090239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeWenLi();
      }
    });
    // btLockScreen is stored as a RelativeLayout and gets no listener.
    target.btLockScreen = Utils.findRequiredViewAsType(source, R.id.btLockScreen, "field 'btLockScreen'", RelativeLayout.class);
    // From here on, the clicked views are not stored in the activity, and only the private fields
    // here keep them.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeHead, "method 'changeHead'");
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHead();
      }
    });
    // The view with id tel triggers btnChangeTel, while the text shown is in the separate
    // _btnChangeTel field found above.
    view = Utils.findRequiredView(source, R.id.tel, "method 'btnChangeTel'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnChangeTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.nick, "method 'changeNick'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "method 'changeSex'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSex();
      }
    });
    // The grade view calls changeGrade and is separate from the _btnChangeGrade Spinner bound
    // above.
    view = Utils.findRequiredView(source, R.id.grade, "method 'changeGrade'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'changeLocation'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.score, "method 'changeScore'");
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeScore();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityMyInfo target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; then each listener is detached through its private view
    // reference and that reference is dropped.
    target._btnHead = null;
    target._btnChangeNick = null;
    target._btnChangeTel = null;
    target._btnChangeSex = null;
    target._btnChangeGrade = null;
    target._btnChangeLocation = null;
    target._btnChangeWenLi = null;
    target._btnChangeScore = null;
    target._btnLoginOut = null;
    target._btnSure = null;
    target.wenliLine = null;
    target.wenli = null;
    target.btLockScreen = null;

    // Removing the listeners stops clicks after unbind from calling methods on the released
    // activity.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
