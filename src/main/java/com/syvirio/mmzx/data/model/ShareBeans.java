/*
 * Filled by Gson from the beans and info keys; beans reads 0 when absent.
 */
package com.syvirio.mmzx.data.model;

/**
 * Beans given for a share, with the message to show.
 */
public class ShareBeans {
    private int beans;
    private String info;

    public int getBeans() {
        return beans;
    }

    public String getInfo() {
        return info;
    }
}
