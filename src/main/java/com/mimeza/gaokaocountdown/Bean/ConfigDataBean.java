/*
 * Holds a response whose ret_object is typed as RetObjectBean: four int gain values and a
 * showGoodApp flag. The other payload slots, ret_data and ret_ticket, stay Object. A caller reads
 * the settings through getRet_object and must check it for null first, since it is null until set.
 * All accessors pass values straight through.
 */
package com.mimeza.gaokaocountdown.Bean;

public class ConfigDataBean {
    private int ret_code;
    private int ret_count;
    private Object ret_data;
    private String ret_msg;
    /**
     * ret_object is the only typed payload slot here, so its inner values can be read without
     * casting once it is non-null.
     */
    private RetObjectBean ret_object;
    private boolean ret_success;
    private Object ret_ticket;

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

    public Object getRet_data() {
        return ret_data;
    }

    public void setRet_data(Object ret_data) {
        this.ret_data = ret_data;
    }

    public RetObjectBean getRet_object() {
        return ret_object;
    }

    public void setRet_object(RetObjectBean ret_object) {
        this.ret_object = ret_object;
    }

    /**
     * Unset ints read 0 and the flag reads false, so a missing value and an explicit 0 or false
     * look the same to a caller.
     */
    public static class RetObjectBean {
        private int mottoGain;
        private int studyFriendShareGain;
        private int goodAppGain;
        private int earlyGain;
        private boolean showGoodApp;

        public int getEarlyGain() {
            return earlyGain;
        }

        public void setEarlyGain(int earlyGain) {
            this.earlyGain = earlyGain;
        }

        public int getMottoGain() {
            return mottoGain;
        }

        public void setMottoGain(int mottoGain) {
            this.mottoGain = mottoGain;
        }

        public int getStudyFriendShareGain() {
            return studyFriendShareGain;
        }

        public void setStudyFriendShareGain(int studyFriendShareGain) {
            this.studyFriendShareGain = studyFriendShareGain;
        }

        public boolean isShowGoodApp() {
            return showGoodApp;
        }

        public void setShowGoodApp(boolean showGoodApp) {
            this.showGoodApp = showGoodApp;
        }

        public int getGoodAppGain() {
            return goodAppGain;
        }

        /**
         * Parameter GoodAppGain starts with a capital while the field goodAppGain does not; the
         * this. prefix makes sure the assignment targets the field.
         */
        public void setGoodAppGain(int GoodAppGain) {
            this.goodAppGain = GoodAppGain;
        }
    }
}
