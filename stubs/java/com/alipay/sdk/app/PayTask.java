package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which would pay an
 * order through Alipay's servers and app. Payment cannot be had here: every order is answered
 * unpaid, with resultStatus "4000" (order payment failed), unless a test sets another status with
 * setResultStatusForTests.
 */
public class PayTask {

    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus of the answer to the next orders. */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    /** Answers an order with a map holding its "resultStatus". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is ignored and no payment screen opens, unlike the real payV2.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
