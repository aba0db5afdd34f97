/*
 * Connects FragmentEarlyRise to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click handlers that forward to fragment methods;
 * unbind reverses all of that. Views that carry a handler are also kept in this class's own
 * fields, because unbind needs them to detach the listeners after the fragment's fields are
 * cleared. Several ids share one handler, and the eight check buttons pass the clicked view along
 * so the fragment can tell them apart. unbind may run at most once per binding.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.wave.MultiWaveHeader;

public class FragmentEarlyRise_ViewBinding implements Unbinder {
  private FragmentEarlyRise target;

  /**
   * Each of these fields holds a view that received a listener here, so unbind can remove it. Some
   * of them, such as btGoToday, are never stored on the fragment at all.
   */
  private View btMusicView;

  private View riLiBgView;

  private View btGoTodayView;

  private View btLeftView;

  private View btDayView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View newCheckLeftBt1View;

  private View newCheckLeftBt2View;

  private View newCheckLeftBt3View;

  private View newCheckLeftBt4View;

  private View newCheckRightBt1View;

  private View newCheckRightBt2View;

  private View newCheckRightBt3View;

  private View newCheckRightBt4View;

  /**
   * Every lookup throws an IllegalStateException naming the field or method if the id is missing
   * from source. The typed lookups also throw if the view has another class, so a layout mismatch
   * surfaces at bind time.
   */
  public FragmentEarlyRise_ViewBinding(final FragmentEarlyRise target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, whether or not it also goes into a fragment
    // field.
    View view;
    // Each lookup is independent, but all must succeed. A failure aborts the constructor part way,
    // with the earlier fields already set on the fragment.
    target._musicCheck = Utils.findRequiredViewAsType(source, R.id.musicCheck, "field '_musicCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btMusic, "field '_btMusic' and method 'onClickPlayMusic'");
    target._btMusic = view;
    btMusicView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores clicks arriving before the
    // previous one has been processed, so a quick double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayMusic();
      }
    });
    target._musicName = Utils.findRequiredViewAsType(source, R.id.musicName, "field '_musicName'", TextView.class);
    target._musicPlayer = Utils.findRequiredViewAsType(source, R.id.musicPlayer, "field '_musicPlayer'", TextView.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    // The calendar background, btLeft and btDay all call change, so one fragment method serves
    // three touch targets.
    view = Utils.findRequiredView(source, R.id.riLiBg, "field '_riLiBg' and method 'change'");
    target._riLiBg = view;
    riLiBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    target._calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field '_calendarView'", CalendarView.class);
    target._calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field '_calendarLayout'", CalendarLayout.class);
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", TextView.class);
    target._daKaTime = Utils.findRequiredViewAsType(source, R.id.daKaTime, "field '_daKaTime'", TextView.class);
    target._planNode = Utils.findRequiredViewAsType(source, R.id.planNode, "field '_planNode'", LinearLayout.class);
    target._month_day = Utils.findRequiredViewAsType(source, R.id.month_day, "field '_month_day'", TextView.class);
    target._year = Utils.findRequiredViewAsType(source, R.id.year, "field '_year'", TextView.class);
    target._diaryContent = Utils.findRequiredViewAsType(source, R.id.diaryContent, "field '_diaryContent'", TextView.class);
    // The RadioGroup ids newCheckLeft and newCheckRight map to fields named _radioZj and
    // _radioFeel, and their buttons map to _radio1 to _radio4 and _radioFeel1 to _radioFeel4. The
    // clickable newCheckLeftBt and newCheckRightBt views bound further down are separate views.
    target._radioZj = Utils.findRequiredViewAsType(source, R.id.newCheckLeft, "field '_radioZj'", RadioGroup.class);
    target._radio1 = Utils.findRequiredViewAsType(source, R.id.newCheckLeft1, "field '_radio1'", RadioButton.class);
    target._radio2 = Utils.findRequiredViewAsType(source, R.id.newCheckLeft2, "field '_radio2'", RadioButton.class);
    target._radio3 = Utils.findRequiredViewAsType(source, R.id.newCheckLeft3, "field '_radio3'", RadioButton.class);
    target._radio4 = Utils.findRequiredViewAsType(source, R.id.newCheckLeft4, "field '_radio4'", RadioButton.class);
    target._radioFeel = Utils.findRequiredViewAsType(source, R.id.newCheckRight, "field '_radioFeel'", RadioGroup.class);
    target._radioFeel1 = Utils.findRequiredViewAsType(source, R.id.newCheckRight1, "field '_radioFeel1'", RadioButton.class);
    target._radioFeel2 = Utils.findRequiredViewAsType(source, R.id.newCheckRight2, "field '_radioFeel2'", RadioButton.class);
    target._radioFeel3 = Utils.findRequiredViewAsType(source, R.id.newCheckRight3, "field '_radioFeel3'", RadioButton.class);
    target._radioFeel4 = Utils.findRequiredViewAsType(source, R.id.newCheckRight4, "field '_radioFeel4'", RadioButton.class);
    // _dayNewsNode is bound as a plain View, so no type check is applied to it.
    target._dayNewsNode = Utils.findRequiredView(source, R.id.dayNewsNode, "field '_dayNewsNode'");
    target._dayNewsTitle = Utils.findRequiredViewAsType(source, R.id.dayNewsTitle, "field '_dayNewsTitle'", TextView.class);
    target._dayNewsContent1 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent1, "field '_dayNewsContent1'", ImageView.class);
    target._dayNewsContent2 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent2, "field '_dayNewsContent2'", ImageView.class);
    target._dayNewsContent3 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent3, "field '_dayNewsContent3'", ImageView.class);
    target._dayNewsContent4 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent4, "field '_dayNewsContent4'", ImageView.class);
    target._dayNewsText1 = Utils.findRequiredViewAsType(source, R.id.dayNewsText1, "field '_dayNewsText1'", TextView.class);
    target._dayNewsText2 = Utils.findRequiredViewAsType(source, R.id.dayNewsText2, "field '_dayNewsText2'", TextView.class);
    target._dayNewsText3 = Utils.findRequiredViewAsType(source, R.id.dayNewsText3, "field '_dayNewsText3'", TextView.class);
    // From here on, each view gets a handler only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btGoToday, "method 'onGoToToday'");
    btGoTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'change'");
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDay, "method 'change'");
    btDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onEnterDaKa'");
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterDaKa();
      }
    });
    // tab1 to tab3 each have their own handler, unlike the three views that share change.
    view = Utils.findRequiredView(source, R.id.tab2, "method 'addPlan'");
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'writeDiary'");
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeDiary();
      }
    });
    // The four left buttons share onClickZj and pass p0, the clicked view. A tap on
    // newCheckLeftBt3, for example, calls onClickZj with that button, so the fragment receives
    // which of the four was pressed.
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt1, "method 'onClickZj'");
    newCheckLeftBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt2, "method 'onClickZj'");
    newCheckLeftBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt3, "method 'onClickZj'");
    newCheckLeftBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt4, "method 'onClickZj'");
    newCheckLeftBt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    // The four right-hand buttons follow the same pattern with onClickFeel.
    view = Utils.findRequiredView(source, R.id.newCheckRightBt1, "method 'onClickFeel'");
    newCheckRightBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt2, "method 'onClickFeel'");
    newCheckRightBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt3, "method 'onClickFeel'");
    newCheckRightBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt4, "method 'onClickFeel'");
    newCheckRightBt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentEarlyRise target = this.target;
    // target doubles as the bound flag: once it is nulled, a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared so the fragment holds no views once its layout is gone; fragment
    // code touching them afterwards sees null.
    target._musicCheck = null;
    target._btMusic = null;
    target._musicName = null;
    target._musicPlayer = null;
    target.waveHeader = null;
    target._riLiBg = null;
    target._calendarView = null;
    target._calendarLayout = null;
    target._day = null;
    target._daKaTime = null;
    target._planNode = null;
    target._month_day = null;
    target._year = null;
    target._diaryContent = null;
    target._radioZj = null;
    target._radio1 = null;
    target._radio2 = null;
    target._radio3 = null;
    target._radio4 = null;
    target._radioFeel = null;
    target._radioFeel1 = null;
    target._radioFeel2 = null;
    target._radioFeel3 = null;
    target._radioFeel4 = null;
    target._dayNewsNode = null;
    target._dayNewsTitle = null;
    target._dayNewsContent1 = null;
    target._dayNewsContent2 = null;
    target._dayNewsContent3 = null;
    target._dayNewsContent4 = null;
    target._dayNewsText1 = null;
    target._dayNewsText2 = null;
    target._dayNewsText3 = null;

    // Listeners are removed through this class's own references, because the click-only views were
    // never on the fragment and its fields have just been nulled. Each removal also drops the
    // listener's reference to the fragment.
    btMusicView.setOnClickListener(null);
    btMusicView = null;
    riLiBgView.setOnClickListener(null);
    riLiBgView = null;
    btGoTodayView.setOnClickListener(null);
    btGoTodayView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btDayView.setOnClickListener(null);
    btDayView = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    newCheckLeftBt1View.setOnClickListener(null);
    newCheckLeftBt1View = null;
    newCheckLeftBt2View.setOnClickListener(null);
    newCheckLeftBt2View = null;
    newCheckLeftBt3View.setOnClickListener(null);
    newCheckLeftBt3View = null;
    newCheckLeftBt4View.setOnClickListener(null);
    newCheckLeftBt4View = null;
    newCheckRightBt1View.setOnClickListener(null);
    newCheckRightBt1View = null;
    newCheckRightBt2View.setOnClickListener(null);
    newCheckRightBt2View = null;
    newCheckRightBt3View.setOnClickListener(null);
    newCheckRightBt3View = null;
    newCheckRightBt4View.setOnClickListener(null);
    // After this block the binding holds no references, and because target is null it cannot be
    // unbound again; a new layout needs a fresh binding.
    newCheckRightBt4View = null;
  }
}
