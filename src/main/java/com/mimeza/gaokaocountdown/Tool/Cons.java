package com.mimeza.gaokaocountdown.Tool;

import com.mimeza.gaokaocountdown.newHome.TagsBean;

/**
 * Values handed from one screen to the next.
 */
public class Cons {
    /** Set when a goal page is opened from the home tab; the goal page clears it. */
    public static boolean isHome = false;
    /** Question tags last loaded from the server (GetQuestionTag); none (not ret_success) until then. */
    public static TagsBean SAVE_TAG = new TagsBean();
    /** The test being viewed: order, test id, category, free flag and result background URL. */
    public static int orderId = 0;
    public static int Tid = 0;
    public static String Category = "";
    public static boolean isFree = false;
    public static String url = "";
}
