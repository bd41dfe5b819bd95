/*
 * Has no accessors, so the coordinates are visible only through toString, which prints
 * LatLng{longitude=0.0, latitude=0.0} when neither was set.
 */
package com.syvirio.mmzx.data.model;

/**
 * No SerializedName, so the JSON keys must be exactly longitude and latitude.
 */
public class LatLng {
    private double longitude;
    private double latitude;

    @Override
    public String toString() {
        return "LatLng{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
