/*
 * Connects the ActivitySchoolDetail screen to its layout: the constructor finds each required view
 * by id under a root view, stores it in the activity's fields, and attaches click listeners that
 * call activity methods. The tab and page views are also gathered into two ordered lists. The view
 * that carries each listener is kept in a field so that unbind can detach it. Build once after the
 * activity's layout exists and call unbind at most once, since a second call throws.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivitySchoolDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private ActivitySchoolDetail target;

  /**
   * This field and the six below hold the views that got click listeners, so unbind can remove
   * each listener again.
   */
  private View backButton;

  private View detailButton;

  private View tuitionStandardButton;

  private View conditionOfLodgingButton;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  public ActivitySchoolDetail_ViewBinding(ActivitySchoolDetail target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // otherwise the first required lookup fails with an exception.
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySchoolDetail_ViewBinding(final ActivitySchoolDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error message.
    target._icon = Utils.findRequiredViewAsType(source, R.id.icon, "field '_icon'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._flag211 = Utils.findRequiredViewAsType(source, R.id.flag211, "field '_flag211'", ImageView.class);
    target._flag985 = Utils.findRequiredViewAsType(source, R.id.flag985, "field '_flag985'", ImageView.class);
    target._flagzh = Utils.findRequiredViewAsType(source, R.id.flagzh, "field '_flagzh'", TextView.class);
    target._flagbk = Utils.findRequiredViewAsType(source, R.id.flagbk, "field '_flagbk'", TextView.class);
    target._location = Utils.findRequiredViewAsType(source, R.id.location, "field '_location'", TextView.class);
    target._schoolType = Utils.findRequiredViewAsType(source, R.id.schoolTypeDetail, "field '_schoolType'", TextView.class);
    target._schoolFoundTime = Utils.findRequiredViewAsType(source, R.id.schoolFoundTime, "field '_schoolFoundTime'", TextView.class);
    target._schoolMostPoint = Utils.findRequiredViewAsType(source, R.id.schoolMostPoint, "field '_schoolMostPoint'", TextView.class);
    target._schoolYsNum = Utils.findRequiredViewAsType(source, R.id.schoolYsNum, "field '_schoolYsNum'", TextView.class);
    target._schoolSsd = Utils.findRequiredViewAsType(source, R.id.schoolSsd, "field '_schoolSsd'", TextView.class);
    target._schoolBsd = Utils.findRequiredViewAsType(source, R.id.schoolBsd, "field '_schoolBsd'", TextView.class);
    target._schoolDetailText = Utils.findRequiredViewAsType(source, R.id.schoolDetailText, "field '_schoolDetailText'", TextView.class);
    target._tuitionStandardText = Utils.findRequiredViewAsType(source, R.id.tuitionStandardText, "field '_tuitionStandardText'", TextView.class);
    target._conditionOfLodgingText = Utils.findRequiredViewAsType(source, R.id.conditionOfLodgingText, "field '_conditionOfLodgingText'", TextView.class);
    target._schoolUrl = Utils.findRequiredViewAsType(source, R.id.schoolUrl, "field '_schoolUrl'", TextView.class);
    target._schoolTel = Utils.findRequiredViewAsType(source, R.id.schoolTel, "field '_schoolTel'", TextView.class);
    target._spinnerPage2_1 = Utils.findRequiredViewAsType(source, R.id.spinnerPage2_1, "field '_spinnerPage2_1'", Spinner.class);
    target._spinnerPage2_2 = Utils.findRequiredViewAsType(source, R.id.spinnerPage2_2, "field '_spinnerPage2_2'", Spinner.class);
    target._scoreNode = Utils.findRequiredViewAsType(source, R.id.scoreNode, "field '_scoreNode'", LinearLayout.class);
    // The debouncing listener ignores a click that arrives before the previous click has been let
    // through, so a quick double tap runs onBack once.
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btViewSchoolDetalText, "method 'viewDetail'");
    detailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btViewTuitionStandard, "method 'viewTuitionStandard'");
    tuitionStandardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTuitionStandard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btViewConditionOfLodging, "method 'viewConditionOfLodging'");
    conditionOfLodgingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewConditionOfLodging();
      }
    });
    // All three tabs share onClickTabBt and pass the clicked view along, so the activity must tell
    // the tabs apart by that view.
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
    view = Utils.findRequiredView(source, R.id.tab3, "method 'onClickTabBt'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabBt(p0);
      }
    });
    // The tab ids are looked up again, this time typed as TextView, because the listener lookups
    // above kept only plain View references. List order is tab1, tab2, tab3.
    target._tab = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tab1, "field '_tab'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab2, "field '_tab'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab3, "field '_tab'", TextView.class));
    // Pages are listed in the same order as tabs, so index i of _page sits beside index i of _tab,
    // for example tab2 and page2 at index 1.
    target._page = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.page1, "field '_page'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.page2, "field '_page'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.page3, "field '_page'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    // Copies the field before clearing it, so the rest of the method can still reach the activity
    // after this.target has been set to null.
    ActivitySchoolDetail target = this.target;
    // A second unbind finds target null and throws instead of failing later on the nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the layout's views, so later
    // use of these fields after unbind fails with a NullPointerException.
    target._icon = null;
    target._name = null;
    target._title = null;
    target._flag211 = null;
    target._flag985 = null;
    target._flagzh = null;
    target._flagbk = null;
    target._location = null;
    target._schoolType = null;
    target._schoolFoundTime = null;
    target._schoolMostPoint = null;
    target._schoolYsNum = null;
    target._schoolSsd = null;
    target._schoolBsd = null;
    target._schoolDetailText = null;
    target._tuitionStandardText = null;
    target._conditionOfLodgingText = null;
    target._schoolUrl = null;
    target._schoolTel = null;
    target._spinnerPage2_1 = null;
    target._spinnerPage2_2 = null;
    target._scoreNode = null;
    target._tab = null;
    target._page = null;

    // The anonymous listeners capture the activity. Detaching them means the views no longer reach
    // it, and nulling the fields drops this object's hold on the views.
    backButton.setOnClickListener(null);
    backButton = null;
    detailButton.setOnClickListener(null);
    detailButton = null;
    tuitionStandardButton.setOnClickListener(null);
    tuitionStandardButton = null;
    conditionOfLodgingButton.setOnClickListener(null);
    conditionOfLodgingButton = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
