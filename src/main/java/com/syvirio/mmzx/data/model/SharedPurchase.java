/*
 * Read-only Gson model: title, status and score come from same-named keys, and a missing number
 * reads as 0.
 */
package com.syvirio.mmzx.data.model;

/**
 * One purchase the user shared, with its review status and the score it earned.
 */
public class SharedPurchase {
    private String title;
    private int status;
    private int score;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }
}
