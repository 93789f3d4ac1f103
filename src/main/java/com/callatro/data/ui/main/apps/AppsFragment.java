/*
 * Displays the apps screen: a usage chart with previous and next controls, and a list of apps
 * ranked by usage. The fragment is the view half of AppsContract. Its presenter pushes chart data,
 * app data, loader states and button states into the bound layout, while swipe-to-refresh, onStart
 * and the chart buttons call back into the presenter. Each data callback also hides the initial
 * loading container, reveals its own section and stops the refresh spinner.
 */
package com.callatro.data.ui.main.apps;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callatro.data.R;
import com.callatro.data.databinding.FragmentAppsBinding;
import com.callatro.data.model.AppDataUsage;
import com.callatro.data.ui.base.BaseFragment;

import javax.inject.Inject;

public class AppsFragment extends BaseFragment<AppsPresenter> implements AppsContract.View {

    public static final String TAG = "AppsFragment";
    private FragmentAppsBinding binding;

    @Inject
    public AppsAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // A refresh is requested on start only when the presenter's isAlreadyInstalled check
        // passes; otherwise nothing loads here and the screen relies on other triggers, such as a
        // swipe.
        if(presenter.isAlreadyInstalled()) {
            presenter.updateChartsAndAppUsage(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        binding.setHandlers(this);

        // Injection fills the presenter and adapter fields, so it must run before the adapter is
        // attached below; moving it later would attach a null adapter.
        getComponent().inject(this);

        binding.rvApps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvApps.setEmptyView(binding.emptyApps);
        binding.rvApps.setNestedScrollingEnabled(false);
        binding.rvApps.setAdapter(adapter);

        binding.swipeRefresh.setColorSchemeResources(R.color.tab_active);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.updateChartsAndAppUsage(true);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void addAppsData(AppDataUsage usage) {
    }

    @Override
    public void showChartData(ChartDataFactory.ChartData data) {
        if(binding.cntrLoad.getVisibility() == View.VISIBLE) {
            binding.cntrLoad.setVisibility(View.GONE);
        }
        if(binding.cntrChart.getVisibility() == View.GONE) {
            binding.cntrChart.setVisibility(View.VISIBLE);
        }
        // The spinner stops as soon as either chart data or app data arrives, so a pull-to-refresh
        // ends even if the other half is still pending.
        binding.swipeRefresh.setRefreshing(false);

        binding.myChart.setData(data.getUsed(), data.getDataUsage(), data.getPeriods(), data.getPeriod());
        binding.tvChartTitle.setText(data.getTitle());
    }

    @Override
    public void showAppsData(AppsDataFactory.AppsData data) {
        if(binding.cntrLoad.getVisibility() == View.VISIBLE) {
            binding.cntrLoad.setVisibility(View.GONE);
        }
        if(binding.cntrAppsList.getVisibility() == View.GONE) {
            binding.cntrAppsList.setVisibility(View.VISIBLE);
        }
        binding.swipeRefresh.setRefreshing(false);

        // The adapter receives the already filtered list together with the total over all apps and
        // the traffic type, so each row's bar is scaled against the full total.
        adapter.updateData(data.getAppsUsage(), data.getTotalUsage(), data.showWifi());
    }

    @Override
    public void updateChartControls(boolean hasPrevious, boolean hasNext) {
        Log.d(TAG, "updateChartControls" + hasPrevious + hasNext);
        binding.btnPrev.setEnabled(hasPrevious);
        // Each button switches to its disabled icon when disabled, which keeps the image in step
        // with the enabled flag.
        binding.btnPrev.setImageResource(hasPrevious ? R.drawable.ic_prev_big : R.drawable.ic_prev_big_disabled);
        binding.btnNext.setEnabled(hasNext);
        binding.btnNext.setImageResource(hasNext ? R.drawable.ic_next_big : R.drawable.ic_next_big_disabled);
    }

    @Override
    public void showToast(int resId) {
        showShortToast(getString(resId));
    }

    @Override
    public void showListLoader() {
        Log.d(TAG, "showListLoader");
        binding.progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLoader() {
        Log.d(TAG, "hideListLoader");
        binding.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAppsListLoader() {
        binding.appsListProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAppsListLoader() {
        binding.appsListProgressBar.setVisibility(View.GONE);
    }

    /**
     * Takes a View so it can serve as a click handler from the layout, which receives this
     * fragment as its handlers object in onCreateView.
     */
    public void onPrevPressed(View v) {
        presenter.onPrevChart();
    }

    public void onNextPressed(View v) {
        presenter.onNextChart();
    }

}
