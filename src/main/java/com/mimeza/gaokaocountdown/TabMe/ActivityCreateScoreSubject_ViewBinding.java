/*
 * Connects ActivityCreateScoreSubject's views. It looks up recyclerView and subjectName in the
 * source view and routes clicks on the back, add and confirm buttons to onViewClicked(View)
 * through DebouncingOnClickListener. It keeps those three buttons so unbind can detach their
 * listeners. The one-argument constructor uses the window's decor view as the source, and unbind
 * works only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityCreateScoreSubject_ViewBinding implements Unbinder {
   private ActivityCreateScoreSubject target;

   /**
    * Button views kept only so unbind can clear their click listeners.
    */
   private View view7f090089;
   private View view7f09007e;
   private View view7f0900fd;

   public ActivityCreateScoreSubject_ViewBinding(ActivityCreateScoreSubject target) {
      this(target, target.getWindow().getDecorView());
   }

   public ActivityCreateScoreSubject_ViewBinding(final ActivityCreateScoreSubject target, View source) {
      this.target = target;

      View view;
      // Required lookups fail when the id is absent or the view has another type, so the layout
      // must contain all five views.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", EditText.class);
      view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
      view7f090089 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.btAdd, "method 'onViewClicked'");
      view7f09007e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.btRight, "method 'onViewClicked'");
      view7f0900fd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
   }

   @Override
   public void unbind() {
      ActivityCreateScoreSubject target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Clearing the activity's fields and listeners drops the references held between the views
      // and the activity.
      target.recyclerView = null;
      target.subjectName = null;

      view7f090089.setOnClickListener(null);
      view7f090089 = null;
      view7f09007e.setOnClickListener(null);
      view7f09007e = null;
      view7f0900fd.setOnClickListener(null);
      view7f0900fd = null;
   }
}
