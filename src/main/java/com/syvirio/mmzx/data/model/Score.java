/*
 * Gson model whose total, can_use and list keys fill totalScore, canUser and scoreList; the nested
 * ScoreInfo rows match their keys by field name.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's score totals with one page of score changes.
 */
public class Score {
    @SerializedName("total")
    private int totalScore;
    @SerializedName("can_use")
    private int canUser;
    /**
     * Null when the reply omits list, so callers iterating it must check first.
     */
    @SerializedName("list")
    private List<ScoreInfo> scoreList;

    public int getTotalScore() {
        return totalScore;
    }

    public int getCanUser() {
        return canUser;
    }

    public List<ScoreInfo> getScoreList() {
        return scoreList;
    }

    /**
     * One score change. type 1 is a gain, 2 and 3 are deductions.
     */
    public static class ScoreInfo {
        private String name;
        /**
         * The date is kept as the string the reply sent and is not parsed here.
         */
        private String date;
        private String reason;
        private int score;
        private int type;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }

        public int getScore() {
            return score;
        }

        public int getType() {
            return type;
        }
    }
}
