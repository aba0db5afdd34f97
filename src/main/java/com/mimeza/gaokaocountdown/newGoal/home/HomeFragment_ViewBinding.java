/*
 * Wires a HomeFragment to its layout. The constructor looks up each required view by id, stores
 * most of them in the fragment's fields, and routes clicks on twelve views to fragment handlers
 * through debouncing listeners. Four of those views (dayContent, dayContent1, btEnterGeYan and
 * btEnterGeYan1) share onHistory, and only btRight passes the clicked view. Views that carry a
 * listener are also kept in private fields so unbind can detach them. unbind may run once, after
 * which every bound view field of the fragment is null.
 */
package com.mimeza.gaokaocountdown.newGoal.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.newWallPaper.CustomVideoView;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a repeated unbind throws instead of touching cleared fields.
   */
  private HomeFragment target;

  /**
   * Each ClickView field keeps a clickable view only so unbind can remove its listener; several of
   * them have no matching fragment field.
   */
  private View shareClickView;

  private View timeClickView;

  private View qieHuanClickView;

  private View submitClickView;

  private View dayContentClickView;

  private View dayContent1ClickView;

  private View btLeftClickView;

  private View btRightClickView;

  private View btEnterGeYanClickView;

  private View btEnterGeYan1ClickView;

  private View btToOldClickView;

  private View btMainCountDownClickView;

  /**
   * Every lookup is required: a missing id throws with the field or handler named in the message,
   * so the layout must contain each of these views.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field '_refreshLayout'", SmartRefreshLayout.class);
    target._shareNode = Utils.findRequiredView(source, R.id.shareNode, "field '_shareNode'");
    target._textMotto = Utils.findRequiredViewAsType(source, R.id.textMotto, "field '_textMotto'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.cvVideo, "field 'videoView'", CustomVideoView.class);
    target._textBg = Utils.findRequiredViewAsType(source, R.id.textBg, "field '_textBg'", TextView.class);
    // view is reused for each clickable lookup in turn and is copied into its ClickView field
    // before being reassigned.
    View view;
    // A clickable view that also has a fragment field is found once as a plain View and then cast
    // to the field's type, so the same object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btShare, "field '_btShare' and method 'onClickShare'");
    target._btShare = Utils.castView(view, R.id.btShare, "field '_btShare'", RelativeLayout.class);
    shareClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target._time5 = Utils.findRequiredViewAsType(source, R.id.time5, "field '_time5'", TextView.class);
    // This time view belongs to the fragment layout; it fills the field time and also calls ontime
    // when tapped.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'ontime'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontime();
      }
    });
    target._picSubmitMotto = Utils.findRequiredViewAsType(source, R.id.picSubmitMotto, "field '_picSubmitMotto'", TextView.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.mainBg, "field 'mainBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btQieHuan, "field 'btQieHuan' and method 'onClickQieHuan'");
    target.btQieHuan = Utils.castView(view, R.id.btQieHuan, "field 'btQieHuan'", RelativeLayout.class);
    qieHuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQieHuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onSubmit'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", RelativeLayout.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // rlMotto is an RCRelativeLayout while rlMotto1 is a plain RelativeLayout; a layout view of
    // another type makes the typed lookup throw.
    target.rlMotto = Utils.findRequiredViewAsType(source, R.id.rlMotto, "field 'rlMotto'", RCRelativeLayout.class);
    target.rlMotto1 = Utils.findRequiredViewAsType(source, R.id.rlMotto1, "field 'rlMotto1'", RelativeLayout.class);
    target._textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field '_textEndTime'", TextView.class);
    target._textLeftDay = Utils.findRequiredViewAsType(source, R.id.textLeftDay, "field '_textLeftDay'", TextView.class);
    target.textErae = Utils.findRequiredViewAsType(source, R.id.text_erae, "field 'textErae'", TextView.class);
    target._textLeftHour = Utils.findRequiredViewAsType(source, R.id.textLeftHour, "field '_textLeftHour'", TextView.class);
    target._mainCountDownText = Utils.findRequiredViewAsType(source, R.id.mainCountDownText, "field '_mainCountDownText'", TextView.class);
    target._createTip = Utils.findRequiredViewAsType(source, R.id.createTip, "field '_createTip'", RelativeLayout.class);
    target._countDownClass = Utils.findRequiredViewAsType(source, R.id.countDownClass, "field '_countDownClass'", RelativeLayout.class);
    // dayContent and dayContent1 are both stored fields and onHistory triggers, so tapping either
    // text runs the same handler.
    view = Utils.findRequiredView(source, R.id.dayContent, "field '_dayContent' and method 'onHistory'");
    target._dayContent = Utils.castView(view, R.id.dayContent, "field '_dayContent'", TextView.class);
    dayContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    target._dayPlayer = Utils.findRequiredViewAsType(source, R.id.dayPlayer, "field '_dayPlayer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayContent1, "field '_dayContent1' and method 'onHistory'");
    target._dayContent1 = Utils.castView(view, R.id.dayContent1, "field '_dayContent1'", TextView.class);
    dayContent1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    target._dayPlayer1 = Utils.findRequiredViewAsType(source, R.id.dayPlayer1, "field '_dayPlayer1'", TextView.class);
    // btLeft, btRight, btEnterGeYan, btEnterGeYan1, btToOld and btMainCountDown have no fragment
    // field; only their ClickView copy holds them.
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'onClickLeft'");
    btLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onClickRight'");
    btRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view.
        target.onClickRight(p0);
      }
    });
    // btEnterGeYan and btEnterGeYan1 also call onHistory, making four views that lead there.
    view = Utils.findRequiredView(source, R.id.btEnterGeYan, "method 'onHistory'");
    btEnterGeYanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btEnterGeYan1, "method 'onHistory'");
    btEnterGeYan1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btToOld, "method 'onToOld'");
    btToOldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToOld();
      }
    });
    view = Utils.findRequiredView(source, R.id.btMainCountDown, "method 'onClickMainCountDown'");
    btMainCountDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainCountDown();
      }
    });
  }

  /**
   * Clears the view fields first, then the listeners; afterwards the fragment must not read any
   * bound view field, since each one is null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerView = null;
    target._refreshLayout = null;
    target._shareNode = null;
    target._textMotto = null;
    target.videoView = null;
    target._textBg = null;
    target._btShare = null;
    target._time5 = null;
    target.time = null;
    target._picSubmitMotto = null;
    target.mainBg = null;
    target.btQieHuan = null;
    target.btSubmit = null;
    target.rlMotto = null;
    target.rlMotto1 = null;
    target._textEndTime = null;
    target._textLeftDay = null;
    target.textErae = null;
    target._textLeftHour = null;
    target._mainCountDownText = null;
    target._createTip = null;
    target._countDownClass = null;
    target._dayContent = null;
    target._dayPlayer = null;
    target._dayContent1 = null;
    target._dayPlayer1 = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so the released
    // views no longer keep it reachable.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    qieHuanClickView.setOnClickListener(null);
    qieHuanClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    dayContentClickView.setOnClickListener(null);
    dayContentClickView = null;
    dayContent1ClickView.setOnClickListener(null);
    dayContent1ClickView = null;
    btLeftClickView.setOnClickListener(null);
    btLeftClickView = null;
    btRightClickView.setOnClickListener(null);
    btRightClickView = null;
    btEnterGeYanClickView.setOnClickListener(null);
    btEnterGeYanClickView = null;
    btEnterGeYan1ClickView.setOnClickListener(null);
    btEnterGeYan1ClickView = null;
    btToOldClickView.setOnClickListener(null);
    btToOldClickView = null;
    btMainCountDownClickView.setOnClickListener(null);
    btMainCountDownClickView = null;
  }
}
