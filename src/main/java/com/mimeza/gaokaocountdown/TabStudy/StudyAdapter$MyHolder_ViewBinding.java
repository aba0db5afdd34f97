/*
 * Connects a StudyAdapter.MyHolder to the views of a question card: the constructor finds each id
 * in source, casts it to the field's type and stores it, and unbind nulls every field. Because the
 * lookups are required, a missing view or a view of the wrong class makes ButterKnife throw,
 * naming the field from the quoted description. MyHolder calls ButterKnife.bind before it touches
 * _webView, so the web view is already stored here when the holder configures it. The constructor
 * must run on the UI thread.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.support.annotation.CallSuper;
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

public class StudyAdapter$MyHolder_ViewBinding implements Unbinder {
  private StudyAdapter.MyHolder target;

  @UiThread
  public StudyAdapter$MyHolder_ViewBinding(StudyAdapter.MyHolder target, View source) {
    this.target = target;

    target._isTop = Utils.findRequiredViewAsType(source, R.id.isTop, "field '_isTop'", TextView.class);
    target._study_gays_title = Utils.findRequiredViewAsType(source, R.id.study_gays_title, "field '_study_gays_title'", TextView.class);
    // The custom NameAndFlag and NinePic views are cast like the platform views, so these layout
    // ids must hold exactly those classes.
    target._study_gays_name = Utils.findRequiredViewAsType(source, R.id.study_gays_name, "field '_study_gays_name'", NameAndFlag.class);
    target._study_gays_content = Utils.findRequiredViewAsType(source, R.id.study_gays_content, "field '_study_gays_content'", TextView.class);
    target._study_gays_comment = Utils.findRequiredViewAsType(source, R.id.study_gays_comment, "field '_study_gays_comment'", TextView.class);
    target._study_gays_like = Utils.findRequiredViewAsType(source, R.id.study_gays_like, "field '_study_gays_like'", TextView.class);
    target._study_gays_pic = Utils.findRequiredViewAsType(source, R.id.study_gays_pic, "field '_study_gays_pic'", ImageView.class);
    target._allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field '_allPic'", NinePic.class);
    target._llClick = Utils.findRequiredViewAsType(source, R.id.llClick, "field '_llClick'", LinearLayout.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", LinearLayout.class);
    target.llHeadClick = Utils.findRequiredViewAsType(source, R.id.llHeadClick, "field 'llHeadClick'", LinearLayout.class);
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a repeated unbind throw instead of clearing the fields
    // twice; overriding subclasses must call super.
    StudyAdapter.MyHolder target = this.target;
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
