/*
 * Fills the lock screen activity's annotated view fields from a root view and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils, which finds the view by id, checks its
 * type and fails with the given field description when the view is missing. unbind nulls every
 * field and may be called only once.
 */
package com.mimeza.gaokaocountdown.TabCountDown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.widget.SildingFinishLayout;

public class ActivityLockScreen_ViewBinding implements Unbinder {
    private ActivityLockScreen target;

    /**
     * Uses the window's decor view as the root, so setContentView must already have been called.
     */
    public ActivityLockScreen_ViewBinding(ActivityLockScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the fields in the order they are declared; a missing or wrongly typed view stops
     * binding at that field.
     */
    public ActivityLockScreen_ViewBinding(ActivityLockScreen target, View source) {
        this.target = target;

        target._lock_root = Utils.findRequiredViewAsType(source, R.id.lock_root, "field '_lock_root'", SildingFinishLayout.class);
        target._time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field '_time1'", TextView.class);
        target._time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field '_time2'", TextView.class);
        target._time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field '_time3'", TextView.class);
        target._time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field '_time4'", TextView.class);
        target._time5 = Utils.findRequiredViewAsType(source, R.id.time5, "field '_time5'", TextView.class);
        target._dayContent = Utils.findRequiredViewAsType(source, R.id.dayContent, "field '_dayContent'", TextView.class);
        target._dayPlayer = Utils.findRequiredViewAsType(source, R.id.dayPlayer, "field '_dayPlayer'", TextView.class);
        target._bg = Utils.findRequiredViewAsType(source, R.id.bg, "field '_bg'", ImageView.class);
        target._tipMove = Utils.findRequiredViewAsType(source, R.id.tipMove, "field '_tipMove'", TextView.class);
    }

    /**
     * Drops the target first, so a second call hits the null check and throws.
     */
    @Override
    public void unbind() {
        ActivityLockScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._lock_root = null;
        target._time1 = null;
        target._time2 = null;
        target._time3 = null;
        target._time4 = null;
        target._time5 = null;
        target._dayContent = null;
        target._dayPlayer = null;
        target._bg = null;
        target._tipMove = null;
    }
}
