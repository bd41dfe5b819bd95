/*
 * Runs the license upload and the authentication submit on the IO scheduler and reports results to
 * the attached view on the main thread. Submit maps a successful response with data to UserInfo
 * and saves the name and auth status locally before reporting success. Any other response becomes
 * an ApiException carrying the server message. companyDataSource and localStore are set after
 * construction by SimpleAuthPresenter_MembersInjector and must be present before either call;
 * onComplete disposes both subscriptions and detaches the view.
 */
package com.syvirio.mmzx.ui.company.auth;

import android.content.Context;

import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.entity.UserInfoMapper;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class SimpleAuthPresenter implements SimpleAuthContract.Presenter {

    private final Context context;

    /**
     * Uploads images; it is injected after construction, unlike authApi.
     */
    com.syvirio.mmzx.data.remote.api.ApiService companyDataSource;
    UserDao localStore;

    private Disposable submitDisposable;
    private Disposable uploadDisposable;
    private ApiService authApi;
    private SimpleAuthContract.View view;

    @Override
    public void attachView(Object view) {
        // Throws ClassCastException for any view that is not a View.
        setView((SimpleAuthContract.View) view);
    }

    public SimpleAuthPresenter(Context context, ApiService authApi) {
        this.authApi = authApi;
        this.context = context;
    }

    private void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    public void uploadLicenseImage(String originalPath, String deletePath) {
        // Only the compressed path is uploaded; both paths come back to the view with the returned
        // value.
        uploadDisposable = companyDataSource.uploadImage(deletePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> view.onUploadSuccess(originalPath, deletePath, s),
                        throwable -> view.onUploadFailed("")
                );
    }


    public void submitAuth(String username,String companyName, String companyNmae, String companyPhoto, double longitude, double latitude, String city) {
        submitDisposable = authApi.inputCompanyInfo(username,companyName, companyNmae, companyPhoto, longitude, latitude, city)
                .subscribeOn(Schedulers.io())
                .map(result->{
                    // This runs on the IO thread, so the local write finishes before the
                    // main-thread callback. A failed result or missing data is turned into an
                    // error here.
                    if(result.isSuccess() && result.getData() != null){
                        UserInfo userInfo = UserInfoMapper.fromPasswordLogin(result.getData());
                        localStore.updateNameAndAuthStatus(userInfo.getName(),userInfo.getAuthStatus());
                        return result.getData();
                    }
                    throw new ApiException(result.getMsg());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            view.onAuthSuccess();
                            com.umeng.analytics.MobclickAgent.onEvent(context, "event_auth");
                        },
                        throwable -> {
                            Timber.d("simpaleAuth failed %s", throwable.getMessage());
                            // ErrorUtils turns the throwable, including the ApiException above,
                            // into the text that is shown.
                            view.onSubmitFailed(ErrorUtils.getErrorMessage(context, throwable));
                        }
                );
    }

    public void setView(SimpleAuthContract.View view) {
        this.view = view;
    }


    @Override
    public void onComplete() {
        // Disposing before clearing view keeps pending results from reaching a null view.
        disposeSafely(uploadDisposable);
        disposeSafely(submitDisposable);
        view = null;
    }
}
