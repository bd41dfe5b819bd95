/*
 * Company registration form data that moves three ways. Gson fills it from JSON through the
 * SerializedName keys. Android's Parcel carries it between components through writeToParcel and
 * the protected Parcel constructor. toMap flattens it into string request parameters, and the
 * setters let a form fill the same object before toMap is called. rangeList holds the parsed range
 * nodes, while rangeIds holds the id string that is sent back out.
 */
package com.syvirio.mmzx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyRegistInfo implements Parcelable {

    public static final int COMPANY_SCALE_SMALL = 1;
    public static final int COMPANY_SCALE_MIDDLE = 2;
    public static final int COMPANY_SCALE_LARGE = 3;
    public static final int COMPANY_SCALE_MARKET = 4;
    // 审核状态
    @SerializedName("is_check")
    private int check;

    private int role;
    private String header;
    private String name;
    private String card;
    @SerializedName("company")
    private String companyName;
    @SerializedName("company_short")
    private String companyAbbr;
    @SerializedName("company_size")
    private int companyScale;
    private int money;
    @SerializedName("regist_time")
    private String foundedDate;
    private String charter;
    @SerializedName("company_adr")
    private String companyAddr;

    /**
     * No SerializedName here, so Gson fills it only from a key literally named rangeIds; the
     * Parcel also carries it.
     */
    private String rangeIds;
    @SerializedName("range")
    private List<TreeNode> rangeList;
    private String advantage;
    @SerializedName("intro")
    private String companyIntro;
    /**
     * Shown only on the verify detail page, read from JSON and not carried in the Parcel.
     */
    private String contact;
    /**
     * amount, category and addressCode, like contact, are never written to or read from the
     * Parcel, so a parceled copy returns null for the Strings and 0 for addressCode.
     */
    private String amount;
    private String category;
    @SerializedName("address_code")
    private int addressCode;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * putting the matching read and write at the same position, or every later value is read from
     * the wrong slot; for example, swapping the companyScale and money reads would silently
     * exchange the two ints.
     */
    protected CompanyRegistInfo(Parcel in) {
        check = in.readInt();
        role = in.readInt();
        header = in.readString();
        name = in.readString();
        card = in.readString();
        companyName = in.readString();
        companyAbbr = in.readString();
        companyScale = in.readInt();
        money = in.readInt();
        foundedDate = in.readString();
        charter = in.readString();
        companyAddr = in.readString();
        rangeIds = in.readString();
        // createTypedArrayList pairs with writeTypedList: it rebuilds each node through
        // TreeNode.CREATOR and gives null back when a null list was written.
        rangeList = in.createTypedArrayList(TreeNode.CREATOR);
        advantage = in.readString();
        companyIntro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(check);
        dest.writeInt(role);
        dest.writeString(header);
        dest.writeString(name);
        dest.writeString(card);
        dest.writeString(companyName);
        dest.writeString(companyAbbr);
        dest.writeInt(companyScale);
        dest.writeInt(money);
        dest.writeString(foundedDate);
        dest.writeString(charter);
        dest.writeString(companyAddr);
        dest.writeString(rangeIds);
        // A null rangeList is written as a length of -1, so it comes back as null rather than as
        // an empty list.
        dest.writeTypedList(rangeList);
        dest.writeString(advantage);
        dest.writeString(companyIntro);
    }

    /**
     * Returns 0 because none of the parceled fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses it to rebuild instances from a Parcel and to size arrays of them; the field
     * must stay public, static and named CREATOR.
     */
    public static final Creator<CompanyRegistInfo> CREATOR = new Creator<CompanyRegistInfo>() {
        @Override
        public CompanyRegistInfo createFromParcel(Parcel in) {
            return new CompanyRegistInfo(in);
        }

        @Override
        public CompanyRegistInfo[] newArray(int size) {
            return new CompanyRegistInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CompanyRegistInfo{" +
                "check=" + check +
                ", role=" + role +
                ", header='" + header + '\'' +
                ", name='" + name + '\'' +
                ", card='" + card + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyAbbr='" + companyAbbr + '\'' +
                ", companyScale=" + companyScale +
                ", money=" + money +
                ", foundedDate='" + foundedDate + '\'' +
                ", charter='" + charter + '\'' +
                ", companyAddr='" + companyAddr + '\'' +
                ", rangeIds='" + rangeIds + '\'' +
                ", rangeList=" + rangeList +
                ", advantage='" + advantage + '\'' +
                ", companyIntro='" + companyIntro + '\'' +
                '}';
    }

    public int getCheck() {
        return check;
    }

    /**
     * Returns header under the name avatar; toMap sends the same value under the key header.
     */
    public String getAvatar() {
        return header;
    }

    public String getContact() {
        return contact;
    }

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public int getAddressCode() {
        return addressCode;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    /**
     * Empty instance for a form to fill through setters before calling toMap; Gson can also use
     * this no-argument constructor when it builds objects from JSON.
     */
    public CompanyRegistInfo() {
    }

    /**
     * Builds request parameters keyed by the same JSON names the fields are read with. role is
     * added only when checkRole is true, so the map has 14 entries with it and 13 without. Only
     * card is replaced with an empty string when null; the other null Strings go in as null
     * values, which HashMap accepts. Numbers become decimal text, so companyScale 2 becomes "2"
     * and money 500 becomes "500".
     */
    public Map<String, String> toMap(boolean checkRole) {
        Map<String, String> map = new HashMap<>(12);
        if (checkRole) {
            map.put("role", String.valueOf(role));
        }
        map.put("header", header);
        map.put("name", name);
        map.put("card", card == null ? "" : card);
        map.put("company", companyName);
        map.put("company_short", companyAbbr);
        map.put("company_size", String.valueOf(companyScale));
        map.put("money", String.valueOf(money));
        map.put("regist_time", foundedDate);
        map.put("charter", charter);
        map.put("company_adr", companyAddr);
        // The outgoing range value is the rangeIds string, while the incoming JSON range is parsed
        // into rangeList. This entry is null unless setRangeIds was called or rangeIds came in
        // from JSON or a Parcel.
        map.put("range", rangeIds);
        map.put("intro", companyIntro);
        map.put("advantage", advantage);
        return map;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(int companyScale) {
        this.companyScale = companyScale;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getFoundedDate() {
        return foundedDate;
    }

    public void setFoundedDate(String foundedDate) {
        this.foundedDate = foundedDate;
    }

    public String getCharter() {
        return charter;
    }

    public void setCharter(String charter) {
        this.charter = charter;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public void setRangeIds(String rangeIds) {
        this.rangeIds = rangeIds;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object and in
     * later parcels.
     */
    public List<TreeNode> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<TreeNode> rangeList) {
        this.rangeList = rangeList;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }
}
