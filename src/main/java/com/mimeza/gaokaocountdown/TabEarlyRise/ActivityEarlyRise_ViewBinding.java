/*
 * Binds ActivityEarlyRise to its layout through ButterKnife. The constructor resolves the music
 * controls, the wave header, the calendar, the date and diary text, two radio groups of four
 * buttons each, and a daily news block into the activity's fields. It then attaches debounced
 * click listeners that send seventeen views to the activity's handlers. Several views share one
 * handler: three call change, four call onClickZj and four call onClickFeel, and the last two
 * groups pass the clicked view in. The clicked views are kept in private fields, so unbind can
 * still detach their listeners after nulling the activity's fields; unbind may run only once.
 */
package com.mimeza.gaokaocountdown.TabEarlyRise;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.wave.MultiWaveHeader;

public class ActivityEarlyRise_ViewBinding implements Unbinder {
  private ActivityEarlyRise target;

  private View viewBtMusic;

  private View viewRiLiBg;

  private View viewBtBack;

  private View viewBtGoToday;

  private View viewBtLeft;

  private View viewBtDay;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewNewCheckLeftBt1;

  private View viewNewCheckLeftBt2;

  private View viewNewCheckLeftBt3;

  private View viewNewCheckLeftBt4;

  private View viewNewCheckRightBt1;

  private View viewNewCheckRightBt2;

  private View viewNewCheckRightBt3;

  private View viewNewCheckRightBt4;

  /**
   * Searches the window's decor view, so the activity must have set its content view first, or the
   * first required lookup throws.
   */
  public ActivityEarlyRise_ViewBinding(ActivityEarlyRise target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityEarlyRise_ViewBinding(final ActivityEarlyRise target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has the wrong class. Adding or removing one of these ids in the layout
    // therefore needs a matching change here.
    target._musicCheck = Utils.findRequiredViewAsType(source, R.id.musicCheck, "field '_musicCheck'", CheckBox.class);
    // btMusic is stored twice: once as the activity's plain-View field _btMusic, and once as
    // viewBtMusic, so its listener can still be removed after unbind has nulled _btMusic.
    view = Utils.findRequiredView(source, R.id.btMusic, "field '_btMusic' and method 'onClickPlayMusic'");
    target._btMusic = view;
    viewBtMusic = view;
    // ButterKnife's debounce state is shared by all of its debouncing listeners. After any click,
    // a tap on this or any other bound button is ignored until the main thread runs its next
    // posted task, so two handlers cannot fire from one rapid double touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayMusic();
      }
    });
    target._musicName = Utils.findRequiredViewAsType(source, R.id.musicName, "field '_musicName'", TextView.class);
    target._musicPlayer = Utils.findRequiredViewAsType(source, R.id.musicPlayer, "field '_musicPlayer'", TextView.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    // The riLiBg view calls change, and so do btLeft and btDay below. All three views reach the
    // same activity method, which receives no argument to tell them apart.
    view = Utils.findRequiredView(source, R.id.riLiBg, "field '_riLiBg' and method 'change'");
    target._riLiBg = view;
    viewRiLiBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    target._calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field '_calendarView'", CalendarView.class);
    target._calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field '_calendarLayout'", CalendarLayout.class);
    target._day = Utils.findRequiredViewAsType(source, R.id.day, "field '_day'", TextView.class);
    // btBack is cast to RelativeLayout for the field, so if the layout uses another container
    // type, this line throws before the back listener is set.
    view = Utils.findRequiredView(source, R.id.btBack, "field '_btBack' and method 'onBack'");
    target._btBack = Utils.castView(view, R.id.btBack, "field '_btBack'", RelativeLayout.class);
    viewBtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target._daKaTime = Utils.findRequiredViewAsType(source, R.id.daKaTime, "field '_daKaTime'", TextView.class);
    target._planNode = Utils.findRequiredViewAsType(source, R.id.planNode, "field '_planNode'", LinearLayout.class);
    target._month_day = Utils.findRequiredViewAsType(source, R.id.month_day, "field '_month_day'", TextView.class);
    target._year = Utils.findRequiredViewAsType(source, R.id.year, "field '_year'", TextView.class);
    target._diaryContent = Utils.findRequiredViewAsType(source, R.id.diaryContent, "field '_diaryContent'", TextView.class);
    // The field names do not follow the ids. The group newCheckLeft and its buttons newCheckLeft1
    // to newCheckLeft4 fill _radioZj and _radio1 to _radio4. The group newCheckRight and
    // newCheckRight1 to newCheckRight4 fill _radioFeel and _radioFeel1 to _radioFeel4.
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
    // The news block binds four image views (dayNewsContent1 to 4) but only three text views
    // (dayNewsText1 to 3), so code that pairs them by index has no fourth text.
    target._dayNewsNode = Utils.findRequiredView(source, R.id.dayNewsNode, "field '_dayNewsNode'");
    target._dayNewsTitle = Utils.findRequiredViewAsType(source, R.id.dayNewsTitle, "field '_dayNewsTitle'", TextView.class);
    target._dayNewsContent1 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent1, "field '_dayNewsContent1'", ImageView.class);
    target._dayNewsContent2 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent2, "field '_dayNewsContent2'", ImageView.class);
    target._dayNewsContent3 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent3, "field '_dayNewsContent3'", ImageView.class);
    target._dayNewsContent4 = Utils.findRequiredViewAsType(source, R.id.dayNewsContent4, "field '_dayNewsContent4'", ImageView.class);
    target._dayNewsText1 = Utils.findRequiredViewAsType(source, R.id.dayNewsText1, "field '_dayNewsText1'", TextView.class);
    target._dayNewsText2 = Utils.findRequiredViewAsType(source, R.id.dayNewsText2, "field '_dayNewsText2'", TextView.class);
    target._dayNewsText3 = Utils.findRequiredViewAsType(source, R.id.dayNewsText3, "field '_dayNewsText3'", TextView.class);
    // The go-to-today button has no activity field; it exists here only as a click target that
    // calls onGoToToday.
    view = Utils.findRequiredView(source, R.id.btGoToday, "method 'onGoToToday'");
    viewBtGoToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btLeft, "method 'change'");
    viewBtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    view = Utils.findRequiredView(source, R.id.btDay, "method 'change'");
    viewBtDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    // The three tabs each call a different method: tab1 calls onEnterDaKa, tab2 calls addPlan and
    // tab3 calls writeDiary.
    view = Utils.findRequiredView(source, R.id.tab1, "method 'onEnterDaKa'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterDaKa();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "method 'addPlan'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "method 'writeDiary'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeDiary();
      }
    });
    // The newCheckLeftBt views are separate from the newCheckLeft radio buttons bound above. Each
    // of the four gets its own listener, and every listener calls onClickZj with the clicked view
    // p0, so the handler must use that view to know which of the four was pressed.
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt1, "method 'onClickZj'");
    viewNewCheckLeftBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt2, "method 'onClickZj'");
    viewNewCheckLeftBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt3, "method 'onClickZj'");
    viewNewCheckLeftBt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckLeftBt4, "method 'onClickZj'");
    viewNewCheckLeftBt4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZj(p0);
      }
    });
    // The four newCheckRightBt views mirror the left set. Each passes itself to onClickFeel, so
    // one handler serves all four buttons and tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.newCheckRightBt1, "method 'onClickFeel'");
    viewNewCheckRightBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt2, "method 'onClickFeel'");
    viewNewCheckRightBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt3, "method 'onClickFeel'");
    viewNewCheckRightBt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newCheckRightBt4, "method 'onClickFeel'");
    viewNewCheckRightBt4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityEarlyRise target = this.target;
    // The target is read into a local and the field cleared at once, so only the first unbind gets
    // past this check. Any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity. Any activity code that runs
    // after unbind, such as a pending callback, sees these fields as null.
    target._musicCheck = null;
    target._btMusic = null;
    target._musicName = null;
    target._musicPlayer = null;
    target.waveHeader = null;
    target._riLiBg = null;
    target._calendarView = null;
    target._calendarLayout = null;
    target._day = null;
    target._btBack = null;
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

    // This step relies on the binding's private copies, because _btMusic, _riLiBg and _btBack were
    // nulled above. Removing each listener drops its captured reference to the activity, so none
    // of the seventeen views keeps the activity reachable.
    viewBtMusic.setOnClickListener(null);
    viewBtMusic = null;
    viewRiLiBg.setOnClickListener(null);
    viewRiLiBg = null;
    viewBtBack.setOnClickListener(null);
    viewBtBack = null;
    viewBtGoToday.setOnClickListener(null);
    viewBtGoToday = null;
    viewBtLeft.setOnClickListener(null);
    viewBtLeft = null;
    viewBtDay.setOnClickListener(null);
    viewBtDay = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewNewCheckLeftBt1.setOnClickListener(null);
    viewNewCheckLeftBt1 = null;
    viewNewCheckLeftBt2.setOnClickListener(null);
    viewNewCheckLeftBt2 = null;
    viewNewCheckLeftBt3.setOnClickListener(null);
    viewNewCheckLeftBt3 = null;
    viewNewCheckLeftBt4.setOnClickListener(null);
    viewNewCheckLeftBt4 = null;
    viewNewCheckRightBt1.setOnClickListener(null);
    viewNewCheckRightBt1 = null;
    viewNewCheckRightBt2.setOnClickListener(null);
    viewNewCheckRightBt2 = null;
    viewNewCheckRightBt3.setOnClickListener(null);
    viewNewCheckRightBt3 = null;
    viewNewCheckRightBt4.setOnClickListener(null);
    viewNewCheckRightBt4 = null;
  }
}
