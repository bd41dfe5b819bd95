package com.syvirio.mmzx.ui.profile.feedback;

import android.a.k;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.p;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;

import f.a.a_2;

public class FeedbackViewModel extends AndroidViewModel {
    public k<String> content = new k<>();
    public k<String> contact = new k<>();
    private ApiService repository;
    private p<ApiResponse> result;

    FeedbackViewModel(Application application, ApiService repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * Created on the first call. submit writes to this field without creating it, so getResult
     * must be called before a response arrives. FeedbackActivity does this in setupViews.
     */
    public p<ApiResponse> getResult() {
        if (result == null) {
            result = new p<>();
        }
        return result;
    }

    public void submit() {
        // Content is checked before contact, so at most one hint shows. No request is sent while
        // either field is empty.
        if (ErrorUtils.isEmpty(content.b())) {
            ToastUtil.showLongToast(a(),R.string.feed_hint_content);
        }else if(ErrorUtils.isEmpty(contact.b())){
            ToastUtil.showLongToast(a(),R.string.feed_hint_email_wx);

        }else{
            // The first two arguments are always null; only content and contact are filled in.
            repository.submitFeedback(null,null, content.b(),contact.b())
                    .b(io.a.g.a_2.b())
                    .a(apiResponse ->{
                        result.a(apiResponse);
                    }, throwable ->  {
                        ToastUtil.showShortToast(ErrorUtils.getErrorMessage(a(),throwable),a());
                        a_2.a(throwable);
                    });
        }
    }

}
