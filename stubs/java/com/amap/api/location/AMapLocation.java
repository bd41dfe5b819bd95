package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap's AMapLocation: a fix with the address, province, city and place named for it. */
public class AMapLocation extends Location {

    private String address;
    private String province;
    private String city;
    private String poiName;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    /** 0: the stand-in reports only the fixes the host sets, never a failed one. */
    public int getErrorCode() {
        return 0;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
