package com.mimeza.gaokaocountdown.newGoal.net;

import android.content.Context;
import android.util.AttributeSet;

import com.mimeza.gaokaocountdown.widget.ExpandableTextView;

/**
 * The collapsible text of the goal feed rows; behaves exactly like ExpandableTextView, so the
 * header layouts' ExpandableTextView casts also accept it.
 */
public class ExpandableTextViewOne extends ExpandableTextView {
    public ExpandableTextViewOne(Context context) {
        super(context);
    }

    public ExpandableTextViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
