/*
 * Holds the state of a purchase-request form and sends it to the server as a Publish. initialize
 * either starts a new PublishDetail and begins location updates, or fills the observable fields
 * from an existing one; after that, picker, range and nearby-search results come in through
 * onActivityResult and are written into the shared purchaseInfo. Photos upload as soon as they are
 * picked and are tracked in uploadingImages. buildImageUrls joins the URLs of finished uploads
 * into the img field before state is saved, a draft is stored or the form is submitted. submit
 * validates the fields, converts the model and reports the outcome through resultEvent.
 */
package com.syvirio.mmzx.ui.purchase.publish;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.model.Publish;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.location.LocationHelper;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.uilibrary.photopicker.PhotoPicker;
import com.syvirio.uilibrary.util.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Flowable;

public class PurchasingViewModel extends AndroidViewModel implements AMapLocationListener {
    private ItemRepository commonRepository;
    private PurchaseRepository purchaseService;
    private UserRepository userRepository;
    /**
     * The single model that every callback writes into; restoreState and loadDraft replace it
     * outright and then republish it through purchaseInfoLiveData.
     */
    private PublishDetail purchaseInfo;

    public ObservableField<AMapLocation> location = new ObservableField<>();
    public ObservableField<TreeNode> selectedRange = new ObservableField<>();
    public ObservableInt budgetField = new ObservableInt();
    public ObservableField<String> descriptionField = new ObservableField<>();
    public ObservableBoolean userTypeFlag = new ObservableBoolean();
    public ObservableBoolean submittingFlag = new ObservableBoolean();

    /**
     * SharedPreferences key that holds the draft JSON: saveDraft writes it, initialize checks
     * whether it exists, and loadDraft reads and removes it.
     */
    private static final String CACHED_INFO = "purchaseInfo";
    private UploadListener uploadListener;
    private MutableLiveData<PublishDetail> purchaseInfoLiveData = new MutableLiveData<>();
    private SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> selectRangeEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Resource> resultEvent = new SingleLiveEvent<>();
    /**
     * Local paths picked so far; they are handed back to the picker as preselected and are used to
     * drop repeated paths from a new pick.
     */
    private ArrayList<String> selectedPhotoPaths;
    public final ObservableField<String> dateLiveData = new ObservableField<>();

    /**
     * When true, onLocationChanged ignores fixes, so an address loaded from an existing purchase
     * or chosen by search is not overwritten by GPS.
     */
    private boolean suspendLocationUpdates;
    /**
     * Keyed by File; for restored images the key is a File named after the URL hash, so a File
     * with that same path must reach onImageRemoved for the entry to be dropped.
     */
    private HashMap<File, UploadImageStatus> uploadingImages;
    /**
     * Passed to the picker as its photo limit; restoreImages lowers it and onImageRemoved raises
     * it, never above five.
     */
    private int remainingPhotoSlots = 5;

    public final ObservableArrayList<String> tagList = new ObservableArrayList<>();

    public PurchasingViewModel(Application application, ItemRepository commonRepository,
                               PurchaseRepository purchaseService, UserRepository userRepository) {
        super(application);

        this.commonRepository = commonRepository;
        this.purchaseService = purchaseService;
        this.userRepository = userRepository;

        selectedPhotoPaths = new ArrayList<>(5);
        uploadingImages = new HashMap<>(5);
    }

    /**
     * A null purchaseInfo means a new form; otherwise the given one is shown. The default range
     * and the user's phone are applied afterwards, and only then is the model published.
     */
    public void initialize(PublishDetail purchaseInfo, TreeNode defaultRange,
                           Bundle savedInstanceState, boolean isCompany) {
        if (purchaseInfo == null) {
            this.purchaseInfo = new PublishDetail();
            // Location updates start only for a new form; onCleared stops them.
            LocationHelper.getInstance(getApplication()).startLocation(this);
            if (SharedPrefsUtil.contains2(getApplication(), CACHED_INFO)) {
                // This only signals that a cached draft exists; loadDraft is what applies it.
                resetEvent.setNull();
            }
        } else {
            this.purchaseInfo = purchaseInfo;
            // Images are restored here only on first creation; after recreation restoreState
            // rebuilds them from the saved bundle.
            fillFromPurchase(purchaseInfo, savedInstanceState == null);
            this.userTypeFlag.set(isCompany);
        }

        UserInfo userInfo = userRepository.getUserLiveData().getValue();
        if (userInfo != null) {
            // The user's phone is filled in only when userTypeFlag is false.
            if (!userTypeFlag.get()) {
                this.purchaseInfo.setPhone(userInfo.getPhone());
            }
        }

        // Applied after fillFromPurchase, so a default range overrides the stored range id and
        // selected range.
        if (defaultRange != null) {
            this.purchaseInfo.setRangeUnique(defaultRange.getId());
            selectedRange.set(defaultRange);
        }
        purchaseInfoLiveData.setValue(this.purchaseInfo);

        // Each call appends the fetched names to tagList, and no scheduler is given here.
        commonRepository.fetchUnits()
                .subscribe(names -> tagList.addAll(Arrays.asList(names)), Timber::w);
    }

    private void fillFromPurchase(PublishDetail purchaseInfo, boolean withImages) {
        // Set before filling so that later GPS fixes keep the stored address.
        suspendLocationUpdates = true;
        location.set(buildLocation(ErrorUtils.toDouble(purchaseInfo.getLocationX()),
                ErrorUtils.toDouble(purchaseInfo.getLocationY()),
                purchaseInfo.getProvince(), purchaseInfo.getCity(), purchaseInfo.getAdr()));

        // Builds the same shape the range picker returns: a root with id 0 holding one child that
        // carries the range id.
        TreeNode root = new TreeNode(purchaseInfo.getFather(), 0);
        List<TreeNode> c = new ArrayList<>(1);
        c.add(new TreeNode(purchaseInfo.getChild(), purchaseInfo.getRangeUnique()));
        root.setChildren(c);
        selectedRange.set(root);

        budgetField.set(ErrorUtils.toInt(purchaseInfo.getPushRule()));
        if (purchaseInfo.getDuration() > 0) {
            // Duration is stored in seconds and Date takes milliseconds, so 86400 becomes
            // 86,400,000 ms before formatting.
            dateLiveData.set(DateUtils.format(new Date(purchaseInfo.getDuration() * 1000), "yyyy/MM/dd"));
        }

        // descriptionField is bound to the unit field, not to description; saveState, saveDraft
        // and submit copy it back into unit.
        descriptionField.set(purchaseInfo.getUnit());

        if (withImages) {
            restoreImages(purchaseInfo.getImg());
        }
    }

    /**
     * Each comma-separated URL becomes a succeeded entry with id equal to the URL's hashCode. For
     * example, "a.jpg,b.jpg" gives two entries and leaves three slots; five or more URLs leave
     * zero.
     */
    private void restoreImages(String images) {
        if (!TextUtils.isEmpty(images)) {
            String[] fileNames = images.split(",");
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    UploadImageStatus uploadImageStatus = UploadImageStatus.fromUrl(fileName.hashCode(),
                            fileName);
                    // The key is a File named after the hash, not an image on disk; the listener
                    // must hand a File with this path back to onImageRemoved.
                    uploadImageStatus.file = new File(String.valueOf(fileName.hashCode()));
                    uploadingImages.put(uploadImageStatus.file, uploadImageStatus);
                    if (uploadListener != null) {
                        uploadListener.onImageStatusChanged(uploadImageStatus);
                    }
                }

                if (fileNames.length >= 5) {
                    remainingPhotoSlots = 0;
                } else {
                    remainingPhotoSlots = 5 - fileNames.length;
                }
            }
        }
    }

    MutableLiveData<PublishDetail> getPurchaseInfoLiveData() {
        return purchaseInfoLiveData;
    }

    SingleLiveEvent<Void> getLoginEvent() {
        return loginEvent;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    SingleLiveEvent<Void> getSelectRangeEvent() {
        return selectRangeEvent;
    }

    public SingleLiveEvent<Resource> getResultEvent() {
        return resultEvent;
    }

    public SingleLiveEvent<Void> getResetEvent() {
        return resetEvent;
    }

    /**
     * The timestamp is stored as duration, which fillFromPurchase reads as seconds, so callers
     * must pass seconds.
     */
    void setDateAndTime(String date, long timestamp) {
        dateLiveData.set(date);
        purchaseInfo.setDuration(timestamp);
    }

    /**
     * Does nothing unless the context is an Activity. Request code 233 is matched in
     * onActivityResult, and the preselected list is passed as a copy.
     */
    public void pickPhotos(Context context, View view) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity != null) {
            PhotoPicker
                    .builder()
                    .setPhotoCount(remainingPhotoSlots)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(true)
                    .setSelected(new ArrayList<>(selectedPhotoPaths))
                    .start(activity, 233);
        }
    }

    /**
     * When userTypeFlag is set, this emits loginEvent instead of opening the range picker; request
     * code 12 comes back to onActivityResult.
     */
    public void selectRange(Context context) {
        if (userTypeFlag.get()) {
            loginEvent.setNull();
        } else {
            if (context instanceof Activity) {
                RangeSelectActivity.launchPublish((Activity) context, 12);
            }
        }
    }

    /**
     * Stores the value as the string pushRule; fillFromPurchase parses pushRule back into
     * budgetField.
     */
    public void setBudget(int budget) {
        purchaseInfo.setPushRule(String.valueOf(budget));
        budgetField.set(budget);
    }

    public void searchNearby(Context context) {
        // Before any location is known, the search is centred at 0,0.
        double lat = location.get() == null ? 0 : location.get().getLatitude();
        double lng = location.get() == null ? 0 : location.get().getLongitude();
        SearchNearbyActivity.startWithLocation((Activity) context, 13, lat, lng);
    }

    public void showRangeSelect() {
        selectRangeEvent.setNull();
    }

    public void showLoginPrompt() {
        if (userTypeFlag.get()) {
            loginEvent.setNull();
        }
    }

    /**
     * Each path gets id = path hashCode and is reported with status 1 before its request starts.
     * Success sets status 0 and the url; a failure is turned into status 2 by onErrorReturn, so
     * one failed upload does not end the stream for the others. No observeOn is applied, so
     * UploadListener is called from a background thread.
     */
    private void uploadImages(List<String> selectedPhotoPaths) {
        Flowable.fromIterable(selectedPhotoPaths)
                .flatMap(fp -> {
                    File file = FileUtils.toFile(getApplication(), fp);
                    int imageId = fp.hashCode();
                    final UploadImageStatus uploadImageStatus = new UploadImageStatus(imageId, 1, file, null);
                    uploadImageStatus.originalPath = fp;
                    Timber.i("upload:%d, %s", imageId, file);
                    // The entry goes into the map before the upload, so removing the image during
                    // upload can still find it.
                    uploadingImages.put(file, uploadImageStatus);
                    if (uploadListener != null) {
                        uploadListener.onImageStatusChanged(uploadImageStatus);
                    }
                    return commonRepository.uploadImage(file.getAbsolutePath())
                            .subscribeOn(Schedulers.io())
                            .map(result -> {
                                uploadImageStatus.status = 0;
                                uploadImageStatus.url = result;
                                return uploadImageStatus;
                            })
                            .onErrorReturn(error -> {
                                Timber.w(error);
                                return uploadImageStatus.markDone();
                            });
                })
                .subscribeOn(Schedulers.io())
                .subscribe(imageStatus -> {
                    if (uploadListener != null) {
                        uploadListener.onImageStatusChanged(imageStatus);
                    }
                    if (imageStatus.isSucceeded()) {
                        // Failed entries stay in the map with status 2; buildImageUrls leaves them
                        // out.
                        uploadingImages.put(imageStatus.file, imageStatus);
                    }
                    Timber.i("upload2:%d, %s status:%d ",
                            imageStatus.imageId, imageStatus.url, imageStatus.status);
                }, Timber::w);
    }

    /**
     * Also forgets the original path so the picker stops preselecting it. A slot is freed only
     * when the File is null or does not exist.
     */
    void onImageRemoved(File mRemovedFile) {
        UploadImageStatus removedImage = uploadingImages.remove(mRemovedFile);
        if (removedImage != null) {
            selectedPhotoPaths.remove(removedImage.originalPath);
        }

        if (mRemovedFile == null || !mRemovedFile.exists()) {
            if (remainingPhotoSlots < 5) {
                remainingPhotoSlots += 1;
            }
        }
    }

    /**
     * Code 233 also needs RESULT_OK; codes 12 and 13 are handled whatever the resultCode is, but
     * every branch needs non-null data.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 233) {
                ArrayList<String> newSelectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");

                if (newSelectedPhotoPaths != null) {
                    //clear duplications
                    newSelectedPhotoPaths.removeAll(selectedPhotoPaths);
                    selectedPhotoPaths.addAll(newSelectedPhotoPaths);
                    uploadImages(newSelectedPhotoPaths);
                }
            } else if (requestCode == 12) {
                TreeNode root = data.getParcelableExtra("RESLUT_CODE_RANGE");
                if (root != null) {
                    selectedRange.set(root);
                    // The picked root must have at least one child, or get(0) throws. The child's
                    // id becomes the range id.
                    TreeNode branch = root.getChildren().get(0);
                    purchaseInfo.setFather(root.getName());
                    purchaseInfo.setChild(branch.getName());
                    purchaseInfo.setRangeUnique(branch.getId());
                }
            } else if (requestCode == 13) {
                LocationInfo item = data.getParcelableExtra("search_poiitem");
                if (item != null) {
                    // The flag is cleared so onLocationChanged accepts this chosen place, then set
                    // again so later GPS fixes do not replace it.
                    suspendLocationUpdates = false;
                    Location l = new Location("GPS");
                    l.setLatitude(item.getLatitude());
                    l.setLongitude(item.getLongitude());
                    AMapLocation location = new AMapLocation(l);
                    location.setCity(item.getCity());
                    location.setLatitude(item.getLatitude());
                    location.setLongitude(item.getLongitude());
                    location.setPoiName(item.getName());
                    // When the place has no address, its name is used as the address.
                    if (TextUtils.isEmpty(item.getAddress())) {
                        location.setAddress(item.getName());
                    } else {
                        location.setAddress(item.getAddress());
                    }
                    location.setProvince(item.getProvince());
                    onLocationChanged(location);
                    suspendLocationUpdates = true;
                }
            }
        }

    }

    /**
     * Images and the unit live outside purchaseInfo until this point, so they are copied in before
     * it is parcelled.
     */
    void saveState(Bundle outState) {
        purchaseInfo.setImg(buildImageUrls());
        purchaseInfo.setUnit(descriptionField.get());
        outState.putParcelable("info", purchaseInfo);
    }

    void restoreState(Bundle savedInstanceState) {
        PublishDetail restored = savedInstanceState.getParcelable("info");
        if (restored != null) {
            // Passing true rebuilds the upload map from the stored URLs, so only uploads that had
            // finished when state was saved come back.
            fillFromPurchase(restored, true);
            purchaseInfo = restored;
            purchaseInfoLiveData.setValue(purchaseInfo);
        }
    }

    private AMapLocation buildLocation(double latitude, double longitude, String province,
                                       String city, String address) {
        Location l = new Location("GPS");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        AMapLocation location = new AMapLocation(l);
        location.setCity(city);
        location.setProvince(province);
        location.setAddress(address);

        return location;
    }

    /**
     * Joins the URLs of succeeded entries with commas and trims the last comma. Two succeeded
     * entries "u1" and "u2" plus one failed entry give "u1,u2"; with none the result is "". The
     * order follows HashMap iteration, not pick order.
     */
    private String buildImageUrls() {
        StringBuilder sb = new StringBuilder();
        for (final UploadImageStatus imgId : uploadingImages.values()) {
            if (imgId.isSucceeded() && !TextUtils.isEmpty(imgId.url)) {
                sb.append(imgId.url).append(',');
            }
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Checks fields in a fixed order and shows a toast only for the first one missing.
     * userTypeFlag chooses updatePurchase over publishPurchase. Both report through resultEvent,
     * with submittingFlag true while the request is out.
     */
    public void submit() {
        if (ErrorUtils.isEmpty(purchaseInfo.getTitle())) {
            Toast.makeText(getApplication(), R.string.title_necessary, Toast.LENGTH_SHORT).show();
        } else if (purchaseInfo.getRangeUnique() <= 0) {
            Toast.makeText(getApplication(), R.string.tip_select_product, Toast.LENGTH_SHORT).show();
        } else if (purchaseInfo.getBudget() <= 0) {
            Toast.makeText(getApplication(), R.string.budget_necessary, Toast.LENGTH_SHORT).show();
        } else if (ErrorUtils.isEmpty(purchaseInfo.getPhone())) {
            Toast.makeText(getApplication(), R.string.phone_necessary, Toast.LENGTH_SHORT).show();
        } else if (ErrorUtils.isEmpty(purchaseInfo.getAdr())) {
            Toast.makeText(getApplication(), R.string.address_supply_necessary, Toast.LENGTH_SHORT).show();
        } else if (purchaseInfo.getDuration() <= 0) {
            Toast.makeText(getApplication(), R.string.time_necessary, Toast.LENGTH_SHORT).show();
        } else if (purchaseInfo.getNum() <= 0) {
            Toast.makeText(getApplication(), R.string.purchase_count_necessary, Toast.LENGTH_SHORT).show();
        } else {
            // Unit is checked last because it is copied from descriptionField only at this point.
            purchaseInfo.setUnit(descriptionField.get());
            if (ErrorUtils.isEmpty(purchaseInfo.getUnit())) {
                Toast.makeText(getApplication(), R.string.unit_necessary, Toast.LENGTH_SHORT).show();
            } else {
                // Rebuilt here, so images still uploading or failed are not sent.
                purchaseInfo.setImg(buildImageUrls());

                if (userTypeFlag.get()) {
                    purchaseService.updatePurchase(toRequest(purchaseInfo))
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(s -> {
                                submittingFlag.set(true);
                            })
                            .subscribe(r -> {
                                Timber.i(r.toString());
                                submittingFlag.set(false);

                                // postValue is used because this callback runs on the io thread.
                                resultEvent.postValue(Resource.success(r));
                            }, error -> {
                                submittingFlag.set(false);

                                resultEvent.postValue(Resource.error(error.getMessage(), null));
                            });
                } else {
                    purchaseService.publishPurchase(toRequest(purchaseInfo))
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(s -> {
                                submittingFlag.set(true);
                            })
                            .subscribe(r -> {
                                submittingFlag.set(false);

                                resultEvent.postValue(Resource.success(r));
                            }, error -> {
                                submittingFlag.set(false);

                                resultEvent.postValue(Resource.error(error.getMessage(), null));
                            });
                }
            }
        }
    }

    /**
     * Numeric id, range and duration are sent as strings, so an id of 0 becomes "0"; locationX is
     * sent as longitude and locationY as latitude.
     */
    private Publish toRequest(PublishDetail purchaseInfo) {
        Publish publish = new Publish();
        publish.setId("" + purchaseInfo.getId());
        publish.setCount(purchaseInfo.getNum());
        publish.setTitle(purchaseInfo.getTitle());
        publish.setUnit(purchaseInfo.getUnit());
        publish.setCity(purchaseInfo.getCity());
        publish.setLongitude(ErrorUtils.toDouble(purchaseInfo.getLocationX()));
        publish.setLatitude(ErrorUtils.toDouble(purchaseInfo.getLocationY()));
        publish.setDescription(purchaseInfo.getDescription());
        publish.setAdr(purchaseInfo.getAdr());
        publish.setRange("" + purchaseInfo.getRangeUnique());
        publish.setProvince(purchaseInfo.getProvince());
        publish.setDuration("" + purchaseInfo.getDuration());
        publish.setBudget(purchaseInfo.getBudget());
        publish.setPhone(purchaseInfo.getPhone());
        publish.setImg(purchaseInfo.getImg());
        publish.setPushRule(purchaseInfo.getPushRule());
        publish.setChildId(purchaseInfo.getChildId());
        return publish;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the updates that initialize started for a new form and drops the listener, which
        // may belong to a finished activity.
        LocationHelper.getInstance(getApplication()).stopLocation(this);
        uploadListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (!suspendLocationUpdates) {
            if (aMapLocation != null) {
                location.set(aMapLocation);
                purchaseInfo.setLocationX(String.valueOf(aMapLocation.getLongitude()));
                purchaseInfo.setLocationY(String.valueOf(aMapLocation.getLatitude()));
                purchaseInfo.setAdr(aMapLocation.getAddress());
                purchaseInfo.setProvince(aMapLocation.getProvince());
                purchaseInfo.setCity(aMapLocation.getCity());
            }
        }
    }

    /**
     * The model is updated on the calling thread; serialising and storing happen on io with no
     * result handled.
     */
    void saveDraft() {
        purchaseInfo.setImg(buildImageUrls());
        purchaseInfo.setUnit(descriptionField.get());
        Flowable.fromCallable((Callable<Object>) () -> {
            String json = GsonHolder.getGson().toJson(purchaseInfo);
            SharedPrefsUtil.putString2(getApplication(), CACHED_INFO, json);
            return "";
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Reading and removing the key in one step means a draft is applied once. A missing key yields
     * "{}", which parses to an empty PublishDetail. The result is applied on the main thread
     * because it sets observables and calls setValue.
     */
    void loadDraft() {
        Flowable
                .fromCallable((Callable<PublishDetail>) () -> {
                    String json = SharedPrefsUtil.getString2(getApplication(), CACHED_INFO, "{}");
                    SharedPrefsUtil.remove2(getApplication(), CACHED_INFO);
                    return GsonHolder.getGson().fromJson(json, PublishDetail.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    fillFromPurchase(info, true);
                    purchaseInfo = info;
                    purchaseInfoLiveData.setValue(info);
                });
    }

    /**
     * Always false when userTypeFlag is set; otherwise any title, range, image entry (including
     * failed ones) or description counts.
     */
    boolean hasUnsavedDraft() {
        return !userTypeFlag.get() &&
                (!TextUtils.isEmpty(purchaseInfo.getTitle())
                        || purchaseInfo.getRangeUnique() > 0
                        || !uploadingImages.isEmpty()
                        || !TextUtils.isEmpty(purchaseInfo.getDescription()));
    }

    /**
     * The same instance is reported to UploadListener while uploading and again when done, with
     * status and url changed in place.
     */
    static class UploadImageStatus implements Serializable {
        // 0 = uploaded, 1 = uploading, 2 = upload failed
        int status;
        File file;
        String originalPath;
        String url;
        int imageId;

        UploadImageStatus(int imageId, int status, File file, String url) {
            this.imageId = imageId;
            this.status = status;
            this.file = file;
            this.url = url;
        }

        static UploadImageStatus fromUrl(int imageId, String imageUrl) {
            return new UploadImageStatus(imageId, 0, null, imageUrl);
        }

        /**
         * Sets status 2 and returns this same instance, so onErrorReturn can emit it in place of a
         * result.
         */
        UploadImageStatus markDone() {
            this.status = 2;
            return this;
        }

        boolean isSucceeded() {
            return status == 0;
        }

        @Override
        public String toString() {
            return "UploadImageStatus{" +
                    "status=" + status +
                    ", file=" + file +
                    ", originalPath='" + originalPath + '\'' +
                    ", url='" + url + '\'' +
                    ", id=" + imageId +
                    '}';
        }
    }
}
