// Stand-in for marqueen (com.gongwen.marqueen), which no registry here serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** One single-line TextView per item, showing the item's toString(). */
public class SimpleMF<E> extends MarqueeFactory<TextView, E> {
    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView view = new TextView(mContext);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(String.valueOf(data));
        return view;
    }
}
