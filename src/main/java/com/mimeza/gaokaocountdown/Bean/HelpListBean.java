package com.mimeza.gaokaocountdown.Bean;

/**
 * One help entry of the raw help lists (GetUseHelpList, GetAimsBanner, GetHelp): Url is a path on
 * the base URL or a full address.
 */
public class HelpListBean {
    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }
}
