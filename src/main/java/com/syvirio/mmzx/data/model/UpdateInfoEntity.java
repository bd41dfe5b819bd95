/*
 * Gson-read record with an int id and a forms string, both keyed by their field names; only id has
 * a getter.
 */
package com.syvirio.mmzx.data.model;

public class UpdateInfoEntity {
    int id;
    String forms;

    @Override
    public String toString() {
        return "UptateInfoEntity{" +
                "id=" + id +
                ", forms='" + forms + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }
}
