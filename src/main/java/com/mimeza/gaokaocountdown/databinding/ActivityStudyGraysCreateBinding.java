/*
 * Gives typed access to the seventeen id-bearing views of the activity_study_grays_create layout,
 * each held in a final field that the constructor fills once. Callers get an instance from
 * inflate, which builds a new view tree, or from bind, which wraps a tree that already exists.
 * Either way the Android data binding library creates the concrete subclass and hands it back cast
 * to this type. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one.
 */
package com.mimeza.gaokaocountdown.databinding;

/**
 * Holds the views of activity_study_grays_create that carry an id, one final field each.
 */
public abstract class ActivityStudyGraysCreateBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout btBack;
    public final android.widget.RelativeLayout btDel1;
    public final android.widget.RelativeLayout btDel2;
    public final android.widget.RelativeLayout btDel3;
    public final android.widget.RelativeLayout btDel4;
    public final android.widget.RelativeLayout btDel5;
    public final android.widget.RelativeLayout btDel6;
    public final android.widget.RelativeLayout btRight;
    public final android.widget.EditText editAnswerReplay;
    public final android.widget.EditText editAnswerTitle;
    public final android.widget.ImageView pic1;
    public final android.widget.ImageView pic2;
    public final android.widget.ImageView pic3;
    public final android.widget.ImageView pic4;
    public final android.widget.ImageView pic5;
    public final android.widget.ImageView pic6;
    public final android.widget.Spinner spinnerAskType;
    /**
     * Receives views that the subclass has already found and cast. _localFieldCount tells
     * ViewDataBinding how many observable fields to watch; ActivityStudyGraysCreateBindingImpl
     * passes 0. Because the fields are final, a binding keeps the same views for its whole life,
     * and inflating again yields a new binding.
     */
    protected ActivityStudyGraysCreateBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout btBack
        , android.widget.RelativeLayout btDel1
        , android.widget.RelativeLayout btDel2
        , android.widget.RelativeLayout btDel3
        , android.widget.RelativeLayout btDel4
        , android.widget.RelativeLayout btDel5
        , android.widget.RelativeLayout btDel6
        , android.widget.RelativeLayout btRight
        , android.widget.EditText editAnswerReplay
        , android.widget.EditText editAnswerTitle
        , android.widget.ImageView pic1
        , android.widget.ImageView pic2
        , android.widget.ImageView pic3
        , android.widget.ImageView pic4
        , android.widget.ImageView pic5
        , android.widget.ImageView pic6
        , android.widget.Spinner spinnerAskType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btDel1 = btDel1;
        this.btDel2 = btDel2;
        this.btDel3 = btDel3;
        this.btDel4 = btDel4;
        this.btDel5 = btDel5;
        this.btDel6 = btDel6;
        this.btRight = btRight;
        this.editAnswerReplay = editAnswerReplay;
        this.editAnswerTitle = editAnswerTitle;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
        this.pic6 = pic6;
        this.spinnerAskType = spinnerAskType;
    }
    /**
     * With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
     * parameters to the new views, and root may be null.
     */
    public static ActivityStudyGraysCreateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the caller must place getRoot() into a hierarchy itself.
     */
    public static ActivityStudyGraysCreateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's resource id to ViewDataBinding.inflateInternal. The cast holds because
     * the library returns the binding it maps to that id.
     */
    @Deprecated
    public static ActivityStudyGraysCreateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityStudyGraysCreateBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_grays_create, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ActivityStudyGraysCreateBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStudyGraysCreateBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.mimeza.gaokaocountdown.R.layout.activity_study_grays_create, null, false, bindingComponent);
    }
    /**
     * Creates no views; it wraps a tree that was already inflated from
     * activity_study_grays_create.
     */
    public static ActivityStudyGraysCreateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is expected to be the root of this layout, because ViewDataBinding's static bind
     * looks up the binding by the layout id given here.
     */
    @Deprecated
    public static ActivityStudyGraysCreateBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityStudyGraysCreateBinding)bind(bindingComponent, view, com.mimeza.gaokaocountdown.R.layout.activity_study_grays_create);
    }
}
