/*
 * Connects the holder's view fields to the views of one inflated item layout, and later releases
 * them. The constructor looks up each required view by id and casts it to the field's type;
 * Butterknife's findRequiredViewAsType throws when a view is missing or has another type, and
 * names the field in the message. unbind nulls every field and the stored target, so the holder
 * stops referring to those views.
 */
package com.mimeza.gaokaocountdown.TabStudy;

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

public class GaysStudyAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private GaysStudyAdapter.MyHolder target;

  public GaysStudyAdapter$MyHolder_ViewBinding(GaysStudyAdapter.MyHolder target, View source) {
    this.target = target;

    target._isTop = Utils.findRequiredViewAsType(source, R.id.isTop, "field '_isTop'", TextView.class);
    target._study_gays_title = Utils.findRequiredViewAsType(source, R.id.study_gays_title, "field '_study_gays_title'", TextView.class);
    target._study_gays_name = Utils.findRequiredViewAsType(source, R.id.study_gays_name, "field '_study_gays_name'", NameAndFlag.class);
    target._study_gays_content = Utils.findRequiredViewAsType(source, R.id.study_gays_content, "field '_study_gays_content'", TextView.class);
    target._study_gays_comment = Utils.findRequiredViewAsType(source, R.id.study_gays_comment, "field '_study_gays_comment'", TextView.class);
    target._study_gays_like = Utils.findRequiredViewAsType(source, R.id.study_gays_like, "field '_study_gays_like'", TextView.class);
    target._study_gays_pic = Utils.findRequiredViewAsType(source, R.id.study_gays_pic, "field '_study_gays_pic'", ImageView.class);
    target._allPic = Utils.findRequiredViewAsType(source, R.id.allPic, "field '_allPic'", NinePic.class);
    target._llClick = Utils.findRequiredViewAsType(source, R.id.llClick, "field '_llClick'", LinearLayout.class);
    target._webView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GaysStudyAdapter.MyHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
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
    target._webView = null;
  }
}
