/*
 * Gives typed access to three views of finish_record_activity: a RelativeLayout, a TextView and a
 * VideoView. It offers static factories to inflate the layout or bind an existing view of it. The
 * factories without a component argument supply DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding with R.layout.finish_record_activity
 * and cast the result.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of finish_record_activity that carry an id, one final field each.
 */
public abstract class FinishRecordActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.TextView btnModifyClassify;
    public final android.widget.VideoView videoView;
    /**
     * Parameters are in alphabetical order, so videoView arrives last.
     */
    protected FinishRecordActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.TextView btnModifyClassify
        , android.widget.VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btnModifyClassify = btnModifyClassify;
        this.videoView = videoView;
    }
    /**
     * attachToRoot true adds the result to root. False only borrows root's layout parameters.
     */
    public static FinishRecordActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, using the default component.
     */
    public static FinishRecordActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FinishRecordActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FinishRecordActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.finish_record_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static FinishRecordActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FinishRecordActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.finish_record_activity, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from finish_record_activity.
     */
    public static FinishRecordActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FinishRecordActivityBinding bind(android.view.View view, Object bindingComponent) {
        return (FinishRecordActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.finish_record_activity);
    }
}
