/*
 * View receives either a list of project cases or an error message; Presenter adds nothing to
 * ResultCallback.
 */
package com.syvirio.mmzx.ui.profile.project;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;

import java.util.List;

public interface ProjectListContract {
    interface View {
        void showProjects(List<SupplyCaseInfo> projects);
        void showError(String errorMsg);
    }

    interface Presenter extends ResultCallback {
    }
}
