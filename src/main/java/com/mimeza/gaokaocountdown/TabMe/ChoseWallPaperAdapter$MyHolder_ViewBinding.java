/*
 * Looks up a wallpaper row's button, picture and VIP label by id in the row view and stores them
 * in the holder's fields, then nulls those fields again on unbind. Binding happens once, in the
 * constructor, and unbind may run only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ChoseWallPaperAdapter$MyHolder_ViewBinding implements Unbinder {
   private ChoseWallPaperAdapter.MyHolder target;

   public ChoseWallPaperAdapter$MyHolder_ViewBinding(ChoseWallPaperAdapter.MyHolder target, View source) {
      this.target = target;
      target._bt = Utils.findRequiredView(source, R.id.bt, "field '_bt'");
      target._pic = Utils.findRequiredViewAsType(source, R.id.pic, "field '_pic'", ImageView.class);
      target._vipFlag = Utils.findRequiredViewAsType(source,
              R.id.vipFlag, "field '_vipFlag'",
              TextView.class);
   }

   @Override
   public void unbind() {
      ChoseWallPaperAdapter.MyHolder target = this.target;
      // A second unbind finds the target already cleared and throws instead of passing silently.
      if(target == null)
         throw new IllegalStateException("Bindings already cleared.");
      else {
         this.target = null;
         target._bt = null;
         target._pic = null;
         target._vipFlag = null;
      }
   }
}
