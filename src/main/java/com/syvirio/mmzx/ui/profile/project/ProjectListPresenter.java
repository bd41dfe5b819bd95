package com.syvirio.mmzx.ui.profile.project;

import android.content.Context;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.SupplyCase;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import f.a.a_2;

import io.a.b.b_2;

/**
 * Loads pages of project cases and forwards them to the attached view, holding one request at a
 * time.
 */
public class ProjectListPresenter implements ProjectListContract.Presenter {

    ApiService repository;

    private ProjectListContract.View2 view;
    private b_2 disposable;
    private ApiService apiService;
    private final Context context;

    @Override
    public void takeView(Object view) {
        attachView((ProjectListContract.View2) view);
    }

    public ProjectListPresenter(Context context, ApiService apiService) {
        this.apiService = apiService;
        this.context = context;
    }

    public void attachView(ProjectListContract.View2 view) {
        this.view = view;
    }

    /**
     * Accepts null; acts only on a non-null disposable whose b() returns false.
     */
    private void dispose(b_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    public void loadProjects(int page, int pageSize) {
        // The previous request goes through dispose before a new one starts, so only one page
        // request is held.
        dispose(disposable);
        a_2.a("ProjectListActivity-4-" + page, new Object[0]);
        disposable = apiService.getProjectList(page, pageSize)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(new io.a.d.d_2<ApiResponse<SupplyCase>>() {
                    @Override
                    public void a(ApiResponse<SupplyCase> response) throws Exception {
                        a_2.a("saleProjectList-onsuccess-" + String.valueOf(response.getData()), new Object[0]);
                        // Only error code "0" counts as success; any other code sends the
                        // response's msg to showError.
                        if ("0".equals(response.getErrorCode())) {
                            view.showProjects(response.getData().getList());
                        } else {
                            view.showError(response.getMsg());
                        }
                    }
                }, new io.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        a_2.a("saleProjectList-onfaild-" + throwable.getMessage(), new Object[0]);
                        view.showError(ErrorUtils.getErrorMessage(context, throwable));
                    }
                });
    }

    /**
     * Releases the held request and detaches the view; attachView must be called again before the
     * next load.
     */
    @Override
    public void onComplete() {
        dispose(disposable);
        view = null;
    }
}
