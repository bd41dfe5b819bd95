package com.syvirio.mmzx.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.format.DateUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivity;
import com.syvirio.mmzx.ui.profile.invation.InvationActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.ui.profile.project.ProjectListActivity;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivity;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 个人中心: the header of the profile tab (user, unread count, daily sign-in) and its menu, which
 * opens the profile-only screens. Also changes the avatar for AvatarPreviewActivity.
 */
public class PersonalViewModel extends AndroidViewModel {
    /**
     * Unread messages; the count view shows only while it is above 0.
     */
    public final ObservableInt count = new ObservableInt();
    /**
     * True once the user has signed in today; it hides the sign-in button.
     */
    public final ObservableBoolean flag = new ObservableBoolean();

    /**
     * Entry of the edit button, which is no view id.
     */
    private static final int ITEM_COMPANY_EDIT = 0;

    /**
     * Entries whose click handler gets no view; the fragment opens them with its activity.
     */
    final SingleLiveEvent<Integer> openEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Resource<String>> avatarResult = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Role of the host screen: 1 buyer (MainActivity), 2 seller (SalesMainActivity).
     */
    int role = UserInfo.ROLE_BUYER;

    private final UserRepository userRepository;
    private final UserSession session;
    private final ApiService uploadRepository;
    private final CacheStore cacheStore;

    public PersonalViewModel(Application application, UserRepository userRepository, UserSession session,
                             ApiService uploadRepository, CacheStore cacheStore) {
        super(application);
        this.userRepository = userRepository;
        this.session = session;
        this.uploadRepository = uploadRepository;
        this.cacheStore = cacheStore;
    }

    public LiveData<UserInfo> getUser() {
        return userRepository.getUserLiveData();
    }

    public LiveData<Resource<String>> getAvatarResult() {
        return avatarResult;
    }

    /**
     * Called each time the tab shows: refreshes the user, the unread count and the sign-in state.
     */
    void refresh() {
        if (!session.isLoggedIn()) {
            count.set(0);
            flag.set(false);
            return;
        }
        userRepository.refreshUser();
        flag.set(DateUtils.isToday(session.getSignInTime()));
        disposables.add(userRepository.getMessageCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count::set, Timber::w));
    }

    public String formatName(Context context, UserInfo info) {
        return getStatusText(context, info);
    }

    /**
     * The company verification state of the user; null without a user.
     */
    public String getStatusText(Context context, UserInfo info) {
        if (info == null) {
            return null;
        }
        switch (info.getAuthStatus()) {
            case UserInfo.AUTH_STATUS_OK:
                return context.getString(R.string.company_authed);
            case UserInfo.AUTH_STATUS_PROCESSING:
                return context.getString(R.string.personal_auth_processing);
            default:
                return context.getString(R.string.personal_auth_none);
        }
    }

    public void onAvatarClick(View view) {
        Activity activity = (Activity) view.getContext();
        if (checkLogin(activity)) {
            AvatarPreviewActivity.start(activity);
        }
    }

    public void onLoginClick(View view) {
        onAvatarClick(view);
    }

    public void onArrowClick(View view) {
        signIn((Activity) view.getContext());
    }

    public void onBadgeClick(View view) {
        signIn((Activity) view.getContext());
    }

    public void onEditClick() {
        openEvent.setValue(ITEM_COMPANY_EDIT);
    }

    public void onSettingsClick() {
        openEvent.setValue(R.id.tv_settings);
    }

    public void onMyInfoClick(Context context) {
        open((Activity) context, R.id.tv_my_info);
    }

    public void onItemClick(View view) {
        open((Activity) view.getContext(), view.getId());
    }

    /**
     * Opens the screen of a menu entry. Only the settings need no login.
     */
    void open(Activity activity, int id) {
        if (id == R.id.privacy_text || id == R.id.tv_settings) {
            SettingsActivity.start(activity);
            return;
        }
        if (!checkLogin(activity)) {
            return;
        }
        switch (id) {
            case ITEM_COMPANY_EDIT:
                CompanyCollectActivity.start(activity, role, new CompanyRegistInfo());
                break;
            case R.id.company_text:
            case R.id.tv_my_info:
                openCompanyInfo(activity);
                break;
            case R.id.email_text:
                MyPurchasesActivity.start(activity);
                break;
            case R.id.phone_text:
            case R.id.tv_notice:
                InvationActivity.start(activity, role);
                break;
            case R.id.city_text:
            case R.id.tv_coupon:
                MineScoreActivity.start(activity, role);
                break;
            case R.id.tv_profile:
                SaleProductListActivity.start(activity);
                break;
            case R.id.tv_avatar_label:
                ProjectListActivity.start(activity);
                break;
            case R.id.tv_collect:
                MineCollectActivity.start(activity);
                break;
            case R.id.tv_order:
                MyOpportunityActivity.start(activity);
                break;
            case R.id.tv_wallet:
                RechargeActivity.start(activity);
                break;
            case R.id.tv_feedback:
                FeedbackActivity.start(activity);
                break;
        }
    }

    /**
     * A verified company shows its details, one under review a notice; otherwise the user is
     * asked to verify.
     */
    private void openCompanyInfo(Activity activity) {
        UserInfo user = userRepository.getUserLiveData().getValue();
        if (user != null && user.getAuthStatus() == UserInfo.AUTH_STATUS_OK) {
            CompanyVerifyDetailActivity.start(activity);
        } else if (user != null && user.getAuthStatus() == UserInfo.AUTH_STATUS_PROCESSING) {
            ToastUtil.showShortToast(activity.getString(R.string.auth_submited), activity);
        } else {
            SimpleAuthActivity.start(activity);
        }
    }

    /**
     * Opens the login screen when not logged in; true when logged in.
     */
    private boolean checkLogin(Activity activity) {
        if (!session.isLoggedIn()) {
            LoginActivity.start(activity);
            return false;
        }
        return true;
    }

    private void signIn(Activity activity) {
        if (!checkLogin(activity)) {
            return;
        }
        disposables.add(userRepository.signIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reward -> {
                    session.saveSignInTime(System.currentTimeMillis());
                    flag.set(true);
                    ToastUtil.showShortToast(getApplication().getString(R.string.personal_sign_in_success), getApplication());
                }, throwable -> ToastUtil.showShortToast(ErrorUtils.getErrorMessage(getApplication(), throwable), getApplication())));
    }

    public void logout(Context context) {
        Activity activity = (Activity) context;
        if (!checkLogin(activity)) {
            return;
        }
        new CustomAlertDialog.Builder(activity)
                .setMessage(R.string.message_exit_tip)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // the same steps as the logout of SettingsActivity
                    cacheStore.clear();
                    UserInfo me = userRepository.getUserLiveData().getValue();
                    if (me != null) {
                        JPushInterface.deleteAlias(getApplication(), (int) me.getUid());
                    }
                    userRepository.logout(session.getToken());
                    session.clear();
                    EMClient.getInstance().logout(true, null);
                    com.umeng.analytics.MobclickAgent.onProfileSignOff();
                    LoginActivity.start(activity);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Uploads the picture (Public/upload), then makes it the avatar (user/changeHeader), which
     * also updates the stored user.
     */
    void changeAvatar(String path) {
        avatarResult.setValue(Resource.loading(null));
        disposables.add(uploadRepository.uploadImage(path)
                .flatMap(url -> userRepository.changeAvatar(url).map(response -> {
                    if (!response.isSuccess()) {
                        throw new ApiException(response.getMsg());
                    }
                    return url;
                }))
                .subscribeOn(Schedulers.io())
                .subscribe(url -> avatarResult.postValue(Resource.success(url)),
                        throwable -> avatarResult.postValue(Resource.error(
                                ErrorUtils.getErrorMessage(getApplication(), throwable, R.string.pic_upload_faild), null))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
