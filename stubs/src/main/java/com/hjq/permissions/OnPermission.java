// Stand-in for XXPermissions (com.hjq.permissions, old API), which no registry here serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** isAll: every requested permission is granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: at least one is denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
