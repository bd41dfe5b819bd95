/*
 * Read-only node holding its id, its display name and the pid of its parent.
 */
package com.syvirio.mmzx.data.model;

/**
 * A range entry added under the parent pid.
 */
public class CategoryNode {
    private int id;
    private String name;
    private int pid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }
}
