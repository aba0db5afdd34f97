/*
 * Gives typed access to the seventeen id-bearing views of share_video_activity, plus static
 * factories that inflate the layout or bind a view already inflated from it. The constructor takes
 * the views positionally and stores each in a final field. A subclass such as
 * ShareVideoActivityBindingImpl must therefore pass them in parameter order. The component-free
 * overloads supply DataBindingUtil's default component and delegate to the deprecated forms, which
 * name R.layout.share_video_activity and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of share_video_activity that carry an id, one final field each.
 */
public abstract class ShareVideoActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView haiyou;
    public final android.widget.TextView haiyou2;
    /**
     * A LinearLayout, while btBack is a RelativeLayout; the cast types in
     * ShareVideoActivityBindingImpl must match these declared types.
     */
    public final android.widget.LinearLayout loadingLayout;
    /**
     * mainCountDownText and mainCountDownText1 are separate views, which
     * ShareVideoActivityBindingImpl fills from slots 2 and 9.
     */
    public final android.widget.TextView mainCountDownText;
    public final android.widget.TextView mainCountDownText1;
    public final android.widget.TextView mottoTitle;
    public final android.widget.TextView shareText;
    public final android.widget.TextView showTip;
    /**
     * Each unsuffixed text field and its 1-suffixed partner come from different slots; for
     * example, textEndTime comes from 6 and textEndTime1 from 13.
     */
    public final android.widget.TextView textEndTime;
    public final android.widget.TextView textEndTime1;
    public final android.widget.TextView textLeftDay;
    public final android.widget.TextView textLeftDay1;
    public final android.widget.TextView textLeftHour;
    public final android.widget.TextView textLeftHour1;
    public final android.widget.TextView textMotto;
    /**
     * The only VideoView; the impl takes it from slot 1, the first id in its table.
     */
    public final android.widget.VideoView videoView;
    protected ShareVideoActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView haiyou
        , android.widget.TextView haiyou2
        , android.widget.LinearLayout loadingLayout
        , android.widget.TextView mainCountDownText
        , android.widget.TextView mainCountDownText1
        , android.widget.TextView mottoTitle
        , android.widget.TextView shareText
        , android.widget.TextView showTip
        , android.widget.TextView textEndTime
        , android.widget.TextView textEndTime1
        , android.widget.TextView textLeftDay
        , android.widget.TextView textLeftDay1
        , android.widget.TextView textLeftHour
        , android.widget.TextView textLeftHour1
        , android.widget.TextView textMotto
        , android.widget.VideoView videoView
    ) {
        // Base state is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.haiyou = haiyou;
        this.haiyou2 = haiyou2;
        this.loadingLayout = loadingLayout;
        this.mainCountDownText = mainCountDownText;
        this.mainCountDownText1 = mainCountDownText1;
        this.mottoTitle = mottoTitle;
        this.shareText = shareText;
        this.showTip = showTip;
        this.textEndTime = textEndTime;
        this.textEndTime1 = textEndTime1;
        this.textLeftDay = textLeftDay;
        this.textLeftDay1 = textLeftDay1;
        this.textLeftHour = textLeftHour;
        this.textLeftHour1 = textLeftHour1;
        this.textMotto = textMotto;
        this.videoView = videoView;
    }
    /**
     * Passing root with attachToRoot false gives the new views root's layout parameters without
     * adding them to root.
     */
    public static ShareVideoActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShareVideoActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareVideoActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout id and returns the binding mapped to it, which is
        // cast here to this type.
        return (ShareVideoActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.share_video_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ShareVideoActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ShareVideoActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.share_video_activity, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from share_video_activity instead of creating new views.
     */
    public static ShareVideoActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareVideoActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (ShareVideoActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.share_video_activity);
    }
}
