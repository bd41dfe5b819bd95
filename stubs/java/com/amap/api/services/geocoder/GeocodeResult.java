package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeResult: the stand-in offers no forward geocoding, so none is made. */
public class GeocodeResult {

    private GeocodeResult() {
    }
}
