package com.syvirio.mmzx.ui.company.project;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model2.ProjectCaseInfo;
import com.syvirio.mmzx.data.remote.ApiService;
import com.syvirio.mmzx.data.upload.image.ImageUploader;

import io.a.b.b_2;
import io.a.d.d_2;

import java.util.List;

/**
 * Results go to view, so onResult must be called before any request completes. Error code "0"
 * means success, and any other code passes the server message to the view.
 */
public class ProjectCasePresenter implements ProjectCaseContract.Presenter {

    private final Context context;
    ProjectCaseContract.View view;
    private ApiService caseRepository;
    ImageUploader imageUploader;

    private b_2 submitDisposable;
    private b_2 uploadDisposable;
    private b_2 editDisposable;

    public ProjectCasePresenter(Context context, ApiService caseRepository) {
        this.caseRepository = caseRepository;
        this.context=context;
    }

    /**
     * Accepts null, so onComplete can be called for requests that were never started.
     */
    private void dispose(b_2 disposable) {
        if(disposable != null && !disposable.b()) disposable.a();
    }

    @Override
    public void submitProjects(List<ProjectCaseInfo> projectList) {
        // The whole list is sent as one serialized string.
        String arrayJson = GsonHolder.getGson()
                .a(projectList);

        submitDisposable = caseRepository.publishProject(arrayJson)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(new d_2<ApiResponse<Object>>() {
                    @Override
                    public void a(ApiResponse<Object> response) throws Exception {
                        f.a.a_2.b("submit Success %s", response);
                        if ("0".equals(response.getErrorCode())) {
                            view.onSubmitSuccess();
                        } else {
                            view.onSubmitFailed(response.getMsg());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        f.a.a_2.a("submit %s", throwable.getMessage());
                        // Network or parsing failures show the generic submit_faild text, not a
                        // server message.
                        view.onSubmitFailed(context.getString(R.string.submit_faild));
                    }
                });
    }

    @Override
    public void uploadPic(String localPath,String path,final int key) {
       uploadDisposable= imageUploader.getTicket(path).b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(it -> {
                    // path, the uncompressed source, is passed as showUrl, so the thumbnail shows
                    // the local original while the returned value it is what gets submitted.
                    view.onPicUploadSuccess(localPath,path,it,key);
                },
                        it->{
                    view.onPicUploadFailed(it.getMessage());
                        });
    }

    @Override
    public void editProject(int caseId,ProjectCaseInfo projectInfo) {
        String arrayJson = GsonHolder.getGson()
                .a(projectInfo);

        editDisposable = caseRepository.updateProject(caseId,arrayJson)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(response -> {
                    f.a.a_2.b("editProjectInfo Success %s", response);
                    if ("0".equals(response.getErrorCode())) {
                        // The id in the response opens that case's detail screen.
                        view.onEditSuccess(response.getData().getId());
                    } else {
                        view.showMessage(response.getMsg());
                    }
                }, throwable -> {
                    f.a.a_2.a("editProjectInfo %s", throwable.getMessage());
                    view.showMessage(context.getString(R.string.submit_faild));
                });
    }

    @Override
    public void onResult(ProjectCaseContract.View view) {
        this.view=view;
    }

    /**
     * Disposes whichever of the three requests exist.
     */
    @Override
    public void onComplete() {
        dispose(editDisposable);
        dispose(submitDisposable);
        dispose(uploadDisposable);
    }
}
