/*
 * Loads invitation counts and sends invites through ApiService, exposing each outcome as a
 * Resource in its own LiveData. Both LiveData fields are created lazily by their getters.
 * loadInviteInfo and sendInvite write to them without creating them, so the getters must be called
 * first, as InvationActivity does when it subscribes. name and phone are bound to the form.
 */
package com.syvirio.mmzx.ui.profile.invation;

import android.databinding.ObservableField;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.InvitationStats;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.ui.web.WebActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.PhoneUtils;

import timber.log.Timber;

public class InvationViewModel extends AndroidViewModel {
    private ApiService repository;

    private MutableLiveData<Resource<InvitationStats>> inviteInfo;
    private MutableLiveData<Resource<ApiResponse<Object>>> sendResult;

    private int roleType = 1;


    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();


    public InvationViewModel(Application application, ApiService repository, Context context) {
        super(application);
        this.repository = repository;
    }

    public MutableLiveData<Resource<InvitationStats>> getInviteInfo() {
        if (inviteInfo == null) {
            inviteInfo = new MutableLiveData<>();
        }
        return inviteInfo;
    }

    public MutableLiveData<Resource<ApiResponse<Object>>> getSendResult() {
        if (sendResult == null) {
            sendResult = new MutableLiveData<>();
        }
        return sendResult;
    }

    void loadInviteInfo() {
        // With no observeOn, the callbacks run on the io scheduler; postValue hands each value
        // over to the main thread for observers.
        repository.getInviteInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(apiResponse -> {
                    if (apiResponse.isSuccess()) {
                        inviteInfo.postValue(Resource.success(apiResponse.getData()));
                    } else {
                        // A response that is not successful and a thrown error both become an
                        // error Resource with no data, carrying either the server message or the
                        // text from ErrorUtils.
                        inviteInfo.postValue(Resource.error(apiResponse.getMsg(), null));
                    }
                }, throwable -> {
                    inviteInfo.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                    Timber.w(throwable);

                });
    }



    public void sendInvite(String name, String phone) {
        Timber.d("邀请好友被点击了 ");
        // A null or empty argument selects the bound field; for example, sendInvite("", "") sends
        // name.get() and phone.get(), while a non-empty name argument would be sent with the bound
        // phone.
        String sName = (name == null || TextUtils.isEmpty(name)) ? this.name.get() : name;
        String sPhone = (phone == null || TextUtils.isEmpty(phone)) ? this.phone.get() : phone;
        repository.inviteNewUser(sName, sPhone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // The success Resource carries both the whole response and its message,
                        // which the activity shows in its dialog.
                        sendResult.postValue(Resource.success(response, response.getMsg()));
                    } else {
                        sendResult.postValue(Resource.error(response.getMsg(), null));
                    }

                }, throwable -> {
                    sendResult.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                    Timber.w(throwable);

                });

    }

    public boolean isPhoneValid() {
        String phone = this.phone.get();
        if (phone == null) {
            return false;
        }
        // A value shorter than 11 characters fails before PhoneUtils is consulted; for example, a
        // 10-digit string returns false, while an 11-digit one goes on to
        // PhoneUtils.isPhoneNumber.
        if (phone.length() < 11) {
            return false;
        }
        return PhoneUtils.isPhoneNumber(phone);
    }

    public String getName() {
        return name.get();
    }

    public void onRuleClick(View view) {
        Timber.d("活动规则被点击");
        // Opens the rules page in WebActivity with the application context and a fixed title and
        // address.
        WebActivity.start(getApplication(),"活动规则","http://web.app.example/activityRules.html");
    }
}
