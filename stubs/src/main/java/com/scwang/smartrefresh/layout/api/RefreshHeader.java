// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown by the refresh layout while it refreshes. */
public interface RefreshHeader {
    View getView();
}
