package com.mimeza.gaokaocountdown.baidu;

/**
 * Answer of the Baidu text censor (text_censor/v2/user_defined); same fields as the image one.
 */
public class NewBaiduTextCheckBean extends CheckBean {
}
