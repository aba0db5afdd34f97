/*
 * A plain data holder for a video-list response. The ret_* fields carry status, count and message,
 * and ret_data holds the entries. Each RetDataBean pairs server fields (id, image, video, VIP flag
 * and type) with client-side state: local and checked flags, a drawable resource id and a colour
 * string.
 */
package com.mimeza.gaokaocountdown.newWallPaper;

import java.util.List;

public class VideoListBean {

    private int ret_code;
    private boolean ret_success;
    private int ret_count;
    private String ret_msg;
    private Object ret_ticket;
    private Object ret_object;
    /**
     * Stays null unless it is set or filled in, so callers should check it before iterating.
     */
    private List<RetDataBean> ret_data;

    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public boolean isRet_success() {
        return ret_success;
    }

    public void setRet_success(boolean ret_success) {
        this.ret_success = ret_success;
    }

    public int getRet_count() {
        return ret_count;
    }

    public void setRet_count(int ret_count) {
        this.ret_count = ret_count;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }

    public Object getRet_ticket() {
        return ret_ticket;
    }

    public void setRet_ticket(Object ret_ticket) {
        this.ret_ticket = ret_ticket;
    }

    public Object getRet_object() {
        return ret_object;
    }

    public void setRet_object(Object ret_object) {
        this.ret_object = ret_object;
    }

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<RetDataBean> ret_data) {
        this.ret_data = ret_data;
    }

    /**
     * A single list entry. Its accessors drop the capitalised field names' "Is" prefix, so isLocal
     * and setLocal read and write IsLocal.
     */
    public static class RetDataBean {

        private int Id;
        private String Img;
        private String Video;
        private boolean Vip;
        private int Type;
        /**
         * Both flags default to false, so entries built from a response start as non-local and
         * unselected.
         */
        private boolean IsLocal = false;
        private boolean IsCheck = false;
        /**
         * Defaults to 0 until a resource id is assigned.
         */
        private int drawable;
        /**
         * Defaults to the white hex string "#ffffff" when no colour is supplied.
         */
        private String ColorStr="#ffffff";

        public String getColorStr() {
            return ColorStr;
        }

        public void setColorStr(String colorStr) {
            ColorStr = colorStr;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        public boolean isLocal() {
            return IsLocal;
        }

        public void setLocal(boolean local) {
            IsLocal = local;
        }

        public boolean isCheck() {
            return IsCheck;
        }

        public void setCheck(boolean check) {
            IsCheck = check;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getVideo() {
            return Video;
        }

        public void setVideo(String Video) {
            this.Video = Video;
        }

        public boolean isVip() {
            return Vip;
        }

        public void setVip(boolean Vip) {
            this.Vip = Vip;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
