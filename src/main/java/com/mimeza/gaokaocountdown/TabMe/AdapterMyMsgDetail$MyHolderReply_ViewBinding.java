/*
 * Binds the nine view fields of a reply or comment message holder to their views in the inflated
 * row and nulls them on unbind. Every lookup is required, so the layout used for message types 1
 * and 2 must contain all of these ids.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class AdapterMyMsgDetail$MyHolderReply_ViewBinding implements Unbinder {
  private AdapterMyMsgDetail.MyHolderReply target;

  @UiThread
  public AdapterMyMsgDetail$MyHolderReply_ViewBinding(AdapterMyMsgDetail.MyHolderReply target,
      View source) {
    this.target = target;

    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
    target._sex = Utils.findRequiredViewAsType(source, R.id.sex, "field '_sex'", ImageView.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    // _atUser is the text view that the adapter fills with the quoted reply or comment content,
    // and it also carries the click that opens the related detail screen.
    target._atUser = Utils.findRequiredViewAsType(source, R.id.atUser, "field '_atUser'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._btWrite = Utils.findRequiredView(source, R.id.btWrite, "field '_btWrite'");
    target._newFlag = Utils.findRequiredView(source, R.id.newFlag, "field '_newFlag'");
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so the binder cannot be reused and a
    // repeated unbind throws.
    AdapterMyMsgDetail.MyHolderReply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target._name = null;
    target._grade = null;
    target._sex = null;
    target._content = null;
    target._atUser = null;
    target._time = null;
    target._btWrite = null;
    target._newFlag = null;
  }
}
