/*
 * Immutable event holding a code and a flag; only the flag has a getter, so readers see just that.
 */
package com.syvirio.mmzx.event;

/**
 * Pairs a numeric code with a boolean flag, both fixed at construction.
 */
public class UnreadMessageEvent {
    private int code;
    private boolean flag;

    public UnreadMessageEvent(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
