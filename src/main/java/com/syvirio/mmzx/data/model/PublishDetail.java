/*
 * Carries a published purchase between screens as a Parcelable and is filled from JSON through
 * SerializedName keys. writeToParcel writes the fields one after another, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same sequence. A Parcel stores no
 * field names, so this order is all that puts each value back in its field. Most fields have
 * setters, but id and childId have only getters, so they keep whatever the JSON or the Parcel gave
 * them.
 */
package com.syvirio.mmzx.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A published purchase as loaded for display or editing. duration is the deadline in seconds;
 * location_x holds the longitude and location_y the latitude.
 */
public class PublishDetail implements Parcelable {
    private int id;
    private String title;
    private String description;
    private int num;
    private String unit;
    private int budget;
    @SerializedName("push_rule")
    private String pushRule;
    private long duration;
    private String phone;
    private String adr;
    private String province;
    private String city;
    /**
     * The coordinates are Strings here, unlike the doubles that Publish takes, so they need
     * parsing, and Double.parseDouble throws on null or on text such as 12,5.
     */
    @SerializedName("location_x")
    private String locationX;
    @SerializedName("location_y")
    private String locationY;
    /**
     * rangeUnique is an int while Publish.setRange takes a String, so passing it across needs
     * String.valueOf.
     */
    @SerializedName("range_unique")
    private int rangeUnique;
    /**
     * father and child have no SerializedName, so they bind to keys named exactly father and
     * child.
     */
    private String father;
    private String child;
    @SerializedName("child_id")
    private String childId;
    private String img;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is written out.
     */
    public PublishDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PublishDetail(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        num = in.readInt();
        unit = in.readString();
        budget = in.readInt();
        pushRule = in.readString();
        // duration is the only long, and reading it with readInt would misalign every field read
        // after it.
        duration = in.readLong();
        phone = in.readString();
        adr = in.readString();
        province = in.readString();
        city = in.readString();
        locationX = in.readString();
        locationY = in.readString();
        rangeUnique = in.readInt();
        father = in.readString();
        child = in.readString();
        childId = in.readString();
        img = in.readString();
    }

    /**
     * Android finds the unparceling factory by the public static field name CREATOR, so the field
     * must keep that name.
     */
    public static final Creator<PublishDetail> CREATOR = new Creator<PublishDetail>() {
        @Override
        public PublishDetail createFromParcel(Parcel in) {
            return new PublishDetail(in);
        }

        @Override
        public PublishDetail[] newArray(int size) {
            return new PublishDetail[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getBudget() {
        return budget;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public String getPushRule() {
        return pushRule;
    }

    public void setPushRule(String pushRule) {
        this.pushRule = pushRule;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdr() {
        return adr;
    }

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public int getRangeUnique() {
        return rangeUnique;
    }

    public void setRangeUnique(int rangeUnique) {
        this.rangeUnique = rangeUnique;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getChildId() {
        return childId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. For example, swapping the phone and adr
        // writes would still read back without error, but each field would return the other's
        // text.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(num);
        dest.writeString(unit);
        dest.writeInt(budget);
        dest.writeString(pushRule);
        dest.writeLong(duration);
        dest.writeString(phone);
        dest.writeString(adr);
        dest.writeString(province);
        dest.writeString(city);
        // writeString accepts null and readString then returns null, so unset strings survive the
        // round trip.
        dest.writeString(locationX);
        dest.writeString(locationY);
        dest.writeInt(rangeUnique);
        dest.writeString(father);
        dest.writeString(child);
        dest.writeString(childId);
        dest.writeString(img);
    }
}
