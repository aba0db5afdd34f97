/*
 * Connects MainActivity's annotated fields and its tab click handler to views found in the layout.
 * The constructor looks up the content frame and the five tab nodes, each of which must exist or
 * Utils.findRequiredView throws. It routes each node's click through a debouncing listener to
 * onClickTab, then gathers the five tab buttons, in tab order, into _listBt. unbind clears the
 * activity's fields and the listeners; a second call throws IllegalStateException.
 */
package com.mimeza.gaokaocountdown;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These node references are kept only so that unbind can detach their listeners later.
     */
    private View viewTab1Node;
    private View viewTab2Node;
    private View viewTab3Node;
    private View viewTab4Node;
    private View viewTab5Node;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run, as
     * MainActivity does before binding.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tab1Node, "method 'onClickTab'");
        viewTab1Node = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has
        // finished dispatching; onClickTab then applies its own 300 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTab(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2Node, "method 'onClickTab'");
        viewTab2Node = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTab(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3Node, "method 'onClickTab'");
        viewTab3Node = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTab(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4Node, "method 'onClickTab'");
        viewTab4Node = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTab(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab5Node, "method 'onClickTab'");
        viewTab5Node = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTab(clicked);
            }
        });

        // The order here sets each list index, tab1 at 0 through tab5 at 4, matching the positions
        // used by changeFragment.
        target._listBt = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tab1, "field '_listBt'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.tab2, "field '_listBt'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.tab3, "field '_listBt'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.tab4, "field '_listBt'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.tab5, "field '_listBt'", ImageButton.class));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._content = null;
        target._listBt = null;

        viewTab1Node.setOnClickListener(null);
        viewTab1Node = null;
        viewTab2Node.setOnClickListener(null);
        viewTab2Node = null;
        viewTab3Node.setOnClickListener(null);
        viewTab3Node = null;
        viewTab4Node.setOnClickListener(null);
        viewTab4Node = null;
        viewTab5Node.setOnClickListener(null);
        viewTab5Node = null;
    }
}
