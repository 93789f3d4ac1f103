/*
 * Defines the MVP contract for the location screen. The presenter is told when the map is ready,
 * and the view receives heatmap points, per-city usage data and a position to center the map on.
 */
package com.callatro.data.ui.main.location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

import java.util.List;

public interface LocationContract {
  interface View extends MvpView {
    void showHeatmap(List<WeightedLatLng> list);

    void showUsageByCities(CityDataFactory.CityData cityData);

    void moveMapOnPosition(LatLng position);
  }

  interface Presenter extends MvpPresenter<View> {
    void onMapLoaded();
  }
}
