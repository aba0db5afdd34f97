/*
 * Builds every view in code: box, text and button make white rounded panels, centred grey text and
 * blue tappable labels, all sized through dp, and display swaps the result in as the content view.
 * Both show methods set cancelability on each call, so the flag from an earlier show never carries
 * over.
 */
package com.mimeza.gaokaocountdown.widget.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One dialog for an activity that shows either a loading spinner with a message or a warning
 * with two buttons. Each show replaces the previous content; dismiss() closes it.
 */
public class PromptDialog extends Dialog {
    private final Activity _activity;

    public PromptDialog(Activity activity) {
        super(activity);
        _activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the rounded corners of the white box show
        // through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Spinner and message; the user cannot cancel it. */
    public void showLoading(String msg) {
        LinearLayout root = box(LinearLayout.VERTICAL);
        root.addView(new ProgressBar(getContext()));
        root.addView(text(msg, 14));
        // Reset on every show, so a loading dialog that follows a warning turns back-press
        // dismissal off again.
        setCancelable(false);
        display(root);
    }

    /** Message with the two buttons side by side; a button's listener is called when it is tapped. */
    public void showWarnAlert(String msg, PromptButton left, PromptButton right) {
        LinearLayout root = box(LinearLayout.VERTICAL);
        root.addView(text(msg, 16));
        LinearLayout buttons = box(LinearLayout.HORIZONTAL);
        buttons.setBackgroundColor(Color.TRANSPARENT);
        // Zero width with weight 1 gives both buttons an equal share of the row, whatever their
        // text lengths.
        buttons.addView(button(left), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(right), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        display(root);
    }

    private void display(View content) {
        setContentView(content);
        // Showing for a finishing activity can throw a bad-token error, and skipping show when
        // already visible means a second call only swaps the content.
        if (!_activity.isFinishing() && !isShowing()) show();
    }

    private LinearLayout box(int orientation) {
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(orientation);
        l.setGravity(Gravity.CENTER);
        int pad = dp(16);
        l.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        l.setBackground(bg);
        return l;
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        // The one-argument setTextSize takes scaled pixels, so 14 and 16 follow the user's
        // font-size setting.
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(8), 0, dp(8));
        return tv;
    }

    private TextView button(final PromptButton b) {
        TextView tv = text(b.getText(), 16);
        tv.setTextColor(Color.parseColor("#008ED6"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the button tappable but inert; the dialog is not
                // dismissed here, so closing it is left to the listener.
                if (b.getListener() != null) b.getListener().onClick(b);
            }
        });
        return tv;
    }

    private int dp(int v) {
        // The cast truncates: at density 1.33, dp(8) is 10.64 and becomes 10, and dp(16) is 21.28
        // and becomes 21.
        return (int) (v * getContext().getResources().getDisplayMetrics().density);
    }
}
