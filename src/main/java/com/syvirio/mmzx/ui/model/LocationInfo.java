/*
 * Parcelable holder for a picked location: address, name, coordinates, city and province.
 * PoiItemMapper fills it from a POI item, and it can be put into Intents or Bundles. The parcel
 * carries the fields in the order address, name, city, province, longitude, latitude, which
 * differs from the order they are declared in.
 */
package com.syvirio.mmzx.ui.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocationInfo implements Parcelable {

    private String address;
    private String name;
    private double longitude;
    private double latitude;
    private String city;
    private String province;

    public LocationInfo() {
    }

    /**
     * Reads must follow the exact order that writeToParcel writes; changing one side alone would
     * put values into the wrong fields.
     */
    protected LocationInfo(Parcel in) {
        address = in.readString();
        name = in.readString();
        city = in.readString();
        province = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * An empty or null address falls back to the name. Example: address "" and name "Park" give
     * "Park".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(address) ? name : address;
    }

    @Override
    public String toString() {
        // Leaves out city and province.
        return "{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
