/*
 * Lets the user invite someone by name and phone, shows invitation counts, and links to the
 * invitation lists and a contacts-based quick invite. onCreate binds the layout with the injected
 * view model and wires the views. It then subscribes to the view model's stats and send-result
 * LiveData and starts the stats load. Each response arrives as a Resource whose status and message
 * drive the UI. The invite button checks the input here, then has the view model send the name and
 * phone held in its bound fields.
 */
package com.syvirio.mmzx.ui.profile.invation;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.InvitationStats;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.databinding.ActivityInvationBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.profile.fastinvation.FastInvationActivity;
import com.syvirio.mmzx.ui.profile.invationlist.IntationListActivity;
import com.syvirio.mmzx.util.ToastUtil;

import timber.log.Timber;

public class InvationActivity extends BaseActivity implements View.OnClickListener {
    private int roleType = 1;
    private TextView awardText;
    private TextView unRegistText;
    private TextView hasRegistText;
    private TextView hasApproveText;

    private CustomAlertDialog.Builder dialog;
    private ActivityInvationBinding binding;

    InvationViewModel viewModel;

    private Button inviteButton;

    /**
     * Starting from a context that is not an Activity, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context, int roleType) {
        Intent intent = new Intent(context, InvationActivity.class);
        intent.putExtra("ROLE_TYPE", roleType);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }


    @Override
    protected boolean shouldSkipSetContentView() {
        // setViewModel reads the viewModel field at this moment, so InvationActivityBinder must
        // have run before this; returning true reports that the content view is already set.
        binding = (ActivityInvationBinding) DataBindingUtil.setContentView(this, R.layout.activity_invation);
        binding.setViewModel(viewModel);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        initData();
    }

    private void initViews() {
        hideKeyboard();
        setLeftClickListener(v ->
                finish());
        setTitleText("");

        // 设置右边activity入口
        setRightText(getResources().getString(R.string.invation_record), v -> IntationListActivity.start(this));
        // These views come from the binding, so initViews depends on shouldSkipSetContentView
        // having run first; the three count labels share this activity's onClick.
        inviteButton = binding.btnInvation;
        awardText = binding.tvAward;
        unRegistText = binding.tvUnRegist;
        hasRegistText = binding.tvHasRegist;
        hasApproveText = binding.tvApprove;
        unRegistText.setOnClickListener(this);
        hasRegistText.setOnClickListener(this);
        hasApproveText.setOnClickListener(this);

        inviteButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(viewModel.getName())) {
                ToastUtil.showLongToast(this, "请输入姓名");
            } else if (!viewModel.isPhoneValid()) {
                ToastUtil.showLongToast(this, "请输入正确的电话号码");
            } else {
                hideKeyboard();
                // Empty arguments make sendInvite fall back to the view model's bound name and
                // phone fields, which were just checked above.
                viewModel.sendInvite("", "");
            }
        });


    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the bound root view, so nothing is hidden while the binding
        // is still null.
        if (inputManager != null && binding != null) {
            inputManager.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initData() {

        // Reads the extra set by start, defaulting to 2 when it is absent and replacing the
        // field's initial 1.
        roleType = getIntent().getIntExtra("ROLE_TYPE", 2);
        // observeStats comes first: getInviteInfo creates the field that loadInviteInfo writes to.
        observeStats();
        viewModel.loadInviteInfo();

        // Calling getSendResult here creates the LiveData that sendInvite posts to, so this must
        // run before the invite button can send.
        observeMessages();

    }

    private void observeMessages() {
        viewModel.getSendResult().observe(this, result -> {
            if(result != null){
                // The dialog shows result.message whatever the status, so success and failure
                // reach the user the same way here.
                String msg = result.message;
                // One builder is created on the first result and reused for every later one.
                if (dialog == null) {
                    dialog = new CustomAlertDialog.Builder(this);
                }

                dialog.setTitle(msg)
                        .setPositiveButton(getString(R.string.i_konw), (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }).setPositiveTextColor(R.color.color_fb9607).show();


                Timber.d("邀请好友返回信息%s",msg);
            }

        });

    }

    private void observeStats() {
        viewModel.getInviteInfo().observe(this, result -> {
            if (result != null) {
                if (result.status == Resource.SUCCESS) {
                    InvitationStats data = result.data;
                    // Counts start at 0, so a successful response with null data still fills every
                    // label with zeros and binds null.
                    int awardNum = 0;
                    int unRegistNum = 0;
                    int hasRegistNum = 0;
                    int hasApproveNum = 0;
                    if (data != null) {
                        awardNum = data.getHasGetIntegral();
                        unRegistNum = data.getHasUnRegistCount();
                        hasRegistNum =data.getHasRegistCount();
                        hasApproveNum = data.getHasApproveCount();
                    }
                    // Each string resource is formatted with its count, and the result is then
                    // parsed with Html.fromHtml before display.
                    String awardTextString = getResources().getString(R.string.get_award, awardNum);
                    String unRegistTextString = getResources().getString(R.string.un_regist, unRegistNum);
                    String hasRegistTextString = getResources().getString(R.string.has_regist, hasRegistNum);
                    String hasApproveString = getResources().getString(R.string.has_approve, hasApproveNum);
                    awardText.setText(Html.fromHtml(awardTextString));
                    unRegistText.setText(Html.fromHtml(unRegistTextString));
                    hasRegistText.setText(Html.fromHtml(hasRegistTextString));
                    hasApproveText.setText(Html.fromHtml(hasApproveString));

                    binding.setInvationInfo(data);
                }else{
                    /**
                     * 如果返回来数据状态不是成功状态，直接进行这个提示
                     */
                    Toast.makeText(getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    @Override
    public void onClick(View v) {
        // Each count label opens the invitation list with its own fixed role string: tv_un_regist
        // passes "2", tv_has_regist "3" and tv_approve "4".
        switch (v.getId()) {
            case R.id.tv_un_regist:
                IntationListActivity.startWithRole(this, "2");
                break;
            case R.id.tv_has_regist:
                IntationListActivity.startWithRole(this, "3");
                break;
            case R.id.tv_approve:
                IntationListActivity.startWithRole(this, "4");
                break;

            default:
                break;

        }
    }

    /**
     * If READ_CONTACTS is already granted, the quick-invite screen opens at once; otherwise the
     * permission is requested with code 1000, which onRequestPermissionsResult matches.
     */
    public void onFastClick(View view) {
        if (hasContactsPermission()) {
            FastInvationActivity.start(this);
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1000);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // The grant is checked again through hasContactsPermission instead of reading
            // grantResults; a denial shows the toast and does not open the screen.
            if (hasContactsPermission()) {
                FastInvationActivity.start(this);

            } else {
                ToastUtil.showShortToast("请打开获得联系人的权限，方便快捷邀请", this);
            }
        }
    }

    private boolean hasContactsPermission() {
        int result = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;


    }

}
