/*
 * Fills the title, space and hotText fields of an AdapterNiceUnivercity title-row holder from the
 * views in its row, and unbind drops those references. The constructor expects an inflated row and
 * runs on the UI thread. unbind may run only once, because it nulls target and throws when that is
 * already null.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterNiceUnivercity$HolderHeader_ViewBinding implements Unbinder {
  private AdapterNiceUnivercity.HolderHeader target;

  @UiThread
  public AdapterNiceUnivercity$HolderHeader_ViewBinding(AdapterNiceUnivercity.HolderHeader target,
      View source) {
    this.target = target;

    // A missing id, or a title view that is not a TextView, makes this lookup fail with _title
    // named in the error.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._space = Utils.findRequiredView(source, R.id.space, "field '_space'");
    target._hotText = Utils.findRequiredView(source, R.id.hotText, "field '_hotText'");
  }

  @Override
  public void unbind() {
    AdapterNiceUnivercity.HolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._space = null;
    target._hotText = null;
  }
}
