package com.syvirio.mmzx.ui.profile.invation;

import android.a.k;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.p;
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

import f.a.a_2;

/**
 * Holds the name and phone input, loads invitation stats and sends invites. Results are written to
 * inviteInfo and sendResult.
 */
public class InvationViewModel extends AndroidViewModel {
    private ApiService repository;

    private p<Resource<InvitationStats>> inviteInfo;
    private p<Resource<ApiResponse<Object>>> sendResult;

    private int roleType = 1;


    public k<String> name = new k<>();
    public k<String> phone = new k<>();


    public InvationViewModel(Application application, ApiService repository, Context context) {
        super(application);
        this.repository = repository;
    }

    /**
     * Created on the first call. loadInviteInfo and sendInvite write to these fields without
     * creating them, so both getters must run before a response arrives. InvationActivity calls
     * them in initData.
     */
    public p<Resource<InvitationStats>> getInviteInfo() {
        if (inviteInfo == null) {
            inviteInfo = new p<>();
        }
        return inviteInfo;
    }

    public p<Resource<ApiResponse<Object>>> getSendResult() {
        if (sendResult == null) {
            sendResult = new p<>();
        }
        return sendResult;
    }

    /**
     * A server failure and a thrown error both become an error Resource with null data and a
     * message.
     */
    void loadInviteInfo() {
        repository.getInviteInfo()
                .b(io.a.g.a_2.b())
                .a(apiResponse -> {
                    if (apiResponse.isSuccess()) {
                        inviteInfo.a(Resource.success(apiResponse.getData()));
                    } else {
                        inviteInfo.a(Resource.error(apiResponse.getMsg(), null));
                    }
                }, throwable -> {
                    inviteInfo.a(Resource.error(ErrorUtils.getErrorMessage(a(), throwable), null));
                    a_2.a(throwable);

                });
    }



    public void sendInvite(String name, String phone) {
        a_2.a("邀请好友被点击了 ");
        // A null or empty argument falls back to the bound field. InvationActivity passes "", so
        // the typed name and phone are sent.
        String sName = (name == null || TextUtils.isEmpty(name)) ? this.name.b() : name;
        String sPhone = (phone == null || TextUtils.isEmpty(phone)) ? this.phone.b() : phone;
        repository.inviteNewUser(sName, sPhone)
                .b(io.a.g.a_2.b())
                .a(response -> {
                    if (response.isSuccess()) {
                        sendResult.a(Resource.success(response, response.getMsg()));
                    } else {
                        sendResult.a(Resource.error(response.getMsg(), null));
                    }

                }, throwable -> {
                    sendResult.a(Resource.error(ErrorUtils.getErrorMessage(a(), throwable), null));
                    a_2.a(throwable);

                });

    }

    /**
     * A null value, or fewer than 11 characters, fails before PhoneUtils is asked. For example,
     * "1380013800" (10 digits) fails on length alone. Longer input must still pass
     * PhoneUtils.isPhoneNumber.
     */
    public boolean isPhoneValid() {
        String phone = this.phone.b();
        if (phone == null) {
            return false;
        }
        if (phone.length() < 11) {
            return false;
        }
        return PhoneUtils.isPhoneNumber(phone);
    }

    public String getName() {
        return name.b();
    }

    public void onRuleClick(View view) {
        a_2.a("活动规则被点击");
        WebActivity.start(a(),"活动规则","http://web.app.example/activityRules.html");
    }
}
