/*
 * Connects ActivityAskReply to its layout. The constructor finds the question text and the reply
 * box by id, stores them in the activity's fields, and attaches debounced click listeners that
 * forward the back and submit buttons to onBack and onSubmit. unbind undoes each of these and may
 * run only once per binding.
 */
package com.mimeza.gaokaocountdown.TabAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityAskReply_ViewBinding implements Unbinder {
  private ActivityAskReply target;

  private View btBackView;
  private View btRightView;

  @UiThread
  public ActivityAskReply_ViewBinding(ActivityAskReply target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAskReply_ViewBinding(final ActivityAskReply target, View source) {
    this.target = target;

    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._edit_answer_replay = Utils.findRequiredViewAsType(source, R.id.edit_answer_replay, "field '_edit_answer_replay'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btBack, "method 'onBack'");
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btRight, "method 'onSubmit'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAskReply target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._content = null;
    target._edit_answer_replay = null;

    btBackView.setOnClickListener(null);
    btBackView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
