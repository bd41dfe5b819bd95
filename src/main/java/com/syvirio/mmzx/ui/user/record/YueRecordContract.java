/*
 * Pairs the balance-record screen with its presenter. The view receives either a record list or an
 * error message. The presenter adds nothing beyond ResultCallback, whose attachView and onComplete
 * YueRecordPresenter implements.
 */
package com.syvirio.mmzx.ui.user.record;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.YueRecordEntity;

import java.util.List;

/**
 * 余额记录
 */
public interface YueRecordContract {
    public interface View {
        void showRecords(List<YueRecordEntity> records);

        void showError(String msg);
    }

    public interface Presenter extends ResultCallback<View> {

    }
}
