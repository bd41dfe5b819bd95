package com.syvirio.mmzx.e;

/**
 * Pairs a numeric code with a boolean flag, both fixed at construction.
 */
public class ResultStatus {
    private int code;
    private boolean flag;

    public ResultStatus(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
