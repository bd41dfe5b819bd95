/*
 * Pairs the score screen's two view callbacks, one for data and one for an error message, with a
 * presenter type that adds nothing to ResultCallback.
 */
package com.syvirio.mmzx.ui.profile.score;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.Score;

public interface MineScoreContract {

    interface ScoreView{
        void showScore(Score score);
        void showError(String error);
    }

    interface Presenter extends ResultCallback {
    }


}
