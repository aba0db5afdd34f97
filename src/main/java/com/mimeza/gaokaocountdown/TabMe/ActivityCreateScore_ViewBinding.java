/*
 * Connects ActivityCreateScore's views. It fills the eight view fields from the source view and
 * wires four buttons through DebouncingOnClickListener. Delete calls del(), the subject-edit
 * button calls the no-argument onViewClicked(), and back and confirm call onViewClicked(View),
 * which switches on the id. The kept button views let unbind remove their listeners; the
 * one-argument constructor uses the window's decor view, and unbind works only once.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityCreateScore_ViewBinding implements Unbinder {
   private ActivityCreateScore target;

   private View view7f0900ae;
   private View view7f0900b4;
   private View view7f090089;
   private View view7f0900fd;

   public ActivityCreateScore_ViewBinding(ActivityCreateScore target) {
      this(target, target.getWindow().getDecorView());
   }

   public ActivityCreateScore_ViewBinding(final ActivityCreateScore target, View source) {
      this.target = target;

      View view;
      // btDelete is both stored in _btDelete, whose visibility the activity toggles, and wired to
      // del().
      view = Utils.findRequiredView(source, R.id.btDelete, "field '_btDelete' and method 'del'");
      target._btDelete = view;
      view7f0900ae = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.del();
         }
      });
      // _historyNode is looked up untyped because the activity only changes its visibility.
      target._historyNode = Utils.findRequiredView(source, R.id.historyNode, "field '_historyNode'");
      target._spinnerGrade = Utils.findRequiredViewAsType(source, R.id.spinnerGrade, "field '_spinnerGrade'", Spinner.class);
      target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", EditText.class);
      target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", EditText.class);
      target._rank = Utils.findRequiredViewAsType(source, R.id.rank, "field '_rank'", EditText.class);
      target._subjectNode = Utils.findRequiredViewAsType(source, R.id.subjectNode, "field '_subjectNode'", LinearLayout.class);
      target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
      // This button goes to the no-argument overload, which opens the subject editor rather than
      // switching on the view id.
      view = Utils.findRequiredView(source, R.id.btEditSubject, "method 'onViewClicked'");
      view7f0900b4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked();
         }
      });
      view = Utils.findRequiredView(source, R.id.btBack, "method 'onViewClicked'");
      view7f090089 = view;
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
      ActivityCreateScore target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the fields releases the views from the activity after unbind.
      target._btDelete = null;
      target._historyNode = null;
      target._spinnerGrade = null;
      target._name = null;
      target._time = null;
      target._rank = null;
      target._subjectNode = null;
      target._title = null;

      view7f0900ae.setOnClickListener(null);
      view7f0900ae = null;
      view7f0900b4.setOnClickListener(null);
      view7f0900b4 = null;
      view7f090089.setOnClickListener(null);
      view7f090089 = null;
      view7f0900fd.setOnClickListener(null);
      view7f0900fd = null;
   }
}
