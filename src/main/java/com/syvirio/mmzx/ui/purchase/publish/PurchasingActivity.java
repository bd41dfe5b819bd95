/*
 * Form screen for publishing a new purchase request or editing an existing one, with its state
 * kept in an injected PurchasingViewModel that is bound through data binding. startWithType opens
 * it for a product type, and startWithInfoEdit opens it with existing details. The activity mostly
 * reacts to view-model events: it shows the login warning, the date picker, a restore snackbar and
 * publish results, and it adds or updates photo tiles as uploads report progress. Back navigation
 * offers to save an unsaved draft. viewModel is read in shouldSkipSetContentView and initData, so
 * it must be set before those run.
 */
package com.syvirio.mmzx.ui.purchase.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateInfoEntity;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.databinding.ActivityPurchasingBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.PermissionDialogs;
import com.syvirio.mmzx.util.ToastUtil;

import java.util.Calendar;
import timber.log.Timber;

/**
 * 采购单的发布与编辑页面
 */
public class PurchasingActivity extends BaseActivity
    implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

  private ActivityPurchasingBinding binding;
  private LayoutInflater inflater;
  private CustomAlertDialog confirmDialog;
  PurchasingViewModel viewModel;
  LinearLayout photoContainer;
  TextView addPhotoView;
  /**
   * The key must match the literal used in startWithType.
   */
  private String productTypeKey = "PRODUCT_TYPE";
  /**
   * Built once at construction with this activity as listener, so onDateSet receives each pick.
   */
  com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker =
      com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this);
  /**
   * Maps an upload's imageId to its tile so later status updates reuse the tile instead of
   * inflating another.
   */
  private android.support.v4.util.ArrayMap<Integer, View> photoViews = new android.support.v4.util.ArrayMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData(savedInstanceState);
    initTitle();
    initViews();
    observeViewModel();
  }

  private void initTitle() {
    // A product-type extra means a new purchase, whose right button goes through onBackPressed and
    // its draft check. Editing uses a left button that finishes directly.
    if (getIntent().hasExtra(productTypeKey)) {
      setTitleText(getResources().getString(R.string.purchase_txt_title));
      setRightClickListener(view -> onBackPressed());
    } else {
      setTitleText(getResources().getString(R.string.purchase_title_edit));
      setLeftClickListener(view -> finish());
    }
  }

  @Override
  protected boolean shouldSkipSetContentView() {
    // Caches the photo container and add-photo view that bindPhotoItem relies on.
    binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_purchasing);
    binding.setViewModel(viewModel);
    photoContainer = binding.layoutPhotos;
    addPhotoView = binding.tvAddPhoto;
    return true;
  }

  @Override
  protected boolean supportsStatusBarDarkMode() {
    return false;
  }

  private void initData(Bundle savedInstanceState) {
    TreeNode productType = getIntent().getParcelableExtra(productTypeKey);
    inflater = getLayoutInflater();
    // Wrapped in runOnUiThread so bindPhotoItem touches views on the UI thread whichever thread
    // the listener fires on.
    viewModel.setUploadListener(photo -> runOnUiThread(() -> bindPhotoItem(photo)));
    // Defaults to false; startWithInfo always passes true.
    boolean isEdite = getIntent().getBooleanExtra("PURCHASE_EDIT", false);
    PublishDetail publishInfo = getIntent().getParcelableExtra("PURCHASE_INFO");
    viewModel.initialize(publishInfo, productType, savedInstanceState, isEdite);
  }

  private void observeViewModel() {
    viewModel.getLoginEvent().observe(this, aVoid -> showEditWarning());
    viewModel.getPurchaseInfoLiveData().observe(this, info -> binding.setPurchase(info));
    viewModel.getSelectRangeEvent().observe(this, aVoid -> showDatePicker());
    // On SUCCESS, an UpdateInfoEntity opens its detail page and a CompanyRegEntity toasts and
    // opens the match-effect page, each then finishing; success with other data does nothing, and
    // any other status toasts the message.
    viewModel.getResultEvent().observe(this, result -> {
      if (result == null) {
        return;
      }
      if (result.status == Resource.SUCCESS) {
        if (result.data instanceof UpdateInfoEntity) {
          PurchasesDetailActivity.startClearTop(this, ((UpdateInfoEntity) result.data).getId());
          finish();
        } else if (result.data instanceof CompanyRegEntity) {
          ToastUtil.showShortToast(getString(R.string.publish_success),
              getApplicationContext());
          MatchEffectActivity.start(this,
              ErrorUtils.toIntId(((CompanyRegEntity) result.data).getId()));
          finish();
        }
      } else {
        ToastUtil.showShortToast(result.message, getApplicationContext());
      }
    });
    viewModel.getResetEvent().observe(this, aVoid -> showRestoreSnackbar());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_purchase_unit, menu);
    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    viewModel.saveState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    viewModel.restoreState(savedInstanceState);
  }

  private void initViews() {

  }

  void showDatePicker() {
    datePicker.setAccentColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange));
    // Today is the minimum, so past days cannot be picked.
    datePicker.setMinDate(Calendar.getInstance());
    datePicker.show(getFragmentManager(), "datepicker");
  }

  private void showEditWarning() {
    // Built on first use and reused after that.
    if (confirmDialog == null) {
      confirmDialog = new CustomAlertDialog.Builder(this)
          .setTitle(R.string.edit_warn)
          .setMessage(R.string.purchase_tip_modify)
          .setPositiveButton(R.string.i_konw, null)
          .setPositiveTextColor(R.color.colorPrimaryOrange)
          .create();
    }
    confirmDialog.show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    boolean statisfied = true;
    switch (requestCode) {
      // For request 2 the first denied READ_EXTERNAL_STORAGE stops the scan and shows a tip whose
      // positive button retries pickPhotos; other permissions in the result are not checked, and
      // if none was denied the picker opens at once.
      case 2:
        for (int i = 0; i < permissions.length; i++) {
          String perm = permissions[i];
          int grantResult = grantResults[i];
          if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE) &&
              grantResult != PackageManager.PERMISSION_GRANTED) {
            statisfied = false;
            // The third argument is true when shouldShowRequestPermissionRationale returns false.
            PermissionDialogs.showPermissionTip(this, perm,
                !android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, perm),
                (dialog1, which) -> {
                  if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.pickPhotos(this, null);
                  }
                });
            break;
          }
        }
        if (statisfied) {
          viewModel.pickPhotos(this, null);
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 14001 reopens the photo picker; every other result is passed to the view model.
    if (requestCode == 14001) {
      viewModel.pickPhotos(this, null);
    } else {
      viewModel.onActivityResult(requestCode, resultCode, data);
    }
  }

  public static void startWithType(Context context, TreeNode info) {
    Intent intent = new Intent(context, PurchasingActivity.class);
    intent.putExtra("PRODUCT_TYPE", info);
    android.support.v4.content.ContextCompat.startActivity(context, intent,
        android.support.v4.app.ActivityOptionsCompat.makeBasic().toBundle());
  }

  public static void startWithInfo(Context context, PublishDetail publishInfo) {
    startWithInfoEdit(context, publishInfo, true);
  }

  public static void startWithInfoEdit(Context context, PublishDetail publishInfo,
      boolean isEdit) {
    Intent intent = new Intent(context, PurchasingActivity.class);
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("PURCHASE_INFO", (Parcelable) publishInfo);
    intent.putExtra("PURCHASE_EDIT", isEdit);
    context.startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    viewModel.onCleared();
  }

  private void bindPhotoItem(PurchasingViewModel.UploadImageStatus photo) {
    View photoView;
    // Counted before any insertion; the existing comment keeps the add-photo view as the last
    // child.
    final int nCount = photoContainer.getChildCount();
    photoView = photoViews.get(photo.imageId);

    // A new tile is only created for an unseen imageId; known ids skip straight to the status
    // update.
    if (photoView == null) {
      // Limit the maximux photo count
      if (nCount >= 6) {
        return;
        // DON'T REMOVE. Make sure emptyView is the last child.
      } else if (nCount == 5) {
        addPhotoView.setVisibility(View.GONE);
      }
      photoView = inflater.inflate(R.layout.item_product_photo, photoContainer, false);
      photoView.setTag(photo);
      final ImageButton photoImage = (ImageButton) photoView.findViewById(R.id.ib_item_product_img);
      photoView.findViewById(R.id.item_uploading)
          .setVisibility(View.VISIBLE);
      final View finalPhotoView = photoView;
      photoView.findViewById(R.id.ib_item_product_delect)
          .setOnClickListener(view -> {
            photoContainer.removeView(finalPhotoView);
            photoViews.remove(Integer.valueOf(photo.imageId));
            addPhotoView.setVisibility(View.VISIBLE);
            GlideHelper.getViewGlideManager(photoImage).clear(photoImage);
            viewModel.onImageRemoved(photo.file);
          });
      // Inserting at nCount - 1 places the tile before the last child.
      photoContainer.addView(photoView, nCount - 1);
      photoViews.put(photo.imageId, photoView);
      // A local file that exists is shown directly; otherwise the remote url loads behind a
      // placeholder.
      if (photo.file != null && photo.file.exists()) {
        GlideHelper.getViewGlideManager(photoImage)
            .load(photo.file)
            .centerCrop()
            .into(photoImage);
      } else {
        GlideHelper.getViewGlideManager(photoImage).load(photo.url)
            .placeholderResId(R.drawable.default_loading_pic)
            .centerCrop().into(photoImage);
      }
    }

    // Show status
    Timber.i(photo.toString());
    // Status 1 shows the uploading indicator, 0 hides both indicators, and 2 shows the failure
    // indicator; other values change nothing.
    if (photo.status == 1) {
      photoView.findViewById(R.id.item_uploading)
          .setVisibility(View.VISIBLE);
      photoView.findViewById(R.id.item_failed)
          .setVisibility(View.GONE);
    } else if (photo.status == 0) {
      photoView.findViewById(R.id.item_uploading)
          .setVisibility(View.GONE);
      photoView.findViewById(R.id.item_failed)
          .setVisibility(View.GONE);
    } else if (photo.status == 2) {
      photoView.findViewById(R.id.item_uploading)
          .setVisibility(View.GONE);
      photoView.findViewById(R.id.item_failed).setVisibility(View.VISIBLE);
      photoView.setOnClickListener(v -> {
      });
    }
  }

  @Override
  public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // Calendar.getInstance keeps the current time of day; only year, month and day are replaced.
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, monthOfYear, dayOfMonth);
    // monthOfYear is zero-based, so the text adds 1: month 0 prints as 1.
    viewModel.setDateAndTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth,
        (calendar.getTimeInMillis() + 86399) / 1000);
  }

  @Override
  public void onBackPressed() {
    // With nothing unsaved, back behaves normally; otherwise the save dialog decides.
    if (viewModel.hasUnsavedDraft()) {
      showSaveDialog();
    } else {
      super.onBackPressed();
    }
  }

  private void showSaveDialog() {
    // Exit leaves without saving, the neutral button just closes the dialog, and the positive
    // button saves the draft before leaving.
    new android.support.v7.app.AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
        .setTitle(R.string.dialog_purchase_save_title)
        .setMessage(R.string.dialog_purchase_save_msg)
        .setNegativeButton(R.string.dialog_txt_exit, (d, i) -> super.onBackPressed())
        .setNeutralButton(R.string.dialog_publish_noop, null)
        .setPositiveButton(R.string.dialog_publish_save, (d, i) -> {
          viewModel.saveDraft();
          super.onBackPressed();
        })
        .show();
  }

  void showRestoreSnackbar() {
    // Posted 50 ms later on the root view; the snackbar stays 5000 ms and its action restores the
    // saved draft.
    binding.getRoot().postDelayed(() -> {
      Snackbar snackbar =
          Snackbar.make(binding.getRoot(),
              R.string.dialog_publish_loaddata,
              5000);
      snackbar.setAction(R.string.action_restore, v -> {
        viewModel.loadDraft();
      });
      snackbar.show();
    }, 50);
  }
}
