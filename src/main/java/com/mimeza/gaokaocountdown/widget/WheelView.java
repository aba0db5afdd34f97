/*
 * The position is a single float, _scrollY, counted in pixels from the first item: item i is drawn
 * at the view's centre plus i item heights minus _scrollY. Touch moves _scrollY directly and keeps
 * _selected at the nearest item. On release, the final item is chosen and a Scroller animates
 * _scrollY to it, with computeScroll feeding the position back. setSeletion and setItems jump
 * straight to an item with no animation.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the selected item between two lines with `offset` items above and
 * below it. Dragging or flinging scrolls the items; on release it snaps to the nearest one,
 * which becomes the selection (getSeletedIndex / getSeletedItem).
 */
public class WheelView extends View {
    private final List<String> _items = new ArrayList<>();
    private int _offset = 1;
    private int _selected = 0;
    private float _scrollY = 0;     // pixel position; _selected * _itemHeight when at rest
    private float _lastY;
    /**
     * This is 40 dp in pixels, fixed at construction. At rest, every position is a multiple of it.
     */
    private final int _itemHeight;
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller _scroller;
    private VelocityTracker _velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        _itemHeight = (int) (40 * dp);
        _paint.setTextAlign(Paint.Align.CENTER);
        _paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        _paint.setStrokeWidth(dp);
        _scroller = new Scroller(context);
    }

    /** Number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        // Negative offsets are treated as 0, which shows only the selected row. The change alters
        // the measured height.
        _offset = Math.max(0, offset);
        requestLayout();
    }

    public void setItems(List<String> items) {
        _items.clear();
        _items.addAll(items);
        // The current index is kept when the new list is long enough; otherwise the last item is
        // selected. With an empty list, index 0 fails the check in setSeletion, so _selected and
        // _scrollY keep their old values.
        setSeletion(Math.min(_selected, Math.max(0, _items.size() - 1)));
    }

    public void setSeletion(int index) {
        if (index < 0 || index >= _items.size()) return;
        // This stops a running snap; otherwise computeScroll would keep moving _scrollY away from
        // the new item.
        _scroller.forceFinished(true);
        _selected = index;
        _scrollY = index * _itemHeight;
        invalidate();
    }

    public int getSeletedIndex() {
        return _selected;
    }

    /** The selected item, or "" when there are no items. */
    public String getSeletedItem() {
        return _items.isEmpty() ? "" : _items.get(_selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits exactly 2 * offset + 1 rows. Example: offset 1 at density 2 gives 80 * 3
        // = 240 px, plus padding.
        int h = _itemHeight * (_offset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        _paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, cy - _itemHeight / 2f, getWidth(), cy - _itemHeight / 2f, _paint);
        canvas.drawLine(0, cy + _itemHeight / 2f, getWidth(), cy + _itemHeight / 2f, _paint);
        // The row drawn dark follows _scrollY while it moves, not _selected.
        int nearest = Math.round(_scrollY / _itemHeight);
        float textOffset = -(_paint.descent() + _paint.ascent()) / 2f;
        for (int i = 0; i < _items.size(); i++) {
            float y = cy + i * _itemHeight - _scrollY;
            // Rows lying more than an item height outside the view are skipped.
            if (y < -_itemHeight || y > getHeight() + _itemHeight) continue;
            _paint.setColor(i == nearest ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(_items.get(i), cx, y + textOffset, _paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_items.isEmpty()) return false;
        if (_velocity == null) _velocity = VelocityTracker.obtain();
        _velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                _scroller.forceFinished(true);
                _lastY = event.getY();
                // This keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (y falling) raises _scrollY, which is clamped between the
                // first and the last item.
                _scrollY = Math.max(0, Math.min((_items.size() - 1) * _itemHeight, _scrollY + _lastY - event.getY()));
                _lastY = event.getY();
                _selected = Math.round(_scrollY / _itemHeight);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                _velocity.computeCurrentVelocity(1000);
                // A fling carries on for about a fifth of a second's worth of its speed.
                float target = _scrollY - _velocity.getYVelocity() * 0.2f;
                // Example: with an item height of 80, _scrollY 400 and an upward fling of -1000
                // px/s, target is 400 + 200 = 600. round(7.5) gives 8, which is then clamped to
                // the list.
                _selected = Math.max(0, Math.min(_items.size() - 1, Math.round(target / _itemHeight)));
                // The snap runs from the current position to the chosen item over 300 ms. The int
                // casts drop fractions of a pixel.
                _scroller.startScroll(0, (int) _scrollY, 0, (int) (_selected * _itemHeight - _scrollY), 300);
                // The tracker is released at the end of each gesture, and a new one is obtained on
                // the next touch.
                _velocity.recycle();
                _velocity = null;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its position into _scrollY and asks for
        // another draw.
        if (_scroller.computeScrollOffset()) {
            _scrollY = _scroller.getCurrY();
            postInvalidate();
        }
    }
}
