/*
 * Declares the callbacks a score exchange screen receives: a success and an error for each of the
 * balance and cash requests. It also declares the ResultCallback-based view type the presenter
 * implements.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.ScoreRecord;

public interface ScoreRecordContract {

    public interface ScoreRecordCallback {

        void onBalanceSuccess(ScoreRecord pScoreRecord);

        void onCashSuccess(ScoreRecord pScoreRecord);

        void onBalanceError(String msg);

        void onCashError(String msg);
    }

    public interface ScoreRecordView extends ResultCallback {

    }
}
