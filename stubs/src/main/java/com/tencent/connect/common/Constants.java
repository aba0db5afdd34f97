// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves.
package com.tencent.connect.common;

public final class Constants {
    public static final int ACTIVITY_OK = -1;
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_APPBAR = 10100;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    private Constants() {
    }
}
