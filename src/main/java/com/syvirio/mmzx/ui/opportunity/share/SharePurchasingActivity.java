/*
 * Shows the purchase-sharing form and reacts to the outcome of its submission. The view model
 * comes from the inherited viewModelFactory and is bound to the layout while the content view is
 * set. A successful result opens the success screen and closes this one, while a failure shows its
 * message as a toast. Activity results are forwarded so a picked location can fill the form's
 * address.
 */
package com.syvirio.mmzx.ui.opportunity.share;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivitySharePurchasingBinding;
import com.syvirio.mmzx.ui.BaseActivity;

public class SharePurchasingActivity extends BaseActivity {
    private ActivitySharePurchasingBinding binding;

    private SharePurchasingViewModel purchasingViewModel;


    @Override
    protected boolean shouldSkipSetContentView() {
        ActivitySharePurchasingBinding activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_purchasing);
        // onCreate uses purchasingViewModel right after super.onCreate, so it depends on this
        // method having run by then.
        purchasingViewModel = ViewModelProviders.of(this,viewModelFactory).get(SharePurchasingViewModel.class);
        activityBinding.setViewModel(purchasingViewModel);
        binding = activityBinding;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftClickListener(view -> {
            finish();
        });
        setTitleText(getString(R.string.share_purchasing_title));
        // SingleLiveEvent is the holder for each result, and the null check skips empty
        // deliveries.
        purchasingViewModel.getResultEvent().observe(this, res -> {
            if (res != null) {
                if (res.isSuccess()) {
                    ShareSuccessActivity.start(this);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), res.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed for the location picker started by openSearchNearby, whose result
        // carries the address.
        purchasingViewModel.handleActivityResult(requestCode,resultCode,data);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context,SharePurchasingActivity.class);
        context.startActivity(starter);
    }
}
