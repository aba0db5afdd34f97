/*
 * Holds a header string and two flags, and serves as a top-level expandable group whose children
 * are EvaluationBean.RetDataBean items, for an adapter built on AbstractExpandableItem and
 * MultiItemEntity.
 */
package com.mimeza.gaokaocountdown.TabMe.brand;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mimeza.gaokaocountdown.TabMe.EvaluationBean;

public class BrandBean extends AbstractExpandableItem<EvaluationBean.RetDataBean> implements MultiItemEntity {
    String head;
    boolean isEXP;
    boolean isVisiableYear;

    public boolean isEXP() {
        return isEXP;
    }

    public void setEXP(boolean EXP) {
        isEXP = EXP;
    }

    /**
     * Only head and isEXP are taken from the arguments; isVisiableYear is changed through
     * setVisiableYear.
     */
    public BrandBean(String head, boolean isEXP) {
        this.head = head;
        this.isEXP = isEXP;
        this.isVisiableYear = isVisiableYear;
    }

    public BrandBean() {
    }
    public boolean isVisiableYear() {
        return isVisiableYear;
    }

    public void setVisiableYear(boolean visiableYear) {
        isVisiableYear = visiableYear;
    }

    /**
     * Level 0 places every instance in the outermost tier of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Every instance reports view type 0, so all headers share one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String toString() {
        return "BrandBean{" +
                "head='" + head + '\'' +
                ", isVisiableYear=" + isVisiableYear +
                ", isEXP=" + isEXP +
                '}';
    }
}
