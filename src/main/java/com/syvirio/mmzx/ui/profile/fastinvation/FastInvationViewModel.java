package com.syvirio.mmzx.ui.profile.fastinvation;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.bean.InviteCheckResult;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.model2.ContactInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.ui.SingleLiveEvent;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Reads the phone's contacts, marks the numbers the server already knows through
 * Ucenter/checkInvited, and invites the others one by one.
 */
public class FastInvationViewModel extends AndroidViewModel {
    private ApiService repository;

    /**
     * Letter rows and contact rows in A–Z order, "#" last.
     */
    private final MutableLiveData<Resource<List<ContactInfo>>> contacts = new MutableLiveData<>();
    private final SingleLiveEvent<Resource<ContactInfo>> inviteResult = new SingleLiveEvent<>();

    public FastInvationViewModel(Application application, ApiService repository) {
        super(application);
        this.repository = repository;
    }

    public MutableLiveData<Resource<List<ContactInfo>>> getContacts() {
        return contacts;
    }

    public SingleLiveEvent<Resource<ContactInfo>> getInviteResult() {
        return inviteResult;
    }

    /**
     * Needs READ_CONTACTS, which InvationActivity asks before opening this screen.
     */
    public void loadContacts() {
        Flowable.fromCallable(this::readContacts)
                .flatMap(this::checkInvited)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> contacts.postValue(Resource.success(list)), throwable -> {
                    Timber.w(throwable);
                    contacts.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                });
    }

    public void invite(ContactInfo contact) {
        repository.inviteNewUser(contact.getName(), contact.getPhone())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        inviteResult.postValue(Resource.success(contact, response.getMsg()));
                    } else {
                        inviteResult.postValue(Resource.error(response.getMsg(), contact));
                    }
                }, throwable -> {
                    Timber.w(throwable);
                    inviteResult.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), contact));
                });
    }

    /**
     * One row per phone number, the number keeping its digits only, without a leading 86; each
     * letter row comes before the contacts filed under it.
     */
    private List<ContactInfo> readContacts() {
        Set<String> phones = new HashSet<>();
        TreeMap<String, List<ContactInfo>> groups = new TreeMap<>((a, b) ->
                "#".equals(a) ? ("#".equals(b) ? 0 : 1) : ("#".equals(b) ? -1 : a.compareTo(b)));
        Cursor cursor = getApplication().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY},
                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String phone = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
                    if (phone.length() > 11 && phone.startsWith("86")) {
                        phone = phone.substring(2);
                    }
                    if (TextUtils.isEmpty(phone) || !phones.add(phone)) {
                        continue;
                    }
                    String name = TextUtils.isEmpty(cursor.getString(0)) ? phone : cursor.getString(0);
                    ContactInfo contact = new ContactInfo(name, phone, ContactInfo.ITEM_TYPE_CONTACT);

                    // The sort key spells Chinese names in pinyin, so its first letter files the row.
                    String key = TextUtils.isEmpty(cursor.getString(2)) ? name : cursor.getString(2);
                    String letter = key.substring(0, 1).toUpperCase();
                    if (letter.charAt(0) < 'A' || letter.charAt(0) > 'Z') {
                        letter = "#";
                    }
                    List<ContactInfo> group = groups.get(letter);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(letter, group);
                    }
                    group.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        List<ContactInfo> rows = new ArrayList<>();
        for (Map.Entry<String, List<ContactInfo>> entry : groups.entrySet()) {
            rows.add(new ContactInfo(entry.getKey(), null, ContactInfo.ITEM_TYPE_CHARACTER));
            rows.addAll(entry.getValue());
        }
        return rows;
    }

    /**
     * Sends the contact rows as JSON and takes each returned status onto the row with that phone.
     */
    private Flowable<List<ContactInfo>> checkInvited(List<ContactInfo> rows) {
        List<ContactInfo> list = new ArrayList<>();
        for (ContactInfo row : rows) {
            if (row.getItemType() == ContactInfo.ITEM_TYPE_CONTACT) {
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            return Flowable.just(rows);
        }
        return repository.checkInvited(GsonHolder.getGson().toJson(list))
                .map(response -> {
                    List<InviteCheckResult> results = ResultUtils.unwrap(response);
                    if (results != null) {
                        for (InviteCheckResult result : results) {
                            for (ContactInfo contact : list) {
                                if (contact.getPhone().equals(result.getPhone()) && result.getStatus() > 0) {
                                    contact.setType(result.getStatus());
                                }
                            }
                        }
                    }
                    return rows;
                });
    }
}
