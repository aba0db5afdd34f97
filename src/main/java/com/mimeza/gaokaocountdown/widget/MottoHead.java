/*
 * A header with a background image and two text views that callers fill directly. Every
 * constructor inflates item_ge_yan_head into it and binds those public fields with ButterKnife.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeza.gaokaocountdown.R;

public class MottoHead extends RelativeLayout {
    @BindView(R.id.bg)
    public ImageView bg;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.user)
    public TextView user;


    public MottoHead(Context context) {
        super(context);
        init(context);
    }

    public MottoHead(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MottoHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // Inflate before binding, because binding searches the inflated children for bg, content
        // and user and throws if any is missing.
        inflate(context, R.layout.item_ge_yan_head, this);
        ButterKnife.bind(this);
    }


}
