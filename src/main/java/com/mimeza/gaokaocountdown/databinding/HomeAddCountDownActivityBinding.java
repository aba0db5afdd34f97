/*
 * Exposes twelve views of home_add_count_down_activity as typed final fields and offers static
 * factories to inflate that layout or wrap an existing view built from it. The short inflate and
 * bind forms fill in DataBindingUtil's default component and delegate to the deprecated forms that
 * take one. Those forms pass this layout's resource id to ViewDataBinding and cast what comes back
 * to this class. The fields are set once by the protected constructor and never change.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of home_add_count_down_activity that carry an id, one final field each.
 */
public abstract class HomeAddCountDownActivityBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.CheckBox btLunar;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.TextView btSave;
    public final android.widget.RelativeLayout btSetMain;
    public final android.widget.TextView diaClassify;
    public final android.widget.TextView diaReply;
    public final android.widget.EditText edTitle;
    public final android.widget.Switch swSetMain;
    public final android.widget.TextView txtEndTime;
    public final android.widget.TextView txtEndTimeHour;
    public final android.widget.TextView txtTitle;
    /**
     * Parameters follow name order, not layout order, and a subclass must pass each view in the
     * matching position. Three RelativeLayouts and six TextViews are accepted here, so two of them
     * swapped in position would compile without error and bind the wrong views.
     */
    protected HomeAddCountDownActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.CheckBox btLunar
        , android.widget.RelativeLayout btRight
        , android.widget.TextView btSave
        , android.widget.RelativeLayout btSetMain
        , android.widget.TextView diaClassify
        , android.widget.TextView diaReply
        , android.widget.EditText edTitle
        , android.widget.Switch swSetMain
        , android.widget.TextView txtEndTime
        , android.widget.TextView txtEndTimeHour
        , android.widget.TextView txtTitle
    ) {
        // The super call must come first; ViewDataBinding keeps the component, the root and the
        // count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btLunar = btLunar;
        this.btRight = btRight;
        this.btSave = btSave;
        this.btSetMain = btSetMain;
        this.diaClassify = diaClassify;
        this.diaReply = diaReply;
        this.edTitle = edTitle;
        this.swSetMain = swSetMain;
        this.txtEndTime = txtEndTime;
        this.txtEndTimeHour = txtEndTimeHour;
        this.txtTitle = txtTitle;
    }
    /**
     * With attachToRoot false, a non-null root only lends layout parameters to the inflated view;
     * with true, the view is also added to it.
     */
    public static HomeAddCountDownActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and the default component.
     */
    public static HomeAddCountDownActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeAddCountDownActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to HomeAddCountDownActivityBinding, so the layout id here must stay
        // the one this class was made for.
        return (HomeAddCountDownActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.home_add_count_down_activity, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static HomeAddCountDownActivityBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (HomeAddCountDownActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.home_add_count_down_activity, null, false, bindingComponent);
    }
    /**
     * For a view hierarchy already inflated from home_add_count_down_activity by other means.
     */
    public static HomeAddCountDownActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeAddCountDownActivityBinding bind(android.view.View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind, which creates the binding for the given
        // layout id and view.
        return (HomeAddCountDownActivityBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.home_add_count_down_activity);
    }
}
