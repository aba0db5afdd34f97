/*
 * Plain event object posted on EventBus: a string operation code plus an optional payload.
 */
package com.mimeza.gaokaocountdown.Tool;

/**
 * EventBus event. Receivers compare opType with the Msg* constants; obj carries an optional
 * payload (a Bean.WeiXinBean for MsgWxLoginOk).
 */
public class MessageEvent {
    public static final String MsgOnLoginOk = "MsgOnLoginOk";
    public static final String MsgOnLoginOut = "MsgOnLoginOut";
    public static final String MsgRegistOk = "MsgRegistOk";
    public static final String MsgChangeInfo = "MsgChangeInfo";
    public static final String MsgWxLoginOk = "MsgWxLoginOk";
    public static final String MsgGetWxOpenIdOk = "MsgGetWxOpenIdOk";
    public static final String MsgOnWxPayOk = "MsgOnWxPayOk";
    public static final String MsgModifyUserPlanList = "MsgModifyUserPlanList";
    public static final String MsgOnModifyCountDown = "MsgOnModifyCountDown";
    public static final String MsgOnReSelfEvaluation = "MsgOnReSelfEvaluation";
    public static final String MsgSubmitGeYanOk = "MsgSubmitGeYanOk";

    /**
     * Public and mutable, unlike obj, which is set only through a constructor.
     */
    public String opType;
    private Object obj;

    /**
     * Events made this way carry a null payload, so getObj must be checked before use.
     */
    public MessageEvent(String opType) {
        this(opType, null);
    }

    public MessageEvent(String opType, Object obj) {
        this.opType = opType;
        this.obj = obj;
    }

    /**
     * Returns Object; a receiver casts it to the type its opType implies.
     */
    public Object getObj() {
        return obj;
    }
}
