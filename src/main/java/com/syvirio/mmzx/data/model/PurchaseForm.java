/*
 * Observable form for sharing a purchase. Its setters store values, and toMap turns them into form
 * fields keyed title, desc, budget, num, unit, contact, company and address. Only setAddress calls
 * notifyPropertyChanged, so views bound to supplyAddr refresh when the address changes, while the
 * other setters notify nothing.
 */
package com.syvirio.mmzx.data.model;

import android.databinding.BaseObservable;

import com.syvirio.mmzx.BR;

import java.util.HashMap;
import java.util.Map;

/**
 * A purchase shared by the user. The form fields and the checks read the same values under two
 * sets of names: name is the title, description the desc, productCount the count, buyersNum the
 * unit, contact the contact name and phone, and company the contact's company. A new address is
 * announced as supplyAddr.
 */
public class PurchaseForm extends BaseObservable {
    private String name;
    private String description;
    private int budget;
    private int productCount;
    private String buyersNum;
    private String contact;
    private String company;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc() {
        return description;
    }

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getCount() {
        return productCount;
    }

    public String getBuyersNum() {
        return buyersNum;
    }

    public void setBuyersNum(String buyersNum) {
        this.buyersNum = buyersNum;
    }

    public String getUnit() {
        return buyersNum;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactName() {
        return contact;
    }

    /**
     * Returns the same contact value as getContactName, so the name and the phone can never
     * differ.
     */
    public String getContactPhone() {
        return contact;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContactCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // BR.supplyAddr is 1, the id that a binding reading getSupplyAddr listens for, so
        // notifying any other id would leave such views showing the old address.
        notifyPropertyChanged(BR.supplyAddr);
    }

    public String getSupplyAddr() {
        return address;
    }

    /**
     * Fields still null are left out, since a form field cannot carry null.
     */
    public Map<String, String> toMap() {
        // Shares only part of its keys with Publish.toMap: here the description goes out as desc
        // rather than description, and no id is included.
        Map<String, String> map = new HashMap<>();
        put(map, "title", name);
        put(map, "desc", description);
        // budget and num are always present, as 0 when never set, since String.valueOf of an int
        // is never null.
        put(map, "budget", String.valueOf(budget));
        put(map, "num", String.valueOf(productCount));
        put(map, "unit", buyersNum);
        put(map, "contact", contact);
        put(map, "company", company);
        put(map, "address", address);
        return map;
    }

    /**
     * Drops null values only.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
