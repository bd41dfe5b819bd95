/*
 * Runs the screen's network requests: each subscribes on the io scheduler, delivers on the main
 * thread and reports to the attached view. submitProjects and editProject serialize
 * ProjectCaseInfo with the shared Gson and call caseRepository, while uploadPic uses
 * imageUploader, set after construction. The latest subscription of each request type is kept so
 * onComplete can dispose it.
 */
package com.syvirio.mmzx.ui.company.project;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model2.ProjectCaseInfo;
import com.syvirio.mmzx.data.network.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import timber.log.Timber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Results go to view, so attachView must be called before any request completes. Error code "0"
 * means success, and any other code passes the server message to the view.
 */
public class ProjectCasePresenter implements ProjectCaseContract.Presenter {

    private final Context context;
    ProjectCaseContract.View view;
    private ApiService caseRepository;
    com.syvirio.mmzx.data.remote.api.ApiService imageUploader;

    private Disposable submitDisposable;
    private Disposable uploadDisposable;
    private Disposable editDisposable;

    /**
     * imageUploader is not set here; ProjectCasePresenter_MembersInjector assigns it, and
     * uploadPic needs it.
     */
    public ProjectCasePresenter(Context context, ApiService caseRepository) {
        this.caseRepository = caseRepository;
        this.context=context;
    }

    /**
     * Null-safe, and skips subscriptions that already ended.
     */
    private void dispose(Disposable disposable) {
        if(disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void submitProjects(List<ProjectCaseInfo> projectList) {
        // The whole list becomes one JSON array string sent in a single request.
        String arrayJson = GsonHolder.getGson()
                .toJson(projectList);

        submitDisposable = caseRepository.publishProject(arrayJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<Object>>() {
                    @Override
                    public void accept(ApiResponse<Object> response) throws Exception {
                        Timber.i("submit Success %s", response);
                        if ("0".equals(response.getErrorCode())) {
                            view.onSubmitSuccess();
                        } else {
                            view.onSubmitFailed(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.d("submit %s", throwable.getMessage());
                        // Any stream error shows a fixed text, not the throwable's message.
                        view.onSubmitFailed(context.getString(R.string.submit_faild));
                    }
                });
    }

    @Override
    public void uploadPic(String localPath,String path,final int key) {
       // path, the compressed file, is uploaded; the emitted value is the uploaded URL, passed on
       // with localPath and key unchanged.
       uploadDisposable= imageUploader.uploadImage(path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    view.onPicUploadSuccess(localPath,path,it,key);
                },
                        it->{
                    view.onPicUploadFailed(it.getMessage());
                        });
    }

    @Override
    public void editProject(int caseId,ProjectCaseInfo projectInfo) {
        // A single object here, not an array as in submitProjects.
        String arrayJson = GsonHolder.getGson()
                .toJson(projectInfo);

        editDisposable = caseRepository.updateProject(caseId,arrayJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("editProjectInfo Success %s", response);
                    if ("0".equals(response.getErrorCode())) {
                        // The id comes from the response data, not from caseId.
                        view.onEditSuccess(response.getData().getId());
                    } else {
                        // Unlike submitProjects, edit failures go through showMessage.
                        view.showMessage(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("editProjectInfo %s", throwable.getMessage());
                    view.showMessage(context.getString(R.string.submit_faild));
                });
    }

    @Override
    public void attachView(ProjectCaseContract.View view) {
        this.view=view;
    }

    @Override
    public void onComplete() {
        // Disposing the stored subscriptions keeps their callbacks from reaching the view
        // afterwards.
        dispose(editDisposable);
        dispose(submitDisposable);
        dispose(uploadDisposable);
    }
}
