/*
 * All touch paths meet in handle. onInterceptTouchEvent records the down point and, on a sideways
 * move past the touch slop, starts a drag and takes the gesture from the children. onTouchEvent
 * and the listener set by setTouchView pass every event straight to handle, which moves
 * translationX with the finger and, on release, animates out or back. Once _finished is set it is
 * never cleared, so every later touch is consumed without moving the layout.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Layout that follows a horizontal swipe. Released past a third of its width it slides out to
 * that side and calls OnSildingFinishListener.onSildingFinish; otherwise it slides back.
 * Swipes are taken from its own children and from the view given to setTouchView.
 */
public class SildingFinishLayout extends RelativeLayout implements View.OnTouchListener {
    public interface OnSildingFinishListener {
        void onSildingFinish();
    }

    private OnSildingFinishListener _listener;
    /**
     * This is the distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int _touchSlop;
    private float _downX, _downY;
    private boolean _dragging, _finished;

    public SildingFinishLayout(Context context) {
        this(context, null);
    }

    public SildingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        _touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSildingFinishListener(OnSildingFinishListener listener) {
        _listener = listener;
    }

    /** Swipes that reach view (for example the window's decor view) also move this layout. */
    public void setTouchView(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return handle(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down is recorded here. Moves are only inspected, so a child keeps taps and
        // vertical scrolls.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) handle(event);
        else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - _downX, dy = event.getRawY() - _downY;
            // Taken over only when the finger clearly moves sideways.
            if (Math.abs(dx) > _touchSlop && Math.abs(dx) > Math.abs(dy)) _dragging = true;
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return _dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handle(event);
    }

    private boolean handle(MotionEvent event) {
        if (_finished) return true;
        // Raw screen coordinates are used because the view itself moves with translationX, which
        // would shift coordinates local to it.
        float dx = event.getRawX() - _downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _downX = event.getRawX();
                _downY = event.getRawY();
                _dragging = false;
                // A new touch stops any slide still running. The next move then sets the offset
                // from this new down point.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!_dragging && Math.abs(dx) > _touchSlop) _dragging = true;
                if (_dragging) setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only an UP after a drag can finish, and CANCEL always slides back. Example: with
                // a width of 900 the threshold is 300, so a 350 px swipe right slides out to +900.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && _dragging && Math.abs(dx) > getWidth() / 3f) {
                    _finished = true;
                    animate().translationX(dx > 0 ? getWidth() : -getWidth()).setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (_listener != null) _listener.onSildingFinish();
                        }
                    }).start();
                } else {
                    animate().translationX(0).setDuration(200).start();
                }
                _dragging = false;
                break;
        }
        // Every event is consumed, including those arriving from the touch view.
        return true;
    }
}
