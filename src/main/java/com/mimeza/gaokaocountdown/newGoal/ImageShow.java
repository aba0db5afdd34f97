/*
 * Displays a small image loaded by Glide from a URL completed by ConfigManager, and opens a larger
 * photo view through Tool.showPhoto when that image is tapped. Only the one-argument constructor
 * inflates image_item and stores the context, so init must be called on an instance built that
 * way, after construction.
 */
package com.mimeza.gaokaocountdown.newGoal;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.mimeza.gaokaocountdown.R;
import com.mimeza.gaokaocountdown.Tool.ConfigManager;
import com.mimeza.gaokaocountdown.Tool.Tool;
import com.mimeza.gaokaocountdown.databinding.ImageItemBinding;

public class ImageShow extends RelativeLayout {
    private ImageItemBinding _binding;
    private Context mcontext;

    /**
     * The same completed URL is used for the thumbnail and for the tapped view; calling init again
     * reloads the image and replaces the click listener.
     */
    public void init(String url) {
        Glide.with(getContext()).load(ConfigManager.getInstance().getFullUrl(url)).into(_binding.ivShowSmall);
        _binding.ivShowSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Tool.showPhoto(mcontext, ConfigManager.getInstance().getFullUrl(url));
            }
        });
    }

    public ImageShow(Context context) {
        super(context);
        mcontext = context;
        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_item,
                this, true);
    }

    public ImageShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
