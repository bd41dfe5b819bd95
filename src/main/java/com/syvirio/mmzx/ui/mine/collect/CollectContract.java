/*
 * Declares the callbacks the favourites screen gets from its presenter: the loaded list, load and
 * removal errors, and the id of each confirmed removal.
 */
package com.syvirio.mmzx.ui.mine.collect;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.CollectInfoEntity;

import java.util.List;

public interface CollectContract {
    interface CollectView  {
        void showList(List<CollectInfoEntity> list);
        void showLoadError(String e);
        void showDeleteError(String e);
        void showDeleteSuccess(int id);

    }

    interface CollectPresenter extends ResultCallback {

    }
}
