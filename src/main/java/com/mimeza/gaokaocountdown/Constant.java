/*
 * Holds five Chinese string constants used as labels: one for main-page sharing and four for share
 * destinations.
 */
package com.mimeza.gaokaocountdown;

public class Constant {
    public static final  String SHARE_COUNT_MAIN_PAGE = "首页分享";
    public static final  String SHARE_TYPE_WX = "微信好友";
    public static final  String SHARE_TYPE_WX_CIRCLE = "微信朋友圈";
    public static final  String SHARE_TYPE_QQ = "QQ好友";
    public static final  String SHARE_TYPE_QQ_ZONE = "QQ空间";
}
