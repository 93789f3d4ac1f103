/*
 * Hosts a map with a usage heatmap above a list of cities. onCreateView inflates the layout,
 * injects the presenter, starts the MapView, requests the map asynchronously and wires the city
 * adapter. Fragment resume, pause and destroy-view are forwarded to the MapView. Once the map
 * arrives the presenter is notified, and the view methods draw points, fill the list and move the
 * camera.
 */
package com.callatro.data.ui.main.location;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.callatro.data.R;
import com.callatro.data.databinding.FragmentMapBinding;
import com.callatro.data.ui.base.BaseFragment;

import java.util.Collections;
import java.util.List;

public class LocationFragment extends BaseFragment<LocationPresenter> implements LocationContract.View, OnMapReadyCallback {

  private FragmentMapBinding binding;
  private GoogleMap map;
  TileOverlay tileOverlay;
  HeatmapTileProvider tileProvider;
  private CityUsagesAdapter adapter;

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
    // Injection precedes getMapAsync, so the presenter is set by the time onMapReady calls it.
    getComponent().inject(this);
    // The MapView needs onCreate before use; passing null restores no saved map state.
    binding.map.onCreate(null);
    binding.map.getMapAsync(this);
    adapter = new CityUsagesAdapter();
    binding.rvCities.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    binding.rvCities.setEmptyView(binding.emptyCities);
    binding.rvCities.setAdapter(adapter);
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.map.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.map.onPause();
  }

  @Override
  public void onDestroyView() {
    // The map is destroyed before super.onDestroyView, while the binding still refers to it.
    binding.map.onDestroy();
    super.onDestroyView();
  }

  @Override
  public void onMapReady(GoogleMap map) {
    this.map = map;
    presenter.onMapLoaded();
  }

  @Override
  public void showHeatmap(List<WeightedLatLng> list) {
    // Calls made before the map is ready, or with no points, are ignored and leave any earlier
    // heatmap unchanged.
    if (map == null || list.isEmpty()) return;
    // After the first call the same provider is reused. Clearing the tile cache makes
    // already-drawn tiles render the new points.
    if (tileOverlay != null && tileProvider != null) {
      tileProvider.setWeightedData(list);
      tileOverlay.clearTileCache();
    } else {
      int[] colors = {
              ContextCompat.getColor(getContext(), R.color.gradient_start),
              ContextCompat.getColor(getContext(), R.color.gradient_end)
      };
      // The color ramp starts at 20% intensity and reaches the end color at full intensity.
      float[] startPoints = {
              0.2f, 1f
      };
      Gradient gradient = new Gradient(colors, startPoints);
      tileProvider = new HeatmapTileProvider.Builder().weightedData(list).gradient(gradient).radius(10).build();
      tileOverlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
    }
  }

  @Override
  public void showUsageByCities(CityDataFactory.CityData cityData) {
    // Re-sorts in place by CityDataUsage's natural ordering, replacing the usage order set by
    // CityDataFactory.
    Collections.sort(cityData.getCityUsage());
    adapter.updateData(cityData.getCityUsage(), cityData.showWifi(), cityData.getTotalUsage());
  }

  @Override
  public void moveMapOnPosition(LatLng position) {
    // Null positions are ignored. The map must already be set, so this has to run after
    // onMapReady; the camera is zoomed to level 13.
    if (position == null) return;
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13));
  }
}
