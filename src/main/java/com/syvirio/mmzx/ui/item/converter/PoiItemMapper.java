/*
 * Builds a LocationInfo from a map POI search item. The address joins province, city, getAdName
 * and snippet with no separators, and a null part appears as the text "null". The coordinates come
 * from the item's LatLonPoint.
 */
package com.syvirio.mmzx.ui.item.converter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.syvirio.mmzx.ui.model.LocationInfo;

public final class PoiItemMapper {

    public static LocationInfo toLocationInfo(PoiItem item) {
        LocationInfo info = new LocationInfo();
        String address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
        info.setAddress(address);
        info.setName(item.getTitle());
        LatLonPoint point = item.getLatLonPoint();
        info.setLatitude(point.getLatitude());
        info.setLongitude(point.getLongitude());
        info.setProvince(item.getProvinceName());
        info.setCity(item.getCityName());
        return info;
    }
}
