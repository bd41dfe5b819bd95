/*
 * A view-model base whose no-argument constructor hands a null application to AndroidViewModel.
 */
package com.syvirio.mmzx.ui.common;

import android.arch.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    protected BaseViewModel() {
        super(null);
    }
}
