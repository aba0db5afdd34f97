/*
 * Binds the content, time, new-flag and button views of a system-style message holder and nulls
 * them on unbind; that holder serves both the system layout and the cash layout, so both must
 * define all four ids.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterMyMsgDetail$MyHolderSystem_ViewBinding implements Unbinder {
  private AdapterMyMsgDetail.MyHolderSystem target;

  @UiThread
  public AdapterMyMsgDetail$MyHolderSystem_ViewBinding(AdapterMyMsgDetail.MyHolderSystem target,
      View source) {
    this.target = target;

    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    // _newFlag is cast to TextView here to match the holder's field, whereas the other message
    // holders accept any view for it.
    target._newFlag = Utils.findRequiredViewAsType(source, R.id.newFlag, "field '_newFlag'", TextView.class);
    target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
  }

  @Override
  public void unbind() {
    AdapterMyMsgDetail.MyHolderSystem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
    target._time = null;
    target._newFlag = null;
    target._bt = null;
  }
}
