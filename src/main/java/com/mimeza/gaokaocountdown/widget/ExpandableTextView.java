package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose long text is collapsed to a few lines (android:maxLines, default 3) ending in
 * "…全文"; tapping that tip shows the whole text followed by " 收起", which collapses it again.
 * Taps elsewhere go to the view's own click listener. A new setText starts collapsed.
 */
public class ExpandableTextView extends TextView {
    private static final String MORE = "…全文", LESS = " 收起";
    private int _collapsedLines = 3;
    // No initializers below: TextView's constructor already calls setText.
    private CharSequence _full;
    private boolean _expanded, _internal;
    private int _width;            // text width the shown text was built for; 0 = rebuild
    private int _toggleStart;      // start of the tip in the shown text; -1 = no tip

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int max = getMaxLines();
        if (max > 0 && max < Integer.MAX_VALUE) _collapsedLines = max;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!_internal) {
            _full = text == null ? "" : text;
            _expanded = false;
            _width = 0;
            _toggleStart = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != _width) {
            _width = width;
            _internal = true;
            setText(build(width));
            _internal = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence build(int width) {
        _toggleStart = -1;
        StaticLayout full = layout(_full, width);
        if (full.getLineCount() <= _collapsedLines) return _full;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (_expanded) {
            sb.append(_full).append(LESS);
        } else {
            int end = full.getLineEnd(_collapsedLines - 1);
            // Drop characters until the cut text plus the tip fits in the collapsed lines.
            while (end > 0 && layout(new SpannableStringBuilder(_full, 0, end).append(MORE), width).getLineCount() > _collapsedLines)
                end--;
            sb.append(_full, 0, end).append(MORE);
        }
        _toggleStart = sb.length() - (_expanded ? LESS : MORE).length();
        sb.setSpan(new ForegroundColorSpan(0xFF008ED6), _toggleStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (_toggleStart >= 0 && layout != null) {
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            if (layout.getOffsetForHorizontal(line, x) >= _toggleStart && x <= layout.getLineRight(line)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    _expanded = !_expanded;
                    _width = 0;
                    requestLayout();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
