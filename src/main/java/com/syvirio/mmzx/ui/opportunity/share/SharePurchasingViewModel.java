/*
 * Holds the purchase-sharing form, the list of unit names, and the submission state for its
 * screen. When it is built, it starts with an empty PurchaseForm and asks the repository for unit
 * names. submit checks the form field by field, shows the first problem as a toast, and sends the
 * form only if no other submission is running. The outcome is posted to resultEvent. A location
 * picked on the nearby-search screen comes back through handleActivityResult and becomes the
 * form's address.
 */
package com.syvirio.mmzx.ui.opportunity.share;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseForm;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class SharePurchasingViewModel extends AndroidViewModel {
    public ObservableField<PurchaseForm> purchaseData = new ObservableField<>();

    public ObservableArrayList<String> names = new ObservableArrayList<>();

    private ItemRepository repository;
    private SingleLiveEvent<Resource<Object>> resultEvent = new SingleLiveEvent<>();

    /**
     * Stays true from the moment a request starts until its success or error callback runs, so
     * repeated taps during a request send nothing.
     */
    private AtomicBoolean submitting = new AtomicBoolean(false);

    public SharePurchasingViewModel(Application application, ItemRepository repository) {
        super(application);
        this.repository = repository;
        purchaseData.set(new PurchaseForm());
        loadNames();
    }

    public SingleLiveEvent<Resource<Object>> getResultEvent() {
        return resultEvent;
    }

    public void loadNames() {
        // No scheduler is set here, so the callbacks run on whatever thread the repository's
        // stream uses. Each call appends, so calling it again adds duplicate names.
        repository.fetchUnits()
                .subscribe(strings -> {
                    names.addAll(Arrays.asList(strings));
                }, throwable -> Timber.w(throwable));
    }

    public void openSearchNearby(Context context) {
        // Request code 13 must match the case in handleActivityResult. The context has to be an
        // Activity or the cast throws.
        SearchNearbyActivity.startWithLocation((Activity) context, 13, 0.0, 0.0);
    }

    public void submit() {
        // Validation runs first, so an invalid form shows its toast even while a submission is
        // running. compareAndSet lets only one caller start a request.
        if (validateForm() && submitting.compareAndSet(false, true)) {
            repository.sharePurchase(purchaseData.get())
                    .subscribe(res -> {
                        // postValue can be called from a background thread; the value is delivered
                        // on the main thread.
                        resultEvent.postValue(Resource.success(res));
                        submitting.set(false);
                    }, throwable -> {
                        Timber.w(throwable);
                        submitting.set(false);
                        resultEvent.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                    });
        }
    }


    private boolean validateForm() {
        PurchaseForm purchaseForm = purchaseData.get();
        // 0 is never a valid resource id, so it means "no error". For example, a form with a title
        // but an empty description stops at the description tip, and the later fields are not
        // checked.
        int errorId = 0;
        if (ErrorUtils.isEmpty(purchaseForm.getTitle())) {
            errorId = R.string.tip_share_purchase_title;
        } else if (ErrorUtils.isEmpty(purchaseForm.getDesc())) {
            errorId = R.string.tip_share_purchase_desc;
        } else if (purchaseForm.getBudget() <= 0) {
            errorId = R.string.tip_share_purchase_budget;
        } else if (purchaseForm.getCount() <= 0) {
            errorId = R.string.tip_share_purchase_count;
        } else if (TextUtils.isEmpty(purchaseForm.getUnit())) {
            errorId = R.string.tip_share_purchase_unit;
        } else if (ErrorUtils.isEmpty(purchaseForm.getContactName())) {
            errorId = R.string.tip_share_purchase_name;
        } else if (ErrorUtils.isEmpty(purchaseForm.getContactCompany())) {
            errorId = R.string.tip_share_purchase_company;
        } else if (ErrorUtils.isEmpty(purchaseForm.getContactPhone())) {
            errorId = R.string.tip_share_purchase_phone;
        } else if (ErrorUtils.isEmpty(purchaseForm.getAddress())) {
            errorId = R.string.tip_share_purchase_address;
        }
        if (errorId > 0) {
            Toast.makeText(getApplication(), errorId, Toast.LENGTH_SHORT).show();
        }
        return errorId <= 0;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // resultCode is not checked; any returned data with request code 13 and a
            // "search_poiitem" location updates the address.
            switch (requestCode) {
                case 13: {
                    LocationInfo locationInfo = data.getParcelableExtra("search_poiitem");
                    if (locationInfo != null) {
                        purchaseData.get().setAddress(locationInfo.getDisplayName());
                    }
                    break;
                }
            }
        }
    }
}
