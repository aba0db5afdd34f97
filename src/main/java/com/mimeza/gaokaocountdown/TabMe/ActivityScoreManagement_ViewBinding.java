/*
 * Binds the layout to ActivityScoreManagement. It assigns the tab layout and pager fields, and
 * routes debounced clicks on the back button to onClickRight and on the create-score button to
 * onViewClicked. unbind clears these again.
 */
package com.mimeza.gaokaocountdown.TabMe;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;

public class ActivityScoreManagement_ViewBinding implements Unbinder {
	private ActivityScoreManagement target;

	private View btBackView;
	private View btCreateScoreView;

	public ActivityScoreManagement_ViewBinding(ActivityScoreManagement target) {
		// Uses the window's decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public ActivityScoreManagement_ViewBinding(final ActivityScoreManagement target, View source) {
		this.target = target;

		View view;
		target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
		target._viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field '_viewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.btBack, "method 'onClickRight'");
		btBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickRight();
			}
		});
		view = Utils.findRequiredView(source, R.id.btCreateScore, "method 'onViewClicked'");
		btCreateScoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		ActivityScoreManagement target = this.target;
		// Calling unbind a second time throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target._tabLayout = null;
		target._viewPager = null;

		btBackView.setOnClickListener(null);
		btBackView = null;
		btCreateScoreView.setOnClickListener(null);
		btCreateScoreView = null;
	}
}
