/*
 * Collects a purchase through setters only and hands it over as the String map from toMap, keyed
 * by the server's names rather than the field names. The map is rebuilt on each toMap call, so
 * values set later appear in the next map.
 */
package com.syvirio.mmzx.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A purchase to publish or update, sent as form fields. location_x holds the longitude and
 * location_y the latitude.
 */
public class Publish {
    /**
     * If id is never set, no id key is sent at all.
     */
    private String id;
    private String title;
    private String description;
    private int count;
    private String unit;
    private int budget;
    private String pushRule;
    private String duration;
    private String phone;
    private String adr;
    private String province;
    private String city;
    private double longitude;
    private double latitude;
    private String range;
    private String childId;
    private String img;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setPushRule(String pushRule) {
        this.pushRule = pushRule;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAdr(String adr) {
        this.adr = adr;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Fields still null are left out, since a form field cannot carry null.
     */
    public Map<String, String> toMap() {
        // A HashMap keeps no key order, so the form fields may come out in any order.
        Map<String, String> map = new HashMap<>();
        put(map, "id", id);
        put(map, "title", title);
        put(map, "description", description);
        // count goes out as num. Like budget, it is always sent because String.valueOf of an int
        // is never null, so an unset count sends 0.
        put(map, "num", String.valueOf(count));
        put(map, "unit", unit);
        put(map, "budget", String.valueOf(budget));
        put(map, "push_rule", pushRule);
        put(map, "duration", duration);
        put(map, "phone", phone);
        put(map, "adr", adr);
        put(map, "province", province);
        put(map, "city", city);
        // Both coordinates are always present too, so an unset position sends 0.0 under both keys.
        put(map, "location_x", String.valueOf(longitude));
        put(map, "location_y", String.valueOf(latitude));
        // range is sent under range_unique and childId under child_id.
        put(map, "range_unique", range);
        put(map, "child_id", childId);
        put(map, "img", img);
        return map;
    }

    /**
     * Skips only null, so a blank but non-null value is still put.
     */
    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
