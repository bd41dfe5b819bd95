/*
 * Gson-read record with a date string, an int banlance, an int type, a title and a reason; the
 * JSON keys match the field names, including banlance as spelled.
 */
package com.syvirio.mmzx.data.model;

public class YueRecordEntity {

    String date;
    /**
     * A missing banlance or type key leaves that int at 0.
     */
    int banlance;
    int type;
    String title;
    String reason;

    @Override
    public String toString() {
        return "YueRecordEntity{" +
                "date='" + date + '\'' +
                ", banlance=" + banlance +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getBanlance() {
        return banlance;
    }

    public int getType() {
        return type;
    }
}
