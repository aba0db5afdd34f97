package com.mimeza.gaokaocountdown.Tool.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;

/**
 * Full-width popup built from a layout (an input row shown at the bottom of the screen). A view
 * with id title in the layout, if any, shows the text given to setTitle.
 */
public class BaseSelectPopupWindow extends PopupWindow {
    private final Activity _activity;
    private boolean _showTitle = true;

    public BaseSelectPopupWindow(Activity activity, int layoutId) {
        super(LayoutInflater.from(activity).inflate(layoutId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        _activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setShowTitle(boolean show) {
        _showTitle = show;
        View t = getContentView().findViewById(R.id.title);
        if (t != null) t.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        View t = getContentView().findViewById(R.id.title);
        if (t instanceof TextView) {
            ((TextView) t).setText(title);
            t.setVisibility(_showTitle ? View.VISIBLE : View.GONE);
        }
    }

    /** Dims (alpha < 1) or restores (1) the activity behind the popup. */
    public void bgAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /** Shows the soft keyboard once the popup's input has focus. */
    public void openKeyboard() {
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 200);
    }
}
