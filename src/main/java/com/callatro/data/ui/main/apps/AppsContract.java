/*
 * Defines the two sides of the apps screen: the view shows loaders, toasts, chart data and
 * app-list data and toggles the chart navigation buttons, and the presenter receives requests to
 * step to the previous or next chart.
 */
package com.callatro.data.ui.main.apps;

import com.callatro.data.model.AppDataUsage;
import com.callatro.data.mvp.MvpPresenter;
import com.callatro.data.mvp.MvpView;

public interface AppsContract {

    interface View extends MvpView {

        void showListLoader();

        void hideListLoader();

        void showAppsListLoader();

        void hideAppsListLoader();

        void showToast(int resId);

        void addAppsData(AppDataUsage usage);

        void showChartData(ChartDataFactory.ChartData data);

        void showAppsData(AppsDataFactory.AppsData data);

        void updateChartControls(boolean isPrev, boolean isNext);
    }

    interface Presenter extends MvpPresenter<View> {

        void onPrevChart();

        void onNextChart();
    }
}
