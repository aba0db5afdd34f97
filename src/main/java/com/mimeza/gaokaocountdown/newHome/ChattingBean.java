/*
 * Holds the parsed response for one page of a conversation. ChatActivity checks isRet_success,
 * takes ret_count as the total number of messages for paging, and merges ret_data into its list.
 * Each RetDataBean is one message, which ChatListAdapter draws on the sender's side.
 */
package com.mimeza.gaokaocountdown.newHome;

import java.util.ArrayList;
import java.util.List;

public class ChattingBean {

    private int ret_code;
    private boolean ret_success;
    /**
     * Total messages in the conversation, not the size of this page; RefreshCount compares it with
     * the current page times the page size.
     */
    private int ret_count;
    private String ret_msg;
    /**
     * ret_ticket and ret_object are held as Object here, while ChatListBean types them as String
     * and int.
     */
    private Object ret_ticket;
    private Object ret_object;
    /**
     * ChatActivity iterates this list without a null check, so a successful response must carry
     * it; ChatActivity also reverses it in place.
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

    public static class RetDataBean {
        /**
         * ChatActivity sets this on every loaded message to the partner's picture from its intent
         * extras, and ChatListAdapter shows it for incoming messages.
         */
        private String otherPic;
        private int Id;
        private String Content;
        private int FromUid;
        /**
         * ChatListAdapter compares ToUid with the current user's uid: equal means incoming, and
         * any other value means outgoing.
         */
        private int ToUid;
        /**
         * IsEnable has two accessor pairs, isEnable/setEnable and isIsEnable/setIsEnable, and both
         * read and write this one field.
         */
        private boolean IsEnable;
        private boolean IsRead;
        private int Type;
        private int Action;
        private int TargetId;
        private String CreateTime;
        private String otherNick;

        public String getOtherNick() {
            return otherNick;
        }

        public void setOtherNick(String otherNick) {
            this.otherNick = otherNick;
        }

        /**
         * Starts as an empty list. setMlist stores the list it is given, so later changes to that
         * list show through getMlist.
         */
        private List<String> mlist = new ArrayList<>();

        public List<String> getMlist() {
            return mlist;
        }

        public void setMlist(List<String> mlist) {
            this.mlist = mlist;
        }

        public boolean isEnable() {
            return IsEnable;
        }

        public void setEnable(boolean enable) {
            IsEnable = enable;
        }

        public String getOtherPic() {
            return otherPic;
        }

        public void setOtherPic(String otherPic) {
            this.otherPic = otherPic;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getFromUid() {
            return FromUid;
        }

        public void setFromUid(int FromUid) {
            this.FromUid = FromUid;
        }

        public int getToUid() {
            return ToUid;
        }

        public void setToUid(int ToUid) {
            this.ToUid = ToUid;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getAction() {
            return Action;
        }

        public void setAction(int Action) {
            this.Action = Action;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int TargetId) {
            this.TargetId = TargetId;
        }

        public boolean isIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(boolean IsEnable) {
            this.IsEnable = IsEnable;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
