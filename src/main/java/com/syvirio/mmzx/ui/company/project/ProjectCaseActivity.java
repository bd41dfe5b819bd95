/*
 * Lets a user enter project cases, each an item view with a name, a description and photos, and
 * submits them through the presenter; with a CasesDetailEntity extra it edits one existing case
 * instead. Items are keyed from 1000 upward, and the same key indexes itemViews, photoPathsByItem
 * and viewIndexMap and serves as the photo picker's request code. Picked photos flow from
 * onActivityResult through compression and presenter.uploadPic to onPicUploadSuccess, which adds a
 * thumbnail and stores the uploaded URL in a list held as the image row's view tag.
 * validateAndCollect later reads those tags to build the submitted ProjectCaseInfo list.
 */
package com.syvirio.mmzx.ui.company.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CasesDetailEntity;
import com.syvirio.mmzx.data.model2.ProjectCaseInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.InputLengthFilter;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.compress.FileUtils;
import com.syvirio.uilibrary.compress.CompressCallback;
import com.syvirio.uilibrary.photopicker.PhotoPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import timber.log.Timber;

public class ProjectCaseActivity extends BaseActivity implements ProjectCaseContract.View, CompressCallback {

    /**
     * Assigned by ProjectCasePresenterInjector, not inside this class.
     */
    ProjectCaseContract.Presenter presenter;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Item key to item view, in adding order; validateAndCollect walks it in that order, and
     * deleting an item removes its entry.
     */
    private LinkedHashMap<Integer, View> itemViews;

    /**
     * Item key to the original local paths of that item's uploaded photos; used to preselect the
     * picker and to skip repeats.
     */
    private LinkedHashMap<Integer, List<String>> photoPathsByItem;

    /**
     * Item key to the item's position when it was added, multiplied by itemHeightPx for scroll
     * offsets.
     */
    private LinkedHashMap<Integer, Integer> viewIndexMap;

    private PhotoPicker.PhotoPickerBuilder photoPicker;

    /**
     * Key for the next item; it is also the picker request code, so each item gets its own.
     */
    private int nextItemKey = 1000;

    /**
     * Key of the item whose picker was opened last; compression results carry no key and are
     * attributed to this one.
     */
    private int pendingItemKey;

    private int itemHeightPx;

    /**
     * Rebuilt by validateAndCollect on each submit.
     */
    private List<ProjectCaseInfo> projectList;

    /**
     * Non-null means edit mode for the rest of the screen.
     */
    private CasesDetailEntity caseData;

    private boolean showLeft;

    @BindView(R.id.scroll_projcet_root)
    ScrollView mScrollView;

    @BindView(R.id.ll_project_root)
    LinearLayout mLlItemRoot;

    @BindView(R.id.tv_project_add)
    TextView mTvAddView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    /**
     * Writes the case under "edit" and the flag under "SHOW_LEFT", the keys initData reads; a null
     * case is treated as a new one.
     */
    public static void start(Context context, boolean showLeft, CasesDetailEntity edit) {
        Intent starter = new Intent(context, ProjectCaseActivity.class);
        starter.putExtra("edit", edit);
        starter.putExtra("SHOW_LEFT", showLeft);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // The view is attached before any request can be made so presenter callbacks have a
        // target; presenter must already be injected here.
        presenter.attachView(this);
        // initData runs first because initTitleBar needs caseData and showLeft, and initView needs
        // the inflater and maps it creates.
        initData();
        initTitleBar();
        initView();
    }

    private void initView() {
        // The first item always gets key 1000, which the edit branch reads back below.
        addItemView();
        if (caseData != null) {
            // Edit mode keeps a single item, so onSubmitClick can send projectList.get(0).
            mTvAddView.setVisibility(View.GONE);
            View itemView = itemViews.get(1000);
            EditText etDes = (EditText) itemView.findViewById(R.id.et_item_projct_des);
            LinearLayout llRoot = (LinearLayout) itemView.findViewById(R.id.ll_item_projct_img_root);
            EditText projectName = (EditText) itemView.findViewById(R.id.et_item_project_name);
            etDes.setText(caseData.getDescription());
            projectName.setText(caseData.getTitle());
            // Stored image URLs are comma-separated, the format joinPaths produces; each thumbnail
            // is inserted at index 0, so they appear in reverse order.
            final String[] imgs = caseData.getImg().split(",");
            Timber.d("ProjectCaseActivity-initView-" + caseData.getImg(), new Object[0]);
            final List<String> caseImg = new ArrayList<>();
            if (imgs.length != 0) {
                for (String img : imgs) {
                    View view = inflater.inflate(R.layout.item_product_photo, llRoot, false);
                    ImageButton viewById = (ImageButton) view.findViewById(R.id.ib_item_product_img);
                    GlideHelper.getViewGlideManager(viewById).load(img).centerCrop().into(viewById);
                    llRoot.addView(view, 0);
                    caseImg.add(img);
                    // Removing a thumbnail drops its URL from the row's tag list and shows the add
                    // button again.
                    view.findViewById(R.id.ib_item_product_delect)
                            .setOnClickListener(v -> {
                                List<String> dataList = (List<String>) llRoot.getTag();
                                Timber.d("ProjectCaseActivity-picUploadSuccess-4-" + dataList, new Object[0]);
                                llRoot.removeView(view);
                                dataList.remove(img);
                                llRoot.setTag(dataList);
                                Timber.d("ProjectCaseActivity-picUploadSuccess-5-" + dataList, new Object[0]);
                                itemView.findViewById(R.id.iv_item_project_add).setVisibility(View.VISIBLE);
                            });
                }
                // These URLs go only into the tag list that validateAndCollect submits, not into
                // photoPathsByItem.
                llRoot.setTag(caseImg);
            }
            // Five matches the picker's maximum, so the add button hides when the case already
            // holds that many.
            if (imgs.length >= 5) {
                itemView.findViewById(R.id.iv_item_project_add).setVisibility(View.GONE);
            }
        }
    }

    private void initData() {
        caseData = (CasesDetailEntity) getIntent().getSerializableExtra("edit");
        showLeft = getIntent().getBooleanExtra("SHOW_LEFT", false);
        Timber.d("ProjectCaseActivity-initData-" + caseData, new Object[0]);
        photoPathsByItem = new LinkedHashMap<>();
        itemViews = new LinkedHashMap<>();
        viewIndexMap = new LinkedHashMap<>();
        projectList = new ArrayList<>();
        inflater = getLayoutInflater();
        // Approximate height of one item; the item at index 2 scrolls to 800dp converted to
        // pixels.
        itemHeightPx = DensityUtils.dpToPx(context, 400.0F);
        // One builder, capped at five photos with camera and multi-select, is shared by every
        // item; each click sets its own preselection.
        if (photoPicker == null) {
            photoPicker = PhotoPicker.builder().setMaxCount(5).setShowCamera(true)
                    .setCrop(false).setMultiSelect(true);
        }
    }

    private void initTitleBar() {
        if (caseData != null) {
            setTitleText(getString(R.string.project_edit));
            setLeftClickListener(view -> finish());
        } else {
            setTitleText(getString(R.string.project_case));
            // Without showLeft the screen offers a "see later" action to MainActivity instead of
            // back; onSubmitSuccess uses the same flag.
            if (!showLeft) {
                setRightText(getString(R.string.see_later), view -> {
                    MainActivity.start(context);
                    finish();
                });
            } else {
                setLeftClickListener(view -> finish());
            }
        }
    }

    private void addItemView() {
        // Captured by the listeners below, so each item's callbacks keep its own key after
        // nextItemKey moves on.
        final int itemKey = nextItemKey;

        View view = inflater.inflate(R.layout.item_project_case, null, false);

        final List<String> photoPaths = new ArrayList<>();
        // Starts empty; onPicUploadSuccess fills it, and the picker reopens with a copy of it as
        // current selection.
        photoPathsByItem.put(itemKey, photoPaths);

        itemViews.put(itemKey, view);

        viewIndexMap.put(itemKey, itemViews.size() - 1);

        final EditText etDes = (EditText) view.findViewById(R.id.et_item_projct_des);
        final TextView tvFont = (TextView) view.findViewById(R.id.tv_item_projct_font);
        view.findViewById(R.id.iv_item_project_add)
                .setOnClickListener(v -> {
                    // Stored for onCompressSuccess; the key is also the request code
                    // onActivityResult gets back.
                    pendingItemKey = itemKey;
                    photoPicker.setSelected(new ArrayList<>(photoPaths))
                            .start(ProjectCaseActivity.this, itemKey);
                });

        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows only while the trimmed text is non-empty.
                if (etDes.getText().toString().trim().length() > 0) {
                    if (!tvFont.isShown()) {
                        tvFont.setVisibility(View.VISIBLE);
                    }
                    // Counts two bytes as one character: a trimmed text of 20 bytes gives 10,
                    // leaving 140; the shown count stops at 0 instead of going negative.
                    int kb = (int) (InputLengthFilter.getByteLength(etDes.getText().toString().trim()) / 2 + 0.5F);
                    int i = 150 - kb >= 0 ? 150 - kb : 0;
                    tvFont.setText(i + context.getString(R.string.many_font));
                } else {
                    if (tvFont.isShown()) {
                        tvFont.setVisibility(View.GONE);
                    }
                }
            }
        });

        ImageButton ibDel = (ImageButton) view.findViewById(R.id.ib_item_project_delete);
        // nextItemKey still equals this item's key here, so only the first item, key 1000, has no
        // delete button and cannot be removed.
        if (nextItemKey == 1000) {
            ibDel.setVisibility(View.GONE);
        } else {
            ibDel.setOnClickListener(v -> new CustomAlertDialog.Builder(this)
                    .setMessage(R.string.project_delete_ask)
                    .setPositiveTextColor(R.color.color_rose_red)
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        // Dropping the key from both maps makes later picker, compression and
                        // upload results for this item find nothing and be ignored.
                        photoPathsByItem.remove(itemKey);
                        View view1 = itemViews.remove(itemKey);
                        if (view1 != null) {
                            mLlItemRoot.removeView(view1);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show());
        }

        mLlItemRoot.addView(view);
        // Incremented last so the check above sees the current item's key.
        nextItemKey++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; requestCode is the item key passed to the picker.
        if (resultCode == RESULT_OK) {
            handlePickedPhotos(requestCode, data);
        }
    }

    private void handlePickedPhotos(int itemKey, Intent data) {
        // Proceeds only if the item still exists.
        for (Integer integer : itemViews.keySet()) {
            if (integer.intValue() == itemKey) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    Timber.d("ProjectCaseActivity-showDynamic--" + photos, new Object[0]);
                    // Compression results carry no item key, so onCompressSuccess uses
                    // pendingItemKey instead.
                    FileUtils.with(this)
                            .load(photos)
                            .ignoreBy(101)
                            .setTargetDir(getExternalCacheDir().getAbsolutePath())
                            .setCompressListener(this)
                            .launch();
                }
            }
        }
    }

    @OnClick(R.id.tv_project_add)
    public void onAddClick() {
        // itemViews holds only items not deleted, so deleting one makes room for another.
        if (itemViews.size() > 3) {
            ToastUtil.showShortToast(getString(R.string.max_add_3_project), this);
        } else {
            addItemView();
        }
    }

    @OnClick(R.id.tv_project_submit)
    public void onSubmitClick() {
        // Cleared first because validateAndCollect appends, and a failed pass may have left
        // entries from earlier items.
        projectList.clear();
        if (validateAndCollect()) {
            showDefaultProgress();
            Timber.d("ProjectCaseActivity-onSubmitClick-1-" + projectList, new Object[0]);
            // A new case sends every item; edit mode has one item, sent with the existing case id.
            if (caseData == null) {
                presenter.submitProjects(projectList);
            } else {
                presenter.editProject(caseData.getId(), projectList.get(0));
            }
        }
    }

    private boolean validateAndCollect() {
        // Walks items in adding order; the first item missing a name, description or uploaded
        // image is scrolled to and reported, and the pass returns false.
        for (Integer integer : itemViews.keySet()) {
            int key = integer.intValue();
            View view = itemViews.get(key);

            int itemIndex = viewIndexMap.get(key);

            EditText etName = (EditText) view.findViewById(R.id.et_item_project_name);
            String projectName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(projectName)) {
                mScrollView.smoothScrollTo(0, itemHeightPx * itemIndex);
                ToastUtil.showShortToast(getString(R.string.input_right_project_name), context);
                return false;
            }

            EditText etDes = (EditText) view.findViewById(R.id.et_item_projct_des);
            String des = etDes.getText().toString().trim();
            if (TextUtils.isEmpty(des)) {
                mScrollView.smoothScrollTo(0, itemHeightPx * itemIndex);
                ToastUtil.showShortToast(getString(R.string.input_right_des), context);
                return false;
            }

            LinearLayout llImgRoot = (LinearLayout) view.findViewById(R.id.ll_item_projct_img_root);
            // The tag holds uploaded image URLs set by onPicUploadSuccess or initView; it stays
            // null until the item's first upload.
            List<String> images = (List<String>) llImgRoot.getTag();
            if (images == null || images.size() == 0) {
                mScrollView.smoothScrollTo(0, itemHeightPx * itemIndex);
                ToastUtil.showShortToast(getString(R.string.img_necessary), context);
                return false;
            }

            ProjectCaseInfo projectCaseInfo = new ProjectCaseInfo();
            projectCaseInfo.setDescription(des);
            projectCaseInfo.setTitle(projectName);
            Timber.d("ProjectCaseActivity-collectInfo-1-" + images, new Object[0]);
            projectCaseInfo.setImg(joinPaths(images));
            Timber.d("ProjectCaseActivity-collectInfo-2-" + joinPaths(images), new Object[0]);
            projectList.add(projectCaseInfo);
        }
        return true;
    }

    /**
     * Joins with commas and no trailing separator: a, b and c give "a,b,c"; a null or empty list
     * returns early.
     */
    private String joinPaths(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        result.append(paths.get(0));
        for (int i = 1; i < paths.size(); ++i) {
            String photoPath = paths.get(i);
            result.append(',')
                    .append(photoPath);
        }
        return result.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the maps cleared, late upload results find no item and return early.
        itemViews.clear();
        photoPathsByItem.clear();
    }

    /**
     * Also used by the presenter for edit results, so it ends the progress started in
     * onSubmitClick.
     */
    @Override
    public void showMessage(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void onCompressStart() {

    }

    /**
     * A file already in the item's list, or of an item deleted meanwhile, is not uploaded.
     */
    @Override
    public void onCompressSuccess(File original, File compressed) {
        View view = itemViews.get(pendingItemKey);

        List<String> photoPaths = photoPathsByItem.get(pendingItemKey);
        // The original path is checked because that is what photoPathsByItem stores; the
        // compressed file is the one uploaded.
        if (photoPaths != null && !photoPaths.contains(original.getAbsolutePath())) {
            presenter.uploadPic(original.getAbsolutePath(), compressed.getAbsolutePath(), pendingItemKey);
        }
    }

    @Override
    public void onCompressError(Throwable e) {
        Timber.d("ProjectCaseActivity-onCompressError-", new Object[0]);
    }

    @Override
    public void onSubmitSuccess() {
        hideProgress();
        // Mirrors initTitleBar: without showLeft the flow continues to MainActivity.
        if (!showLeft) {
            MainActivity.start(context);
        }
        finish();
    }

    @Override
    public void onSubmitFailed(String string) {
        hideProgress();
        Timber.d("ProjectCaseActivity-submitFailed-", new Object[0]);
        // Shows a fixed failure text; the message passed in is not displayed.
        ToastUtil.showShortToast(getString(R.string.submit_faild), context);
    }

    @Override
    public void onEditSuccess(int caseId) {
        hideProgress();
        // Opens the detail screen for the id the server returned.
        CasesDetailActivity.start(this,caseId, true);
        ToastUtil.showShortToast(getString(R.string.edit_success), context);
        finish();
    }

    @Override
    public void onPicUploadSuccess(final String localPath, final String showUrl,
                                   String url, final int itemKey) {
        Timber.d("ProjectCaseActivity-picUploadSuccess-1-" + itemKey + "-" + url, new Object[0]);
        // The item was deleted or the screen destroyed while uploading, so the result is dropped.
        View view = itemViews.get(itemKey);
        if (view == null) {
            return;
        }

        final List<String> photoPaths = photoPathsByItem.get(itemKey);

        TextView ivAdd = (TextView) view.findViewById(R.id.iv_item_project_add);

        final LinearLayout llImgRoot = (LinearLayout) view.findViewById(R.id.ll_item_projct_img_root);

        // A local path already shown is not added twice, but its URL is still merged into the tag
        // list below.
        if (!photoPaths.contains(localPath)) {
            photoPaths.add(localPath);
            // Five matches the picker limit, so the add button hides at that count.
            if (photoPaths.size() >= 5) {
                ivAdd.setVisibility(View.GONE);
            }

            final View imgView = inflater.inflate(R.layout.item_product_photo, llImgRoot, false);
            ImageButton ivPhoto = (ImageButton) imgView.findViewById(R.id.ib_item_product_img);
            // The thumbnail shows showUrl, the local compressed file, not the uploaded URL.
            GlideHelper.getAppGlideManager(this).load(showUrl).centerCrop().into(ivPhoto);
            imgView.findViewById(R.id.ib_item_product_delect)
                    .setOnClickListener(v -> {
                        List<String> dataList = (List<String>) llImgRoot.getTag();
                        Timber.d("ProjectCaseActivity-picUploadSuccess-4-" + dataList, new Object[0]);
                        llImgRoot.removeView(imgView);
                        dataList.remove(url);
                        llImgRoot.setTag(dataList);
                        Timber.d("ProjectCaseActivity-picUploadSuccess-5-" + dataList, new Object[0]);
                        photoPaths.remove(localPath);
                        ivAdd.setVisibility(View.VISIBLE);
                    });
            llImgRoot.addView(imgView, 0);
        }

        // The tag list is created on the first upload and deduplicated by URL; it keeps upload
        // order, while thumbnails are shown newest first.
        List<String> list = (List<String>) llImgRoot.getTag();
        Timber.d("ProjectCaseActivity-picUploadSuccess-2-" + list, new Object[0]);
        if (list == null) {
            list = new ArrayList<>();
            list.add(url);
        } else {
            if (!list.contains(url)) {
                list.add(url);
            }
        }
        llImgRoot.setTag(list);
        Timber.d("ProjectCaseActivity-picUploadSuccess-3-" + list, new Object[0]);
    }

    @Override
    public void onPicUploadFailed(String string) {
        ToastUtil.showShortToast(string, this);
        Timber.d("ProjectCaseActivity-picUploadFailed-" + string, new Object[0]);
    }

}
