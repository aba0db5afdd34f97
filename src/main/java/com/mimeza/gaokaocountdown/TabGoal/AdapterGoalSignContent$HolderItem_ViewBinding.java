/*
 * Fills the view fields of AdapterGoalSignContent.HolderItem from an inflated reply row, and
 * clears them again in unbind, which throws if it is called a second time. Each required lookup
 * fails with IllegalStateException, naming the field, when the row layout lacks its id.
 */
package com.mimeza.gaokaocountdown.TabGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.ExpandableTextView;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;

public class AdapterGoalSignContent$HolderItem_ViewBinding implements Unbinder {
  private AdapterGoalSignContent.HolderItem target;

  public AdapterGoalSignContent$HolderItem_ViewBinding(AdapterGoalSignContent.HolderItem target, View source) {
    this.target = target;

    target._head = Utils.findRequiredViewAsType(source, R.id.head, "field '_head'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", NameAndFlag.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    // _content is bound to id_source_textview and _showAll to id_expand_textview, but the adapter
    // writes the reply text through _expandText instead.
    target._content = Utils.findRequiredViewAsType(source, R.id.id_source_textview, "field '_content'", TextView.class);
    // _btZan, _bt, _btJb and _btReply are bound as plain View, matching their declared type in the
    // holder, because they serve only as click targets.
    target._btZan = Utils.findRequiredView(source, R.id.btZan, "field '_btZan'");
    target._zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field '_zanNum'", TextView.class);
    target._zan = Utils.findRequiredViewAsType(source, R.id.zan, "field '_zan'", RadioButton.class);
    target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
    target._showAll = Utils.findRequiredViewAsType(source, R.id.id_expand_textview, "field '_showAll'", TextView.class);
    target._expandText = Utils.findRequiredViewAsType(source, R.id.expandText, "field '_expandText'", ExpandableTextView.class);
    target._btJb = Utils.findRequiredView(source, R.id.btJb, "field '_btJb'");
    target._btReply = Utils.findRequiredView(source, R.id.btReply, "field '_btReply'");
  }

  @Override
  public void unbind() {
    AdapterGoalSignContent.HolderItem target = this.target;
    // A null target means unbind already ran. The holder reference is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._head = null;
    target._name = null;
    target._time = null;
    target._content = null;
    target._btZan = null;
    target._zanNum = null;
    target._zan = null;
    target._bt = null;
    target._showAll = null;
    target._expandText = null;
    target._btJb = null;
    target._btReply = null;
  }
}
