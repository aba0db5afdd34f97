// Stand-in for the generated android.viewbinding.ViewBinding interface (the artifact
// com.android.databinding:viewbinding is not served); ViewDataBinding 9.5.0 implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
