/*
 * Collects a name, a company name, a company address and one license photo for company
 * authentication. The photo goes from the picker (request 233) through FileUtils compression to
 * presenter.uploadLicenseImage, and onUploadSuccess stores the returned URL in licenseUrl and
 * shows it. The address comes from LocationHelper updates or a nearby search (request 10000).
 * Submit validates the text fields and passes them, licenseUrl and currentLocation's coordinates
 * and city to presenter.submitAuth, whose results come back through the View callbacks. presenter
 * must be injected before onCreate attaches this activity to it.
 */
package com.syvirio.mmzx.ui.company.auth;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.location.LocationHelper;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.PermissionDialogs;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.compress.FileUtils;
import com.syvirio.uilibrary.compress.CompressCallback;
import com.syvirio.uilibrary.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleAuthActivity extends BaseActivity implements SimpleAuthContract.View, CompressCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_auth;
    }

    public static void start(Context ctx) {
        Intent starter = new Intent(ctx, SimpleAuthActivity.class);
        ctx.startActivity(starter);
    }

    @BindView(R.id.et_simple_company)
    EditText mEtCompany;
    @BindView(R.id.et_simple_name)
    EditText mEtName;
    @BindView(R.id.tv_simple_address)
    TextView mTvAdd;
    @BindView(R.id.iv_company_lisence)
    ImageView mIvLisence;

    /**
     * Last known location, set by each location fix or built from a nearby-search pick; submit
     * reads longitude, latitude and city from it.
     */
    private AMapLocation currentLocation;
    private AMapLocationListener locationListener;
    /**
     * Address from the latest fix; submit reads the text view, not this field.
     */
    private String address;

    List<String> selectedPhotos = new ArrayList<>();

    SimpleAuthPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isLoggedIn()) {
            LoginActivity.start(this);
            finish();
        }
        ButterKnife.bind(this);
        // Attaching here lets later upload and submit results reach this activity.
        presenter.attachView(this);
        setupViews();
        setupLocation();
    }

    @Override
    protected boolean supportsStatusBarDarkMode() {
        return false;
    }

    private void setupLocation() {
        locationListener = aMapLocation -> {
            // Each fix replaces currentLocation and the shown address, including a place picked
            // from search.
            currentLocation = aMapLocation;
            address = aMapLocation.getAddress();
            mTvAdd.setText(address);
        };
        // The same listener instance is passed to stopLocation in onDestroy.
        LocationHelper.getInstance(this).startLocation(locationListener);
    }

    private void setupViews() {
        setTitleText(getString(R.string.auth_company_info));
        setLeftClickListener(v -> finish());

        hideTitleLine();
    }

    @OnClick(R.id.rl_simple_lisence)
    public void onLisenceClick() {
        // Opens the picker for one photo, with the camera allowed, no GIFs and no preview, cropped
        // to 3:4. The current selection is preselected, and request 233 is handled in
        // onActivityResult.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .setCrop(true)
                .setCropXY(3, 4)
                .setSelected(new ArrayList<>(selectedPhotos))
                .start(this, 233);
    }


    @OnClick(R.id.tv_simple_address)
    public void onAddressClick() {
        // The result comes back to onActivityResult with request code 10000.
        SearchNearbyActivity.start(this, 10000);
    }

    @OnClick(R.id.tv_product_submit)
    public void onSubmitCLick() {
        // Fields are checked in the order name, company, address; the first empty one shows its
        // toast and stops the submission.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(getString(R.string.name_necessary), this);
            return;
        }

        String company = mEtCompany.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.showShortToast(getString(R.string.input_company_name), this);
            return;
        }

        String address = mTvAdd.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast(getString(R.string.input_company_address), this);
            return;
        }

        // licenseUrl stays an empty string until an upload succeeds, and it is sent as it is.
        presenter.submitAuth(name, company, address, licenseUrl, currentLocation.getLongitude(), currentLocation.getLatitude(), currentLocation.getCity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 2, a denied READ_EXTERNAL_STORAGE result shows the permission dialog and
        // stops; otherwise the picker reopens. For example, permissions [CAMERA,
        // READ_EXTERNAL_STORAGE] with results [granted, denied] show only the dialog. Other
        // request codes go to super.
        if (requestCode == 2) {
            boolean granted = true;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) && result != PackageManager.PERMISSION_GRANTED) {
                    //获取不到SD卡
                    permissionAlertDialog();
                    granted = false;
                    break;
                }
            }

            if (granted) {
                onLisenceClick();
            }
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance(this).stopLocation(locationListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent ends handling for every request code, including 14001.
        if (data == null) return;
        if (resultCode == RESULT_OK && requestCode == 233) {
            // Picked paths are compressed into the external cache directory, and each result comes
            // back through onCompressSuccess or onCompressError.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            FileUtils.with(this)
                    .load(photos)
                    .ignoreBy(101)
                    .setTargetDir(getExternalCacheDir().getAbsolutePath())
                    .setCompressListener(this)
                    .launch();
        } else if (requestCode == 10000) {
            LocationInfo item = data.getParcelableExtra("search_poiitem");
            if (item != null) {
                if (currentLocation == null) {
                    Location location = new Location("GPS");
                    location.setLatitude(item.getLatitude());
                    location.setLongitude(item.getLongitude());
                    currentLocation = new AMapLocation(location);
                }
                // The pick overwrites the city, coordinates, POI name and province that submit
                // will use.
                currentLocation.setCity(item.getCity());
                currentLocation.setLatitude(item.getLatitude());
                currentLocation.setLongitude(item.getLongitude());
                currentLocation.setPoiName(item.getName());
                currentLocation.setProvince(item.getProvince());
                mTvAdd.setText(item.getDisplayName());

            }
        }else if (requestCode == 14001) {
            // Request 14001 reopens the license picker.
            onLisenceClick();
        }
    }

    private void permissionAlertDialog() {
        // The negated rationale flag is passed to the tip dialog, and the dialog's positive button
        // reopens the picker.
        boolean granted = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        PermissionDialogs.showPermissionTip(this, Manifest.permission.READ_EXTERNAL_STORAGE, !granted, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onLisenceClick();
            }
        });
    }

    @Override
    public void onCompressStart() {
    }

    @Override
    public void onCompressSuccess(File originalFile, File compressedFile) {
        if (selectedPhotos.contains(originalFile)) {
            return;
        }

        // Uploads the compressed file and passes the original path along so it returns in
        // onUploadSuccess.
        presenter.uploadLicenseImage(originalFile.getAbsolutePath(), compressedFile.getAbsolutePath());
    }

    @Override
    public void onCompressError(Throwable throwable) {

    }

    /**
     * Server URL of the uploaded license; it stays empty until onUploadSuccess receives a
     * non-empty url.
     */
    private String licenseUrl = "";

    @Override
    public void onUploadSuccess(String original, String delpath, String url) {
        // An empty url leaves the previous licenseUrl and image in place.
        if (!TextUtils.isEmpty(url)) {
            licenseUrl = url;
            GlideHelper.getAppGlideManager(this)
                    .load(url)
                    .placeholderResId(R.drawable.pic_default_335)
                    .into(mIvLisence);
        }
    }

    @Override
    public void onAuthSuccess() {
        // Hides progress, confirms with a toast and returns RESULT_OK to the caller before
        // closing.
        hideProgress();
        ToastUtil.showShortToast(getString(R.string.auth_submited), SimpleAuthActivity.this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadFailed(String message) {
        ToastUtil.showShortToast(message, this);
    }

    @Override
    public void onSubmitFailed(String message) {
        // Hides progress and shows the message the presenter built from the failure.
        hideProgress();
        ToastUtil.showShortToast(message, this);
    }
}
