/*
 * Holds one feedback entry: Fid, Uid, Content text, a CreateTime string, and a list of
 * FbaItemListBean items, each with its own Aid, Content and CreateTime. Unlike the ret_ response
 * classes beside it, this class has no status envelope. Fields are read and written exactly as
 * stored, and the item list is null until set.
 */
package com.mimeza.gaokaocountdown.Bean;

import java.util.List;

public class FeedBackInfo {
    private int Fid;
    private int Uid;
    private String Content;
    private String CreateTime;
    /**
     * The list is stored and returned by reference. Nothing here keeps it sorted or relates an
     * item's CreateTime to the entry's own.
     */
    private List<FbaItemListBean> fbaItemList;

    public int getFid() {
        return Fid;
    }

    public void setFid(int Fid) {
        this.Fid = Fid;
    }

    public int getUid() {
        return Uid;
    }

    public void setUid(int Uid) {
        this.Uid = Uid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public List<FbaItemListBean> getFbaItemList() {
        return fbaItemList;
    }

    public void setFbaItemList(List<FbaItemListBean> fbaItemList) {
        this.fbaItemList = fbaItemList;
    }

    /**
     * The items reuse the field names Content and CreateTime from the outer class, but they are a
     * separate static nested type with no link back to their entry other than membership in its
     * list.
     */
    public static class FbaItemListBean {
        private int Aid;
        private String Content;
        private String CreateTime;

        public int getAid() {
            return Aid;
        }

        public void setAid(int Aid) {
            this.Aid = Aid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
