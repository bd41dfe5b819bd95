/*
 * Holds the two-way-bound feedback text and contact fields and sends them to the API. submit
 * checks both fields, then posts the server response into the result LiveData that
 * FeedbackActivity observes.
 */
package com.syvirio.mmzx.ui.profile.feedback;

import android.databinding.ObservableField;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;

import timber.log.Timber;

public class FeedbackViewModel extends AndroidViewModel {
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contact = new ObservableField<>();
    private ApiService repository;
    /**
     * Created lazily by getResult; submit writes into it without creating it, so getResult must
     * have been called first.
     */
    private MutableLiveData<ApiResponse> result;

    FeedbackViewModel(Application application, ApiService repository) {
        super(application);
        this.repository = repository;
    }

    public MutableLiveData<ApiResponse> getResult() {
        if (result == null) {
            result = new MutableLiveData<>();
        }
        return result;
    }

    public void submit() {
        // Content is checked before contact, so with both empty only the content hint appears and
        // no request is sent.
        if (ErrorUtils.isEmpty(content.get())) {
            ToastUtil.showLongToast(getApplication(),R.string.feed_hint_content);
        }else if(ErrorUtils.isEmpty(contact.get())){
            ToastUtil.showLongToast(getApplication(),R.string.feed_hint_email_wx);

        }else{
            // The first two arguments are always null; the call runs on the io scheduler and its
            // result is delivered on the main thread.
            repository.submitFeedback(null,null, content.get(),contact.get())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(apiResponse ->{
                        result.postValue(apiResponse);
                    }, throwable ->  {
                        // On failure result is left unchanged, so the activity stays open and only
                        // this toast and the log report the error.
                        ToastUtil.showShortToast(ErrorUtils.getErrorMessage(getApplication(),throwable),getApplication());
                        Timber.w(throwable);
                    });
        }
    }

}
