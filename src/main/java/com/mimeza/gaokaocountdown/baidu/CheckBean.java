package com.mimeza.gaokaocountdown.baidu;

import java.util.List;

/**
 * Answer of the Baidu censor (image and text): conclusionType 1 passes, 2 fails, 3 is doubtful,
 * 4 could not be checked; data lists the hits, each with a message. error_code is 0 unless the
 * call itself failed.
 */
public class CheckBean {
    private int error_code;
    private int conclusionType;
    private List<DataBean> data;

    public int getError_code() {
        return error_code;
    }

    public int getConclusionType() {
        return conclusionType;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
