package com.amap.api.services.geocoder;

/** Stand-in for AMap search's RegeocodeAddress: the name found for a point. */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;

    RegeocodeAddress(String formatAddress, String province, String city) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The stand-in knows no city codes: the city name stands as the code. */
    public String getCityCode() {
        return city;
    }
}
