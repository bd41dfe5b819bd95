/*
 * Holds the company registration form state and submits it. The constructor seeds the bindable
 * fields from the optional existing data, and company is the single object that edits accumulate
 * into. View click handlers launch pickers with fixed request codes, and the activity forwards
 * their results to onActivityResult, which uploads photos, merges business ranges or sets the
 * address. save copies photos and range ids into company, validates it and posts the outcome to
 * saveResult. uploadRepository is assigned after construction by ViewModelRepositoryInjector and
 * must be set before any photo result arrives.
 */
package com.syvirio.mmzx.ui.company.collect;

import android.databinding.ObservableField;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.remote.api.CompanyApi;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.ui.common.SearchNearbyActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.mmzx.ui.model.LocationInfo;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.uilibrary.photopicker.PhotoPicker;
import com.syvirio.uilibrary.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class CompanyCollectViewModel extends AndroidViewModel {
    public final android.databinding.ObservableInt authRole = new android.databinding.ObservableInt();
    public final ObservableField<List<TreeNode>> ranges = new ObservableField<>();
    public final ObservableField<String> frontPhoto = new ObservableField<>();
    public final ObservableField<String> licensePhoto = new ObservableField<>();
    public final ObservableField<String> dateText = new ObservableField<>();
    final public android.databinding.ObservableInt selectedOption = new android.databinding.ObservableInt();
    /**
     * Never null after construction: it falls back to a new instance and is what save submits.
     */
    private final CompanyRegistInfo company;
    /**
     * Left null by the constructor; the factory sets it right after building the view model.
     */
    ApiService uploadRepository;
    private final CompanyApi companyRepository;
    /**
     * Starts with the data passed in, which may be null even though company is not; case 10006
     * later publishes company itself.
     */
    private final android.arch.lifecycle.MutableLiveData<CompanyRegistInfo> companyData = new android.arch.lifecycle.MutableLiveData<>();
    private final android.arch.lifecycle.MutableLiveData<Resource<CompanyRegEntity>> saveResult = new android.arch.lifecycle.MutableLiveData<>();
    private final SingleLiveEvent<Void> datePickerEvent = new SingleLiveEvent<>();

    /**
     * When data is null the observable fields keep their defaults and only the role is applied.
     */
    public CompanyCollectViewModel(Application application, int authRole, CompanyRegistInfo data, CompanyApi companyRepository3) {
        super(application);

        this.authRole.set(authRole);

        if (data != null) {
            this.ranges.set(data.getRangeList());
            this.frontPhoto.set(data.getCard());
            this.licensePhoto.set(data.getCharter());
            this.selectedOption.set(data.getCompanyScale());
            updateDate(data.getFoundedDate());
        }

        company = data == null ? new CompanyRegistInfo() : data;
        company.setRole(authRole);
        companyData.setValue(data);
        this.companyRepository = companyRepository3;
    }

    /**
     * The string holds epoch seconds; only a positive parsed value is shown, so dateText stays
     * unset otherwise. For "1500000000", 1500000000000 ms is formatted as yyyy/MM/dd.
     */
    private void updateDate(String timeStr2) {
        long timeStr = ErrorUtils.parseLong(timeStr2);
        if (timeStr > 0) {
            dateText.set(DateUtils.format((timeStr) * 1000, "yyyy/MM/dd"));
        }
    }

    public android.arch.lifecycle.MutableLiveData<CompanyRegistInfo> getCompanyData() {
        return companyData;
    }

    public android.arch.lifecycle.MutableLiveData<Resource<CompanyRegEntity>> getSaveResult() {
        return saveResult;
    }

    public SingleLiveEvent<Void> getDatePickerEvent() {
        return datePickerEvent;
    }

    //法人身份证正面
    public void pickFrontPhoto(View view) {
        // Request 202 is mapped by onActivityResult to upload code 2, which fills frontPhoto; one
        // photo, cropped to 16:9.
        PhotoPicker.builder()
                .setShowCamera(true)
                .setPhotoCount(1)
                .setCrop(true)
                .setAspectRatio(16, 9)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start((Activity) view.getContext(), 202);
    }

    /**
     * Request 203 is mapped to upload code 3, which fills licensePhoto; one photo, cropped to 3:4.
     */
    public void pickLicensePhoto(View view) {
        PhotoPicker.builder()
                .setShowCamera(true)
                .setPhotoCount(1)
                .setCrop(true)
                .setAspectRatio(3, 4)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start((Activity) view.getContext(), 203);
    }

    /**
     * The result for 10006 sets the company address in onActivityResult.
     */
    public void openNearbySearch(View view) {
        SearchNearbyActivity.start((Activity) view.getContext(), 10006);
    }

    /**
     * The result for 10005 is merged into the range list in onActivityResult.
     */
    public void openRangeSelect(View view) {
        RangeSelectActivity.launchForResult((Activity) view.getContext(), 10005, true);
    }

    /**
     * Updates both the bound value and the company so that save submits the shown option.
     */
    public void onOptionSelected(View v, int id) {
        selectedOption.set(id);
        company.setCompanyScale(id);
    }


    /**
     * Stores seconds as a decimal string, the same form updateDate parses when data is reloaded.
     */
    public void onDateSelected(long timeSeconds) {
        company.setFoundedDate(String.valueOf(timeSeconds));
        dateText.set(DateUtils.format(timeSeconds * 1000, "yyyy/MM/dd"));
    }

    /**
     * The file lookup and the upload run on the io scheduler, while the success and failure
     * callbacks run on the main thread, where the toast and the final field value are set.
     */
    private void uploadPhoto(int requestCode, String path) {
        // The local path is shown at once, then replaced by the value from uploadImage on success,
        // or cleared to null on failure.
        Flowable.fromCallable((Callable<String>) () -> {
            File file = FileUtils.getFile(getApplication(), path);
            String photoPath = file.getAbsolutePath();
            setPhotoPath(requestCode, photoPath);
            return photoPath;
        }).flatMap(uploadRepository::uploadImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s->
                    setPhotoPath(requestCode, s),
                throwable -> {
                    // On failure the field is cleared, so a photo whose upload failed is not sent
                    // by save.
                    Toast.makeText(getApplication(), R.string.uplod_faild, Toast.LENGTH_SHORT).show();
                    setPhotoPath(requestCode, null);
                }
        );
    }

    // 2: ID card photo, 3: license photo
    void setPhotoPath(int requestCode, String value) {
        // Any other code changes neither field.
        if (requestCode == 2) {
            frontPhoto.set(value);
        } else if (requestCode == 3){
            licensePhoto.set(value);
        }
    }

    /**
     * Only the first top-level node whose children contain range loses it; top-level nodes
     * themselves are never removed, and a null range or a null list does nothing.
     */
    public void removeRange(TreeNode range) {
        if (range != null) {
            List<TreeNode> ranges = company.getRangeList();
            if (ranges == null) {
                return;
            }
            for (TreeNode node : ranges){
                if (node.getChildren() != null && node.getChildren().contains(range)) {
                    node.getChildren().remove(range);
                    break;
                }
            }
        }
    }

    /**
     * Photos and range ids are copied into company before validation, so they are set even when
     * validation fails.
     */
    public void save() {
        company.setCard(frontPhoto.get());
        company.setCharter(licensePhoto.get());
        company.setRangeIds(buildRangeIds());

        if (!validateInput()) {
            return;
        }

        // No observeOn is applied, so both callbacks run on an io thread; that is why postValue is
        // used instead of setValue. A failure becomes an error Resource with the message from
        // ErrorUtils and null data.
        companyRepository.registerCompany(company)
                .subscribeOn(Schedulers.io())
                .subscribe(data->{
                        saveResult.postValue(Resource.success(data));
                        }, e->
                        saveResult.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), e), (CompanyRegEntity)null))
                );

    }

    /**
     * Fields are checked in order and only the first empty one is reported; it returns true only
     * when all three are non-empty.
     */
    private boolean validateInput() {
        if (ErrorUtils.isEmpty(company.getName())) {
            Toast.makeText(getApplication(), R.string.name_necessary, Toast.LENGTH_SHORT).show();
        } else if (ErrorUtils.isEmpty(company.getCompanyName())) {
            Toast.makeText(getApplication(), R.string.input_company_name, Toast.LENGTH_SHORT).show();
        } else if (ErrorUtils.isEmpty(company.getCompanyAddr())) {
            Toast.makeText(getApplication(), R.string.input_company_address, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }



    /**
     * Joins the ids of second-level nodes only, skipping parents with null children. For parents
     * with children 3 and 5, no children, and child 7, the result is "3,5,7"; a null list gives
     * "".
     */
    private String buildRangeIds() {
        if (company.getRangeList() == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (TreeNode range : company.getRangeList()) {
            List<TreeNode> children =range.getChildren();
            if (children == null) {
                continue;
            }
            for (TreeNode r : children) {
                // The first id has no leading comma.
                if (sb.length() == 0) {
                    sb.append(r.getId());
                } else {
                    sb.append(',').append(r.getId());
                }
            }
        }

        Timber.d("CompanyCollectActivity-createRangId-%s",sb.toString());
        return sb.toString();
    }


    //成立时间
    public void onPickDateClick(View v) {
        // The activity observes this event and shows the date picker.
        datePickerEvent.setNull();
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an intent, such as a cancelled picker that returns none, is ignored for
        // every request code.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 201:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is used, matching the one-photo limit set in
                    // the pickers.
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS");
                    uploadPhoto(1, photos.get(0));
                }
                break;
            case 202:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS");
                    uploadPhoto(2, photos.get(0));
                }
                break;
            case 203:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> photos = data.getStringArrayListExtra(
                            "SELECTED_PHOTOS");
                    uploadPhoto(3, photos.get(0));
                }
                break;
            case 10005:
                if (resultCode == Activity.RESULT_OK) {
                    TreeNode tree = data.getParcelableExtra("RESLUT_CODE_RANGE");
                    if (tree != null) {
                        List<TreeNode> list = company.getRangeList();

                        // Removing an equal node first means that picking the same top-level range
                        // again replaces the old entry and moves it to the end of the list.
                        if (list != null && list.contains(tree)) {
                            list.remove(tree);
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        list.add(tree);
                        // A new list instance is needed because ObservableField notifies only when
                        // the reference changes; the same copy goes to company and to ranges.
                        ArrayList<TreeNode> rs = new ArrayList<>(list);

                        company.setRangeList(rs);

                        ranges.set(rs);
                    }
                }
                break;

            //地图定位
            case 10006: {
                // This case does not check the result code; the address is taken from the picked
                // item's display name.
                LocationInfo locationInfo = data.getParcelableExtra("search_poiitem");

                company.setCompanyAddr(locationInfo.getDisplayName());
                // Republishing company refreshes the activity binding so that the new address is
                // shown.
                companyData.setValue(company);

            }
            break;

            default:
                break;
        }
    }
}
