/*
 * Screen that collects company details for one of two roles and submits them through
 * CompanyCollectViewModel. Callers open it with start, passing the role and optional existing data
 * as intent extras. collectViewModel must be set through CompanyCollectActivityInjector before
 * shouldSkipSetContentView binds it to the layout. onCreate sets the title and toolbar and
 * subscribes to the view model's LiveData. Date picks and activity results flow back into the view
 * model, and a successful save opens MainActivity and closes this screen.
 */
package com.syvirio.mmzx.ui.company.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.databinding.CompanyCollectBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.MainActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import timber.log.Timber;

/**
 * 企业信息采集
 * 分两种角色：采购商，　销售商
 * 两种角色界面略有不同
 */

public class CompanyCollectActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    private CompanyCollectBinding binding;
    CompanyCollectViewModel collectViewModel;
    /**
     * Created with this activity as its listener, so every confirmed pick arrives in onDateSet;
     * the same dialog instance is shown for each date-picker event.
     */
    DatePickerDialog datePicker = DatePickerDialog.newInstance(this);

    /**
     * Read from the intent and later passed to MainActivity when the save succeeds.
     */
    private int authRole;//身份角色

    @Override
    protected boolean supportsStatusBarDarkMode() {
        return false;
    }

    /**
     * The extra keys match those read by CompanyCollectArgs, which feeds the role and data into
     * the injected view model; CompanyRegistInfo is read back as a Parcelable.
     */
    public static void start(Context context, int authRole, CompanyRegistInfo data) {
        Intent intent = new Intent(context, CompanyCollectActivity.class);
        intent.putExtra("AUTH_ROLE", authRole);
        intent.putExtra("data", data);
        context.startActivity(intent);

    }

    @Override
    protected boolean shouldSkipSetContentView() {
        // Uses the same default of 1 as CompanyCollectArgs.getAuthRole when the extra is missing.
        authRole = getIntent().getIntExtra("AUTH_ROLE", 1);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_companycollect);
        // Binds whatever collectViewModel holds now, so injection has to come first.
        binding.setViewModel(collectViewModel);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleByRole();

        setupToolbar();

        observeViewModel();

    }


    private void setupToolbar() {
        clearLegacyState();
        setLeftClickListener(v -> finish());
        setTitleText(getString(R.string.company_modify_title));
    }


    private void setTitleByRole() {
        // 2: sale role
        if (authRole == UserInfo.ROLE_SALER) {
            setTitleText(getString(R.string.role_sale));
        } else {
            setTitleText(getString(R.string.role_purchase));
        }
        hideTitleLine();

    }

    /**
     * 添加视图观察
     */
    private void observeViewModel() {
        // Rebinds the company model on every change, including the first value, which is null when
        // the screen was started without data.
        collectViewModel.getCompanyData().observe(this, data -> binding.setCompanyInfo(data));
        // Save results are posted from a background thread by the view model and arrive here on
        // the main thread.
        collectViewModel.getSaveResult().observe(this, result -> {
            assert result != null;
                // 2: success
                if (result.status == Resource.SUCCESS) {
                    onCollectSuccess();
                } else {
                    Toast.makeText(getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
                }
            }
        );
        // The event carries no value; it only tells the activity to show the dialog under the tag
        // "dpd".
        collectViewModel.getDatePickerEvent().observe(this, v->{
            datePicker.show(getFragmentManager(), "dpd");
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo, range and location pickers are started on this activity, so their results
        // land here and are forwarded for dispatch by request code.
        collectViewModel.onActivityResult(requestCode, resultCode, data);
    }


    public void onCollectSuccess() {
        Timber.d("msgCollectSuccess-", new Object[0]);
        // Passes the role this screen was opened with, then finishes so that back navigation does
        // not return to the form.
        MainActivity.start(authRole, this, false);
        finish();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The calendar starts at the current instant and only year, month and day are replaced, so
        // the time of day is kept; monthOfYear goes straight into Calendar.MONTH, which is
        // zero-based.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        // Integer division turns milliseconds into whole seconds, e.g. 1500000000999 ms becomes
        // 1500000000, which is the unit the view model stores.
        long seconds = calendar.getTimeInMillis()/1000L;
        collectViewModel.onDateSelected(seconds);
    }
}
