/*
 * Carries a server reply that Gson fills from JSON: a message, an "error_code" string and a
 * payload of type T. getCode and getMessage return the same fields as getErrorCode and getMsg.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    private String msg;
    @SerializedName("error_code")
    private String errorCode;
    private T data;

    public String getMsg() {

        return msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getCode() {
        return errorCode;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Only the exact string "0" counts as success, so a missing code (null), "00" or " 0" all
     * report failure.
     */
    public boolean isSuccess() {
        return "0".equals(errorCode);
    }

    @Override
    public String toString() {
        return "{" +
                "msg='" + msg + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", data=" + data +
                '}';
    }
}
