/*
 * Connects a MyStudyHolder to the twelve views of a study-share row, including a NameAndFlag, a
 * NinePic and a WebView. It finds each id inside source and stores the typed view in the holder
 * field. unbind() reverses this: it first clears the binding's own reference to the holder and
 * then each field. The binding holds the only link back to the holder, so it can unbind just once.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.NameAndFlag;
import com.mimeza.gaokaocountdown.widget.NinePic;

public class AskMainAdapter$MyStudyHolder_ViewBinding implements Unbinder {
  private AskMainAdapter.MyStudyHolder target;

  @UiThread
  public AskMainAdapter$MyStudyHolder_ViewBinding(AskMainAdapter.MyStudyHolder target, View source) {
    this.target = target;

    // Each lookup casts to the declared class; a view of another class, or a missing id, raises
    // IllegalStateException naming the quoted field.
    target._isTop = Utils.findRequiredViewAsType(source, R.id.isTop, "field '_isTop'", TextView.class);
    target._study_gays_title = Utils.findRequiredViewAsType(source, R.id.study_gays_title, "field '_study_gays_title'", TextView.class);
    target._study_gays_name = Utils.findRequiredViewAsType(source, R.id.study_gays_name, "field '_study_gays_name'", NameAndFlag.class);
    target._study_gays_content = Utils.findRequiredViewAsType(source, R.id.study_gays_content, "field '_study_gays_content'", TextView.class);
    target._study_gays_comment = Utils.findRequiredViewAsType(source, R.id.study_gays_comment, "field '_study_gays_comment'", TextView.class);
    target._study_gays_like = Utils.findRequiredViewAsType(source, R.id.study_gays_like, "field '_study_gays_like'", TextView.class);
    target._study_gays_pic = Utils.findRequiredViewAsType(source, R.id.study_gays_pic, "field '_study_gays_pic'", ImageView.class);
    target._allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field '_allPic'", NinePic.class);
    target._llClick = Utils.findRequiredViewAsType(source, R.id.llClick, "field '_llClick'", LinearLayout.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", LinearLayout.class);
    target.llHeadClick = Utils.findRequiredViewAsType(source, R.id.llHeadClick, "field 'llHeadClick'", LinearLayout.class);
    // The holder's constructor changes this WebView's settings right after binding, so it must be
    // found here.
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AskMainAdapter.MyStudyHolder target = this.target;
    // Clearing the reference first makes any later call fail here rather than touch a holder it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._isTop = null;
    target._study_gays_title = null;
    target._study_gays_name = null;
    target._study_gays_content = null;
    target._study_gays_comment = null;
    target._study_gays_like = null;
    target._study_gays_pic = null;
    target._allPic = null;
    target._llClick = null;
    target.bt = null;
    target.llHeadClick = null;
    target._webView = null;
  }
}
