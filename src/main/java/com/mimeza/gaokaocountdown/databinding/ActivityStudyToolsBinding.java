/*
 * Exposes nineteen views of the activity_study_tools layout as public final fields, each set once
 * by the constructor, along with static helpers that inflate the layout or bind an existing view
 * of it. Each overload without a component fetches DataBindingUtil's default component and
 * delegates. The deprecated overloads do the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. Callers reach the views through these
 * fields instead of looking them up by ID.
 */
package com.mimeza.gaokaocountdown.databinding;

public abstract class ActivityStudyToolsBinding extends android.databinding.ViewDataBinding {
    /**
     * address1, buyNum1, moreInfo1, name1 and tel1 are EditTexts, so their values arrive as
     * editable text that the caller must read and parse, including the empty case.
     */
    public final android.widget.EditText address1;
    public final android.widget.ImageView btAdd;
    public final android.widget.RelativeLayout btBack;
    public final android.widget.ImageView btDec;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.TextView btSure2;
    public final android.widget.RelativeLayout buyNode;
    public final android.widget.EditText buyNum1;
    public final android.widget.TextView dhl1;
    public final android.widget.LinearLayout dhlNode;
    public final android.widget.LinearLayout goodSelect;
    public final android.widget.ImageView itemPic;
    public final android.widget.TextView itemPrice;
    public final android.widget.TextView itemTitle;
    public final android.widget.EditText moreInfo1;
    public final android.widget.EditText name1;
    public final android.widget.EditText tel1;
    public final android.widget.TextView title;
    /**
     * Its concrete widget type is enforced by the cast in the subclass constructor, not here.
     */
    public final com.mimeza.gaokaocountdown.widget.StudyCenterBuyTool tool;
    /**
     * This parameter order is the contract every subclass call must follow. Five EditText and four
     * TextView parameters share types, so passing two of them in swapped order still compiles but
     * wires views to the wrong fields.
     */
    protected ActivityStudyToolsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText address1
        , android.widget.ImageView btAdd
        , android.widget.RelativeLayout btBack
        , android.widget.ImageView btDec
        , android.widget.RelativeLayout btRight
        , android.widget.TextView btSure2
        , android.widget.RelativeLayout buyNode
        , android.widget.EditText buyNum1
        , android.widget.TextView dhl1
        , android.widget.LinearLayout dhlNode
        , android.widget.LinearLayout goodSelect
        , android.widget.ImageView itemPic
        , android.widget.TextView itemPrice
        , android.widget.TextView itemTitle
        , android.widget.EditText moreInfo1
        , android.widget.EditText name1
        , android.widget.EditText tel1
        , android.widget.TextView title
        , com.mimeza.gaokaocountdown.widget.StudyCenterBuyTool tool
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address1 = address1;
        this.btAdd = btAdd;
        this.btBack = btBack;
        this.btDec = btDec;
        this.btRight = btRight;
        this.btSure2 = btSure2;
        this.buyNode = buyNode;
        this.buyNum1 = buyNum1;
        this.dhl1 = dhl1;
        this.dhlNode = dhlNode;
        this.goodSelect = goodSelect;
        this.itemPic = itemPic;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
        this.moreInfo1 = moreInfo1;
        this.name1 = name1;
        this.tel1 = tel1;
        this.title = title;
        this.tool = tool;
    }
    /**
     * attachToRoot true adds the inflated tree to root; false only borrows root's layout
     * parameters and leaves the tree detached.
     */
    public static ActivityStudyToolsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, leaving the caller to add the returned root
     * view.
     */
    public static ActivityStudyToolsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that does the inflation; its cast is valid only because
     * activity_study_tools maps to a subclass of this type.
     */
    @Deprecated
    public static ActivityStudyToolsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyToolsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_tools, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as above with a null parent and attachToRoot false.
     */
    @Deprecated
    public static ActivityStudyToolsBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyToolsBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_tools, null, false, bindingComponent);
    }
    /**
     * Use when the tree was already inflated from activity_study_tools, to get its binding rather
     * than build a new tree.
     */
    public static ActivityStudyToolsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of ViewDataBinding.bind for the activity_study_tools layout ID to this
     * type.
     */
    @Deprecated
    public static ActivityStudyToolsBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyToolsBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_tools);
    }
}
