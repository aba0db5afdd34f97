/*
 * Holds one order's delivery details as four plain strings: name, address, an extra note and
 * phone.
 */
package com.mimeza.gaokaocountdown.shop;

/**
 * 收货人实体类
 */

public class RecipientBean {
    private String RName;
    private String RAress;
    private String RInfo;
    private String RPhone;

    /**
     * Arguments run name, address, extra info, then phone, and ShopCartTool passes its input
     * fields in this order.
     */
    public RecipientBean(String RName, String RAress, String RInfo, String RPhone) {
        this.RName = RName;
        this.RAress = RAress;
        this.RInfo = RInfo;
        this.RPhone = RPhone;
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public RecipientBean() {
    }

    public String getRName() {
        return RName;
    }

    public void setRName(String RName) {
        this.RName = RName;
    }

    public String getRAress() {
        return RAress;
    }

    public void setRAress(String RAress) {
        this.RAress = RAress;
    }

    public String getRInfo() {
        return RInfo;
    }

    public void setRInfo(String RInfo) {
        this.RInfo = RInfo;
    }

    public String getRPhone() {
        return RPhone;
    }

    public void setRPhone(String RPhone) {
        this.RPhone = RPhone;
    }
}
