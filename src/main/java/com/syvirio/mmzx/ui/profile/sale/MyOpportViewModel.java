/*
 * Backs the screen listing the user's own opportunities and the rating flow run from it. loadPage,
 * the override the base class pages through, reads the stored coordinates, asks ListApi for one
 * page and hands the outcome to handleResult wrapped as a Resource. setOpportunityData pushes an
 * entity through opportunityData, which the activity answers by opening a rating dialog. That
 * dialog's answer comes back to submitEvaluation, which posts the beans granted, or -1, on
 * scoreData. The remaining methods only launch other screens.
 */
package com.syvirio.mmzx.ui.profile.sale;

import android.app.Application;
import android.content.Context;

import com.syvirio.mmzx.data.model.PublishEntity;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import timber.log.Timber;

import io.reactivex.schedulers.Schedulers;

public class MyOpportViewModel extends PagingViewModel {
    private ListApi dataRepo;
    private final ApiService ratingRepo;

    /**
     * Entity to be rated; filled with setValue in setOpportunityData, unlike scoreData, which is
     * posted from a background thread.
     */
    private SingleLiveEvent<PublishEntity> opportunityData = new SingleLiveEvent<>();
    /**
     * Beans awarded by the last evaluation, or -1 when it failed.
     */
    private SingleLiveEvent<Integer> scoreData = new SingleLiveEvent<>();

    public MyOpportViewModel(Application application, ListApi dataRepo, ApiService ratingRepo) {
        super(application);
        this.dataRepo = dataRepo;
        this.ratingRepo = ratingRepo;
        // The first load is requested during construction, before any observer is attached.
        refresh();
    }

    @Override
    protected void loadPage(int pageNum, int pageSize) {
        // Coordinates come from shared preferences as strings, each defaulting to "0" when nothing
        // is stored, and travel with every page request.
        String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
        String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
        // Success and failure both end in handleResult; the error case carries a readable message
        // and null data.
        dataRepo.fetchMyOpportunities(pageNum, pageSize, longitude, latitude)
                .subscribe(result -> {
                    handleResult(Resource.success(result));
                }, e -> {
                    handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), e), null));
                });
    }

    void submitEvaluation(long uid, String uName, long busId, float score, boolean oppo, int beansNum, String content, String images) {
        // oppo is sent as 1 when true and 2 when false; the request runs on the io scheduler,
        // which is why results are posted rather than set.
        ratingRepo.evaluate(uid, uName, score, oppo? 1 : 2, busId, beansNum, content, images).subscribeOn(Schedulers.io())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        // The awarded count is read from the response map under
                        // evaluate_given_beans and converted by ErrorUtils.parseInt.
                        int beans = ErrorUtils.parseInt(resp.getData().get("evaluate_given_beans"));
                        scoreData.postValue(beans);
                    } else {
                        // -1 marks a failed evaluation
                        scoreData.postValue(-1);
                    }
                }, e -> {
                    // A thrown error is logged and then reported the same way as a rejected
                    // evaluation, so the activity sees only -1.
                    Timber.w(e);
                    scoreData.postValue(-1);
                });
    }

    public SingleLiveEvent<PublishEntity> getOpportunityData() {
        return opportunityData;
    }

    public SingleLiveEvent<Integer> getScoreData() {
        return scoreData;
    }

    public void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    public void openChat(Context context, long uid, String uName) {
        ChatActivity.start(context, uid, uName);
    }

    public void setOpportunityData(PublishEntity entity) {
        opportunityData.setValue(entity);
    }

    public void openOpportunityDetail(Context context, long type) {
        // The long type is narrowed to int for the detail screen.
        OpportunityBuyerActivity.start(context, (int) type);
    }

    @Override
    protected void clearResources() {
        super.clearResources();
    }

}
