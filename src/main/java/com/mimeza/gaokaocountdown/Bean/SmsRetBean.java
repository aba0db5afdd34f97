/*
 * Holds four String values (Message, RequestId, BizId and Code), each with a plain getter and
 * setter. Nothing is derived or checked, so every field stays null until its setter is called.
 */
package com.mimeza.gaokaocountdown.Bean;

public class SmsRetBean {
    private String Message;
    private String RequestId;
    private String BizId;
    /**
     * Code is a String, not an int, so any comparison against it has to be done on text.
     */
    private String Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String BizId) {
        this.BizId = BizId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
