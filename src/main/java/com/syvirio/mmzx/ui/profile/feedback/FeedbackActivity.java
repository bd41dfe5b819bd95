/*
 * Shows the feedback form, binds it to a FeedbackViewModel and reacts to the result of each
 * submit. The view model must be injected into the package-private field before the layout is
 * bound, because shouldSkipSetContentView passes that field to the binding. setupViews observes
 * the view model's result LiveData before the send icon can call submit. An error code of "0"
 * closes the screen with a success toast, and any other code shows the server message.
 */
package com.syvirio.mmzx.ui.profile.feedback;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.ActivityFeedbackBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.util.ToastUtil;

/**
 * 功能：意见反馈页面
 */

public class FeedbackActivity extends BaseActivity {


    private ActivityFeedbackBinding binding;


    FeedbackViewModel viewModel;

    @Override
    protected boolean shouldSkipSetContentView() {
        // Attaches the layout through data binding; returning true reports that the content view
        // is already set.
        binding = (ActivityFeedbackBinding) DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setViewModel(viewModel);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        viewModel.getResult().observe(this, result -> {
            if (result != null) {
                if ("0".equals(result.getErrorCode())) {
                    onSubmitSuccess();
                } else {
                    showToast(result.getMsg());
                }
            }
        });

        setTitleText(getString(R.string.feedback));
        setLeftClickListener(v ->
                finish());

        setRightIcon(R.drawable.ic_send_feedback, v -> {
            submit();
        });
    }

    public void onSubmitSuccess() {
        ToastUtil.showLongToast(this, R.string.feedback_tip_success);
        finish();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    final void submit() {
        viewModel.submit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

}
