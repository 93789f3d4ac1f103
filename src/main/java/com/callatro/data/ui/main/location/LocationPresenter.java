/*
 * Drives a location screen that shows per-city data usage and a usage heatmap for one chosen
 * period. Bus events supply the plan details, the data type and the period. setupTimeScope turns
 * these into a (from, to) pair. loadCityData and loadMapData then query DataSource, convert the
 * rows through mapToCityData and mapToMapData, and hand the results to the view on the main
 * thread. Those two functions also cache the raw lists, so a filter change that keeps the period
 * only recomputes from the cache. The heatmap is held back until onMapLoaded sets mapLoaded, and
 * the map is centred once, on the last known location or a cached city coordinate.
 */
package com.callatro.data.ui.main.location;

import android.content.Context;
import android.location.Location;
import android.support.v4.util.Pair;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.ApplicationContext;
import com.callatro.data.LocationManager;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.CityDataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.model.busevents.PermissionRequest;
import com.callatro.data.model.busevents.PermissionResult;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.PermissionUtil;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocationPresenter extends BasePresenter<LocationContract.View>
        implements LocationContract.Presenter {

    public static final String TAG = "LocationPresenter";

    private DataSource source;
    private LocationManager locationManager;
    private Context context;

    /**
     * Passed unchanged to both factories; in MapDataFactory 0 selects mobile figures and 1 selects
     * wifi figures.
     */
    private int dataType = 0;
    /**
     * Period index read by setupTimeScope: 0 billing cycle, 1 month, 2 week, 3 day.
     */
    private int period = 0;
    private PlanDetails details;
    /**
     * Stays null until the first setupTimeScope call with a known period.
     */
    private Pair<Long, Long> timeScope;
    /**
     * Once true, later heatmap loads no longer recentre the camera.
     */
    private boolean mapLoaded, mapMoved = false;
    /**
     * Raw rows cached by the mapping functions so getFilter can redraw for a new data type without
     * a new query.
     */
    private List<CityDataUsage> cityDataUsages;
    private List<CityDataUsage> mapDataUsages;

    @Inject
    public LocationPresenter(Bus bus, DataSource source, LocationManager locationManager, @ApplicationContext Context context) {
        super(bus);
        this.source = source;
        this.locationManager = locationManager;
        this.context = context;
    }

    @Subscribe
    public void getUserProfile(UserProfile profile) {
        // setupTimeScope needs details for period 0, because the cycle scope is built from the
        // renewal date and frequency.
        this.details = profile.getPlanDetails();
        setupTimeScope();
        loadCityData(timeScope.first, timeScope.second);
        // Before the map is ready only the city list loads; onMapLoaded loads the heatmap itself
        // once details are known.
        if (!mapLoaded) return;
        loadMapData(timeScope.first, timeScope.second);
    }

    @Subscribe
    public void getFilter(FilterChange filterChange) {
        // Evaluated before period is overwritten, because the comparison is against the previous
        // period.
        boolean periodChange = filterChange.isPeriodChange(period);
        this.dataType = filterChange.getDataType();
        this.period = filterChange.getPeriod();
        if (periodChange) {
            // A new period means a new time range, so both data sets are queried again.
            setupView();
        } else {
            // Same period: only the data type changed, so the cached rows are recomputed on a new
            // thread; nothing is drawn if no load has finished yet.
            if(mapDataUsages != null) {
                MapDataFactory.produceObservableMapData(mapDataUsages, dataType)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<List<WeightedLatLng>>() {
                            @Override
                            public void onNext(List<WeightedLatLng> latLngs) {
                                view.showHeatmap(latLngs);
                            }
                        });
            }
            if (cityDataUsages != null) {
                CityDataFactory.produceObservableCityData(cityDataUsages, dataType)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<CityDataFactory.CityData>() {
                            @Override
                            public void onNext(CityDataFactory.CityData cityData) {
                                view.showUsageByCities(cityData);
                            }
                        });
            }
        }
    }

    @Subscribe(tags = {
            @Tag("new location data")
    })
    public void onNewDailyData(Boolean isLocationDataExists) {
        // The Boolean payload is ignored; the reload waits until a profile has produced a time
        // scope.
        if (timeScope != null) {
            setupView();
        }
    }

    @Override
    public void onMapLoaded() {
        // A non-null details means getUserProfile has already run setupTimeScope, so timeScope can
        // be used here.
        if (details != null) {
            loadMapData(timeScope.first, timeScope.second);
        }
        mapLoaded = true;
        if(!PermissionUtil.checkLocation(context)) {
            // Request code 3 is the one getPermissionResult waits for before centring the map.
            bus.post("permission request", new PermissionRequest(3, new String[] {"android.permission.ACCESS_FINE_LOCATION"}));
        } else {
            moveMapToLastKnownLocation();
        }
    }

    private void setupView() {
        if (details == null) return;
        setupTimeScope();
        loadCityData(timeScope.first, timeScope.second);
        if (!mapLoaded) return;
        loadMapData(timeScope.first, timeScope.second);
    }

    private void loadCityData(final long from, final long to) {

        // doOnNext rescales the list in place before mapToCityData caches it, so the cache also
        // holds the rescaled values.
        source.getCityUsageForPeriod(from, to)
                .doOnNext(new Action1<List<CityDataUsage>>() {
                    @Override
                    public void call(List<CityDataUsage> cityDataUsages) {
                        // normalize data to network data
                        normalizeCityData(cityDataUsages, from, to);
                    }
                })
                .map(mapToCityData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CityDataFactory.CityData>() {
                    @Override
                    public void onNext(CityDataFactory.CityData cityData) {
                        view.showUsageByCities(cityData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Rescales each city's figures so that every column sums to the network totals for the same
     * range. For example, city totals of 30 and 10 (sum 40) with a network total of 200 become 150
     * and 50. The wifi and mobile columns are scaled the same way.
     */
    private void normalizeCityData(List<CityDataUsage> cityDataUsages, final long from, final long to) {

        long mobileUsage = source.getTotalUsageMobileByPeriod(from, to);
        long wifiUsage = source.getTotalUsageWifiByPeriod(from, to);
        long totalUsage = mobileUsage + wifiUsage;

        // sum up the city values
        float totalScale = 0;
        float wifiScale = 0;
        float mobileScale = 0;

        for (CityDataUsage item : cityDataUsages) {
            totalScale += item.getDataTotal();
            wifiScale += item.getDataWifi();
            mobileScale += item.getDataMobile();
        }

        // scale to network and real usage
        for (int i = 0; i < cityDataUsages.size(); i++) {
            CityDataUsage item = cityDataUsages.get(i);
            float itemTotal = item.getDataTotal() / totalScale;
            float itemWifi = item.getDataWifi() / wifiScale;
            float itemMobile = item.getDataMobile() / mobileScale;
            // The long cast truncates, so the rescaled values can add up to slightly less than the
            // network totals.
            item.setDataTotal((long)(totalUsage * itemTotal));
            item.setDataWifi((long)(wifiUsage * itemWifi));
            item.setDataMobile((long)(mobileUsage * itemMobile));
            cityDataUsages.set(i, item);
        }
    }

    private void loadMapData(final long from, final long to) {

        source.getLocationDataUsageForPeriod(from, to)
                .map(mapToMapData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<WeightedLatLng>>() {
                    @Override
                    public void onNext(List<WeightedLatLng> weightedLatLngs) {
                        view.showHeatmap(weightedLatLngs);
                        // The map is centred only until the first successful move, so later
                        // refreshes leave the camera where the user put it.
                        if(!mapMoved) {
                            moveMapToLastKnownLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                });
    }

    private void setupTimeScope() {

        // Any other period value leaves timeScope as it was.
        switch (period) {
            case 0:
                timeScope = CalendarUtil.getCycleScope(0, details.getRenewalDate(), details.getRenewal().getFrequency());
                break;
            case 1:
                timeScope = CalendarUtil.getMonthScope(0);
                break;
            case 2:
                timeScope = CalendarUtil.getWeekScope(0);
                break;
            case 3:
                timeScope = CalendarUtil.getDayScope(0);
                break;
        }

    }

    /**
     * Caches the rows as a side effect, then builds the city view model for the current dataType.
     */
    private Func1 mapToCityData = new Func1<List<CityDataUsage>, CityDataFactory.CityData>() {
        @Override
        public CityDataFactory.CityData call(List<CityDataUsage> cityDataUsages) {
            LocationPresenter.this.cityDataUsages = cityDataUsages;
            return CityDataFactory.produceCityData(cityDataUsages, dataType);
        }
    };

    /**
     * Caches the rows that mapToLatLong and getFilter read later.
     */
    private Func1 mapToMapData = new Func1<List<CityDataUsage>, List<WeightedLatLng>>() {
        @Override
        public List<WeightedLatLng> call(final List<CityDataUsage> cityDataUsages) {
            mapDataUsages = cityDataUsages;
            return MapDataFactory.produceMapData(cityDataUsages, dataType);
        }
    };

    /**
     * Prefers the device location. Without one, it scans the cached map rows from the end and
     * takes the first coordinate that is not (0, 0). It returns null when no coordinate is found,
     * and onNext ignores null.
     */
    private Func1 mapToLatLong = new Func1<Location, LatLng>() {
        @Override
        public LatLng call(Location location) {
            if (location != null){
                return new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                if(mapDataUsages == null || mapDataUsages.isEmpty()) {
                    return null;
                } else {
                    for (int i = mapDataUsages.size() -1; i >= 0 ; i--) {
                        CityDataUsage cityDataUsage = mapDataUsages.get(i);
                        if(cityDataUsage.getLatitude() != 0d || cityDataUsage.getLongitude() != 0d) {
                            return new LatLng(cityDataUsage.getLatitude(), cityDataUsage.getLongitude());
                        }
                    }
                }
            }
            return null;
        }
    };

    private void moveMapToLastKnownLocation() {

        // Every call makes a fresh subscription; mapMoved is set only when a usable position
        // arrives.
        locationManager.getLastKnownLocationObservable()
                .map(mapToLatLong)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LatLng>() {
                    @Override
                    public void onNext(LatLng latLng) {
                        if (latLng != null) {
                            view.moveMapOnPosition(latLng);
                            mapMoved = true;
                        }
                    }
                });
    }

    @Subscribe(tags = @Tag("permission result"))
    public void getPermissionResult(PermissionResult permissionResult) {
        // Ignores results for other request codes and denied permissions.
        if(permissionResult.getRequestCode() == 3 && permissionResult.isGranted()){
            moveMapToLastKnownLocation();
        }
    }
}
