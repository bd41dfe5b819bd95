package com.syvirio.mmzx.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityCompanyVerifyDetailBinding;
import com.syvirio.mmzx.ui.BaseActivity;

/**
 * 公司认证信息详情
 */
public class CompanyVerifyDetailActivity extends BaseActivity {

    /**
     * Set by CompanyVerifyDetailActivityInjector.
     */
    VerifyDetailViewModel viewModel;

    private ActivityCompanyVerifyDetailBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, CompanyVerifyDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_verify_detail);
        binding.setViewModel(viewModel);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.company_verify_detail));
        setLeftClickListener(v -> finish());

        viewModel.getDetailLiveData().observe(this, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    binding.setCompany(result.data);
                } else {
                    Toast.makeText(getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
