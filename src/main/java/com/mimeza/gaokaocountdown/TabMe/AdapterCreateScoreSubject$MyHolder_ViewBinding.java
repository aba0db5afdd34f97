/*
 * Wires the two views of a score-subject row holder from its inflated layout and releases them
 * again; ButterKnife.bind in the holder's constructor finds this class by name, and unbind may run
 * only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterCreateScoreSubject$MyHolder_ViewBinding implements Unbinder {
  private AdapterCreateScoreSubject.MyHolder target;

  @UiThread
  public AdapterCreateScoreSubject$MyHolder_ViewBinding(AdapterCreateScoreSubject.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so a renamed id fails as soon as the row is
    // created rather than on first use.
    target._text = Utils.findRequiredViewAsType(source, R.id.text, "field '_text'", TextView.class);
    target._btDel = Utils.findRequiredView(source, R.id.btDel, "field '_btDel'");
  }

  @Override
  public void unbind() {
    AdapterCreateScoreSubject.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._text = null;
    target._btDel = null;
  }
}
