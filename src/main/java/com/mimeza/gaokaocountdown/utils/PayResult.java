package com.mimeza.gaokaocountdown.utils;

import java.util.Map;

/**
 * Result of an Alipay-style payment: resultStatus "9000" means paid; result is the raw answer.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
