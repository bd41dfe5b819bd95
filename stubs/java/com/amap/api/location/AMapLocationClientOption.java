package com.amap.api.location;

/** Stand-in for AMap's AMapLocationClientOption: one fix or every fix, with or without the address. */
public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }
}
