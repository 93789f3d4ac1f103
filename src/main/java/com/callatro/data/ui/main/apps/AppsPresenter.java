/*
 * Drives the per-app usage screen. For the selected period type and chart position it computes a
 * time scope, loads usage grouped into chart bars plus the per-app list for that scope, and pushes
 * both to the view. Bus events for filters, profiles and new data re-enter through setupView, or
 * rebuild from the cached lists when only the data type changed. Chart position 0 is the current
 * period and each step back adds one. After every chart result the presenter probes the next
 * earlier scope to set the previous button, then restores its position and scope.
 */
package com.callatro.data.ui.main.apps;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.callatro.data.R;
import com.callatro.data.data.DataSource;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.model.DataUsage;
import com.callatro.data.model.PlanDetails;
import com.callatro.data.model.UserProfile;
import com.callatro.data.model.busevents.FilterChange;
import com.callatro.data.mvp.BasePresenter;
import com.callatro.data.ui.MvpViewContext;
import com.callatro.data.ui.base.BaseSubscriber;
import com.callatro.data.util.CalendarUtil;
import com.callatro.data.util.DataSortingUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppsPresenter extends BasePresenter<AppsContract.View> implements AppsContract.Presenter {

    public static final String TAG = "AppsPresenter";

    /**
     * Number of days merged into one chart bar for month and non-weekly cycle periods.
     */
    public static final int DAYS_GROUP = 3;

    private Context context;
    private DataSource source;
    /**
     * Plan details from the last UserProfile on the bus, or read from the data source on the first
     * scope setup; its renewal decides whether a cycle is charted as a week.
     */
    private PlanDetails details;
    /**
     * Last non-empty per-app list, kept so a data-type-only filter change can rebuild the list
     * without a new query.
     */
    private List<AppDataUsage> appsUsage;
    /**
     * Last non-empty grouped usage list behind the chart, reused the same way as appsUsage.
     */
    private List<DataUsage> dataUsages;
    /**
     * Passed to both factories; the chart reads Wi-Fi usage when it is 1 and mobile usage
     * otherwise.
     */
    private int dataType = 0;
    // 0 cycle, 1 month, 2 week, 3 day
    private int period = 0;
    /**
     * Start and end of the period shown; null until the first setupTimeScope, which
     * isAlreadyInstalled checks.
     */
    private Pair<Long, Long> timeScope;
    /**
     * 0 is the period containing now; each step to an earlier period adds one.
     */
    private int chartPosition = 0;
    /**
     * Kept so a new apps load can cancel the one still in flight.
     */
    private Subscription appsDataUsageForPeriodSubscription;
    /**
     * Whether the period before the shown one has any non-zero usage; it enables the previous
     * button.
     */
    private boolean hasPrev = true;
    /**
     * Set by onPrevChart and cleared after the next chart result; while set, a non-empty chart
     * triggers an extra apps reload.
     */
    private boolean loadPrev = false;

    @Inject
    public AppsPresenter(Bus bus, DataSource source, @MvpViewContext Context context) {
        super(bus);
        this.source = source;
        this.context = context;
    }

    @Override
    protected void onViewAttached(AppsContract.View view) {
        super.onViewAttached(view);
        // Uses the chart position kept from before, so re-attaching shows the same period again.
        setupView(chartPosition);
    }

    @Override
    public void onNextChart() {
        Log.d(TAG, "onNextChart: ");
        // Moves toward the present; at 0 there is no later period, so only the next button is
        // disabled and the previous button keeps its last known state.
        if (chartPosition > 0) {
            --chartPosition;
            setupView(chartPosition);
        } else {
            view.updateChartControls(hasPrev, false);
        }
    }

    @Override
    public void onPrevChart() {
        // Steps one period back; loadPrev lets onChartSubscriber reload the apps list once the
        // chart for the earlier scope turns out non-empty.
        loadPrev = true;
        setupView(++chartPosition);
    }

    @Subscribe
    public void getUserProfile(UserProfile profile) {
        // A new profile may change the renewal date and frequency, so the current scope is
        // rebuilt.
        this.details = profile.getPlanDetails();
        setupView(chartPosition);
    }

    @Subscribe
    public void getFilter(FilterChange change) {
        Log.d(TAG, "getFilter: onBus");
        view.showAppsListLoader();
        view.showListLoader();

        // Both checks compare against the old values, so they must run before the fields are
        // overwritten.
        boolean isDataTypeChanged = change.isDataTypeChange(dataType);
        boolean isPeriodChanged = change.isPeriodChange(period);
        dataType = change.getDataType();
        period = change.getPeriod();
        if (isPeriodChanged) {
            // A new period type starts with the previous button enabled until the probe in
            // isPrevChartDataAvailable decides otherwise.
            hasPrev = true;
        }
        Log.d(TAG, "getFilter: hasPrev: " + hasPrev);
        // Example: changing only the data type keeps the position and reuses the cached lists;
        // changing the period, or an event that changes neither, jumps back to position 0 and
        // reloads from the source.
        if (!isDataTypeChanged || isPeriodChanged) {
            chartPosition = 0;
            setupView(chartPosition);
        } else {
            // Rebuilds from the cached lists with the new data type on a new thread; no source
            // query is made.
            AppsDataFactory.produceObservableAppsUsage(appsUsage, dataType)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<AppsDataFactory.AppsData>() {
                        @Override
                        public void onNext(AppsDataFactory.AppsData data) {
                            onAppsSubscriber(data);
                        }
                    });

            // Week periods and cycles with weekly renewal are both charted as type 2, which
            // matches the grouping size chosen in groupUsageDataDays.
            ChartDataFactory.produceObservableChartData(context, dataUsages, timeScope, dataType,
                    (period == 2 || (period == 0 && details.getRenewal().isWeekly())) ? 2 : period)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ChartDataFactory.ChartData>() {
                        @Override
                        public void onNext(ChartDataFactory.ChartData data) {
                            onChartSubscriber(data);
                        }
                    });

        }
    }


    @Subscribe(
            tags = {
                    @Tag("new daily data")
            })
    public void onNewDailyData(Boolean isNew) {
        // New data only matters once a scope exists; the reload keeps the current scope and chart
        // position.
        if (isAlreadyInstalled()) {
            loadChartData(timeScope.first, timeScope.second, false);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("new application_ data")
            })
    public void onNewAppsData(Boolean isNew) {
        // Same guard as onNewDailyData, but only the apps list is reloaded.
        if (isAlreadyInstalled()) {
            loadAppsData(timeScope.first, timeScope.second, false);
        }
    }

    private void setupTimeScope(int chartPosition) {
        // The bus may not have delivered a profile yet, so the plan is read from the source.
        if (details == null) {
            details = source.provideUserProfile().getPlanDetails();
        }

        // A period outside 0 to 3 leaves timeScope as it was; cycle scopes also depend on the
        // plan's renewal date and frequency.
        switch (period) {
            case 0:
                timeScope = CalendarUtil.getCycleScope(chartPosition, details.getRenewalDate(), details.getRenewal().getFrequency());
                break;
            case 1:
                timeScope = CalendarUtil.getMonthScope(chartPosition);
                break;
            case 2:
                timeScope = CalendarUtil.getWeekScope(chartPosition);
                break;
            case 3:
                timeScope = CalendarUtil.getDayScope(chartPosition);
                break;
        }
    }

    /**
     * Queries usage for the given scope: day periods use the daily source, which takes no
     * forceUpd, and other periods use the period source. The list is grouped into bars and built
     * into ChartData before the switch to the main thread, then handled by onChartSubscriber.
     */
    private void loadChartData(long firstTime, long secondTime, final boolean forceUpd) {
        Log.d(TAG, "loadChartData, isAttached: " + isAttached());
        if (isAttached()) {
            Log.d(TAG, "loadChartData: updateChartControls");
            // Both chart buttons stay disabled while loading; the probe that runs after the result
            // sets them again.
            view.updateChartControls(false, false);
            view.showListLoader();
            view.showAppsListLoader();
        }
        (period == 3 ?
                source.getDailyDataUsageForPeriodObservable(firstTime, secondTime)
                : source.getDataUsageForPeriodObservable(firstTime, secondTime, forceUpd))
                .map(groupUsageDataDays)
                .map(usageListToChartData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(
                        new Action0() {
                            @Override
                            public void call() {
                                Log.d(TAG, "loadChartDataSubscription doOnTerminate, isAttached: " + isAttached());
                                // Hides the chart loader whether the load completed or failed.
                                if (isAttached()) {
                                    view.hideListLoader();
                                }
                            }
                        }
                )
                .subscribe(new BaseSubscriber<ChartDataFactory.ChartData>() {
                    @Override
                    public void onNext(ChartDataFactory.ChartData chartData) {
                        // An empty result keeps the previous list cached, so a later data-type
                        // switch still has rows to redraw.
                        if (!chartData.getDataUsage().isEmpty()) {
                            dataUsages = chartData.getDataUsage();
                        }
                        onChartSubscriber(chartData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged; doOnTerminate has already hidden the loader.
                        Log.e(TAG, "loadChartData subscription on error");
                    }
                });
    }

    /**
     * Recomputes the scope for chartPos and starts both loads. The next-button flag reads the
     * chartPosition field, which every caller passes in as chartPos.
     */
    private void setupView(int chartPos) {
        setupTimeScope(chartPos);
        loadChartData(timeScope.first,
                timeScope.second,
                false);
        loadAppsData(timeScope.first,
                timeScope.second,
                false);
        Log.d(TAG, "setupView: updateChartControls");
        view.updateChartControls(false, chartPosition > 0);
    }

    private void onChartSubscriber(ChartDataFactory.ChartData chartData) {
        Log.d(TAG, "onChartSubscriber, isAttached: " + isAttached());
        if (isAttached()) {
            // An empty chart means the scope has no records. Away from the present, the position
            // steps back toward it and the scope is recomputed, but the chart is not reloaded. The
            // toast appears only if an earlier load cached a non-empty usage list.
            if (chartData.isEmpty()) {
                view.hideListLoader();
                if (chartPosition > 0) {
                    --chartPosition;
                    setupTimeScope(chartPosition);
                    if (dataUsages != null) {
                        Log.d(TAG, "onChartSubscriber: updateChartControls");
                        view.showToast(R.string.error_data_for_previous_not_available);
                    }
                }
            } else {
                view.showChartData(chartData);
                // After a step back, the apps list is reloaded for whatever scope timeScope holds
                // at this point.
                if (loadPrev) {
                    loadAppsData(timeScope.first, timeScope.second, false);
                }
            }
            loadPrev = false;
            // Runs after every attached chart result, empty or not, to refresh the previous
            // button.
            isPrevChartDataAvailable();
        }
    }

    private void loadAppsData(long firstTime, long secondTime, final boolean forceUpd) {
        Log.d(TAG, "loadAppsData, appsDataUsageForPeriodSubscription = " + appsDataUsageForPeriodSubscription + (appsDataUsageForPeriodSubscription != null ? ", isUnsubscribed = " + appsDataUsageForPeriodSubscription.isUnsubscribed() : "") + ", isAttached: " + isAttached());
        // Cancels an apps load that is still running, so its result cannot replace the list for
        // the newer scope.
        if (appsDataUsageForPeriodSubscription != null && !appsDataUsageForPeriodSubscription.isUnsubscribed()) {
            appsDataUsageForPeriodSubscription.unsubscribe();
        }
        if (isAttached()) {
            Log.d(TAG, "loadAppsData: updateChartControls");
            view.updateChartControls(false, false);
            view.showAppsListLoader();
        }
        // toList waits for the source to complete and then delivers all rows as one list.
        appsDataUsageForPeriodSubscription = source.getAppsDataUsageForPeriod(firstTime, secondTime, forceUpd)
                .toList()
                .map(appsListToAppsData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        Log.d(TAG, "appsDataUsageForPeriodSubscription doOnTerminate, isAttached: " + isAttached());
                        if (isAttached()) {
                            Log.d(TAG, "call: updateChartControls");
                            view.hideAppsListLoader();
                        }
                    }
                })
                .subscribe(new BaseSubscriber<AppsDataFactory.AppsData>() {
                    @Override
                    public void onNext(AppsDataFactory.AppsData data) {
                        onAppsSubscriber(data);
                    }
                });
    }

    private void onAppsSubscriber(AppsDataFactory.AppsData data) {
        Log.d(TAG, "onAppsSubscriber, isAttached: " + isAttached());
        if (isAttached()) {
            view.hideAppsListLoader();
            view.showAppsData(data);
        }
    }

    //Подгрузить данные для следующего графика,
    // если там нет данных то отключить следующую
    // кнопку, если есть то активировать
    private void isPrevChartDataAvailable() {
        // Moves one period back only long enough to compute its scope and start the query; the
        // position and scope are restored right after subscribing.
        setupTimeScope(++chartPosition);
        (period == 3 ?
                source.getDailyDataUsageForPeriodObservable(timeScope.first, timeScope.second)
                : source.getDataUsageForPeriodObservable(timeScope.first, timeScope.second, false)
        )
                .map(groupUsageDataDays)
                .map(usageListToChartData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        Log.d(TAG, "loadChartDataSubscription doOnTerminate, isAttached: " + isAttached());
                    }
                })
                .subscribe(new BaseSubscriber<ChartDataFactory.ChartData>() {
                    @Override
                    public void onNext(ChartDataFactory.ChartData chartData) {
                        // Any bar total above zero counts. An empty list or all-zero totals
                        // disable the previous button; for example totals 0, 0, 5 keep it enabled.
                        hasPrev = !isChartDataZero(chartData);
                        Log.d(TAG, "isPrevChartDataAvailable: updateChartControls");
                        view.updateChartControls(hasPrev, chartPosition > 0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "loadChartData subscription on error");
                        // On error both buttons stay disabled.
                        view.updateChartControls(false, false);
                    }
                });
        // Undoes the step back, so the visible position and scope are unchanged when this method
        // returns.
        setupTimeScope(--chartPosition);
    }

    /**
     * Also returns true for an empty list, because the loop then never runs; unlike
     * ChartData.isEmpty it treats records with zero usage as no data.
     */
    private boolean isChartDataZero(ChartDataFactory.ChartData chartData) {
        for (int i = 0; i < chartData.getDataUsage().size(); i++) {
            long dataTotal = chartData.getDataUsage().get(i).getDataTotal();
            if (dataTotal > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always passes forceUpd true to both loads at the current position; timeScope must already be
     * set by setupView.
     */
    public void updateChartsAndAppUsage(boolean forceUpd) {
        forceUpdateView(chartPosition);
    }


    /**
     * True once a scope has been computed; the new-data bus events are ignored before the first
     * setupView.
     */
    public boolean isAlreadyInstalled() {
        return timeScope != null;
    }

    /**
     * Unlike setupView it keeps the current scope instead of recomputing it.
     */
    private void forceUpdateView(int chartPos) {
        loadChartData(timeScope.first,
                timeScope.second,
                true);
        loadAppsData(timeScope.first,
                timeScope.second,
                true);
        Log.d(TAG, "setupView: updateChartControls");
        view.updateChartControls(false, chartPos > 0);
    }

    /**
     * Day periods pass through unchanged; week periods and weekly-renewal cycles use group size 1
     * and every other period uses DAYS_GROUP, so the group size matches the bar width
     * ChartDataFactory assumes.
     */
    private Func1 groupUsageDataDays = new Func1<List<DataUsage>, List<DataUsage>>() {
        @Override
        public List<DataUsage> call(final List<DataUsage> dataUsages) {
            if (AppsPresenter.this.period == 3) {
                return dataUsages;
            } else {
                int groupSize = DAYS_GROUP;
                if (AppsPresenter.this.period == 2
                        || (AppsPresenter.this.period == 0
                        && AppsPresenter.this.details.getRenewal().isWeekly())) {
                    groupSize = 1;
                }
                return DataSortingUtil.groupDataUsageByDays(dataUsages, groupSize);
            }
        }
    };

    /**
     * Reads period, timeScope and dataType from the presenter when it runs, not when the load was
     * started.
     */
    private Func1 usageListToChartData = new Func1<List<DataUsage>, ChartDataFactory.ChartData>() {
        @Override
        public ChartDataFactory.ChartData call(List<DataUsage> dataUsages) {
            int chartType = (AppsPresenter.this.period == 2
                    || (AppsPresenter.this.period == 0
                    && AppsPresenter.this.details.getRenewal().isWeekly()))
                    ? 2 : AppsPresenter.this.period;
            return ChartDataFactory.produceChartData(AppsPresenter.this.context, dataUsages, timeScope, dataType, chartType);
        }
    };

    /**
     * Caches only a non-empty list, then builds the view model with the current dataType.
     */
    private Func1<List<AppDataUsage>, AppsDataFactory.AppsData> appsListToAppsData = new Func1<List<AppDataUsage>, AppsDataFactory.AppsData>() {
        @Override
        public AppsDataFactory.AppsData call(final List<AppDataUsage> appsUsage) {
            if (!appsUsage.isEmpty()) {
                AppsPresenter.this.appsUsage = appsUsage;
            }
            return AppsDataFactory.produceAppsUsage(appsUsage, dataType);
        }
    };
}
