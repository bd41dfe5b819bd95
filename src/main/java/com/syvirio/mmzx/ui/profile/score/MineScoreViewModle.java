/*
 * An AndroidViewModel subclass with no members, constructed with a null application.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.arch.lifecycle.AndroidViewModel;

public class MineScoreViewModle extends AndroidViewModel {

    protected MineScoreViewModle() {
        super(null);
    }
}
