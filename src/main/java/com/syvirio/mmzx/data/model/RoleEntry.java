/*
 * Public pair of a role and an ItemDetail; the two-argument constructor leaves id at 0.
 */
package com.syvirio.mmzx.data.model;

public class RoleEntry {
    public RoleEntry() {
    }

    public RoleEntry(int role, ItemDetail item) {
        this.role = role;
        this.item = item;
    }

    public int role;
    public ItemDetail item;
    public int id;
}
