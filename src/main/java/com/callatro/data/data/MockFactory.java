/*
 * Builds sample data for maps and charts. It makes a fixed list of four cities, each with a number
 * and a size label, and a set of 50 randomly placed, randomly weighted heat-map points.
 */
package com.callatro.data.data;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.callatro.data.model.CityUsage;
import com.callatro.data.model.UsageByCities;
import com.callatro.data.model.UsageByLocation;

import java.util.Random;

public class MockFactory {

  public static UsageByCities produceUsageByCity() {
    UsageByCities usageByCities = new UsageByCities();
    usageByCities.addCity(new CityUsage("New York City", 90, "2.1 GB"));
    usageByCities.addCity(new CityUsage("Boston", 10, "250 MB"));
    usageByCities.addCity(new CityUsage("Washington", 25, "510 MB"));
    usageByCities.addCity(new CityUsage("San Francisco", 40, "820 MB"));
    return usageByCities;
  }

  public static UsageByLocation produceUsageByLocation() {
    UsageByLocation usageByLocation = new UsageByLocation();
    Random random = new Random();
    for (int i = 0; i < 50; i++) {
      // Each coordinate is a float offset of [0, 0.03) from its base, so latitudes fall in 40.7 to
      // about 40.73 and longitudes in −74.03 to about −74.0. A new Random per call gives different
      // points each time.
      LatLng latLng = new LatLng(40.7f + random.nextFloat() * 0.02999878f, -74.03f + random.nextFloat() * 0.02999878f);
      // nextInt(8) gives weights from 0 to 7, so some points have zero weight.
      WeightedLatLng weightedLatLng = new WeightedLatLng(latLng, random.nextInt(8));
      usageByLocation.addItem(weightedLatLng);
    }

    return usageByLocation;
  }
}
