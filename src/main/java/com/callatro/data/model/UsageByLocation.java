/*
 * Collects weighted map points for a usage heatmap, either added one at a time or taken from a
 * list.
 */
package com.callatro.data.model;

import com.google.maps.android.heatmaps.WeightedLatLng;

import java.util.ArrayList;
import java.util.List;

public class UsageByLocation {

    private List<WeightedLatLng> locations;

    public UsageByLocation() {
        this.locations = new ArrayList<>();
    }

    /**
     * The caller's list itself is stored, so addItem also changes that list.
     */
    public UsageByLocation(List<WeightedLatLng> locations) {
        this.locations = locations;
    }

    public List<WeightedLatLng> getLocations() {
        return locations;
    }

    public void addItem(WeightedLatLng weightedLatLng) {
        locations.add(weightedLatLng);
    }
}
