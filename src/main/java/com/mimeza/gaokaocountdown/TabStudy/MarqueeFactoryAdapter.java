/*
 * Turns each MarqueeFactoryBean into one marquee row for the MarqueeFactory base class:
 * generateMarqueeItemView inflates marquee_item and writes the bean's info, sender and receiver
 * into its three text views. The LayoutInflater is taken from the context once in the constructor
 * and reused for every item.
 */
package com.mimeza.gaokaocountdown.TabStudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeza.gaokaocountdown.R;
import com.gongwen.marqueen.MarqueeFactory;

public class MarqueeFactoryAdapter extends MarqueeFactory<LinearLayout, MarqueeFactoryBean> {
    private LayoutInflater inflater;

    public MarqueeFactoryAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(MarqueeFactoryBean data) {
        // Inflated with a null root, so the row comes back without a parent and the XML root's
        // layout params are not applied against one.
        LinearLayout mCarouselView = (LinearLayout) inflater.inflate(R.layout.marquee_item, null);
        TextView timeInfo = (TextView) mCarouselView.findViewById(R.id.marqueeInfo);
        TextView FromName = (TextView) mCarouselView.findViewById(R.id.marqueeFromName);
        TextView ToName = (TextView) mCarouselView.findViewById(R.id.marqueeToName);
        timeInfo.setText(data.getInfo());
        FromName.setText(data.getFromUser());
        ToName.setText(data.getToUser());
        return mCarouselView;
    }
}
