/*
 * Drives one screen for publishing a new product or editing an existing one. It collects a
 * category from a range picker, a description, a phone, an address with coordinates, up to five
 * photos and a sale range. onCreate has to run initData before fillFields, because fillFields
 * reads the incoming product, the stored draft and the inflater that initData sets up. Picked
 * photos are compressed, then passed to the presenter for upload, and each upload comes back
 * through onPicUploaded. The view tag on mLlAddRoot holds the photo list, and the tag on the name
 * view holds the chosen node; both feed collectProduct when the form is submitted. The presenter
 * reports the result of a publish or edit through the ProductContract.View callbacks, which pick
 * the next screen.
 */
package com.syvirio.mmzx.ui.company.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.ProductInfo;
import com.syvirio.mmzx.location.LocationHelper;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.InputLengthFilter;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.PermissionDialogs;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.compress.FileUtils;
import com.syvirio.uilibrary.compress.CompressCallback;
import com.syvirio.uilibrary.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import timber.log.Timber;

/**
 * Acts as both the presenter's view and the compression listener, so upload, publish and
 * compression results all come back to this one instance.
 */
public class ProductActivity extends BaseActivity implements ProductContract.View, CompressCallback {
    @BindView(R.id.tv_product_original_name)
    TextView mTvOriginalName;

    @BindView(R.id.ll_add_root)
    LinearLayout mLlAddRoot;

    @BindView(R.id.iv_product_original_add)
    TextView mIvOriginalAdd;

    @BindView(R.id.ll_product_original_img)
    LinearLayout mLlOriginalImg;

    @BindView(R.id.et_product_original_des)
    EditText mEtOriginalDes;

    @BindView(R.id.tv_product_des_fontnum)
    TextView mTvDesFont;

    @BindView(R.id.tv_product_original_next)
    TextView mTvNext;

    @BindView(R.id.et_product_original_phone)
    EditText mEtOrigiNalPhone;

    @BindView(R.id.tv_product_preference_city)
    TextView mTvPreferCity;

    @BindView(R.id.tv_product_preference_province)
    TextView mTvPreferProvince;

    @BindView(R.id.tv_product_preference_country)
    TextView mTvPreferCountry;

    @BindView(R.id.ll_product_original_item)
    LinearLayout mLlOriginalIteml;

    @BindView(R.id.sv_product)
    ScrollView mScrollRoot;

    @BindView(R.id.et_product_address)
    TextView mEtAddress;

    ProductContract.Presenter presenter;

    /**
     * Built once in initData, limited to 5 photos, with the camera and preview on and GIFs off.
     */
    private PhotoPicker.PhotoPickerBuilder photoPicker;
    private Context context;
    private LayoutInflater inflater;
    /**
     * 新品预设置的类型：1~同城 2~同省 3~同国
     */
    private int preferType = 0;
    /**
     * Set from the FROM_LIST extra; after a successful publish it sends the user back to the sale
     * product list.
     */
    private boolean fromList;
    /**
     * True when editing, or when the caller asks for it. It gives a back button that goes through
     * confirmExit, and it relabels the submit button as confirm.
     */
    private boolean showLeft;
    /**
     * One field shared by every compression run, and onCompressSuccess reads it when each file
     * finishes. 10002 marks photos for the main product and 10003 marks photos for a dynamic item.
     */
    private int requestCode = 10002;
    /**
     * Read from the PRODUCT_ID extra; a non-null value puts the screen in edit mode.
     */
    private ProductDetail productDetail;
    /**
     * Keyed by request code so handleDynamicResult can route an activity result to its item view;
     * insertion order sets the order of submission.
     */
    private LinkedHashMap<Integer, View> dynamicViews = new LinkedHashMap<>();
    /**
     * Maps the same keys to each item's index, which validateDynamicItems multiplies by itemHeight
     * to pick a scroll offset.
     */
    private LinkedHashMap<Integer, Integer> itemPositions = new LinkedHashMap<>();
    private LinkedHashMap<Integer, ArrayList<String>> itemPhotos = new LinkedHashMap<>();
    /**
     * Rebuilt on each submit or draft save. Entry 0 is always the main product, and dynamic items
     * follow.
     */
    private ArrayList<ProductInfo> productList = new ArrayList<>();

    /**
     * Local paths of the photos uploaded for the main product. They preselect the picker and drive
     * the five-photo limit.
     */
    private List<String> uploadedPhotos;
    private int itemHeight;
    private int compressSize;

    /**
     * Restored from the JSON stored under PRODUCT_GSON_NAME. fillFields uses it only when no
     * product is being edited.
     */
    private ProductInfo draftProduct;
    private String address;
    private int defaultRequestCode = 1004;
    private AMapLocationListener locationListener;
    private AMapLocation location;
    /**
     * Cleared once the user opens the address search. While it stays true in edit mode, a submit
     * reuses the product's stored province, city and coordinates.
     */
    private boolean useOriginalLocation = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    /**
     * Opens the screen for a new product; both flags travel as boolean extras.
     */
    public static void start(Context context, boolean showLeft, boolean fromList) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("SHOW_LEFT", showLeft);
        intent.putExtra("FROM_LIST", fromList);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode. The whole ProductDetail goes in as a serializable extra under
     * the PRODUCT_ID key.
     */
    public static void startWithProduct(Context context, ProductDetail detail) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("PRODUCT_ID", detail);
        context.startActivity(intent);
    }

    /**
     * The view must be bound and the presenter attached before initData and fillFields touch views
     * or start location updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        presenter.attachView(this);
        initData();
        initTopBar();
        addDescWatcher();
        fillFields();
    }

    /**
     * Chooses the source of initial values: the edited product first, then the saved draft, then
     * only the phone from the user profile. The draft path leaves the address empty, so a location
     * fix fills it later.
     */
    private void fillFields() {
        if (showLeft) {
            mTvNext.setText(getString(R.string.confirm));
        }
        if (productDetail != null) {
            mEtOriginalDes.setText(productDetail.getDescription());
            mEtOrigiNalPhone.setText(productDetail.getPhone());
            mEtAddress.setText(productDetail.getAdr());
            mTvOriginalName.setText(productDetail.getRangeName());
            mTvOriginalName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_edit_pen, 0, 0, 0);
            loadPhotos(productDetail.getImg());
            preferType = productDetail.getSaleRange();
            refreshPreferTabs();
        } else if (draftProduct != null) {
            mEtOriginalDes.setText(draftProduct.getDescription());
            mEtOrigiNalPhone.setText(draftProduct.getPhone());
            mTvOriginalName.setText(draftProduct.getRangeName());
            preferType = draftProduct.getSaleRange();
            refreshPreferTabs();
            loadPhotos(draftProduct.getImg());
        } else {
            UserInfo userInfo = getUserProfile();
            if (userInfo != null) {
                mEtOrigiNalPhone.setText(userInfo.getPhone());
            }
        }
    }

    /**
     * Splits a comma-separated string into photo views. Each view goes in at index 0, so "a,b"
     * shows b before a, while the tag list stays [a, b]. A null or empty string changes nothing
     * and leaves the tag as it was.
     */
    private void loadPhotos(String urls) {
        if (!TextUtils.isEmpty(urls)) {
            String[] array = urls.split(",");
            List<String> list = new ArrayList<>();
            for (String path : array) {
                Timber.d("ProductActivity-onCompressSuccess-1-" + path, new Object[0]);
                list.add(path);
                View imageView = inflater.inflate(R.layout.item_product_photo, mLlOriginalImg, false);
                final ImageButton ibPhoto = imageView.findViewById(R.id.ib_item_product_img);
                Timber.d("ProductActivity-onCompressSuccess-2-" + uploadedPhotos, new Object[0]);
                GlideHelper.getViewGlideManager(ibPhoto).load(path).centerCrop().into(ibPhoto);
                // Removing a photo takes its path out of the shared tag list, so the next submit
                // no longer joins it into the img field. It also shows the add button again.
                imageView.findViewById(R.id.ib_item_product_delect).setOnClickListener(v -> {
                    List<String> list1 = (List<String>) mLlAddRoot.getTag();
                    list1.remove(path);
                    GlideHelper.getViewGlideManager(ibPhoto).clear(ibPhoto);
                    mLlOriginalImg.removeView(imageView);
                    mIvOriginalAdd.setVisibility(View.VISIBLE);
                });
                mLlOriginalImg.addView(imageView, 0);
            }
            // Five or more loaded photos hide the add button, which matches the picker's limit.
            if (list.size() >= 5) {
                mIvOriginalAdd.setVisibility(View.GONE);
            }
            // collectProduct reads this list back and joins it into the img field. onPicUploaded
            // appends new uploads to the same list.
            mLlAddRoot.setTag(list);
        }
    }

    /**
     * Keeps the remaining-characters counter in step with the description on every edit.
     */
    private void addDescWatcher() {
        mEtOriginalDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows only while the trimmed description is non-empty, and it hides
                // again when the field is cleared.
                if (mEtOriginalDes.getText().toString().trim().length() > 0) {
                    if (!mTvDesFont.isShown()){
                        mTvDesFont.setVisibility(View.VISIBLE);
                    }
                    //剩余可用字数
                    int leftCount = 150 - (int) (InputLengthFilter.getByteLength(mEtOriginalDes.getText().toString().trim())/2 + 0.5F) >= 0 ? 150 - (int) (InputLengthFilter.getByteLength(mEtOriginalDes.getText().toString().trim())/2 + 0.5F) : 0;
                    // The remaining count is 150 minus half the trimmed byte length, rounded by
                    // adding 0.5 and truncating, and it never goes below 0. For example, a byte
                    // length of 60 counts as 30 characters, which leaves 120.
                    mTvDesFont.setText(leftCount + context.getString(R.string.many_font));
                } else {
                    if (mTvDesFont.isShown()) {
                        mTvDesFont.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected boolean supportsStatusBarDarkMode() {
        return false;
    }

    /**
     * A new product gets a fixed title and an edited one gets the edit title. Without showLeft, a
     * right-hand action opens ProjectCaseActivity and leaves this screen open underneath.
     */
    private void initTopBar() {
        setTitleText(productDetail == null ? "新品发布" : getString(R.string.edit_product_msg));
        hideTitleLine();
        if (showLeft) {
            setLeftClickListener(v -> confirmExit());
        } else {
            setRightText(getString(R.string.see_later), v -> {
                ProjectCaseActivity.start(context, false, null);
            });
        }
    }

    /**
     * For a new product it asks before leaving. Confirming saves the form as a draft through
     * discardDraft and then finishes. In edit mode it finishes at once and saves nothing.
     */
    private void confirmExit() {
        // 当为新建，保存产品草稿
        if (productDetail == null) { // 弹出"发布产品-退出编辑"弹框
            new CustomAlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定要退出发布界面么？")
                    .setNegativeButton("继续编辑", (dialog, which) -> dialog.cancel())
                    .setNegativeTextColor(R.color.colorPrimaryOrange)
                    .setPositiveButton("去意已决", (dialog, which) -> {
                        dialog.cancel();
                        discardDraft();
                    })
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Back is always consumed and sent to confirmExit, so the system never closes the screen
     * directly; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                handled = true;
                break;
        }
        return handled ? handled : super.onKeyDown(keyCode, event);
    }

    /**
     * Saves the unvalidated form as a draft and finishes. collectProduct(false) always adds one
     * entry and never returns early, so productList.get(0) exists here. initData reads the JSON
     * back on the next launch.
     */
    private void discardDraft() {
        if (productDetail == null) {
            // 当为新建，保存产品草稿
            productList.clear();
            collectProduct(false);
            SharedPrefsUtil.putString2(this, "PRODUCT_GSON_NAME",
                    new Gson().toJson(productList.get(0)));
            finish();
        }
    }

    /**
     * Loads the draft and the intent extras, prepares the photo picker and starts location
     * updates. The listener registered here is the one onDestroy stops.
     */
    private void initData() {
        String productJson = SharedPrefsUtil.getString2(this,
                "PRODUCT_GSON_NAME", "");
        Timber.d("ProductActivity-saveData-2-" + productJson, new Object[0]);
        draftProduct = new Gson().fromJson(productJson, ProductInfo.class);
        if (draftProduct != null) {
            Timber.d("ProductActivity-saveData-3-" + draftProduct.toString(), new Object[0]);
        }
        productDetail = (ProductDetail) getIntent().getSerializableExtra("PRODUCT_ID");
        Timber.d("ProductActivity-initData-" + productDetail, new Object[0]);
        fromList = getIntent().getBooleanExtra("FROM_LIST", false);
        // Edit mode always shows the back button, whatever SHOW_LEFT says.
        if (productDetail == null) {
            showLeft = getIntent().getBooleanExtra("SHOW_LEFT", false);
        } else {
            showLeft = true;
        }
        // Capacity 5 matches the picker's photo count.
        uploadedPhotos = new ArrayList<>(5);
        inflater = getLayoutInflater();
        if (photoPicker == null) {
            photoPicker = PhotoPicker.builder()
                    .setPhotoCount(5)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(true);
        }
        // Every fix replaces location and the shown address. In edit mode the product's stored
        // address, city, province and coordinates are written over the fix, so the field keeps
        // showing the saved place.
        locationListener = aMapLocation -> {
            this.location = aMapLocation;
            address = aMapLocation.getAddress();
            if (productDetail != null) {
                address = productDetail.getAdr();
                location.setCity(productDetail.getCity());
                location.setProvince(productDetail.getProvince());
                location.setLatitude(productDetail.getLocationY());
                location.setLongitude(productDetail.getLocationX());
            }
            mEtAddress.setText(address);
        };
        LocationHelper.getInstance(this).startLocation(locationListener);
    }

    /**
     * The dynamic-item maps and productList are cleared. Location updates are stopped with the
     * same listener, so no fix arrives after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dynamicViews.clear();
        productList.clear();
        itemPositions.clear();
        itemPhotos.clear();
        if (locationListener != null) {
            LocationHelper.getInstance(this).stopLocation(locationListener);
        }
    }

    /**
     * City maps to 1, province to 2 and country to 3, following the preferType values noted above.
     */
    @OnClick({R.id.tv_product_preference_city,
            R.id.tv_product_preference_country,
            R.id.tv_product_preference_province})
    public void onPreferClick(View v) {
        int checkId = v.getId();
        switch (checkId) {
            case R.id.tv_product_preference_city:
                preferType = 1;
                break;
            case R.id.tv_product_preference_country:
                preferType = 3;
                break;
            case R.id.tv_product_preference_province:
                preferType = 2;
                break;
        }
        refreshPreferTabs();
    }

    /**
     * Highlights the selected range and resets the other two. Any value outside 1 to 3, including
     * the initial 0, leaves the styling untouched.
     */
    private void refreshPreferTabs() {
        switch (preferType) {
            case 1:
                mTvPreferCity.setBackgroundResource(R.drawable.bg_orange_solid_r2dp);
                mTvPreferCity.setTextColor(getResources().getColor(R.color.color_ffffff));
                mTvPreferProvince.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferProvince.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                mTvPreferCountry.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferCountry.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                break;
            case 2:
                mTvPreferProvince.setBackgroundResource(R.drawable.bg_orange_solid_r2dp);
                mTvPreferProvince.setTextColor(getResources().getColor(R.color.color_ffffff));
                mTvPreferCity.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferCity.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                mTvPreferCountry.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferCountry.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                break;
            case 3:
                mTvPreferCountry.setBackgroundResource(R.drawable.bg_orange_solid_r2dp);
                mTvPreferCountry.setTextColor(getResources().getColor(R.color.color_ffffff));
                mTvPreferProvince.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferProvince.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                mTvPreferCity.setBackgroundResource(R.drawable.bg_white_border_2dp);
                mTvPreferCity.setTextColor(getResources().getColor(R.color.colorBlackTrans38));
                break;
        }
    }

    /**
     * Clearing useOriginalLocation first makes a submit use location, which the 10004 result
     * updates. Without a fix, 0.0 is sent for both coordinates.
     */
    @OnClick(R.id.et_product_address)
    public void onAddressClick() {
        useOriginalLocation = false;
        SearchNearbyActivity.startWithLocation(this, 10004, location == null ? 0.0 : location.getLatitude(), location == null ? 0.0 : location.getLongitude());
    }

    /**
     * Validates the main product, then every dynamic item, clearing the list after any failure so
     * a retry starts fresh. A new product publishes the whole list; an edit sends only entry 0
     * with the product's id.
     */
    @OnClick(R.id.tv_product_original_next)
    public void onProductNextClick() {
        productList.clear();
        boolean error = collectProduct(true);
        if (error) {
            productList.clear();
            return;
        }
        error = validateDynamicItems();
        if (error) {
            productList.clear();
            return;
        }
        Timber.d("ProductActivity-onProductNextClick-0-%s", productList);
        showDefaultProgress();
        // The toast shows only when nothing was collected, because this if/else pair is the whole
        // body of the outer if.
        if (productList != null && productList.size() > 0)
            if (productDetail == null) {
                presenter.publishProduct(productList);
            } else {
                presenter.editProduct(productDetail.getId(), productList.get(0));
            }
        else
            ToastUtil.showShortToast(getString(R.string.data_error_wait), context);

    }

    /**
     * 验证产品信息
     * @return 验证是否有误
     */
    private boolean validateDynamicItems() {
        // Items are checked in insertion order in this sequence: name, description, phone,
        // address, photos. The first failure scrolls toward that item, shows a toast and returns
        // true. Items that pass are appended after the main product.
        Iterator<Integer> iterator = dynamicViews.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            View view = dynamicViews.get(key);
            int position = itemPositions.get(key);
            /* 当前添加的动态产品的编号 */
            EditText etDes = view.findViewById(R.id.et_item_product_des);
            EditText etPhone = view.findViewById(R.id.et_item_product_phone);
            TextView etAdress = view.findViewById(R.id.et_item_product_address);
            TextView tvName = view.findViewById(R.id.tv_item_product_name);
            String name = tvName.getText().toString().trim();
            String description = etDes.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String adress = etAdress.getText().toString().trim();

            LinearLayout llImgRoot = view.findViewById(R.id.ll_item_product_img);
            List<String> llImgRootList = (List<String>) llImgRoot.getTag();
            String img = joinWithComma(llImgRootList);
            // A name still equal to the placeholder text means no category was picked for this
            // item.
            if (name.equals(getString(R.string.add_new_product))) {
                mScrollRoot.smoothScrollTo(0, itemHeight * position);
                ToastUtil.showShortToast(getString(R.string.please_select_product_name), context);
                return true;
            }
            if (TextUtils.isEmpty(description)) {
                mScrollRoot.smoothScrollTo(0,
                        DensityUtils.dp2px(context,
                                itemHeight * position));
                ToastUtil.showShortToast(getString(R.string.input_right_des), context);
                return true;
            }
            if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.showShortToast(getString(R.string.input_right_phone), context);
                mScrollRoot.smoothScrollTo(0,
                        DensityUtils.dp2px(context,
                                itemHeight * position));
                return true;
            }
            if (TextUtils.isEmpty(adress)) {
                mScrollRoot.smoothScrollTo(0,
                        DensityUtils.dp2px(context,
                                itemHeight * position));
                ToastUtil.showShortToast(getString(R.string.address_supply_necessary), context);
                return true;
            }
            if (TextUtils.isEmpty(img)) {
                mScrollRoot.smoothScrollTo(0,
                        DensityUtils.dp2px(context,
                                itemHeight * position));
                ToastUtil.showShortToast(getString(R.string.img_necessary), context);
                return true;
            }

            // 信息检查完毕添加产品信息
            ProductInfo info = new ProductInfo();
            // Both tags come from handleDynamicResult: the picked child node on the name view and
            // the searched place on the address view.
            TreeNode treeNode = (TreeNode) tvName.getTag();
            info.setRangeUnique(treeNode.getId() + "");
            info.setDescription(description);
            info.setPhone(phone);
            info.setAdr(adress);
            LocationInfo location = (LocationInfo) etAdress.getTag();
            info.setProvince(location.getProvince());
            info.setCity(location.getCity());
            info.setLocationX(location.getLongitude() + "");
            info.setLocationY(location.getLatitude() + "");
            info.setImg(img);
            productList.add(info);
        }
        return false;
    }

    /**
     * 搜集产品信息
     * @param verify 是否需要验证信息的完整性
     * @return 验证是否有误
     */
    private boolean collectProduct(boolean verify) {
        String name = mTvOriginalName.getText().toString();
        String description = mEtOriginalDes.getText().toString().trim();
        List<String> imgList = (List<String>) mLlAddRoot.getTag();
        String img = joinWithComma(imgList);
        String phone = mEtOrigiNalPhone.getText().toString().trim();
        String adress = mEtAddress.getText().toString().trim();
        if (verify) {
            // 验证原始产品是否填写
            if (TextUtils.isEmpty(name)
                    || name.equals(getString(R.string.add_product))) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.please_select_product_name), context);
                return true;
            }
            if (TextUtils.isEmpty(description)) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.input_right_des), context);
                return true;
            }
            Timber.d("ProductActivity-onProductNextClick-2-%s", img);
            if (TextUtils.isEmpty(img)) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.img_necessary), context);
                return true;
            }
            if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.input_right_phone), context);
                return true;
            }
            if (TextUtils.isEmpty(adress)) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.address_supply_necessary), context);
                return true;
            }
            if (preferType == 0) {
                mScrollRoot.smoothScrollTo(0, DensityUtils.dp2px(context, 20));
                ToastUtil.showShortToast(getString(R.string.prefer_supply_necessary), context);
                return true;
            }
        }
        // 信息检查完毕添加产品信息
        ProductInfo info = new ProductInfo();
        TreeNode selectedNode = (TreeNode) mTvOriginalName.getTag();
        if (selectedNode != null) {
            info.setRangeUnique(selectedNode.getId() + "");
        } else if (productDetail != null) {
            info.setRangeUnique(productDetail.getRangeUnique() + "");
        } else if (draftProduct != null) {
            info.setRangeUnique(draftProduct.getRangeUnique() + "");
        }
        info.setDescription(description);
        info.setPhone(phone);
        info.setImg(img);
        info.setSaleRange(preferType);
        if (verify) {
            info.setAdr(adress);
            // A new product always takes its place from location, whether from a fix or a searched
            // place. An edit takes it from location only after the address was searched; otherwise
            // it keeps the stored values. If location is still null, the method returns true
            // before adding anything.
            if (!useOriginalLocation || productDetail == null) {
                if (location == null) {
                    ToastUtil.showShortToast(getString(R.string.location_faild_wait), context);
                    return true;
                }
                info.setProvince(location.getProvince());
                info.setCity(location.getCity());
                info.setLocationX(location.getLongitude() + "");
                info.setLocationY(location.getLatitude() + "");
            } else {
                info.setProvince(productDetail.getProvince());
                info.setCity(productDetail.getCity());
                info.setLocationX(productDetail.getLocationX() + "");
                info.setLocationY(productDetail.getLocationY() + "");
            }
        } else {
            info.setRangeName(mTvOriginalName.getText().toString());
        }
        productList.add(info);
        return false;
    }

    /**
     * Joins ["a","b","c"] into "a,b,c". A null or empty list gives "", which both validators treat
     * as missing photos.
     */
    private String joinWithComma(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            String text = list.get(i);
            buffer.append(',').append(text);
        }
        return buffer.toString();
    }

    /**
     * Its result comes back as request code 10000 in onActivityResult.
     */
    @OnClick(R.id.tv_product_original_name)
    public void onOriginalNameClick() {
        RangeSelectActivity.launchWithRole(this, 10000, false, 2);
    }

    /**
     * The picker gets a copy of uploadedPhotos as its preselection, so the field itself is not
     * handed out. The result comes back as 10001.
     */
    @OnClick(R.id.iv_product_original_add)
    public void onOriginalPicClick() {
        ArrayList<String> tempList = new ArrayList<>(uploadedPhotos);
        photoPicker.setSelected(tempList).start(this, 10001);
    }

    /**
     * For request code 2, a denied storage read shows a tip dialog whose positive button reopens
     * the picker. neverAsk is true when the system will not show a rationale again. If the
     * permission was not denied, the picker opens directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            boolean isGrantAll = true;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        boolean neverAsk = !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        PermissionDialogs.showPermissionTip(
                                this, permission, neverAsk,
                                (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        onOriginalPicClick();
                                    }
                                });
                        isGrantAll = false;
                        break;
                    }
                }
            }
            if (isGrantAll) {
                onOriginalPicClick();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 10000 sets the main category, 10001 compresses the main photos, 10004 applies a searched
     * place, and any other code goes to the dynamic items. The 14001 check sits outside the
     * RESULT_OK branch, so it reopens the picker whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (10000 == requestCode) {
                TreeNode treeNode = data.getParcelableExtra("RESLUT_CODE_RANGE");
                Timber.d("ProductActivity-onActivityResult-1-%s", treeNode);
                if (treeNode != null) {
                    // The first child of the returned node becomes the category; both its name and
                    // the node itself are kept.
                    mTvOriginalName.setTag(treeNode.getChildren().get(0));
                    mTvOriginalName.setText(treeNode.getChildren().get(0).getName());
                }
            } else if (10001 == requestCode) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Timber.d("ProductActivity-onActivityResult-1-%s", selectedPhotos);
                // Marks this compression run as belonging to the main product before it starts.
                this.requestCode = 10002;
                FileUtils.with(this)
                        .load(selectedPhotos)
                        .ignoreBy(101)
                        .setTargetDir(getExternalCacheDir().getAbsolutePath())
                        .setCompressListener(this)
                        .launch();
            } else if (10004 == requestCode) {
                LocationInfo poiItem = data.getParcelableExtra("search_poiitem");
                if (poiItem != null) {
                    if (location == null) {
                        // With no fix yet, a Location built from the searched coordinates is
                        // wrapped so that submission has a place to read.
                        Location firstLocation = new Location("GPS");
                        firstLocation.setLatitude(poiItem.getLatitude());
                        firstLocation.setLongitude(poiItem.getLongitude());
                        location = new AMapLocation(firstLocation);
                    }
                    location.setCity(poiItem.getCity());
                    location.setLatitude(poiItem.getLatitude());
                    location.setLongitude(poiItem.getLongitude());
                    location.setPoiName(poiItem.getName());
                    location.setProvince(poiItem.getProvince());
                    mEtAddress.setText(poiItem.getAddress());
                }
            } else {
                handleDynamicResult(requestCode, data);
            }
        }
        if (requestCode == 14001) {
            onOriginalPicClick();
        }
    }

    /**
     * Only the view whose key equals the request code is updated. One result can carry a range
     * node, photos and a place, and each is applied when present. Photos compress with requestCode
     * 10003.
     */
    private void handleDynamicResult(int requestCode, Intent data) {
        Iterator<Integer> iterator = dynamicViews.keySet().iterator();
        Timber.d("ProductActivity-showDynamic-1-%d", requestCode);
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            if (key == requestCode) {
                Timber.d("ProductActivity-showDynamic-2-%d", requestCode);
                View view = dynamicViews.get(key);
                TreeNode treeNode = data.getParcelableExtra("RESLUT_CODE_RANGE");
                if (treeNode != null) {
                    Timber.d("ProductActivity-showDynamic-3-%s", treeNode);
                    TextView tvName = view.findViewById(R.id.tv_item_product_name);
                    tvName.setText(treeNode.getChildren().get(0).getName());
                    tvName.setTag(treeNode.getChildren().get(0));
                }
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selectedPhotos != null) {
                    Timber.d("ProductActivity-showDynamic-4-%s", selectedPhotos);
                    this.requestCode = 10003;
                    FileUtils.with(this)
                            .load(selectedPhotos)
                            .ignoreBy(101)
                            .setTargetDir(getExternalCacheDir().getAbsolutePath())
                            .setCompressListener(this)
                            .launch();
                }
                LocationInfo poiItem = data.getParcelableExtra("search_poiitem");
                Timber.d("ProductActivity-showDynamic-5-%s", poiItem);
                if (poiItem != null) {
                    TextView tvAddress = view.findViewById(R.id.et_item_product_address);
                    tvAddress.setTag(poiItem);
                    tvAddress.setText(poiItem.getAddress());
                }
            }
        }
    }

    @Override
    public void onCompressStart() {

    }

    /**
     * Runs once per compressed file; the shared requestCode decides whether the upload counts as
     * the main product's.
     */
    @Override
    public void onCompressSuccess(File oldFile, File newFile) {
        uploadImage(oldFile, newFile, requestCode == 10002);
    }

    @Override
    public void onCompressError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Passes both paths and compressSize to the presenter, which reports back through
     * onPicUploaded or showUploadError.
     */
    private void uploadImage(File oldFile, File newFile, boolean added) {
        Timber.d("ProductActivity-onCompressSuccess-0-%s-%s", oldFile.getAbsolutePath(), newFile.getAbsolutePath());
        presenter.uploadPic(oldFile.getAbsolutePath(),
                newFile.getAbsolutePath(), compressSize, added);
    }

    /**
     * Storing an empty string drops the saved draft. The next screen depends on how this one was
     * opened; it finishes in every case.
     */
    @Override
    public void showPublishSuccess() {
        hideProgress();
        SharedPrefsUtil.putString2(this, "PRODUCT_GSON_NAME", "");
        if (fromList) {
            SaleProductListActivity.startClearTop(this);
        } else if (!showLeft) {
            ProjectCaseActivity.start(context, false, null);
        }
        finish();
    }

    @Override
    public void showPublishMessage(String message) {
        hideProgress();
        ToastUtil.showShortToast(message, context);
    }

    /**
     * The presenter calls this after a successful edit. It confirms, closes this screen and opens
     * the detail screen for the returned id.
     */
    @Override
    public void showProgress(int id) {
        hideProgress();
        ToastUtil.showShortToast(getString(R.string.edit_success), context);
        finish();
        ProductDetailActivity.startShowRight(this, id, true);
    }

    @Override
    public void showEditMessage(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, context);
    }

    /**
     * Only successful uploads change anything. A local path already in uploadedPhotos adds no
     * second view, and the tag list never gets the same imgTag twice.
     */
    @Override
    public void onPicUploaded(String localPath, String remotePath,
                              String imgTag, int uploadProgress, boolean success) {
        Timber.d("ProductActivity-picUploadSuccess-" +
                imgTag + "-" + uploadProgress + "-" +
                success, new Object[0]);
        if (success) {
            //初次上传先在上面添加一个item方便删除
            if (!uploadedPhotos.contains(localPath)) {
                Timber.d("ProductActivity-picUploadSuccess-1-%s", uploadedPhotos);
                uploadedPhotos.add(localPath);
                // The fifth upload hides the add button; deleting any photo shows it again.
                if (uploadedPhotos.size() >= 5) {
                    mIvOriginalAdd.setVisibility(View.GONE);
                }
                View imageView = inflater.inflate(R.layout.item_product_photo,
                        mLlOriginalImg, false);
                final ImageButton ibPhoto = imageView.findViewById(R.id.ib_item_product_img);
                Timber.d("ProductActivity-picUploadSuccess-2-%s", uploadedPhotos);
                GlideHelper.getViewGlideManager(ibPhoto).load(remotePath).centerCrop().into(ibPhoto);
                // Deleting drops imgTag from the submitted list and localPath from uploadedPhotos,
                // so the picker no longer preselects that photo.
                imageView.findViewById(R.id.ib_item_product_delect).setOnClickListener(v -> {
                    List<String> list = (List<String>) mLlAddRoot.getTag();
                    list.remove(imgTag);
                    GlideHelper.getViewGlideManager(ibPhoto).clear(ibPhoto);
                    Timber.d("ProductActivity-picUploadSuccess-4-%s", list);
                    mLlOriginalImg.removeView(imageView);
                    uploadedPhotos.remove(localPath);
                    mIvOriginalAdd.setVisibility(View.VISIBLE);
                });
                mLlOriginalImg.addView(imageView, 0);
            }
            // The list is created on the first upload if loadPhotos never set one. It holds the
            // imgTag values that collectProduct joins into the img field.
            List<String> list = (List<String>) mLlAddRoot.getTag();
            if (list == null) {
                list = new ArrayList<>();
                list.add(imgTag);
            } else if (!list.contains(imgTag)) {
                list.add(imgTag);
            }
            mLlAddRoot.setTag(list);
        }
    }

    /**
     * Failures are only logged unless the device is offline, and then a toast tells the user.
     */
    @Override
    public void showUploadError(String message) {
        Timber.d("ProductActivity-picUploadFailed-1-%s",
                message);
        //无网络
        if (!NetworkUtils.isConnected(this))
            ToastUtil.showShortToast(getString(R.string.pic_upload_faild),this);
    }
}
